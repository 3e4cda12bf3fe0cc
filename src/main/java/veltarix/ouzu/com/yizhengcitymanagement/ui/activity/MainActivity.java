package veltarix.ouzu.com.yizhengcitymanagement.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;

/**
 * 主页面：底部五个标签 首页、任务、日程、日志、我的，用 show/hide 切换
 */
public class MainActivity extends BaseActivity {

    /**
     * 标签页，按底部栏的顺序；还没进入构建的页面，它的标签只切换图标
     */
    private static final String[] TAB_FRAGMENTS = {
            "veltarix.ouzu.com.yizhengcitymanagement.ui.fragment.HomeFragment",
            "veltarix.ouzu.com.yizhengcitymanagement.ui.fragment.TaskFragment",
            "veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule.fragment.ScheduleFragment",
            "veltarix.ouzu.com.yizhengcitymanagement.ui.fragment.JournalFragment",
            "veltarix.ouzu.com.yizhengcitymanagement.ui.fragment.MineFragment"};
    private static final int[] ICONS_CHECKED = {R.drawable.icon_syyg, R.drawable.icon_rewg,
            R.drawable.icon_ricg, R.drawable.icon_rzg, R.drawable.icon_wdg};
    private static final int[] ICONS_UNCHECKED = {R.drawable.icon_syyk, R.drawable.icon_rewk,
            R.drawable.icon_rick, R.drawable.icon_rzk, R.drawable.icon_wdk};

    @BindViews({R.id.img_home, R.id.img_task, R.id.img_schedule, R.id.img_journal, R.id.img_mine})
    ImageView[] tabImages;
    @BindViews({R.id.tv_home, R.id.tv_task, R.id.tv_schedule, R.id.tv_journal, R.id.tv_mine})
    TextView[] tabTexts;

    Fragment currentFragment;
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
        if (index == currentTab) {
            return;
        }
        currentTab = index;
        for (int i = 0; i < tabImages.length; i++) {
            tabImages[i].setImageResource(i == index ? ICONS_CHECKED[i] : ICONS_UNCHECKED[i]);
            tabTexts[i].setTextColor(getResources().getColor(i == index ? R.color.colorPrimary : R.color.tab_unchecked));
        }
        FragmentManager manager = getSupportFragmentManager();
        Fragment target = manager.findFragmentByTag(TAB_FRAGMENTS[index]);
        FragmentTransaction transaction = manager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (target == null) {
            try {
                target = Fragment.instantiate(this, TAB_FRAGMENTS[index]);
            } catch (Fragment.InstantiationException e) {
                // 该页面还没进入构建
                currentFragment = null;
                transaction.commit();
                return;
            }
            transaction.add(R.id.container, target, TAB_FRAGMENTS[index]);
        } else {
            transaction.show(target);
        }
        transaction.commit();
        currentFragment = target;
    }
}
