/*
 * Shows whether the user's account is linked to QQ and WeChat and lets the user remove either
 * link. initData requests the user configuration, signed with getSign, and stores the two statuses
 * in fields. Those fields drive both the labels and whether a row responds to taps. Tapping a
 * linked row builds a confirmation popup. Confirming calls unBindThrid, which on success clears
 * the matching status in the app object and closes the screen.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.telladex.yizhengcitymanagement.R;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserConfigureBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitTwoUtil;

public class ThreeLoginPhoneActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    PopupWindow mPopupWindow;
    /**
     * Link statuses from the server, where 0 means not linked. They stay 0 until the configuration
     * response arrives, so taps on either row are ignored until then.
     */
    int QQ = 0;
    int WX = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_threeloginphone);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // The signed map holds only login_id, set to the same phone number that is passed as the
        // request's first argument.
        map.put("login_id", userBean.getMobile_phone());
        Call<UserConfigureBean> call = RetrofitTwoUtil.getInstance()
                .create(RetrofitInterface.class)
                .getUserConfigure(userBean.getMobile_phone(), getSign(map));
        call.enqueue(new Callback<UserConfigureBean>() {
            @Override
            public void onResponse(Call<UserConfigureBean> call, Response<UserConfigureBean> response) {
                if (!isFinishing()) {
                    if (response.body() != null) {
                        // Any code other than 1 leaves the labels untouched and both statuses at
                        // 0.
                        if (response.body().getCode()==1){
                            QQ= response.body().getData().getQq_status();
                            WX=response.body().getData().getWx_status();
                            if (QQ==0){
                                tvQq.setText("未绑定");
                            }else {
                                tvQq.setText("已绑定");
                            }
                            if (WX==0){
                                tvWeixin.setText("未绑定");
                            }else {
                                tvWeixin.setText("已绑定");
                            }
                        }
                    } else {
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserConfigureBean> call, Throwable t) {
                // Failures show a message and leave both statuses at 0.
                if (!isFinishing()) {
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_return);
        tvTitle.setText("第三方账号解绑");
    }

    @OnClick({R.id.ll_left, R.id.ll_login_qq,R.id.ll_login_weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_login_qq:
                // showLookAndCreat must run before showAtLocation because it creates the popup
                // stored in mPopupWindow; a new popup is built on every tap.
                if (QQ != 0) {
                    showLookAndCreat(1);
                    mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1.0F);
                }
                break;
            case R.id.ll_login_weixin:
                if (WX != 0) {
                    showLookAndCreat(2);
                    mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1.0F);
                }
                break;
        }
    }
            //type 1qq 2微信
    public void unBindThrid(final int type) {
        // Signs the type and phone number and asks the server to unlink. On code 1 the matching
        // app-level status is set to 0 and the screen closes, so initData reloads the labels the
        // next time the screen opens. Other codes show nothing.
        Map<String, String> map = new HashMap<>();
        map.put("type", ""+type);
        map.put("mobile_phone", userBean.getMobile_phone());
        Call<VcodeBean> call = RetrofitTwoUtil.getInstance()
                .create(RetrofitInterface.class)
                .getMainThirdUnBind(""+type, userBean.getMobile_phone(),getSign(map));
        call.enqueue(new Callback<VcodeBean>() {
            @Override
            public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                if (!isFinishing()) {
                    if (response.body() != null) {
                        if (response.body().getCode()==1){
                            if (type==1){
                                mApp.setQq_status(0);
                            }else {
                                mApp.setWx_status(0);
                            }
                            showToast("解绑成功");
                           finish();
                        }
                    } else {
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<VcodeBean> call, Throwable t) {
                if (!isFinishing()) {
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    private void showLookAndCreat(final int type) {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.pop_repair_back, null);
        // Tapping rl_main dismisses the popup without unlinking.
        contentView.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // The popup fills the screen and is not focusable. FLAG_DIM_BEHIND is added to the
        // activity window, and this method never removes it.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        TextView tv_info = (TextView) contentView.findViewById(R.id.tv_pop_info);
        tv_info.setText("是否取消当前第三方账绑定?");
        TextView tv_look = (TextView) contentView.findViewById(R.id.tv_look);
        tv_look.setText("取消");
        TextView tv_agin = (TextView) contentView.findViewById(R.id.tv_agin);
        tv_agin.setText("确定");
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // Confirm dismisses the popup first, then starts the unlink request for the type this
        // popup was built with.
        tv_agin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                unBindThrid(type);
            }
        });
    }
}
