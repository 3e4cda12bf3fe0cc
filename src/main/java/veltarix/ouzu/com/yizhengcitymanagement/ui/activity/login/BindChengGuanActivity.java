/*
 * Binds a third-party account to an existing account, given its username and password, and then
 * signs in. Pressing the login button checks both fields, shows a progress dialog and runs three
 * chained requests. getHost looks up and stores the server address for that username. login checks
 * the credentials against that address. bindChenGuan links the open id and type that came in the
 * starting intent. Only when all three succeed are the user info and credentials stored, the push
 * registration id sent and MainActivity opened; any failure dismisses the dialog and shows a
 * toast.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.telladex.yizhengcitymanagement.R;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignInBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserConfigureBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.MainActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.PreferencesUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitTwoUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class BindChengGuanActivity extends BaseActivity {

    /**
     * 用户名
     */
    @BindView(R.id.edit_login_number)
    EditText editLoginNumber;
    /**
     * 密码
     */
    @BindView(R.id.edit_login_password)
    EditText editLoginPassword;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Created in bindThree and dismissed by whichever callback ends the chain, so every failure
     * branch dismisses it before stopping.
     */
    ProgressDialog mProDialog;

    /**
     * Filled from the "type" and "open_id" intent extras in initPutExtra and sent unchanged to the
     * bind request; either is null when the starting intent lacks that extra.
     */
    String type;
    String openid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_chengguan);
        ButterKnife.bind(this);
        initPutExtra();
        initView();
    }

    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("绑定");
    }

    private void initPutExtra() {
        type = getIntent().getStringExtra("type");
        openid = getIntent().getStringExtra("open_id");
    }

    @OnClick({R.id.ll_left, R.id.tv_login_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_login_login:
                //绑定并登录
                bindThree();
                break;
        }
    }

    /**
     * Both inputs are trimmed, so a field of only spaces counts as empty and stops here with a
     * toast, before any dialog or request is created.
     */
    private void bindThree() {
        String phone = editLoginNumber.getText().toString().trim();
        String pass = editLoginPassword.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            showToast("请填写要绑定账号的用户名");
        } else if (TextUtils.isEmpty(pass)) {
            showToast("请填写要绑定账号的密码");
        } else {
            //绑定并登录
            mProDialog = ProgressDialog.show(this, "绑定", "绑定中...");
            getHost(phone, pass);
        }
    }

    /**
     * 根据输入类型 获取当前的host
     */
    private void getHost(final String number, final String password) {
        Map<String, String> map = new HashMap<>();
        map.put("login_id", number);

        // The configuration lookup goes through RetrofitTwoUtil and is signed by the base class
        // getSign over a map holding only login_id. login and setRegId use RetrofitUtil only after
        // the host base has been replaced below.
        Call<UserConfigureBean> call = RetrofitTwoUtil.getInstance().create(RetrofitInterface.class)
                .getUserConfigure(number, getSign(map));
        // Runs after the call is built and before the callback replaces the host base, so login's
        // RetrofitUtil.getInstance() happens after both the reset and the new address.
        RetrofitUtil.setRetrofitUtilNull();
        call.enqueue(new Callback<UserConfigureBean>() {
            @Override
            public void onResponse(@NonNull Call<UserConfigureBean> call, @NonNull Response<UserConfigureBean> response) {
                // Every callback in this class returns early once the activity is finishing, so no
                // toast, dialog or next step is touched after the screen closes.
                if (isFinishing()) return;
                if (response.body() != null) {
                    if (response.body().getCode() == 1 && response.body().getData() != null) {
                        String host = response.body().getData().getDomain_name();
                        // The address is the domain and port joined by a colon, for example domain
                        // "h" and port 8080 give "h:8080"; it is kept only if the domain is not
                        // empty.
                        String url = host+":"+response.body().getData().getPort();
                        if(!TextUtils.isEmpty(host)){
                            // The address is kept in AppContents and also saved to preferences
                            // before login runs.
                            AppContents.setHostBase(url);
                            PreferencesUtil.saveHostBase(MyApplication.getAppInstance(),url);
                            login(number, password);
                            // Returning here skips the shared failure lines below. A code other
                            // than 1, missing data or an empty domain all fall through to them.
                            return;
                        }
                    }
                    mProDialog.dismiss();
                    showToast("获取配置信息失败");
                } else {
                    mProDialog.dismiss();
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserConfigureBean> call, @NonNull Throwable t) {
                if (isFinishing()) return;
                showToast(R.string.network_anomaly);
                mProDialog.dismiss();
            }
        });
    }

    /**
     * The dialog stays open on success because bindChenGuan continues the chain; it is dismissed
     * only on the failure paths.
     */
    private void login(final String number, final String password) {
        Call<SignInBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class)
                .getUserInfo(number, password);
        call.enqueue(new Callback<SignInBean>() {
            @Override
            public void onResponse(@NonNull Call<SignInBean> call, @NonNull Response<SignInBean>
                    response) {
                if (isFinishing()) return;
                if (response.body() != null) {
                    // Only a code of 1 goes on to the bind step, passing the returned user data
                    // along without storing it; any other code shows the server's message.
                    if (response.body().getCode() == 1) {
                        bindChenGuan(response.body().getData(), number, password);
                    } else {
                        mProDialog.dismiss();
                        showToast(response.body().getMessage());
                    }
                } else {
                    mProDialog.dismiss();
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(@NonNull Call<SignInBean> call, @NonNull Throwable t) {
                if (isFinishing()) return;
                showToast(R.string.network_anomaly);
                mProDialog.dismiss();
            }
        });
    }

    /**
     * The user data from login is held back until the bind succeeds, so a failed bind leaves no
     * user info or saved credentials behind.
     */
    private void bindChenGuan(final SignInBean.DataBean data, final String number,
                              final String password) {
        // The signed map mirrors the three bind parameters; a null open id or type is still put,
        // since HashMap accepts null values.
        Map<String, String> map = new HashMap<>();
        map.put("open_id", openid);
        map.put("type", type);
        map.put("mobile_phone", number);
        Call<VcodeBean> call = RetrofitTwoUtil.getInstance().create(RetrofitInterface.class)
                .getMainThirdBind(openid, type, number, getSign(map));
        call.enqueue(new Callback<VcodeBean>() {
            @Override
            public void onResponse(@NonNull Call<VcodeBean> call, @NonNull Response<VcodeBean>
                    response) {
                if (isFinishing()) return;
                // Dismissed before the body is checked, because every outcome of this request ends
                // the chain.
                mProDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        //将信息存入Preferences帮助类及全局Var
                        MyApplication.getAppInstance().setUserInfo(data);
                        PreferencesUtil.saveUser(BindChengGuanActivity.this, number, password);
                        // 极光注册ID
                        setRegId(JPushInterface.getRegistrationID(getApplicationContext()));
                        //跳转主页
                        startActivity(new Intent(BindChengGuanActivity.this, MainActivity.class));
                        // finishAffinity closes this activity together with the ones below it in
                        // the task that share its affinity, so pressing back in MainActivity does
                        // not return to the login screens.
                        finishAffinity();
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(@NonNull Call<VcodeBean> call, @NonNull Throwable t) {
                if (isFinishing()) return;
                mProDialog.dismiss();
                showToast(R.string.network_anomaly);
            }
        });
    }

    /**
     * Signs in with the phone alone, sending an empty first argument. On success it stores the
     * user info and the third-party login, then sets mApp's Qq status when type is "1" and its Wx
     * status for any other type, and opens MainActivity. A failed call shows nothing.
     */
    private void threeLogin(final String mobile_phone, final String open_id, final String
            type) {
        Call<SignInBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class)
                .thirdLogin("", mobile_phone);
        call.enqueue(new Callback<SignInBean>() {
            @Override
            public void onResponse(@NonNull Call<SignInBean> call, @NonNull Response<SignInBean>
                    response) {
                if (isFinishing()) return;
                if (response.body() != null) {
                    if (response.body().getCode() == 1 && response.body().getData() != null) {
                        MyApplication.getAppInstance().setUserInfo(response.body().getData());
                        PreferencesUtil.saveThreeLogin(BindChengGuanActivity.this, type, open_id,
                                mobile_phone);
                        // 设置RegID
                        setRegId(JPushInterface.getRegistrationID(getApplicationContext()));
                        if (type.equals("1")) {
                            mApp.setQq_status(1);
                        } else {
                            mApp.setWx_status(1);
                        }
                        //跳转主页MainActivity
                        startActivity(new Intent(BindChengGuanActivity.this, MainActivity.class));
                        finishAffinity();
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(@NonNull Call<SignInBean> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * 设置 Android RegID
     *
     * @param regId
     */
    public void setRegId(String regId) {
        // A null or empty id skips the request. Otherwise it sends "1", the stored user's id and
        // the registration id, and ignores the response either way.
        if (!TextUtils.isEmpty(regId)) {
            Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class)
                    .regid("1", MyApplication.getAppInstance().getUserInfo().getId() + "", regId);
            call.enqueue(new Callback<VcodeBean>() {
                @Override
                public void onResponse(@NonNull Call<VcodeBean> call, @NonNull Response<VcodeBean>
                        response) {
                    // 不用实现
                }

                @Override
                public void onFailure(@NonNull Call<VcodeBean> call, @NonNull Throwable t) {
                    // 不用实现
                }
            });
        }
    }

}
