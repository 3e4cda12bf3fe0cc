/*
 * Gives AboutUsActivity its own layout and the title "致谢", and reuses everything else from that
 * screen.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine;

import com.telladex.yizhengcitymanagement.R;

import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.AboutUsActivity;

/**
 * 致谢
 */
public class ThankActivity extends AboutUsActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thank;
    }

    @Override
    protected String getTitleText() {
        return "致谢";
    }
}
