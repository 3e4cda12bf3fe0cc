/*
 * Shows the help menu: a back arrow, the title, and one row per help topic. Tapping a topic opens
 * HowNewTaskActivity with an integer "type" extra from 1 to 8, and that screen uses it to choose
 * which help page to inflate. Tapping the left header area closes this screen.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine;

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

public class HelpActivity extends BaseActivity{
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Binding must come after setContentView so the @BindView fields can find their views, and
        // initView then uses those fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("帮助");
    }

    /**
     * One handler serves every listed row. Each topic's type number must match the case numbers in
     * HowNewTaskActivity.initView; for example, ll_leave sends 8, which inflates item_how8.
     */
    @OnClick({R.id.ll_left, R.id.ll_notic, R.id.ll_task, R.id.ll_task_progress, R.id.ll_task_shenhe, R.id.ll_schedule, R.id.ll_schedule_tixing, R.id.ll_journal, R.id.ll_leave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The left header area returns to the previous screen without starting anything.
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_notic://点击公告查看帮助
                startActivity(new Intent(this, HowNewTaskActivity.class).putExtra("type", 1));
                break;
            case R.id.ll_task://创建任务帮助
                startActivity(new Intent(this, HowNewTaskActivity.class).putExtra("type", 2));
                break;
            case R.id.ll_task_progress://如何跟进任务
                startActivity(new Intent(this, HowNewTaskActivity.class).putExtra("type", 3));
                break;
            case R.id.ll_task_shenhe://如何审核
                startActivity(new Intent(this, HowNewTaskActivity.class).putExtra("type", 4));
                break;
            case R.id.ll_schedule://创建日程
                startActivity(new Intent(this, HowNewTaskActivity.class).putExtra("type", 5));
                break;
            case R.id.ll_schedule_tixing://创建日程提醒
                startActivity(new Intent(this, HowNewTaskActivity.class).putExtra("type", 6));
                break;
            case R.id.ll_journal://创建日报
                startActivity(new Intent(this, HowNewTaskActivity.class).putExtra("type", 7));
                break;
            case R.id.ll_leave://创建请假
                startActivity(new Intent(this, HowNewTaskActivity.class).putExtra("type", 8));
                break;
        }
    }
}
