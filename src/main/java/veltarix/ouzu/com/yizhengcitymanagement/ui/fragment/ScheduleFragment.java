/*
 * Hosts the schedule screen: a frame whose child fragment is swapped between the mine, other and
 * guanzhu schedule fragments, plus a shared current date with previous-day and next-day buttons, a
 * date picker and a pop-up menu of actions. The view is inflated and wired once, in onCreateView
 * and initView. After that, the spinner, the tab labels and the menu all go through switchFragment
 * and store its result in currentFragment. Each handler that moves today rewrites tvToday and then
 * calls onRefresh on currentFragment when it implements IRefreshDate. Two activities report back
 * through onActivityResult: request code 1 with a picked date, and 2 after the personnel picker.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.SpinnerAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseFragment;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.ChooseDayActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.journal.ChoosePersonneActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule.NewSchduleActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.SearchActivity;
import veltarix.ouzu.com.yizhengcitymanagement.widget.CustomSpinner;

@Deprecated
public class ScheduleFragment extends BaseFragment implements View.OnClickListener {


    /**
     * The three tab labels and the underline views beneath them are restyled together by initType
     * and onViewClicked, so exactly one tab looks selected.
     */
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.view_my)
    View viewMy;
    @BindView(R.id.view_other)
    View viewOther;
    @BindView(R.id.view_guanzhu)
    View viewGuanzhu;
    @BindView(R.id.frame)
    FrameLayout frame;

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.spinner)
    CustomSpinner customSpinner;
    @BindView(R.id.tvToday)
    TextView tvToday;
    @BindView(R.id.llPerDay)
    View llPerDay;
    @BindView(R.id.llNextDay)
    View llNextDay;
    /**
     * A new window is built by showmPopupWindow on each tap of ll_right, so the dismiss calls in
     * onClick act on the most recent one.
     */
    PopupWindow mPopupWindow;
    /**
     * The root view is cached across onCreateView calls, so the layout is inflated and bound only
     * once per fragment instance.
     */
    View view;
    /**
     * Selected tab as set in onViewClicked: 0 mine, 1 other, 2 guanzhu. The menu hides its last
     * two content rows when this is 1 or 2. It starts at 0 to match the bold tvMy set in initView.
     */
    int type = 0;
    /**
     * The child now shown in frame. It is passed to switchFragment as the one being replaced, and
     * it is checked against IRefreshDate or a concrete child type before any call is forwarded to
     * it.
     */
    private Fragment currentFragment;
    private SpinnerAdapter spinnerAdapter;
    /**
     * Month and day without zero padding, so March 5 prints as 3月5日.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("M月d日");
    /**
     * The date shared with the children through getToday. It starts as the current moment, time of
     * day included, and every handler that replaces it also rewrites tvToday.
     */
    private Date today = new Date();

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the fragment's view is recreated, the cached root is returned as it is, so the
        // bindings and listeners from the first initView stay in place.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_schedule, null);
            ButterKnife.bind(this, view);
            initView();
        }
        return view;
    }

    private void initView() {
        tvMy.getPaint().setFakeBoldText(true);

        // The first child is MineScheduleFragment, which matches type 0 and the first spinner
        // item.
        hideAllFragment();
        currentFragment = switchFragment(R.id.frame, currentFragment, MineScheduleFragment.class.getName());

        ivRight.setImageResource(R.drawable.icon_dwnkd);
        ivRight.setVisibility(View.VISIBLE);
        spinnerAdapter = new SpinnerAdapter(getActivity());
        customSpinner.setAdapter(spinnerAdapter);

        List<String> items = new ArrayList<String>();
        items.add("我的日程");
        items.add("他人日程");
        customSpinner.setDropDownTarget(toolbar);


        spinnerAdapter.setItems(items);
        spinnerAdapter.notifyDataSetChanged();
        // The label shows the first item, matching the child chosen above.
        customSpinner.setText(items.get(0));
        customSpinner.setOnClickListener(new CustomSpinner.OnClickListener() {

            @Override
            public void onClick(boolean isInitiativeClick) {

            }

            @Override
            public void onItemClick(Object item) {
                // Choosing any spinner item resets the date to now before the child is swapped, so
                // the new child starts on the current day.
                today = new Date();
                tvToday.setText(dateFormat.format(today));
                // Items are the Strings from the list above, so the cast holds. Any label other
                // than the two known ones falls through to the guanzhu child.
                String str = (String) item;
                if ("我的日程".equals(str)) {
                    currentFragment = switchFragment(R.id.frame, currentFragment, MineScheduleFragment.class.getName());
                } else if ("他人日程".equals(str)) {
                    currentFragment = switchFragment(R.id.frame, currentFragment, OtherScheduleFragment.class.getName());
                } else {
                    currentFragment = switchFragment(R.id.frame, currentFragment, GuanzhuScheduleFragemnt.class.getName());

                }
                customSpinner.setText(str);

            }
        });

        tvToday.setText(dateFormat.format(today));
        tvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ChooseDayActivity.class);
                // Request code 1 is matched in onActivityResult, which reads the picked date from
                // the time extra.
                startActivityForResult(intent, 1);

            }
        });


        llPerDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar carries the change across month and year: stepping back from March 1
                // gives the last day of February, and the time of day is kept.
                Calendar cal = Calendar.getInstance();
                cal.setTime(today);
                cal.add(Calendar.DATE, -1);
                today = cal.getTime();
                tvToday.setText(dateFormat.format(today));
                // The child is refreshed after today moves. onRefresh passes no date; the new one
                // is exposed through getToday.
                if (null != currentFragment && currentFragment instanceof IRefreshDate) {
                    ((IRefreshDate) currentFragment).onRefresh();
                }
            }
        });
        llNextDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same stepping as the previous-day button with +1, so December 31
                // rolls to January 1 of the next year.
                Calendar cal = Calendar.getInstance();
                cal.setTime(today);
                cal.add(Calendar.DATE, 1);
                today = cal.getTime();
                tvToday.setText(dateFormat.format(today));
                if (null != currentFragment && currentFragment instanceof IRefreshDate) {
                    ((IRefreshDate) currentFragment).onRefresh();
                }
            }
        });
    }

    /**
     * Tapping the tab that is already selected does nothing because of the type checks. Otherwise
     * initType clears every tab's style, and then the chosen tab is highlighted and its child
     * swapped in.
     */
    @OnClick({R.id.tv_my, R.id.tv_other, R.id.tv_guanzhu, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my:
                if (type != 0) {
                    type = 0;
                    initType();
                    tvMy.setTextColor(Color.parseColor("#5A8FE7"));
                    tvMy.getPaint().setFakeBoldText(true);
                    viewMy.setBackgroundResource(R.color.c_5A8FE7);
                    currentFragment = switchFragment(R.id.frame, currentFragment, MineScheduleFragment.class.getName());

                }
                break;
            case R.id.tv_other:
                if (type != 1) {
                    type = 1;

                    initType();
                    tvOther.setTextColor(Color.parseColor("#5A8FE7"));
                    tvOther.getPaint().setFakeBoldText(true);
                    viewOther.setBackgroundResource(R.color.c_5A8FE7);
                    currentFragment = switchFragment(R.id.frame, currentFragment, OtherScheduleFragment.class.getName());
                }
                break;
            case R.id.tv_guanzhu:
                if (type != 2) {
                    type = 2;
                    initType();
                    tvGuanzhu.setTextColor(Color.parseColor("#5A8FE7"));
                    tvGuanzhu.getPaint().setFakeBoldText(true);
                    viewGuanzhu.setBackgroundResource(R.color.c_5A8FE7);
                    currentFragment = switchFragment(R.id.frame, currentFragment, GuanzhuScheduleFragemnt.class.getName());

                }
                break;
            case R.id.ll_right:
                //更多
                showmPopupWindow();
                // showmPopupWindow has to run first because it creates the window this line shows.
                // The window is placed with bottom gravity over the window of the tapped view.
                mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;

            default:
                break;
        }
    }

    /**
     * Resets all three tabs to the unselected look: #333333 text without fake bold, and C6C9D3
     * underlines. Callers restyle one tab afterwards, so this must run before that restyling or it
     * would undo it.
     */
    private void initType() {
        tvMy.setTextColor(Color.parseColor("#333333"));
        tvMy.getPaint().setFakeBoldText(false);
        tvOther.setTextColor(Color.parseColor("#333333"));
        tvOther.getPaint().setFakeBoldText(false);

        viewMy.setBackgroundResource(R.color.C6C9D3);
        viewOther.setBackgroundResource(R.color.C6C9D3);
        viewGuanzhu.setBackgroundResource(R.color.C6C9D3);
        tvGuanzhu.setTextColor(Color.parseColor("#333333"));
        tvGuanzhu.getPaint().setFakeBoldText(false);
    }

    /**
     * 显示更多弹框
     */
    private void showmPopupWindow() {
        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_choose_for_schedule, null);
        // The window fills the screen with a translucent black background. Being focusable, it
        // takes key input such as back while shown.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置参数
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        TextView tv_type1 = (TextView) contentView.findViewById(R.id.tv_type1);
        TextView tv_type2 = (TextView) contentView.findViewById(R.id.tv_type2);
        TextView tv_type3 = (TextView) contentView.findViewById(R.id.tv_type3);
        TextView tv_type4 = (TextView) contentView.findViewById(R.id.tv_type4);
        tv_type1.setText("发布日程");
        tv_type2.setText("今日日程 ");
        tv_type3.setText("人员设定");
        tv_type4.setText("模糊查询");
        // On the other and guanzhu tabs (type 1 or 2), the personnel and fuzzy-search rows are
        // hidden, leaving the first two rows and ll_type5.
        if (type == 1 || type == 2) {
            contentView.findViewById(R.id.ll_type3).setVisibility(View.GONE);
            contentView.findViewById(R.id.ll_type4).setVisibility(View.GONE);
        }
        // Every row, and the backdrop rl_main, send their clicks to this fragment's onClick below.
        contentView.findViewById(R.id.rl_main).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type1).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type2).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type3).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type4).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type5).setOnClickListener(this);

    }

    //点击
    public void onClick(View view) {
        // Each branch dismisses the current pop-up before acting.
        switch (view.getId()) {
            case R.id.rl_main:
                mPopupWindow.dismiss();
                break;
            //发布日程
            case R.id.ll_type1:
                mPopupWindow.dismiss();
                startActivity(new Intent(getContext(), NewSchduleActivity.class));
                break;
            //今日日程
            case R.id.ll_type2:
                mPopupWindow.dismiss();
                // Jumps back to the current moment and refreshes the child, just as the day
                // buttons do after stepping.
                today = new Date();
                tvToday.setText(dateFormat.format(today));
                if (null != currentFragment && currentFragment instanceof IRefreshDate) {
                    ((IRefreshDate) currentFragment).onRefresh();
                }
                break;
            case R.id.ll_type3:
                mPopupWindow.dismiss();
                Intent intent = new Intent(getContext(), ChoosePersonneActivity.class);
                intent.putExtra("data_type", "schedule_data");
                // Request code 2 is matched in onActivityResult, which refreshes only an
                // OtherScheduleFragment child.
                startActivityForResult(intent, 2);

                break;
            case R.id.ll_type4:
                mPopupWindow.dismiss();
                Intent intent1 = new Intent(getContext(), SearchActivity.class);
                intent1.putExtra("type", 1);
                startActivity(intent1);

                break;
            case R.id.ll_type5:
                mPopupWindow.dismiss();
                // Only a MineScheduleFragment child receives add(2). After that, a refresh follows
                // for any child implementing IRefreshDate.
                if (currentFragment instanceof MineScheduleFragment) {
                    ((MineScheduleFragment) currentFragment).add(2);
                }
                if (null != currentFragment && currentFragment instanceof IRefreshDate) {
                    ((IRefreshDate) currentFragment).onRefresh();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                if (null != data) {
                    // Expects time in yyyy-MM-dd form: month 03 and day 05 parse to midnight of
                    // that day and show as 3月5日. A null or malformed string throws inside the try,
                    // which leaves today and the label unchanged.
                    String time = data.getStringExtra("time");
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        today = sdf.parse(time);
                        tvToday.setText(dateFormat.format(today));

                        if (null != currentFragment && currentFragment instanceof IRefreshDate) {
                            ((IRefreshDate) currentFragment).onRefresh();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case 2:
                if (null != currentFragment && currentFragment instanceof IRefreshDate) {
                    // After the personnel picker returns, only an OtherScheduleFragment child is
                    // refreshed; other children keep their data.
                    if (currentFragment instanceof OtherScheduleFragment) {
                        ((IRefreshDate) currentFragment).onRefresh();
                    }
                }

                break;
        }
    }

    /**
     * Forwards a new-schedule notice only while the shown child, currentFragment, is
     * MineScheduleFragment.
     */
    public void upNewSchedile() {
        if (currentFragment instanceof MineScheduleFragment) {
            ((MineScheduleFragment) currentFragment).upNewSchedile();
        }
    }

    /**
     * Implemented by children that reload on demand. onRefresh is called after each change of
     * today, after the ll_type5 action, and after a return from the personnel picker.
     */
    public interface IRefreshDate {
        public void onRefresh();
    }

    /**
     * Returns the field itself. Handlers always assign a new Date rather than change this one, so
     * a caller's copy never shifts under it.
     */
    public Date getToday() {
        return today;
    }
}
