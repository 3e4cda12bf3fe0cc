package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine;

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
 * 致谢
 */
public class ThankActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank);
        ButterKnife.bind(this);
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("致谢");
    }

    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        finish();
    }
}
