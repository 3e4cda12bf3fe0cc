/*
 * Lets a user who arrives with a third-party "type" and "open_id" choose between creating a new
 * account and binding an existing one. Both extras are read once in onCreate and passed unchanged
 * to NewUserActivity or BindChengGuanActivity. This screen is not finished, so pressing back on
 * the next screen returns here.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;

import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;

public class ChooseLoginTypeActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Null when the starting intent lacks the extra, and passed on as null in that case.
     */
    String type;
    String open_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooselogin_type);
        ButterKnife.bind(this);
        initPutExtra();
        initView();
    }

    private void initPutExtra() {
        type = getIntent().getStringExtra("type");
        open_id = getIntent().getStringExtra("open_id");
    }

    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("第三方登录");
    }

    @OnClick({R.id.ll_left, R.id.ll_new, R.id.ll_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_new:
                // Both targets get the same two extras under the keys "type" and "open_id", which
                // BindChengGuanActivity reads back under those keys.
                startActivity(new Intent(ChooseLoginTypeActivity.this, NewUserActivity.class).putExtra("type", type).putExtra("open_id", open_id));
                break;
            case R.id.ll_bind:
                startActivity(new Intent(ChooseLoginTypeActivity.this, BindChengGuanActivity.class).putExtra("type", type).putExtra("open_id", open_id));
                break;
        }
    }
}
