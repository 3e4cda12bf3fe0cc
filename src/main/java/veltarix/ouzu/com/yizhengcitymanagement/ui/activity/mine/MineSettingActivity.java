/*
 * Settings screen that shows the app version and cache size, opens help, thanks, password,
 * about-us and third-party-login pages, and confirms cache clearing or sign-out in a full-screen
 * popup. onCreate binds views, then initView fills the title and version and initData fills the
 * cache size. Both confirmations share one builder, showLookAndCreat, which rebuilds mPopupWindow
 * on every call and branches on its type argument. Sign-out blanks the saved user and third-party
 * login, submits the push registration ID, calls RetrofitUtil.setRetrofitUtilNull, stops the app
 * service, closes the activity stack and opens LoginActivity.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.telladex.yizhengcitymanagement.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.AboutUsActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.login.ForgetPasswordActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.login.LoginActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.FileUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.PreferencesUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * 设置/(个人中心)
 */
public class MineSettingActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_app_code)
    TextView tvAppCode;

    /**
     * Replaced by a new instance on every showLookAndCreat call; the click handler reads it right
     * after that call, so the builder must run first.
     */
    PopupWindow mPopupWindow;

    /**
     * Keys passed to mApp.setActivityIntent after a cache clear, with values 0 and 1 respectively.
     */
    public static final String REFRESH_MINESETTING_0 = "REFRESH_MINESETTING_0";
    public static final String REFRESH_MINESETTING_1 = "REFRESH_MINESETTING_1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_setting);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    private void initData() {
        try {
            // If getTotalCacheSize throws or returns null, tvCache keeps whatever text the layout
            // gave it.
            String strSave = FileUtil.getTotalCacheSize(this);
            if (strSave != null) {
                tvCache.setText(strSave);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("设置");
        // Shows an empty string when the version lookup fails, as getVerName returns its ""
        // default.
        tvAppCode.setText(getVerName(this));
    }

    /**
     * One handler serves every settings row; ll_left acts as the back button.
     */
    @OnClick({R.id.ll_help, R.id.ll_thank, R.id.llContactUs, R.id.ll_modify_password, R.id.ll_left, R.id.ll_signout, R.id.ll_modify_cache,R.id.ll_threelogin})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            //点击进帮助页
            case R.id.ll_help:
                startActivity(new Intent(MineSettingActivity.this, HelpActivity.class));
                break;
//          点击进行致谢页
            case R.id.ll_thank:
                startActivity(new Intent(MineSettingActivity.this, ThankActivity.class));
                break;
            case R.id.ll_left:
                finish();
                break;
//            点击进入修改密码
            case R.id.ll_modify_password:
                startActivity(new Intent(MineSettingActivity.this, ForgetPasswordActivity.class).putExtra("id", 1));
                break;
//            退出登录
            case R.id.ll_signout:
                // Any type other than 1 selects the sign-out wording and action, so 2 here means
                // sign-out.
                showLookAndCreat(2);
                mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
                backgroundAlpha(1f);
                break;
            case R.id.ll_modify_cache:
                showLookAndCreat(1);
                mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
                backgroundAlpha(1f);
                break;
//            关于我们
            case R.id.llContactUs:
                intent = new Intent(this, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_threelogin:
                startActivity(new Intent(MineSettingActivity.this, ThreeLoginPhoneActivity.class));
                break;
        }
    }

//    清除缓存/退出登录提示
    private void showLookAndCreat(final int type) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_repair_back, null);
        // A no-op listener on rl_main makes taps there get consumed without doing anything.
        contentView.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // MATCH_PARENT in both directions makes the popup cover the whole screen, so there is no
        // outside area to tap.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        //解决弹出boardview遮挡问题
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Translucent black fill behind the dialog content, dimming the screen under it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        TextView tv_pop_info = (TextView) contentView.findViewById(R.id.tv_pop_info);
        // type 1 means clear cache; every other value falls to the sign-out prompt.
        if (type == 1) {
            tv_pop_info.setText("是否清除本地缓存?");
        } else {
            tv_pop_info.setText("是否退出登录?");
        }
        TextView tv_look = (TextView) contentView.findViewById(R.id.tv_look);
        tv_look.setText("取消");
        TextView tv_agin = (TextView) contentView.findViewById(R.id.tv_agin);
        tv_agin.setText("确定");
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        tv_agin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before either action, so it is gone before the activity
                // finishes on sign-out.
                mPopupWindow.dismiss();
                if (type == 1) {
                    FileUtil.clearAllCache(MineSettingActivity.this);
                    mApp.setActivityIntent(REFRESH_MINESETTING_0, 0);
                    mApp.setActivityIntent(REFRESH_MINESETTING_1, 1);
                    showToast("清除完成");
                    // The label is set to a fixed "0.00KB" rather than measured again after
                    // clearing.
                    tvCache.setText("0.00KB");
                } else {
                    // Empty strings overwrite the stored credentials: two for the user, three for
                    // the third-party login.
                    PreferencesUtil.saveUser(MineSettingActivity.this, "", "");
                    PreferencesUtil.saveThreeLogin(MineSettingActivity.this, "", "", "");
                    // The request is only enqueued here; finishAffinity follows immediately, so
                    // its callbacks usually find isFinishing() true and return.
                    setRegId(JPushInterface.getRegistrationID(getApplicationContext()));
                    RetrofitUtil.setRetrofitUtilNull();
                    MyApplication.getAppInstance().stopSerVice();
                    // Closes this activity and those below it with the same affinity in the task,
                    // then starts the login screen fresh.
                    finishAffinity();
                    startActivity(new Intent(MineSettingActivity.this, LoginActivity.class));

                }
            }
        });

    }

//    向服务器提交极光推送注册ID
    public void setRegId(String regId) {
        // TextUtils.isEmpty treats null and "" alike, so no request is sent without a registration
        // ID.
        if (!TextUtils.isEmpty(regId)) {
            // The user id is turned into a string by concatenating it onto "".
            Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).regid("2", "" + MyApplication.getAppInstance().getUserInfo().getId(), regId);
            call.enqueue(new Callback<VcodeBean>() {
                @Override
                public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                    // The response body is never read; both callbacks only guard against a
                    // finishing activity.
                    if (isFinishing()) {
                        return;
                    }
                }

                @Override
                public void onFailure(Call<VcodeBean> call, Throwable t) {
                    if (isFinishing()) {
                        return;
                    }
                }
            });
        }
    }

//    版本号
    public String getVerName(Context context) {
        String verName = "";
        try {
            // Reads the version of a hard-coded package name rather than asking the context for
            // its own package.
            verName = context.getPackageManager().
                    getPackageInfo("com.telladex.yizhengcitymanagement", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return verName;
    }
}
