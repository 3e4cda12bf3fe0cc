/*
 * Lets the user choose between two task-completion options and returns the choice to the caller.
 * The starting value comes from the "type" extra, defaulting to 1. Tapping either row swaps the
 * checked and unchecked icons and sets type to 1 or 2. Confirm sends the value back under result
 * code 3, while the back row finishes with no result.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task;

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

/**
 * 选择任务完成情况
 */

public class ChooseTaskCompletionActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.iv_image2)
    ImageView ivImage2;

    /**
     * Current choice, 1 or 2, returned on confirm.
     */
    int type=1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_task_completion);
        ButterKnife.bind(this);
        initPutExtra();
        initView();
    }

    private void initView() {

        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("任务完成情况选择");
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);
    }
    private void initPutExtra() {
        type = getIntent().getIntExtra("type", 1);
    }

    @OnClick({R.id.ll_left, R.id.ll_image1, R.id.ll_image2, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_image1:
                // Icons change only when the choice actually changes, so repeated taps on the same
                // row do nothing.
                if (type != 1) {
                    ivImage1.setImageResource(R.drawable.icon_checked);
                    ivImage2.setImageResource(R.drawable.icon_unselected);
                    type = 1;
                }
                break;
            case R.id.ll_image2:
                if (type != 2) {
                    ivImage2.setImageResource(R.drawable.icon_checked);
                    ivImage1.setImageResource(R.drawable.icon_unselected);
                    type = 2;
                }
                break;
            case R.id.ll_right:
                Intent intent = new Intent();
                intent.putExtra("type",type);
                // Result code 3 marks this screen's reply; the choice travels in the "type" extra.
                setResult(3,intent);
                finish();
                break;
        }
    }

}
