/*
 * Runs a splash screen with a one-second countdown. When the countdown reaches zero, or the skip
 * area is tapped, it restores a saved session and opens the main screen, or falls back to the
 * login screen. The Handler counts the shared times field down from onResume, then loginChengGuan
 * picks a path from saved preferences. Account credentials go through getHost and then
 * accountLogin. A saved third-party identity goes through getThreeLoginHost and then threeLogin.
 * Each host lookup stores the returned domain and port as the base host before the login call. A
 * network failure, empty body or code other than 1 ends in LoginActivity plus finish.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity0;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignInBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserConfigureBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.MainActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.PreferencesUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitTwoUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class WecomleActivity extends BaseActivity0 {
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.tv_tiaoguo)
    TextView tvTiaoguo;
    ProgressDialog mProDialog;
    PopupWindow mPopupWindow;
    /**
     * The only message id the handler reacts to: one countdown tick.
     */
    private static final int MSG_REFRESH_LIST = 1;
    private static final int INTERVAL_REFRESH_LIST = 1 * 1000;
    /**
     * Seconds left on the countdown. Starting at 4, the ticks go 4→3, 3→2 and 2→1, with the label
     * showing each new value, then 1→0 starts the login. The skip tap sets it to 0 so neither the
     * handler nor onResume schedules more ticks.
     */
    int times = 4;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_wecomele);
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any queued tick before scheduling one, so coming back to the screen never leaves
        // two ticks pending, which would count down twice as fast.
        mHandler.removeMessages(MSG_REFRESH_LIST);
        // Once the count has hit zero, the login has already started, so resuming does not restart
        // the countdown.
        if (times > 0)
            mHandler.sendEmptyMessageDelayed(MSG_REFRESH_LIST, INTERVAL_REFRESH_LIST);
    }

    @Override
    public void onBackPressed() {
        // back is ignored on this screen
    }

    @Override
    public void finish() {
        super.finish();
        // finish is called from the network callbacks while the progress dialog may still be
        // showing, so the dialog is closed together with the activity.
        if (mProDialog != null)
            mProDialog.dismiss();
    }

    /**
     * 拉起登录 并弹出 首页
     */
    private void loginChengGuan() {

        // The dialog must exist before any request is sent, because the response callbacks call
        // dismiss on it without a null check.
        mProDialog = ProgressDialog.show(this, "提示", "正在获取用户信息...");
        PreferencesUtil.getHostBase(MyApplication.getAppInstance());

        String phone = PreferencesUtil.getUserName(this);
        String password = PreferencesUtil.getUserPassword(this);

        String type = PreferencesUtil.getThreeType(this);
        String id = PreferencesUtil.getThreeId(this);
        String threephone = PreferencesUtil.getThreePhone(this);
        // Saved account credentials take priority. The third-party path needs phone, type and id
        // all non-empty. Otherwise the user goes straight to the login screen.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
            mProDialog.setMessage("正在获取配置信息....");
            getHost(phone, password);
        } else if (!TextUtils.isEmpty(threephone) && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(id)) {

            mProDialog.setMessage("正在获取配置信息....");
            getThreeLoginHost(threephone, type, id);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }


    }

    private void threeLogin(String type, String id, String phone) {
        // The request sends an empty first argument and the saved phone. Type and id are not sent,
        // only written back to preferences on success.
        Call<SignInBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class)
                .thirdLogin("", phone);
        call.enqueue(new Callback<SignInBean>() {
            @Override
            public void onResponse(Call<SignInBean> call, Response<SignInBean> response) {
                // Skips all UI work when the activity is already closing, so a late reply cannot
                // start a second screen.
                if (!WecomleActivity.this.isFinishing()) {
                    mProDialog.dismiss();
                    // Success needs a non-null body, code 1 and non-null data. Any other reply
                    // goes to the login screen.
                    if (response.body() != null && response.body().getCode() == 1
                            && response.body().getData() != null) {
                        MyApplication.getAppInstance().setUserInfo(response.body().getData());

                        // Stores the third-party identity again, this time with the mobile number
                        // the server returned.
                        PreferencesUtil.saveThreeLogin(WecomleActivity.this, type, id,
                                response.body().getData().getMobile_phone());
                        // Must come after setUserInfo, because setRegId reads the user id from the
                        // application's user info.
                        setRegId(JPushInterface
                                .getRegistrationID(getApplicationContext()));
                        startActivity(new Intent(WecomleActivity.this, MainActivity.class));
                        finish();
                    } else {
                        startActivity(new Intent(WecomleActivity.this, LoginActivity.class));
                        finish();
                    }
                }

            }

            @Override
            public void onFailure(Call<SignInBean> call, Throwable t) {
                if (!WecomleActivity.this.isFinishing()) {

                    startActivity(new Intent(WecomleActivity.this, LoginActivity.class));
                    finish();
                }
            }
        });
    }

    /**
     * @param phone
     * @param password 账号登录
     */
    private void accountLogin(final String phone, final String password) {
        // Login step of the account path. It runs only after getHost has stored the base host.
        Call<SignInBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class)
                .getUserInfo(phone, password);
        call.enqueue(new Callback<SignInBean>() {
            @Override
            public void onResponse(Call<SignInBean> call, Response<SignInBean> response) {
                if (!WecomleActivity.this.isFinishing()) {

                    if (response.body() != null) {
                        if (response.body().getCode() == 1
                                && response.body().getData() != null) {
                            MyApplication.getAppInstance().setUserInfo(response.body().getData());

                            // Saving the credentials again keeps the account path active on the
                            // next start.
                            PreferencesUtil.saveUser(WecomleActivity.this, phone,
                                    password);

                            startActivity(new Intent(WecomleActivity.this, MainActivity.class));
                            setRegId(JPushInterface
                                    .getRegistrationID(getApplicationContext()));
                            finish();
                            // Returning here skips the shared fallback to the login screen below.
                            return;

                        } else {
                            showToast("登录失败 -2 ," + response.body().getMessage());
                        }
                    } else {
                        showToast("登录失败 -1 未知错误");
                    }
                    // Reached by both failure branches after their toast: any reply that is not a
                    // success ends on the login screen.
                    startActivity(new Intent(WecomleActivity.this, LoginActivity.class));
                    finish();

                }
            }

            @Override
            public void onFailure(Call<SignInBean> call, Throwable t) {
                if (!WecomleActivity.this.isFinishing()) {
                    Log.e("W", "登录失败", t);
                    showToast("登录失败: " + t.getMessage());

                    startActivity(new Intent(WecomleActivity.this, LoginActivity.class));
                    finish();
                }

            }
        });
    }

    private void getHost(final String number, final String password) {

        // The signature covers only login_id, which is the same number passed as the request's
        // first argument.
        Map<String, String> map = new HashMap<>();

        map.put("login_id", number);

        String sign = getSign(map);
        Call<UserConfigureBean> call = RetrofitTwoUtil.getInstance().create(RetrofitInterface.class)
                .getUserConfigure(number, sign);
        call.enqueue(new Callback<UserConfigureBean>() {
            @Override
            public void onResponse(Call<UserConfigureBean> call, Response<UserConfigureBean> response) {
                if (!WecomleActivity.this.isFinishing()) {

                    mProDialog.dismiss();
                    if (response.body() != null) {
                        if (response.body().getCode() == 1
                                && response.body().getData() != null) {
                            String host = response.body().getData().getDomain_name();
                            // Joins the domain and port, e.g. domain "abc" and port 8080 give
                            // "abc:8080".
                            String host1 = host + ":" + response.body().getData().getPort();
                            // Tests host rather than host1, because host1 always contains the
                            // colon and is never empty.
                            if (!TextUtils.isEmpty(host)) {


                                // The combined host is stored in memory and in preferences before
                                // the login request is made.
                                AppContents.setHostBase(host1);
                                PreferencesUtil.saveHostBase(MyApplication.getAppInstance(), host1);
                                // Copies the qq and wx status flags from the configuration into
                                // the application object from the base class.
                                mApp.setQq_status(response.body().getData().getQq_status());
                                mApp.setWx_status(response.body().getData().getWx_status());

                                accountLogin(number, password);
                                return;

                            } else {
                                showToast("获取配置失败：未配置");
                            }
                        } else {
                            showToast("获取配置失败 -2 "
                                    + response.body().getMessage());
                        }
                    } else {
                        showToast("获取配置失败 -1  未知错误");
                    }

                    // Shared fallback for an empty body, a non-1 code or an empty domain.
                    startActivity(new Intent(WecomleActivity.this, LoginActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<UserConfigureBean> call, Throwable t) {
                if (!WecomleActivity.this.isFinishing()) {
                    // Connection failures show no toast; they go silently to the login screen.
                    mProDialog.dismiss();
                    startActivity(new Intent(WecomleActivity.this, LoginActivity.class));
                    finish();
                }

            }
        });
    }

    /**
     * Same lookup as getHost, but the progress dialog stays up until threeLogin's response
     * dismisses it. Every failure exit goes through finish, which closes the dialog too.
     */
    private void getThreeLoginHost(String phone, String type, String id) {

        Map<String, String> map = new HashMap<>();

        map.put("login_id", phone);

        String sign = getSign(map);
        Call<UserConfigureBean> call = RetrofitTwoUtil.getInstance().create(RetrofitInterface.class)
                .getUserConfigure(phone, sign);
        call.enqueue(new Callback<UserConfigureBean>() {
            @Override
            public void onResponse(Call<UserConfigureBean> call, Response<UserConfigureBean> response) {
                if (!WecomleActivity.this.isFinishing()) {


                    if (response.body() != null) {
                        if (response.body().getCode() == 1
                                && response.body().getData() != null) {
                            String host = response.body().getData().getDomain_name();
                            String host1 = host + ":" + response.body().getData().getPort();
                            if (!TextUtils.isEmpty(host)) {


                                AppContents.setHostBase(host1);
                                PreferencesUtil.saveHostBase(MyApplication.getAppInstance(), host1);
                                mApp.setQq_status(response.body().getData().getQq_status());
                                mApp.setWx_status(response.body().getData().getWx_status());

                                // No return is needed here, since every other branch ends in its
                                // own startActivity and finish.
                                threeLogin(type, id, phone);

                            } else {
                                startActivity(new Intent(WecomleActivity.this, LoginActivity.class));
                                finish();
                            }
                        } else {
                            startActivity(new Intent(WecomleActivity.this, LoginActivity.class));
                            finish();
                        }
                    } else {
                        startActivity(new Intent(WecomleActivity.this, LoginActivity.class));
                        finish();
                    }


                }
            }

            @Override
            public void onFailure(Call<UserConfigureBean> call, Throwable t) {
                if (!WecomleActivity.this.isFinishing()) {

                    startActivity(new Intent(WecomleActivity.this, LoginActivity.class));
                    finish();
                }

            }
        });
    }


    /**
     * 推送id
     *
     * @param rgid
     */
    public void setRegId(String rgid) {
        // An empty push id means nothing is sent. The user info must already be set, because its
        // id goes into the request.
        if (!TextUtils.isEmpty(rgid)) {
            Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).regid(
                    "1", "" + MyApplication.getAppInstance().getUserInfo().getId(), rgid);
            // The result is ignored either way, so registration failures never affect navigation.
            call.enqueue(new Callback<VcodeBean>() {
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
     * Builds a full-screen popup showing s, with cancel and confirm buttons. Cancel closes the
     * activity; confirm opens a web page in a browser and then closes the activity.
     */
    private void showmPopupWindow(String s) {
        //设置contentView
        View contentView =
                LayoutInflater.from(this).inflate(R.layout.pop_repair_back, null);

        // An empty listener makes the root clickable, so taps on the dimmed area are consumed and
        // do nothing.
        contentView.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mPopupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // 设置各个控件的点击响应
        //如果外面没有添加背景颜色，点击外面是无法让PopW消失的
        mPopupWindow.setFocusable(false);

        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        TextView tv_pop_info = (TextView) contentView.findViewById(R.id.tv_pop_info);
        tv_pop_info.setText(s);
        TextView tv_look = (TextView) contentView.findViewById(R.id.tv_look);
        tv_look.setText("取消");
        TextView tv_agin = (TextView) contentView.findViewById(R.id.tv_agin);
        tv_agin.setText("确定");
        tv_look.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                finish();
            }
        });
        tv_agin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                Uri uri = Uri.parse(
                        "http://a.app.qq.com/o/simple.jsp?pkgname=com.telladex.yizhengcitymanagement");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);

                finish();
            }
        });


    }

    /**
     * 获取本机 版本号
     *
     * @param context
     * @return
     */
    public int getVerCode(Context context) {
        // Stays -1 when the package lookup throws NameNotFoundException.
        int verCode = -1;
        try {
            verCode = context.getPackageManager().getPackageInfo("com.telladex.yizhengcitymanagement", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // keeps the default value
        }
        return verCode;
    }

    /**
     * 获取版本名
     *
     * @param context
     * @return
     */
    public String getVerName(Context context) {
        // Stays an empty string when the package lookup throws NameNotFoundException.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo("com.telladex.yizhengcitymanagement", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // keeps the default value
        }
        return verName;
    }


    /**
     * Created as a field on the main thread, so ticks and the login they start run on the UI
     * thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH_LIST:

                    times--;
                    // At zero, the login starts instead of another tick being queued, so it runs
                    // only once per countdown.
                    if (times == 0) {
                        loginChengGuan();

                    } else {
                        // Shows the seconds still left, e.g. 3 after the first tick.
                        tvTiaoguo.setText("" + times);
                        mHandler.sendEmptyMessageDelayed(MSG_REFRESH_LIST, INTERVAL_REFRESH_LIST);
                    }
                    break;
            }
        }
    };

    @OnClick(R.id.ll_tiaoguo)
    public void onViewClicked() {
        // Ignores taps after the countdown has ended or been skipped, so the login cannot start
        // twice.
        if (times <= 0)
            return;
        times = 0;
        // Without this, the queued tick would take times below zero, relabel the counter and keep
        // rescheduling itself.
        mHandler.removeMessages(MSG_REFRESH_LIST);
        loginChengGuan();
    }


}
