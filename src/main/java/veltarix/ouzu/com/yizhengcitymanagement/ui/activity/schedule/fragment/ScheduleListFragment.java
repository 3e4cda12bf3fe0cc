/*
 * Loads the user's schedule page by page from a Retrofit endpoint into an XRecyclerView,
 * regrouping each page into day headers and entries before handing it to the adapter. Several
 * triggers fetch page 1 and replace the list: pull-to-refresh, onResume, becoming visible again,
 * IRefreshDate.onRefresh, or a change at the agenda content URI. Load-more fetches the page after
 * pageIndex and appends it. pageIndex and the adapter's date set carry state between loads. The
 * date set records which day headers already exist, so an appended page continues the last day
 * without repeating its header. The content observer is registered from onCreate until onDestroy.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseFragment;
import veltarix.ouzu.com.yizhengcitymanagement.db.AgendaTable;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ScheduleBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignInBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule.ScheduleInfoActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * Describe：日程列表,在此页面加载所有日程时间。再交由adpter重新处理成按天分的组
 */

public class ScheduleListFragment extends BaseFragment implements ScheduleFragment.IRefreshDate {
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    /**
     * Last page successfully loaded. A refresh resets it to 1, and a non-empty load-more raises it
     * by one. It is saved under "pageIndex" and restored in onCreate.
     */
    private int pageIndex = 1;
    MineScheduleAdapter2 scheduleAdapter;

    /**
     * Sent as time_type on every request; setType replaces it, and the new value applies from the
     * next load.
     */
    private int timeType = 2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            pageIndex = savedInstanceState.getInt("pageIndex", 1);
        }
        // Registered in onCreate and unregistered in onDestroy, so the observer outlives the view.
        // onChange can therefore fire while the views are gone, which is why it null-checks them.
        registerContentObserver();
    }

    @Override
    public void onDestroy() {
        // getContext can return null once the fragment is detached; unregistering is skipped in
        // that case.
        Context context = getContext();
        if (context != null) {
            ContentResolver cr = context.getContentResolver();
            if (cr != null) {
                cr.unregisterContentObserver(contentObserver);
            }
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_list2, container, false);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only on becoming visible: refresh() reaches the loading listener's onRefresh, which
        // reloads page 1.
        if (!hidden) {
            if (scheduleAdapter != null) {
                scheduleAdapter.notifyDataSetChanged();
            }
            if (xRecyclerView != null) {
                xRecyclerView.refresh();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (scheduleAdapter != null) {
            scheduleAdapter.notifyDataSetChanged();
        }
        // Every resume reloads page 1 when user info exists; without it nothing is fetched.
        SignInBean.DataBean dataBean = mApp.getUserInfo();
        if (dataBean != null) {
            getSchedule(dataBean.getAccess_token(), 1, "0", String.valueOf(timeType), false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        xRecyclerView.setLayoutManager(layoutManager);
        // Load-more starts enabled. getSchedule turns it off when a page comes back empty and
        // turns it on again after each refresh.
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setLoadingMoreProgressStyle(2);
        scheduleAdapter = new MineScheduleAdapter2(getActivity());
        xRecyclerView.setEmptyView(view.findViewById(R.id.emptyView));
        xRecyclerView.setAdapter(scheduleAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                SignInBean.DataBean dataBean = mApp.getUserInfo();
                if (dataBean != null) {
                    getSchedule(dataBean.getAccess_token(), 1, "0", String.valueOf(timeType), false);
                }
            }

            @Override
            public void onLoadMore() {
                SignInBean.DataBean dataBean = mApp.getUserInfo();
                if (dataBean != null) {
                    // Passes the field, and getSchedule adds one to it, so with pageIndex 1 this
                    // requests page 2.
                    getSchedule(dataBean.getAccess_token(), pageIndex, "0", String.valueOf(timeType), true);
                }
            }
        });


        scheduleAdapter.setOnItemClickLister(new MineScheduleAdapter2.OnItemClickLister() {
            @Override
            public void onClick(View view, int position) {
                // Positions for which the adapter returns no schedule data do not open the detail
                // screen.
                ScheduleBean.DataBean data = scheduleAdapter.getItem(position);
                if (data != null) {
                    Intent intent = new Intent(getContext(), ScheduleInfoActivity.class);
                    intent.putExtra("id", String.valueOf(data.getId()));
                    intent.putExtra("extra_is_other", false);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("pageIndex", pageIndex);
    }

    // 获取日程列表 ， 如果 isLoadMore 为true ,使用add方法加载数据，为false使用 set方法加载数据
    private void getSchedule(String token, final int pageIndex_bak, String user_id, String time_type, final boolean isLoadMore) {
        // This local variable shadows the field, which is why the callback writes
        // ScheduleListFragment.this.pageIndex. For example, with the field at 2, a load-more
        // requests page 3.
        int pageIndex = pageIndex_bak;
        if (isLoadMore) {
            pageIndex++;
        }
        Call<ScheduleBean> call = RetrofitUtil.getInstance()
                .create(RetrofitInterface.class)
                .getAgendaList(token, String.valueOf(pageIndex), user_id, time_type);
        call.enqueue(new Callback<ScheduleBean>() {
            @Override
            public void onResponse(Call<ScheduleBean> call, Response<ScheduleBean> response) {
                // The reply can arrive after the fragment has lost its activity; returning here
                // leaves the views untouched.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (response.body() != null) {
                    // Only code 1 with non-null data counts as success. Any other code ends the
                    // loading indicator and shows the server message.
                    if (response.body().getCode() == 1 && response.body().getData() != null) {
                        List<ScheduleBean.DataBean> temp = new ArrayList<>();
                        temp.addAll(response.body().getData());
                        if (isLoadMore) {
                            // An empty page means there is no more data: load-more is switched off
                            // and pageIndex stays put. A non-empty page advances it, e.g. from 2
                            // to 3.
                            if (temp != null && !temp.isEmpty()) {
                                ScheduleListFragment.this.pageIndex++;
                            } else {
                                xRecyclerView.setLoadingMoreEnabled(false);
                            }
                        } else {
                            // A successful refresh re-enables load-more and resets paging to page
                            // 1.
                            xRecyclerView.setLoadingMoreEnabled(true);
                            ScheduleListFragment.this.pageIndex = 1;
                        }
                        if (!isLoadMore) {
                            // Clearing the adapter's date set makes the first row of a refresh a
                            // day header again.
                            scheduleAdapter.getDateSet().clear();
                        }
                        // coverData reads and extends the same date set the adapter holds, so it
                        // must run after the clear and before setData or addData.
                        List<MineScheduleAdapter2.ScheduleWrap> wraps = coverData(scheduleAdapter.getDateSet(), temp);
                        if (isLoadMore) {
                            scheduleAdapter.addData(wraps);
                            xRecyclerView.loadMoreComplete();
                        } else {
                            scheduleAdapter.setData(wraps);
                            xRecyclerView.refreshComplete();
                        }
                        scheduleAdapter.notifyDataSetChanged();

                    } else {
                        if (isLoadMore) {
                            xRecyclerView.loadMoreComplete();
                        } else {
                            xRecyclerView.refreshComplete();
                        }
                        showToast(response.body().getMessage());
                    }
                } else {
                    if (isLoadMore) {
                        xRecyclerView.loadMoreComplete();
                    } else {
                        xRecyclerView.refreshComplete();
                    }
                    showToast(R.string.response_no_data);
                }


            }

            @Override
            public void onFailure(Call<ScheduleBean> call, Throwable t) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (isLoadMore) {
                    xRecyclerView.loadMoreComplete();
                } else {
                    xRecyclerView.refreshComplete();
                }
                showToast(R.string.network_anomaly);
            }
        });

    }

    /**
     * Builds 40 entries from 20 beans, each bean added twice, with times in seconds. The calendar
     * moves forward one day when i is 0, 3, 6 … 18. So i=0 falls on today, i=1–3 on tomorrow,
     * i=4–6 on the day after, and i=19 seven days out. Both copies of a bean share its date
     * because the times are set before the calendar moves.
     */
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
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            temp.add(dataBean);
        }
        return temp;
    }

    /**
     * Turns a page into rows, where type 0 is a day header and type 1 an entry. Each row is keyed
     * by processing_times (seconds, hence *1000L) formatted as the date plus the Chinese weekday.
     * For example, an empty set and entries on days A, A, B give header A, A, A, header B, B, and
     * leave dateSet as [A, B]. A following page that starts with B then appends B without a new
     * header.
     */
    private List<MineScheduleAdapter2.ScheduleWrap> coverData(List<String> dateSet, List<ScheduleBean.DataBean> data) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd E", Locale.CHINESE);
        List<MineScheduleAdapter2.ScheduleWrap> wraps = new ArrayList<>();
        for (ScheduleBean.DataBean schedule : data) {
            Date date = new Date(schedule.getProcessing_times() * 1000L);
            String week = format.format(date);
            // With an empty set this adds only the header; the else branch below adds the entry
            // itself.
            if (dateSet.isEmpty()) {
                wraps.add(new MineScheduleAdapter2.ScheduleWrap(0, week, schedule));
            }
            if (!dateSet.isEmpty()) {
                // Only the last recorded day is compared, so a header is emitted whenever the day
                // changes from the previous row.
                if (dateSet.get(dateSet.size() - 1).equals(week)) {
                    wraps.add(new MineScheduleAdapter2.ScheduleWrap(1, week, schedule));
                } else {
                    wraps.add(new MineScheduleAdapter2.ScheduleWrap(0, week, schedule));
                    wraps.add(new MineScheduleAdapter2.ScheduleWrap(1, week, schedule));
                }
            } else {
                wraps.add(new MineScheduleAdapter2.ScheduleWrap(1, week, schedule));
            }
            // The contains check keeps a day from being recorded twice in the set.
            if (!dateSet.contains(week)) {
                dateSet.add(week);
            }
        }
        return wraps;
    }

    @Override
    public void onRefresh() {
        // Delegates to the list's refresh, which reaches the loading listener and reloads page 1
        // with the current timeType.
        xRecyclerView.refresh();
    }

    @Override
    public void setType(int type) {
        // Affects only the next request; callers follow it with onRefresh to reload.
        this.timeType = type;
    }


    /**
     * The Handler is created when the fragment is constructed, so onChange runs on the looper of
     * that thread. It marks the adapter changed and reloads page 1, as onHiddenChanged does.
     */
    ContentObserver contentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (scheduleAdapter != null) {
                scheduleAdapter.notifyDataSetChanged();
            }
            if (xRecyclerView != null) {
                xRecyclerView.refresh();
            }
        }
    };

    private void registerContentObserver() {
        ContentResolver cr = getContext().getContentResolver();
        // With notifyForDescendants false, changes are reported for CONTENT_URI itself, not for
        // URIs beneath it.
        cr.registerContentObserver(AgendaTable.CONTENT_URI, false, contentObserver);
    }
}
