/*
 * Resets or changes a password using a phone number and an SMS code. The "id" intent extra picks
 * the mode: 1 shows the change title and calls updatePassword, and any other value shows the
 * forget title and calls forgetPassword; the same value is also sent with the code request. The
 * server address for the phone is always looked up and stored before a code is sent, but before
 * the password request it is looked up only when no address is stored yet. Success saves the phone
 * and new password as the stored user and closes the screen.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserConfigureBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.PreferencesUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitTwoUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.StringUtil;

public class ForgetPasswordActivity extends BaseActivity {

    /**
     * 手机号
     */
    @BindView(R.id.edit_resetpassword_phone)
    EditText editResetpasswordPhone;
    /**
     * 验证码
     */
    @BindView(R.id.edit_resetpassword_code)
    EditText editResetpasswordCode;
    @BindView(R.id.iv_resetpassword_getcode)
    TextView ivResetpasswordGetcode;
    /**
     * 新密码
     */
    @BindView(R.id.edit_resetpassword_newpass)
    EditText editResetpasswordNewpass;
    /**
     * 再次输入的新密码
     */
    @BindView(R.id.edit_resetpassword_newpass_agin)
    EditText editResetpasswordNewpassAgin;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    int type;// 修改密码和忘记密码标记  1修改 0重设置
    /**
     * Read before the get-code lookup starts; it starts true and the code-success branch assigns
     * true.
     */
    boolean isClick = true;//控制点击按钮

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpassword);
        ButterKnife.bind(this);
        initPutExtra();
        initView();
    }

    private void initPutExtra() {
        // Defaults to 0 when the extra is missing, which selects the forget-password mode.
        type = getIntent().getIntExtra("id", 0);
    }

    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        if (type == 1) {
            tvTitle.setText("修改密码");
        } else {
            tvTitle.setText("忘记密码");
        }
    }

    @OnClick({R.id.ll_left, R.id.iv_resetpassword_getcode, R.id.tv_resetpassword_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            //获取验证码
            case R.id.iv_resetpassword_getcode:
                if (isClick) {
                    getHost();
                }
                break;
            //设置新密码
            case R.id.tv_resetpassword_login:
                choosePassWord();
                break;
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure. They work on trimmed text, so
     * "abc " and "abc" count as matching passwords.
     */
    private void choosePassWord() {
        String phone = editResetpasswordPhone.getText().toString().trim();
        String code = editResetpasswordCode.getText().toString().trim();
        String newpass = editResetpasswordNewpass.getText().toString().trim();
        String agin = editResetpasswordNewpassAgin.getText().toString().trim();

        // An empty phone is rejected first, and StringUtil.isMobile decides whether the format is
        // accepted.
        if (TextUtils.isEmpty(phone) || !StringUtil.isMobile(phone)) {
            showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
        } else if (TextUtils.isEmpty(newpass)) {
            showToast("请输入新密码");
        } else if (TextUtils.isEmpty(agin)) {
            showToast("请输入再次输入新密码");
        } else if (!(newpass.equals(agin))) {
            showToast("请保持两次密码一致");
        } else if (TextUtils.isEmpty(AppContents.getHostBase())) {
            getHost(code, phone, newpass);
        } else {
            setPassword(code, phone, newpass);
        }
    }

    public void setPassword(final String code, final String phone, final String newpass) {
        Call<VcodeBean> call;
        // type 1 sends the request to updatePassword, and 0 or any other value sends it to
        // forgetPassword, with the same three arguments.
        if (type == 1) {
            call = RetrofitUtil.getInstance().create(RetrofitInterface.class)
                    .updatePassword(code, phone, newpass);
        } else {
            call = RetrofitUtil.getInstance().create(RetrofitInterface.class)
                    .forgetPassword(code, phone, newpass);
        }
        call.enqueue(new Callback<VcodeBean>() {
            @Override
            public void onResponse(@NonNull Call<VcodeBean> call, @NonNull Response<VcodeBean> response) {
                if (isFinishing()) return;
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        showToast("密码设置成功");
                        // finish only schedules the close, so the credentials on the next line are
                        // still saved in this callback.
                        finish();
                        PreferencesUtil.saveUser(ForgetPasswordActivity.this, phone, newpass);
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
                showToast(R.string.network_anomaly);
            }
        });
    }


    /**
     * 根据输入类型 获取当前的host
     */
    private void getHost(final String code, final String phone, final String newpass) {
        // Used by choosePassWord when no host is stored. Unlike the no-argument getHost, every
        // failing response shows the same configuration toast, and nothing is retried.
        Map<String, String> map = new HashMap<>();
        map.put("login_id", phone);
        Call<UserConfigureBean> call = RetrofitTwoUtil.getInstance().create(RetrofitInterface.class)
                .getUserConfigure(phone, getSign(map));
        call.enqueue(new Callback<UserConfigureBean>() {
            @Override
            public void onResponse(@NonNull Call<UserConfigureBean> call, @NonNull Response<UserConfigureBean> response) {
                if (isFinishing()) return;
                if (response.body() != null) {
                    if (response.body().getCode() == 1 && response.body().getData() != null) {
                        String host = response.body().getData().getDomain_name();
                        // The same address rule as the code path: domain and port joined by a
                        // colon, for example "h" and 8080 give "h:8080", kept only for a non-empty
                        // domain.
                        String url = host+":"+response.body().getData().getPort();
                        if (!TextUtils.isEmpty(host)) {
                            AppContents.setHostBase(url);
                            PreferencesUtil.saveHostBase(MyApplication.getAppInstance(), url);
                            // setPassword runs only after the address is stored both in
                            // AppContents and in preferences.
                            setPassword(code, phone, newpass);
                        } else {
                            showToast("获取配置失败");
                        }
                    } else {
                        showToast("获取配置失败");
                    }
                } else {
                    showToast("获取配置失败");
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserConfigureBean> call, @NonNull Throwable t) {
                if (isFinishing()) return;
                showToast(R.string.network_anomaly);
            }
        });
    }

    /**
     * 根据输入类型 获取当前的host
     */
    private void getHost() {
        // Reads the phone from the field because the get-code button passes nothing; an empty or
        // badly formed number stops here before any request.
        final String phone = editResetpasswordPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || !StringUtil.isMobile(phone)) {
            showToast("请填写真确的手机号");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("login_id", phone);
            Call<UserConfigureBean> call = RetrofitTwoUtil.getInstance().create(RetrofitInterface.class)
                    .getUserConfigure(phone, getSign(map));
            call.enqueue(new Callback<UserConfigureBean>() {
                @Override
                public void onResponse(@NonNull Call<UserConfigureBean> call, @NonNull Response<UserConfigureBean> response) {
                    if (isFinishing()) return;
                    if (response.body() != null) {
                        if (response.body().getCode() == 1 && response.body().getData() != null) {
                            String host = response.body().getData().getDomain_name();
                            String url = host+":"+response.body().getData().getPort();
                            if (!TextUtils.isEmpty(host)) {
                                // The address is stored before getPhoneCode builds its
                                // RetrofitUtil call. The return below skips the shared failure
                                // toast that a code other than 1, missing data or an empty domain
                                // fall through to.
                                AppContents.setHostBase(url);
                                PreferencesUtil.saveHostBase(MyApplication.getAppInstance(), url);
                                getPhoneCode(phone);
                                return;
                            }
                        }
                        showToast("获取配置信息失败");
                    } else {
                        showToast(R.string.network_anomaly);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UserConfigureBean> call, @NonNull Throwable t) {
                    if (isFinishing()) return;
                    showToast(R.string.network_anomaly);
                }
            });
        }
    }

    public void getPhoneCode(String phone) {
        Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class)
                .sendCode(phone, type + "", "");
        call.enqueue(new Callback<VcodeBean>() {
            @Override
            public void onResponse(@NonNull Call<VcodeBean> call, @NonNull Response<VcodeBean> response) {
                if (isFinishing()) return;
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        showToast("验证码发送成功");
                        isClick = true;
                        // Only on success does the button text turn #999999 and its background
                        // change; a failure leaves the button as it was.
                        ivResetpasswordGetcode.setTextColor(Color.parseColor("#999999"));
                        ivResetpasswordGetcode.setBackgroundResource(R.drawable.frame_background_two);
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
                showToast(R.string.network_anomaly);
            }
        });
    }
}
