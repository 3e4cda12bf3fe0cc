package veltarix.ouzu.com.yizhengcitymanagement.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;

/**
 * 关于我们；只有一段文字的页面（如致谢）换掉布局和标题即可
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getTitleText());
    }

    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    protected String getTitleText() {
        return "关于我们";
    }

    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        finish();
    }
}
