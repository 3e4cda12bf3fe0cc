/*
 * Shows the signed-in user's journal entries in a pull-to-refresh list, with one header row per
 * day. Pull-down, resume, becoming visible again and the parent's IRefreshDate calls all lead to
 * loadData, which requests one page using the user's token and id plus the today field. coverData
 * turns the response into header and entry rows, which then replace or extend the adapter's
 * contents. The page and today fields carry state between these calls: page advances only after a
 * load-more that returns entries, onRefreshToday sets today, and onRefresh and onHiddenChanged
 * clear it.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

import veltarix.ouzu.com.yizhengcitymanagement.adapter.MineJournalAdapter2;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseFragment;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.JournalBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * 每日日志页面
 */
public class MineJournalFragmengt extends BaseFragment implements JournalFragment.IRefreshDate {

    @BindView(R.id.xrecy_mineschedule)
    XRecyclerView xrecyMineschedule;
    MineJournalAdapter2 adapter;

    /**
     * Last page shown in the list; every full reload resets it to 1, and it advances only when a
     * load-more returns entries.
     */
    int page = 1;
    /**
     * Root view kept across onCreateView calls, so inflation, binding and initView run once per
     * fragment instance.
     */
    View view;

    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_minejournal, null);
            ButterKnife.bind(this, view);
            initView();
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * A full reload asks for page 1 and a load-more for page+1. The page field itself changes
     * only inside the response, so a failed load-more leaves it unchanged. Example: with page at
     * 3, a load-more requests 4 and sets page to 4 only if entries come back.
     */
    private void loadData(final boolean isLoadMore) {
        int pageNumber = 1;

        if (isLoadMore) {
            pageNumber = page + 1;
        }

        Date today = new Date();
        String timeStr = (today.getTime() / 1000) + "";
        // The last argument is the field this.today. It is empty unless onRefreshToday has stored
        // the start of the day in epoch seconds.
        Call<JournalBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getMineJournal(MyApplication.getAppInstance().getUserInfo().getAccess_token(), pageNumber + "", MyApplication.getAppInstance().getUserInfo().getId() + "", "1", this.today);
        call.enqueue(new Callback<JournalBean>() {
            @Override
            public void onResponse(Call<JournalBean> call, Response<JournalBean> response) {
                // The callback can arrive after the fragment has left its activity, so views are
                // touched only while the activity exists and is not finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {

                            // 刷新日程信息成功
                            List<JournalBean.DataBean> temp = new ArrayList<>();
                            temp.addAll(response.body().getData());

                            // An empty load-more switches further load-more off, and a full reload
                            // switches it back on.
                            if (isLoadMore) {
                                if (temp == null || temp.isEmpty()) {
                                    xrecyMineschedule.setLoadingMoreEnabled(false);
                                } else {
                                    page++;
                                }
                            } else {
                                xrecyMineschedule.setLoadingMoreEnabled(true);
                                page = 1;
                            }

                            // coverData decides on day headers by comparing against the adapter's
                            // date set, which also holds days from earlier loads.
                            if (!isLoadMore) {
                                adapter.getDateSet().clear();
                            }
                            List<MineJournalAdapter2.JournalWrap> wraps = coverData(adapter.getDateSet(), temp);
                            if (isLoadMore) {
                                adapter.addData(wraps);
                            } else {
                                adapter.setData(wraps);
                            }
                            adapter.notifyDataSetChanged();
                            if (adapter.getItemCount() == 0) {
                                llNodata.setVisibility(View.VISIBLE);
                            } else {
                                llNodata.setVisibility(View.GONE);
                            }
                        } else {
                            showToast(response.body().getMessage());
                        }
                    } else {
                        showToast(R.string.response_no_data);
                    }
                    // Runs for every answered request, whether it succeeded or not, so the
                    // pull-down header always stops.
                    xrecyMineschedule.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<JournalBean> call, Throwable t) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    xrecyMineschedule.refreshComplete();
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    private void initView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        xrecyMineschedule.setLayoutManager(layoutManager);
        //设置下拉刷新
        xrecyMineschedule.setPullRefreshEnabled(true);
        //设置上拉加载更多
        xrecyMineschedule.setLoadingMoreEnabled(true);
        //设置加载更多的进度样式
        xrecyMineschedule.setLoadingMoreProgressStyle(2);

        adapter = new MineJournalAdapter2(getContext());

        xrecyMineschedule.setAdapter(adapter);

        xrecyMineschedule.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }

            @Override
            public void onLoadMore() {
                loadData(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page by calling loadData directly rather than
        // through refresh().
        page = 1;
        loadData(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Drops the value stored by onRefreshToday before refreshing. The null check covers a
            // call that comes before onCreateView has bound the list.
            today = "";
            if (xrecyMineschedule != null) {
                xrecyMineschedule.refresh();
            }

        }
    }

    @Override
    public void onRefresh() {
        today = "";
        // refresh() fires the listener's onRefresh, which calls loadData(false).
        xrecyMineschedule.refresh();
    }

    /**
     * Passed as the last request argument; it is either empty or the start of the current day in
     * epoch seconds.
     */
    private String today = "";

    @Override
    public void onRefreshToday() {
        // Sets the time to 00:00:00 of the current day in the device's time zone. The milliseconds
        // stay set, but dividing by 1000 drops them.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        today = String.valueOf(calendar.getTime().getTime() / 1000);
        xrecyMineschedule.refresh();
    }

    /**
     * Builds adapter rows: type 0 is a day header and type 1 is an entry row, and each carries the
     * formatted day. dateSet is added to in place. Example with an empty dateSet, entries A and B
     * on day X and C on day Y: the rows are (0,X), (1,A), (1,B), (0,Y), (1,C).
     */
    private List<MineJournalAdapter2.JournalWrap> coverData(List<String> dateSet, List<JournalBean.DataBean> data) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd E", Locale.CHINESE);
        List<MineJournalAdapter2.JournalWrap> wraps = new ArrayList<>();
        for (JournalBean.DataBean journal : data) {

            // journalTime is in seconds; multiplying by 1000L makes the arithmetic long, so the
            // product cannot overflow int.
            Date date = new Date(journal.getJournalTime() * 1000L);

            String week = format.format(date);

            // For the very first entry, both this branch and the else branch below run, giving a
            // header followed by the entry row.
            if (dateSet.isEmpty()) {
                // 第一个日期, 需要显示日期以及数据
                wraps.add(new MineJournalAdapter2.JournalWrap(0, week, journal));
            }

            if (!dateSet.isEmpty()) {
                // Only the most recently registered day is compared, so the grouping relies on
                // entries arriving sorted by day.
                if (dateSet.get(dateSet.size() - 1).equals(week)) {
                    // 当日标题, 显示数据
                    wraps.add(new MineJournalAdapter2.JournalWrap(1, week, journal));
                } else {
                    // 日期改变, 需要显示标题和数据
                    wraps.add(new MineJournalAdapter2.JournalWrap(0, week, journal));
                    wraps.add(new MineJournalAdapter2.JournalWrap(1, week, journal));
                }
            } else {
                // 显示数据
                wraps.add(new MineJournalAdapter2.JournalWrap(1, week, journal));
            }

            // 登记日期集合
            if (!dateSet.contains(week)) {
                // The contains check keeps each day in dateSet only once.
                dateSet.add(week);
            }
        }
        return wraps;
    }
}
