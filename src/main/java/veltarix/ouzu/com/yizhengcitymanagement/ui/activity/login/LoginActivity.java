/*
 * Runs the login screen, with two ways in: account and password, or QQ/WeChat authorisation
 * through UMShareAPI. On the password path, onViewClicked checks the fields and shows mProDialog.
 * getHost then fetches a per-user config through RetrofitTwoUtil, stores the returned domain and
 * port as the host base, and only then calls login through RetrofitUtil. The third-party path goes
 * from getPlatformInfo to infoListener, then threeMainLogin for the same config step, then
 * threeLogin. Both paths end by storing the user in MyApplication, saving credentials, binding the
 * JPush id and replacing this screen with MainActivity. mProDialog is shared by both paths and
 * finish closes it.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.telladex.yizhengcitymanagement.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.MainThreeLoginbean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignInBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ThreeAccountBaseInfo;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserConfigureBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.AboutUsActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.MainActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.PreferencesUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitTwoUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * 登录页面
 */

public class LoginActivity extends BaseActivity {


    /**
     * True while the password is shown in plain text. The iv_lookpass case flips it, so the icon
     * and transformation method stay in step with it.
     */
    boolean islook = false;

    @BindView(R.id.edit_login_number)
    EditText editLoginNumber;
    @BindView(R.id.edit_login_pass)
    EditText editLoginPass;
    @BindView(R.id.iv_lookpass)
    ImageView ivLookpass;
    /**
     * Shared by the password flow (created in onViewClicked) and the authorisation flow (created
     * in infoListener.onStart). It is null until one of them runs, which is why finish checks it
     * before dismissing.
     */
    ProgressDialog mProDialog;
    @BindView(R.id.llContactUs)
    LinearLayout llContactUs;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Obtained in onCreate and used both to start authorisation and to receive its result in
     * onActivityResult.
     */
    private UMShareAPI umShareAPI;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initView, which writes to tvTitle and llContactUs; those fields
        // are null until ButterKnife fills them.
        ButterKnife.bind(this);
        initView();
        umShareAPI = UMShareAPI.get(this);
    }

    private void initView() {
        tvTitle.setText("登录");


        //跳转到关于我们的页面
        llContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, AboutUsActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Receives the result of umShareAPI.getPlatformInfo. onStart opens mProDialog and each of the
     * other three callbacks dismisses it before acting.
     */
    UMAuthListener infoListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
            mProDialog = ProgressDialog.show(LoginActivity.this, "授权", "正在拉取授权");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            //授权成功的回调
            mProDialog.dismiss();
            // Maps the platform to the server's type code: QQ gives "1", WEIXIN gives "2",
            // anything else "3". onViewClicked only requests QQ and WEIXIN.
            String type;
            if (platform == SHARE_MEDIA.QQ) {
                type = "1";
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                type = "2";
            } else {
                type = "3";
            }

            if (data == null) {
                showToast("用户基本信息无效");
            } else {
                String uid = data.get("uid");
                String nickName = data.get("name");
                String avatar = data.get("iconurl");
                String gender = data.get("gender");
                // Only the exact string "男" maps to "1". Any other value, including a missing key
                // (null), becomes "2".
                if ("男".equals(gender)) {
                    gender = "1";
                } else {
                    gender = "2";
                }
                ThreeAccountBaseInfo threeAccount = new ThreeAccountBaseInfo();
                threeAccount.setType(type);
                threeAccount.setUid(uid);
                threeAccount.setAvatar(avatar);
                threeAccount.setNickName(nickName);
                threeAccount.setGender(gender);
                // Hands the collected profile on; only the uid and type are sent to the server
                // from here.
                threeMainLogin(threeAccount);
            }


        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            //授权失败的回调
            mProDialog.dismiss();
            // If the throwable has no message, the toast reads the literal "null" after the
            // prefix.
            Toast.makeText(LoginActivity.this, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            //授权取消的回调
            mProDialog.dismiss();
            Toast.makeText(LoginActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };


    /**
     * Asks the config service which server and phone number belong to this third-party account.
     * The login request itself only runs once that answer arrives. The uid is concatenated with
     * "", so a null uid is sent as the text "null".
     */
    private void threeMainLogin(final ThreeAccountBaseInfo threeAccount) {

        // This map only feeds getSign; the same open_id and type are also passed as separate
        // request arguments.
        Map<String, String> map = new HashMap<>();
        String sign = threeAccount.getUid();
        map.put("open_id", sign + "");
        map.put("type", threeAccount.getType() + "");
        Call<MainThreeLoginbean> call = RetrofitTwoUtil.getInstance().create(RetrofitInterface.class)
                .getMainThirdLogin(sign + "", threeAccount.getType() + "", getSign(map));
        call.enqueue(new Callback<MainThreeLoginbean>() {
            @Override
            public void onResponse(Call<MainThreeLoginbean> call, Response<MainThreeLoginbean> response) {
                // Skips all UI work once the activity is finishing, so a late response cannot
                // toast or start screens from a closed login page.
                if (!isFinishing()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1 && response.body().getData() != null) {
                            String host = response.body().getData().getDomain_name();
                            // Builds "domain:port", for example domain "host" and port 8080 give
                            // "host:8080". The emptiness test uses host, because apiPost always
                            // contains ":" and is never empty.
                            String apiPost = host + ":" + response.body().getData().getPort();
                            if (!TextUtils.isEmpty(host)) {
                                // The host is stored both in memory and in preferences before
                                // threeLogin runs, so threeLogin's request comes after the new
                                // host is recorded.
                                AppContents.setHostBase(apiPost);
                                PreferencesUtil.saveHostBase(MyApplication.getAppInstance(), apiPost);
                                mApp.setQq_status(response.body().getData().getQq_status());
                                mApp.setWx_status(response.body().getData().getWx_status());
                                // getArea() is dereferenced with no null check, so a successful
                                // config response is expected to carry an area with its center
                                // coordinates.
                                PreferencesUtil.saveLatAndLon(LoginActivity.this, response.body().getData().getArea().getCenter_lat(), response.body().getData().getArea().getCenter_lng());
                                //动态获取请求的 HOST 成功后  再继续用户基本信息
                                threeLogin(response.body().getData().getMobile_phone(), threeAccount.getUid() + "", threeAccount.getType() + "");
                            } else {
                                showToast("获取配置信息失败");
                            }
                        } else if (response.body().getCode() == 3) {
                            // Code 3 does not log in. It passes the type and open_id to
                            // ChooseLoginTypeActivity and leaves this screen open.
                            startActivity(new Intent(LoginActivity.this, ChooseLoginTypeActivity.class).putExtra("type", threeAccount.getType() + "").putExtra("open_id", threeAccount.getUid() + ""));
                        }else {
                            // Any other code shows the server's own message.
                            showToast(response.body().getMessage());
                        }
                    } else {
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<MainThreeLoginbean> call, Throwable t) {
                if (!isFinishing()) {
                    showToast(R.string.network_anomaly);
                }
            }
        });

    }

    /**
     * Signs in with the phone number returned by the config step; the first argument is always an
     * empty string here.
     */
    private void threeLogin(final String tel, final String uid, final String type) {
        Call<SignInBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).thirdLogin("", tel);
        call.enqueue(new Callback<SignInBean>() {
            @Override
            public void onResponse(Call<SignInBean> call, Response<SignInBean> response) {
                if (!isFinishing()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1 && response.body().getData() != null) {
                            // setUserInfo must run before setRegId, which reads the user id back
                            // from MyApplication.
                            MyApplication.getAppInstance().setUserInfo(response.body().getData());
                            // Saves type, uid and phone number rather than a password, so the
                            // saved login record for this path differs from the one saveUser
                            // writes.
                            PreferencesUtil.saveThreeLogin(LoginActivity.this, type, uid, tel);
                            setRegId(JPushInterface.getRegistrationID(getApplicationContext()));
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            // Closing this screen keeps back navigation from MainActivity from
                            // returning to the login form.
                            finish();
                        } else {
                            showToast(response.body().getMessage());
                        }
                    } else {
                        showToast(R.string.network_anomaly);
                    }
                }

            }

            @Override
            public void onFailure(Call<SignInBean> call, Throwable t) {
                if (!isFinishing()) {
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Because every callback skips its work once isFinishing is true, this is the one place a
        // still-open dialog is closed after the screen ends.
        if (mProDialog != null) {
            mProDialog.dismiss();
        }
    }

    @OnClick({R.id.bt_login, R.id.iv_lookpass, R.id.tv_forgetpassword, R.id.tv_newphone, R.id.iv_image_weixin, R.id.iv_image_qq})
    public void onViewClicked(View view) {
        // Handles every clickable control on the form; the IDs listed in @OnClick above are the
        // only ones routed here.
        switch (view.getId()) {
            case R.id.bt_login:
                String number = editLoginNumber.getText().toString().trim();
                // The password is trimmed too, so leading or trailing spaces are dropped both from
                // the request and from what saveUser later stores.
                String password = editLoginPass.getText().toString().trim();
                // After trim() the text is never null, so the length test is what rejects blank
                // input, for example "   " becomes "" and shows the prompt.
                if (number == null || number.length() == 0) {
                    showToast("请填写账号");
                } else if (password == null || password.length() == 0) {
                    showToast("请填写密码");
                } else {
                    // Opened here and dismissed by getHost's callback, so the dialog covers only
                    // the config request and not the later login request.
                    mProDialog = ProgressDialog.show(this, "登录", "正在登录....");
                    getHost(number, password);
                }
                break;
            case R.id.iv_lookpass:
                //查看秘密
                if (islook) {
                    islook = false;
                    ivLookpass.setImageResource(R.drawable.icon_close);
                    editLoginPass.setTransformationMethod(PasswordTransformationMethod.getInstance());

                } else {
                    islook = true;
                    ivLookpass.setImageResource(R.drawable.icon_open);
                    editLoginPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Moves the cursor to the end after switching the transformation, so the caret
                // sits after the last character whether the text is masked or shown.
                Editable etext = editLoginPass.getText();
                Selection.setSelection(etext, etext.length());
                break;
            case R.id.tv_forgetpassword:
                //忘记秘密
                startActivity(new Intent(this, ForgetPasswordActivity.class).putExtra("id", 2));

                break;
            case R.id.tv_newphone:
                //注册新的手机
                startActivity(new Intent(this, NewUserActivity.class));
                break;
            case R.id.iv_image_weixin:
                //微信登录
                umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, infoListener);
                break;
            case R.id.iv_image_qq:
                //QQ登录
                umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, infoListener);
                break;
        }
    }


    /**
     * 动态获取请求的 HOST
     */
    private void getHost(final String loginId, final String password) {

        // Only login_id goes into the signed map; the password is not sent in this request.
        Map<String, String> map = new HashMap<>();
        String sign = loginId;
        map.put("login_id", sign + "");
        Call<UserConfigureBean> call = RetrofitTwoUtil.getInstance().create(RetrofitInterface.class).getUserConfigure(loginId + "", getSign(map));
        // The reset happens before the config response arrives. login calls
        // RetrofitUtil.getInstance() only after both this reset and AppContents.setHostBase.
        RetrofitUtil.setRetrofitUtilNull();
        call.enqueue(new Callback<UserConfigureBean>() {
            @Override
            public void onResponse(Call<UserConfigureBean> call, Response<UserConfigureBean> response) {
                if (!isFinishing()) {
                    // Dismissed first, so every outcome of this response, success or error, closes
                    // the dialog before anything else runs.
                    mProDialog.dismiss();
                    if (response.body() != null) {
                        if (response.body().getCode() == 1 && response.body().getData() != null) {
                            String host = response.body().getData().getDomain_name();
                            String apiPost = host + ":" + response.body().getData().getPort();
                            if (!TextUtils.isEmpty(host)) {
                                // Store the host before calling login so the next RetrofitUtil
                                // request is made after the host base has changed.
                                AppContents.setHostBase(apiPost);
                                PreferencesUtil.saveHostBase(getApplicationContext(), apiPost);
                                mApp.setQq_status(response.body().getData().getQq_status());
                                mApp.setWx_status(response.body().getData().getWx_status());
                                // As in threeMainLogin, a successful response must include an
                                // area, since it is read without a null check.
                                PreferencesUtil.saveLatAndLon(LoginActivity.this, response.body().getData().getArea().getCenter_lat(), response.body().getData().getArea().getCenter_lng());
                                //动态获取请求的 HOST 成功后  再继续用户基本信息
                                login(loginId, password);
                            } else {
                                showToast("获取配置信息失败");
                            }
                        } else {
                            showToast(response.body().getMessage());
                        }
                    } else {
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserConfigureBean> call, Throwable t) {
                if (!isFinishing()) {
                    // A transport failure ends the flow here; login is never attempted.
                    showToast(R.string.network_anomaly);
                    mProDialog.dismiss();
                }
            }
        });

    }


    /**
     * Sends the account and password to the host chosen by getHost. Its success branch mirrors
     * threeLogin, except that it saves the account and password through saveUser.
     */
    private void login(final String number, final String password) {

        Call<SignInBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getUserInfo(number, password);
        call.enqueue(new Callback<SignInBean>() {
            @Override
            public void onResponse(Call<SignInBean> call, Response<SignInBean> response) {
                if (!isFinishing()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1 && response.body().getData() != null) {
                            MyApplication.getAppInstance().setUserInfo(response.body().getData());
                            // Persists the trimmed account and password exactly as sent.
                            PreferencesUtil.saveUser(LoginActivity.this, number, password);
                            setRegId(JPushInterface.getRegistrationID(getApplicationContext()));
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            finish();
                        } else {
                            // Appending "" keeps a null server message from reaching showToast as
                            // null; it shows the text "null" instead.
                            showToast(response.body().getMessage() + "");
                            mProDialog.dismiss();
                        }
                    } else {
                        showToast(R.string.network_anomaly);
                        mProDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<SignInBean> call, Throwable t) {
                if (!isFinishing()) {
                    showToast(R.string.network_anomaly);
                    mProDialog.dismiss();
                }
            }
        });

    }

    //绑定regid
    public void setRegId(String regId) {
        // A null or empty registration id skips the request entirely, so nothing is bound until
        // JPush supplies an id.
        if (!TextUtils.isEmpty(regId)) {
            // Requires MyApplication's user info to be set already; both callers call setUserInfo
            // just before this.
            Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).regid("1", MyApplication.getAppInstance().getUserInfo().getId() + "", regId);
            call.enqueue(new Callback<VcodeBean>() {
                // Both outcomes are ignored: a failed binding neither retries nor blocks the move
                // to MainActivity.
                @Override
                public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                }

                @Override
                public void onFailure(Call<VcodeBean> call, Throwable t) {
                }
            });
        }
    }

    /**
     * 授权,三方登录
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the authorisation result so UMShareAPI can deliver it to infoListener; without
        // this the QQ/WeChat callbacks would not fire.
        umShareAPI.onActivityResult(requestCode, resultCode, data);
    }

}
