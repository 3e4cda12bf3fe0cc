/*
 * Hosts the five bottom tabs of the main screen. Each tab click goes through switchTab, which
 * recolors every icon and label from index-aligned arrays and has BaseFragment.switchFragment
 * replace currentFragment with the fragment class at that index; currentTab and currentFragment
 * are the state the methods share. HomeFragment's "more" callback jumps to the task tab and calls
 * into the TaskFragment once its transaction has run. A permission result for REQUEST_CONTACTS
 * with two grants opens MineMailActivity.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseFragment;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine.MineMailActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule.fragment.ScheduleFragment;
import veltarix.ouzu.com.yizhengcitymanagement.ui.fragment.HomeFragment;
import veltarix.ouzu.com.yizhengcitymanagement.ui.fragment.JournalFragment;
import veltarix.ouzu.com.yizhengcitymanagement.ui.fragment.MineFragment;
import veltarix.ouzu.com.yizhengcitymanagement.ui.fragment.TaskFragment;

/**
 * 主页面：底部五个标签 首页、任务、日程、日志、我的，用 show/hide 切换
 */
public class MainActivity extends BaseActivity implements HomeFragment.OnClickMoreListener {

    /**
     * 标签页，按底部栏的顺序
     */
    private static final Class<?>[] TAB_FRAGMENTS = {HomeFragment.class, TaskFragment.class,
            ScheduleFragment.class, JournalFragment.class, MineFragment.class};
    /**
     * The checked and unchecked icons are indexed like TAB_FRAGMENTS and the bound views, so entry
     * i of each array belongs to the same tab; all of these arrays must keep the same length and
     * order.
     */
    private static final int[] ICONS_CHECKED = {R.drawable.icon_syyg, R.drawable.icon_rewg,
            R.drawable.icon_ricg, R.drawable.icon_rzg, R.drawable.icon_wdg};
    private static final int[] ICONS_UNCHECKED = {R.drawable.icon_syyk, R.drawable.icon_rewk,
            R.drawable.icon_rick, R.drawable.icon_rzk, R.drawable.icon_wdk};
    /**
     * MineFragment 申请通讯录权限用的请求码
     */
    private static final int REQUEST_CONTACTS = 200;

    /**
     * Bound in bar order; switchTab loops over tabImages by its length and uses the same i for
     * tabTexts and both icon arrays.
     */
    @BindViews({R.id.img_home, R.id.img_task, R.id.img_schedule, R.id.img_journal, R.id.img_mine})
    ImageView[] tabImages;
    @BindViews({R.id.tv_home, R.id.tv_task, R.id.tv_schedule, R.id.tv_journal, R.id.tv_mine})
    TextView[] tabTexts;

    Fragment currentFragment;
    /**
     * Starts at -1 so the first switchTab(0) from onCreate is not skipped by the same-tab check.
     */
    int currentTab = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        switchTab(0);
    }

    @OnClick({R.id.ll_home, R.id.ll_task, R.id.ll_schedule, R.id.ll_journal, R.id.ll_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                switchTab(0);
                break;
            case R.id.ll_task:
                switchTab(1);
                break;
            case R.id.ll_schedule:
                switchTab(2);
                break;
            case R.id.ll_journal:
                switchTab(3);
                break;
            case R.id.ll_mine:
                switchTab(4);
                break;
        }
    }

    private void switchTab(int index) {
        // Tapping the tab that is already shown does nothing, so the current fragment is not
        // switched again.
        if (index == currentTab) {
            return;
        }
        currentTab = index;
        for (int i = 0; i < tabImages.length; i++) {
            tabImages[i].setImageResource(i == index ? ICONS_CHECKED[i] : ICONS_UNCHECKED[i]);
            tabTexts[i].setTextColor(getResources().getColor(i == index ? R.color.colorPrimary : R.color.tab_unchecked));
        }
        // The previous fragment and the class name of the target tab go in, and the returned
        // fragment becomes currentFragment.
        currentFragment = BaseFragment.switchFragment(getSupportFragmentManager(), this, R.id.container,
                currentFragment, TAB_FRAGMENTS[index].getName());
        // The listener is set each time the home tab is shown, so onClickMore stays wired to this
        // activity whichever HomeFragment instance switchFragment returns.
        if (currentFragment instanceof HomeFragment) {
            ((HomeFragment) currentFragment).setListener(this);
        }
    }

    /**
     * 首页待办卡片的“更多”：切到任务标签的待办列表
     */
    @Override
    public void onClickMore() {
        // If the task tab is already current, switchTab returns early and currentFragment is still
        // the TaskFragment.
        switchTab(1);
        // Runs any transaction switchFragment queued before showNeed is called; the cast holds
        // because index 1 of TAB_FRAGMENTS is TaskFragment.
        getSupportFragmentManager().executePendingTransactions();
        ((TaskFragment) currentFragment).showNeed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The mail screen opens only when exactly two results came back and both were granted;
        // denying either leaves the user on the current tab.
        if (requestCode == REQUEST_CONTACTS && grantResults.length == 2
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, MineMailActivity.class));
        }
    }
}
