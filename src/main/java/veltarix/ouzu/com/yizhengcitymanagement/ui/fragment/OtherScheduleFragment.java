/*
 * Shows one day's schedule entries from other users in an expandable pull-to-refresh list, grouped
 * by department. initView sets up the adapter and the day controls once. initData sends the day's
 * timestamp in seconds and a stored watched-user id to getOtherSchedule, and on code 1
 * initViewData refills the shared parentList and map, toggles the empty panel and expands every
 * group. The previous/next controls and the day picker change today and then call the pull
 * layout's autoRefresh. A pull gesture's listener closes the spinner after a short delay and
 * reloads.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telladex.yizhengcitymanagement.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.OtherScheduleAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseFragment;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.OtherScheduleBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.ChooseDayActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule.ScheduleInfoActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.PreferencesUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;
import veltarix.ouzu.com.yizhengcitymanagement.widget.PullToRefreshLayout;
import veltarix.ouzu.com.yizhengcitymanagement.widget.PullableExpandableListView;

/**
 * Implements the schedule fragment's IRefreshDate so the parent can call onRefresh and setType.
 */
public class OtherScheduleFragment extends BaseFragment
        implements veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule.fragment.ScheduleFragment.IRefreshDate {

    @BindView(R.id.expandablelistview)
    PullableExpandableListView expandablelistview;
    @BindView(R.id.pull_refefresh)
    PullToRefreshLayout pullRefefresh;
    @BindView(R.id.tvToday)
    TextView tvToday;
    @BindView(R.id.llPerDay)
    View llPerDay;
    @BindView(R.id.llNextDay)
    View llNextDay;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * Cached root view, built once in onCreateView.
     */
    View view;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("M月d日");
    public List<OtherScheduleBean.DepartmentBean> parentList = new ArrayList<>();
    /**
     * Keys are department ids as text and values are that department's agenda entries; the adapter
     * reads this map alongside parentList.
     */
    public Map<String, List<OtherScheduleBean.DepartmentBean.AgendaData>> map = new HashMap<>();
    OtherScheduleAdapter adapter;
    /**
     * Day on display. It starts at the moment the fragment is created, time of day included.
     */
    private Date today = new Date();
    private int timeType=1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Later calls return the cached view without rebuilding it, so the list and the chosen day
        // survive.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_otherschedule, null);
            ButterKnife.bind(this, view);
            initView();
            initData();
        }
        return view;
    }

    private void initData() {
        // Whole seconds of today, with milliseconds dropped: 1234567 ms gives "1234".
        String time = today.getTime() / 1000 + "";
        // Uses the schedule-specific watched-user preference, separate from the getWatchfulUserId
        // used by the journal screen.
        String user_id = PreferencesUtil.getWatchfulScheduleUserId(MyApplication.getAppInstance());
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().create(RetrofitInterface.class);
        final Call<OtherScheduleBean> call = retrofitInterface.getOtherSchedule(
                MyApplication.getAppInstance().getUserInfo().getAccess_token(), time, user_id);
        call.enqueue(new Callback<OtherScheduleBean>() {
            @Override
            public void onResponse(Call<OtherScheduleBean> call, Response<OtherScheduleBean> response) {
                // Skips all UI work when the activity is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                if (response.body() != null) {
                    // Unlike the journal screen, code 1 alone counts as success. A null department
                    // list then empties the view and shows the no-data panel.
                    if (response.body().getCode() == 1) {
                        initViewData(response.body().getDepartment());
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    // Retrofit gives no body for non-success HTTP statuses, and that case is shown
                    // as a network problem.
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<OtherScheduleBean> call, Throwable t) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                // The spinner is not touched here, because the refresh listener closes it before
                // it calls initData.
                showToast(R.string.network_anomaly);
            }
        });
    }

    private void initViewData(List<OtherScheduleBean.DepartmentBean> department) {
        // The list and map are the instances given to the adapter, so they are emptied and
        // refilled rather than reassigned.
        parentList.clear();
        if (department != null)
            parentList.addAll(department);
        map.clear();
        if (department != null)
            for (int i = 0; i < department.size(); i++) {
                // If two departments share an id, the later one's entries replace the map entry,
                // while both stay in parentList.
                map.put(department.get(i).getId() + "", department.get(i).getAgendaData());
            }
        adapter.notifyDataSetChanged();
        if (adapter.getGroupCount() == 0)
            llNodata.setVisibility(View.VISIBLE);
        else
            llNodata.setVisibility(View.GONE);
        // Groups are expanded after the adapter is notified, so each one opens; with zero groups
        // the loop does nothing.
        int count = adapter.getGroupCount();
        for (int i = 0; i < count; i++)
            expandablelistview.expandGroup(i);

    }


    private void initView() {
        // The adapter receives parentList and map directly, and initViewData refills them in
        // place.
        adapter = new OtherScheduleAdapter(getContext(), parentList, map);
        expandablelistview.setAdapter(adapter);
        expandablelistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                OtherScheduleBean.DepartmentBean.AgendaData jour = (OtherScheduleBean.DepartmentBean.AgendaData) adapter.getChild(groupPosition, childPosition);
                Intent intent = new Intent(getContext(), ScheduleInfoActivity.class);
                // The detail screen gets the agenda id, the owner's user id and name, and a flag
                // marking the entry as another user's. Returning false leaves the click
                // unconsumed.
                intent.putExtra("id", String.valueOf(jour.getAgenda_id()));
                intent.putExtra("extra_other_user_id",String.valueOf(jour.getUser_id()));
                intent.putExtra("extra_other_user_name",jour.getUsername());
                intent.putExtra("extra_is_other",true);
                startActivity(intent);
                return false;
            }
        });
        pullRefefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                //延时300毫秒后结束刷新并重新加载数据
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The spinner closes before the reload starts, so it does not wait for the
                        // network reply.
                        pullRefefresh.refreshFinish(0);
                        initData();
                    }
                }, 300);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }
        });

        tvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 matches the case in onActivityResult.
                startActivityForResult(new Intent(getContext(),ChooseDayActivity.class),1);
            }
        });

        llPerDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(today);

                // Calendar.add rolls across month and year boundaries, so stepping back from a
                // month's first day gives the previous month's last day.
                calendar.add(Calendar.DATE, -1);
                today = calendar.getTime();
                tvToday.setText(dateFormat.format(today));
                onRefresh();
            }
        });

        llNextDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(today);

                // Stepping forward also rolls over, from a month's last day to the next month's
                // first.
                calendar.add(Calendar.DATE, 1);
                today = calendar.getTime();
                tvToday.setText(dateFormat.format(today));
                onRefresh();
            }
        });

        // The label starts from the initial today.
        tvToday.setText(dateFormat.format(today));
    }

    @Override
    public void onRefresh() {
        // Hands the reload to the pull layout's autoRefresh instead of calling initData directly.
        pullRefefresh.autoRefresh();
    }

    @Override
    public void setType(int type) {
        timeType=type;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1:
                if(data!=null){
                    String time=data.getStringExtra("time");
                    try {
                        // Parses year-month-day text to midnight of that day. A missing time
                        // (parse of null throws) or a malformed one fails inside the try, leaving
                        // today, the label and the list unchanged.
                        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                        today=sdf.parse(time);
                        tvToday.setText(dateFormat.format(today));
                        onRefresh();
                    }catch (Exception e){}

                }
                break;
        }
    }
}
