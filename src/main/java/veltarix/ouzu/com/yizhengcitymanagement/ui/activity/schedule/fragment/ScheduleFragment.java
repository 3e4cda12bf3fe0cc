/*
 * Hosts the schedule screen: a spinner switches fragmentContainer between the user's own schedule
 * list and the others' schedule list, and llMore opens a full-screen popup of actions. The
 * selected tab index is the shared state here. It is restored from saved state before the UI is
 * built, changed by spinner picks, and written back on save-instance. Popup actions either launch
 * other activities or pass refresh and type changes to the current child fragment through
 * IRefreshDate. A result from the people-setting screen reloads the others' list.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telladex.yizhengcitymanagement.R;

import java.util.ArrayList;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.SpinnerAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseFragment;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.journal.ChoosePersonneActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule.NewSchduleActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule.ScheduleTimeActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.SearchActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.fragment.OtherScheduleFragment;
import veltarix.ouzu.com.yizhengcitymanagement.widget.CustomSpinner;

/**
 * Describe：日程模块　fragment 的承载类
 */

public class ScheduleFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Anchor view handed to the spinner as its drop-down target in initUI.
     */
    @BindView(R.id.viewGap)
    View viewGap;
    @BindView(R.id.spinner)
    CustomSpinner spinner;
    /**
     * Opens the today screen; visible only while the own-schedule tab is selected.
     */
    @BindView(R.id.llToday)
    View llToday;
    @BindView(R.id.llMore)
    View llMore;
    private SpinnerAdapter spinnerAdapter;
    /**
     * Child fragment returned by the last switchFragment call; popup actions and onActivityResult
     * act on it.
     */
    private Fragment currentFragment = null;
    /**
     * 0 selects ScheduleListFragment and anything else OtherScheduleFragment. initUI also uses it
     * to index the two spinner labels, so it must stay 0 or 1. It survives recreation under the
     * "fragmentIndex" key.
     */
    private int fragmentIndex = 0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restoring before initUI makes the restored tab the one that is shown and labelled.
        if (savedInstanceState != null) {
            fragmentIndex = savedInstanceState.getInt("fragmentIndex", 0);
        }
        // Binding has to come before initUI and setListener, which both use the bound views.
        ButterKnife.bind(this, view);
        initUI();
        setListener();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("fragmentIndex", fragmentIndex);
    }

    private void initUI() {
        List<String> scheduleType = new ArrayList<>();
        scheduleType.add("我的日程");
        scheduleType.add("他人日程");
        spinnerAdapter = new SpinnerAdapter(getActivity());
        spinner.setDropDownTarget(viewGap);
        spinner.setAdapter(spinnerAdapter);
        spinnerAdapter.setItems(scheduleType);
        hideAllFragment();
        switchScheduleType(fragmentIndex);
        spinner.setText(scheduleType.get(fragmentIndex));
    }

    private void setListener() {
        spinner.setOnClickListener(new CustomSpinner.OnClickListener() {
            @Override
            public void onItemClick(Object object) {
                // Matches the exact label text; any other item, such as "他人日程", maps to index 1.
                if ("我的日程".equals(((String) object))) {
                    fragmentIndex = 0;
                } else {
                    fragmentIndex = 1;
                }
                switchScheduleType(fragmentIndex);
                spinner.setText(((String) object));
            }

            @Override
            public void onClick(boolean dataIsEmpty) {
            }
        });

        llToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ScheduleFragment.this.getContext(), ScheduleTimeActivity.class);//跳转页面
                intent.putExtra("extra_user_id", "0");
                startActivity(intent);
            }
        });

        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });

    }

    /**
     * The parameter shadows the field of the same name, and callers pass the field. INVISIBLE
     * rather than GONE keeps llToday's space in the layout while the others' list is shown.
     */
    private void switchScheduleType(int fragmentIndex) {
        if (fragmentIndex == 0) {
            llToday.setVisibility(View.VISIBLE);
            currentFragment = switchFragment(R.id.fragmentContainer, currentFragment, ScheduleListFragment.class.getName());
        } else {
            llToday.setVisibility(View.INVISIBLE);
            currentFragment = switchFragment(R.id.fragmentContainer, currentFragment, OtherScheduleFragment.class.getName());
        }
    }

    /**
     * Rebuilt on every showPopupWindow call. Only popup views register this fragment as their
     * click listener, so onClick runs only while a popup exists.
     */
    PopupWindow mPopupWindow;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_type1:
                mPopupWindow.dismiss();
                startActivity(new Intent(getContext(), NewSchduleActivity.class));
                break;
            case R.id.ll_type3:
                mPopupWindow.dismiss();
                Intent intent1 = new Intent(getContext(), ChoosePersonneActivity.class);
                intent1.putExtra("data_type", "schedule_data");
                startActivityForResult(intent1, 2);
                break;
            case R.id.ll_type4:
                mPopupWindow.dismiss();
                startActivity(new Intent(getContext(), SearchActivity.class).putExtra("type", 1));
                break;
            case R.id.ll_type2:
                mPopupWindow.dismiss();
                if (currentFragment != null && currentFragment instanceof IRefreshDate) {
                    ((IRefreshDate) currentFragment).onRefresh();
                }
                break;
            case R.id.ll_type5:
                mPopupWindow.dismiss();
                // The type is set before the refresh so the reload uses it. For
                // ScheduleListFragment this becomes the time_type sent with page 1.
                if (currentFragment != null && currentFragment instanceof IRefreshDate) {
                    ((IRefreshDate) currentFragment).setType(2);
                    ((IRefreshDate) currentFragment).onRefresh();
                }
                break;
            // Tapping the popup's rl_main view only closes the popup.
            case R.id.rl_main:
                mPopupWindow.dismiss();
                break;
        }
    }


    private void showPopupWindow() {

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_choose_for_schedule, null);//获取视图

        // -1 is MATCH_PARENT for both width and height, so the popup covers the window. Being
        // focusable lets it receive Back and outside touches.
        mPopupWindow = new PopupWindow(contentView, -1, -1);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));//此处非纯黑（不透明）。0x还是以0开头，而（b0）表示透明度，即透明度约为 % 70。

        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//使PopopWindow背景后的主Activity变暗
        ((TextView) contentView.findViewById(R.id.tv_type1)).setText("发布日程");
        ((TextView) contentView.findViewById(R.id.tv_type2)).setText("今日日程 ");
        // ll_type2 stays hidden and, unlike the other rows, gets no click listener below.
        contentView.findViewById(R.id.ll_type2).setVisibility(View.GONE);

        ((TextView) contentView.findViewById(R.id.tv_type3)).setText("人员设定");
        ((TextView) contentView.findViewById(R.id.tv_type4)).setText("模糊查询");


        contentView.findViewById(R.id.rl_main).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type1).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type3).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type4).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type5).setOnClickListener(this);
        mPopupWindow.showAtLocation(llMore, Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 人员设定 returns with request code 2: the others' list reloads with the new people.
        if (requestCode == 2 && currentFragment instanceof OtherScheduleFragment) {
            ((IRefreshDate) currentFragment).onRefresh();
        }
    }

    /**
     * Contract for the child fragments: onRefresh reloads their list, and setType stores a type
     * value used by the next load. ScheduleListFragment implements it.
     */
    public interface IRefreshDate {
        void onRefresh();

        void setType(int type);
    }
}
