/*
 * Shows another user's schedule as a paged list grouped under day headers. onCreate restores
 * pageIndex, reads the user from the intent, binds views and listeners, and then calls
 * xRecyclerView.refresh to start loading. Refresh and load-more both go through getSchedule, which
 * uses coverData to turn each page into header and item wraps, checked against the adapter's
 * running list of days already seen. The today link and each row open other screens with this
 * user's details.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telladex.yizhengcitymanagement.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.MineScheduleAdapter2;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ScheduleBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignInBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * 指定同事的schedule
 */

public class SpecifiedScheduleActivity extends BaseActivity {
    /**
     * These are the same strings as ScheduleTimeActivity's EXTRA_USER_ID and EXTRA_USER_NAME, so
     * the extras put with these keys in setListener are read there.
     */
    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_USER_NAME = "extra_user_name";
    String userId;
    String userName;
    @BindView(R.id.llBack)
    View llBack;
    @BindView(R.id.tvUserName)
    AppCompatTextView tvUserName;
    @BindView(R.id.llToday)
    View llToday;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    MineScheduleAdapter2 scheduleAdapter;
    /**
     * Last page appended successfully; load-more asks for pageIndex + 1. It survives recreation
     * through onSaveInstanceState and the restore at the top of onCreate.
     */
    int pageIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            pageIndex = savedInstanceState.getInt("pageIndex", 1);
        }
        setContentView(R.layout.activity_specified_schedule);
        getExtra();
        initUI();
        setListener();
        // Starts the first load through the list's refresh, which reaches onRefresh and requests
        // page 1.
        xRecyclerView.refresh();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("pageIndex", pageIndex);
    }

    private void getExtra() {
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra(EXTRA_USER_ID);
            userName = intent.getStringExtra(EXTRA_USER_NAME);
        }
    }

    private void initUI() {
        // Binding happens here rather than in onCreate, so initUI must run before setListener
        // touches any bound view.
        ButterKnife.bind(this);
        tvUserName.setText(String.format("%s的日程", userName));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        scheduleAdapter = new MineScheduleAdapter2(this);
        xRecyclerView.setAdapter(scheduleAdapter);
    }

    private void setListener() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpecifiedScheduleActivity.this.finish();
            }
        });
        llToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SpecifiedScheduleActivity.this, ScheduleTimeActivity.class);
                intent.putExtra(EXTRA_USER_ID, userId);
                intent.putExtra(EXTRA_USER_NAME, userName);
                // false is the only value of this flag that differs from its default. The user id
                // and name are sent with it so the time screen shows the same person.
                intent.putExtra(ScheduleTimeActivity.EXTRA_IS_SHOW_TODAY, false);
                startActivity(intent);
            }
        });
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                SignInBean.DataBean dataBean = mApp.getUserInfo();
                // Without user info from mApp nothing is requested. Otherwise its access token is
                // the first argument of the call.
                if (dataBean != null) {
                    // Refresh always asks for page 1 with time type "1", and isLoadMore false
                    // makes getSchedule replace the rows instead of appending.
                    getSchedule(dataBean.getAccess_token(), 1, userId, "1", false);
                }
            }

            @Override
            public void onLoadMore() {
                SignInBean.DataBean dataBean = mApp.getUserInfo();
                if (dataBean != null) {
                    getSchedule(dataBean.getAccess_token(), pageIndex, userId, "1", true);
                }
            }
        });

        scheduleAdapter.setOnItemClickLister(new MineScheduleAdapter2.OnItemClickLister() {
            @Override
            public void onClick(View view, int position) {
                ScheduleBean.DataBean data = scheduleAdapter.getItem(position);
                // A null item opens nothing. Otherwise the row's schedule id is sent as text,
                // together with flags that mark the schedule as another user's and turn off
                // actions.
                if (data != null) {
                    Intent intent = new Intent(SpecifiedScheduleActivity.this, ScheduleInfoActivity.class);
                    intent.putExtra("id", String.valueOf(data.getId()));
                    intent.putExtra("extra_other_user_name", data.getUsername());
                    intent.putExtra("extra_other_user_id", userId);
                    intent.putExtra("extra_is_other", true);
                    intent.putExtra("extra_is_show_action", false);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Requests page pageIndex, or pageIndex + 1 for load-more; for example, with the field at 2 a
     * load-more asks for page 3. The parameter shadows the field, and the field changes only
     * inside the callback, once a reply with code 1 and data arrives.
     */
    private void getSchedule(String token, int pageIndex, String userId, String timeType, final boolean isLoadMore) {
        int p = pageIndex;
        if (isLoadMore) {
            p++;
        }
        Call<ScheduleBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).
                getAgendaList(token, String.valueOf(p), userId, timeType);
        call.enqueue(new Callback<ScheduleBean>() {
            @Override
            public void onResponse(Call<ScheduleBean> call, Response<ScheduleBean> response) {
                if (!SpecifiedScheduleActivity.this.isFinishing()) {
                    xRecyclerView.loadMoreComplete();
                    if (response.body() != null) {
                        if (response.body().getCode() == 1 && response.body().getData() != null) {
                            List<ScheduleBean.DataBean> temp = new ArrayList<>();
                            temp.addAll(response.body().getData());
                            // coverData runs before the refresh or load-more branch and adds new
                            // days to the adapter's date set in place, so header decisions depend
                            // on the days already shown.
                            if (!isLoadMore) {
                                scheduleAdapter.getDateSet().clear();
                            }
                            List<MineScheduleAdapter2.ScheduleWrap> wraps = coverData(scheduleAdapter.getDateSet(), temp);
                            if (isLoadMore) {
                                // On an empty page load-more is turned off and pageIndex stays the
                                // same. A non-empty page moves pageIndex to the page just
                                // appended, for example from 2 to 3.
                                if (temp == null || temp.isEmpty()) {
                                    xRecyclerView.setLoadingMoreEnabled(false);
                                } else {
                                    SpecifiedScheduleActivity.this.pageIndex++;
                                }
                                scheduleAdapter.addData(wraps);
                                xRecyclerView.loadMoreComplete();
                            } else {
                                // A refresh resets paging to page 1, turns load-more back on and
                                // replaces the adapter's rows with the new wraps.
                                SpecifiedScheduleActivity.this.pageIndex = 1;
                                xRecyclerView.setLoadingMoreEnabled(true);
                                scheduleAdapter.setData(wraps);
                                xRecyclerView.refreshComplete();
                            }
                            scheduleAdapter.notifyDataSetChanged();
                        } else {
                            // A code other than 1, or missing data, shows the server message
                            // without changing pageIndex or the rows.
                            showToast(response.body().getMessage());
                            if (!isLoadMore) {
                                xRecyclerView.refreshComplete();
                            }
                        }
                    } else {
                        showToast(R.string.response_no_data);
                        if (!isLoadMore) {
                            xRecyclerView.refreshComplete();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ScheduleBean> call, Throwable t) {
                if (!SpecifiedScheduleActivity.this.isFinishing()) {
                    showToast(R.string.network_anomaly);
                    if (isLoadMore) {
                        xRecyclerView.loadMoreComplete();
                    } else {
                        xRecyclerView.refreshComplete();
                    }
                }
            }
        });
    }

    private List<ScheduleBean.DataBean> createData() {
        List<ScheduleBean.DataBean> temp = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 20; i++) {
            ScheduleBean.DataBean dataBean = new ScheduleBean.DataBean();
            dataBean.setCreatetime(calendar.getTime().getTime() / 1000);
            dataBean.setProcessing_times(calendar.getTime().getTime() / 1000);
            dataBean.setTitle("测试数据");
            temp.add(dataBean);
            if (i % 3 == 0) {
                calendar.add(Calendar.DATE, 1);
            }
            temp.add(dataBean);
        }
        return temp;
    }

    /**
     * Builds adapter rows from the schedules in order. It adds a type-0 header whenever a
     * schedule's day differs from the last day in dateSet, and a type-1 row for every schedule.
     * Example with dateSet empty and days A, A, B: the first A gives a header and a row, and
     * dateSet becomes [A]; the second A matches the last day and gives only a row; B differs and
     * gives a header and a row. That makes 5 wraps, with dateSet [A, B].
     */
    private List<MineScheduleAdapter2.ScheduleWrap> coverData(List<String> dateSet, List<ScheduleBean.DataBean> data) {
        // The day key is the date plus the weekday name, formatted in the Chinese locale, so two
        // schedules share a header only if they fall on the same calendar day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd EE", Locale.CHINESE);
        List<MineScheduleAdapter2.ScheduleWrap> wraps = new ArrayList<>();
        for (ScheduleBean.DataBean schedule : data) {
            // Grouped by the schedule's day, processing_times in seconds, as ScheduleListFragment does.
            Date date = new Date(schedule.getProcessing_times() * 1000L);
            String week = format.format(date);
            if (dateSet.isEmpty()) {
                wraps.add(new MineScheduleAdapter2.ScheduleWrap(0, week, schedule));
            }
            if (!dateSet.isEmpty()) {
                if (dateSet.get(dateSet.size() - 1).equals(week)) {
                    wraps.add(new MineScheduleAdapter2.ScheduleWrap(1, week, schedule));
                } else {
                    wraps.add(new MineScheduleAdapter2.ScheduleWrap(0, week, schedule));
                    wraps.add(new MineScheduleAdapter2.ScheduleWrap(1, week, schedule));
                }
            } else {
                wraps.add(new MineScheduleAdapter2.ScheduleWrap(1, week, schedule));
            }
            // dateSet is changed in place, so later pages compare against the last day added here.
            if (!dateSet.contains(week)) {
                dateSet.add(week);
            }
        }
        return wraps;
    }
}
