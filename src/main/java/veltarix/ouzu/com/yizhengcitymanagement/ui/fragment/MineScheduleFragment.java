/*
 * Lists the user's schedule entries in a pull-to-refresh list, with the load-more check assuming
 * 10 entries per page. initData fetches the current page for the current type and for the parent
 * ScheduleFragment's day, then replaces or extends the list it shares with the adapter. page and
 * type form the query state: pull-down and several hooks reset page to 1, load-more increments it,
 * and add changes type for the next fetch. onResume and onHiddenChanged reload only when the
 * application returns an intent for certain keys.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.MineScheduleAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseFragment;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ScheduleBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskShowBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule.ScheduleInfoActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * 所有日程
 */
@Deprecated
public class MineScheduleFragment extends BaseFragment implements ScheduleFragment.IRefreshDate {

    @BindView(R.id.xrecy_mineschedule)
    XRecyclerView xrecyMineschedule;

    MineScheduleAdapter adapter;
    /**
     * The adapter receives this same instance, so changes appear after notifyDataSetChanged, and
     * the field must not be reassigned.
     */
    List<ScheduleBean.DataBean> list = new ArrayList<>();
    List<TaskShowBean.TaskBean> taskBeanList;
    int page = 1;
    /**
     * Sent as the fourth request argument; only add changes it.
     */
    int type = 1;
    View view;

    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached so the view setup and the first fetch run once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_mineschedule, null);
            ButterKnife.bind(this, view);
            initView();
            initData();
        }
        return view;
    }

    private void initData() {
        // Requires this fragment to be nested inside a ScheduleFragment. Its getToday supplies the
        // day, which is sent in epoch seconds.
        ScheduleFragment parent = (ScheduleFragment) getParentFragment();
        Date today = parent.getToday();
        String time = (today.getTime() / 1000) + "";
        Call<ScheduleBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getAgendaIndex(MyApplication.getAppInstance().getUserInfo().getAccess_token(),
                page + "", "0", type + "", time);
        call.enqueue(new Callback<ScheduleBean>() {
            @Override
            public void onResponse(Call<ScheduleBean> call, Response<ScheduleBean> response) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            // Page 1 replaces the list contents and later pages append to them.
                            if (page == 1) {
                                list.clear();
                                list.addAll(response.body().getData());
                            } else {
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    list.add(response.body().getData().get(i));
                                }
                            }

                            // A full page of 10 means more may follow. Example: 10 items keep
                            // load-more on, and 7 switch it off.
                            if (response.body().getData().size() == 10) {
                                xrecyMineschedule.setLoadingMoreEnabled(true);
                            } else {
                                xrecyMineschedule.setLoadingMoreEnabled(false);
                            }
                            adapter.notifyDataSetChanged();
                            if (list.size() == 0) {
                                llNodata.setVisibility(View.VISIBLE);
                            } else {
                                llNodata.setVisibility(View.GONE);
                            }
                        } else {
                            if (page > 1) {
                                page--;
                            }
                            showToast(response.body().getMessage());
                        }
                    } else {
                        // A missing body shows the same network toast as a failed call.
                        if (page > 1) {
                            page--;
                        }
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<ScheduleBean> call, Throwable t) {
                if (page > 1) {
                    page--;
                }
                if (getActivity() != null && !getActivity().isFinishing()) {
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

        adapter = new MineScheduleAdapter(getContext(), list);
        xrecyMineschedule.setAdapter(adapter);
        xrecyMineschedule.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reload runs 1000 ms later, and the pull-down indicator closes before the
                // request is sent, not when it returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrecyMineschedule.refreshComplete();
                        page = 1;
                        initData();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrecyMineschedule.loadMoreComplete();
                        // page is advanced before the request is made.
                        page++;
                        initData();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page only if mApp returns an intent for one of these keys.
        if (mApp.getActivityIntent("REFRESH_NEWSCHDULE_0") != null || mApp.getActivityIntent("REFRESH_EDITSCHDULE_1") != null || mApp.getActivityIntent("REFRESH_MAIN_1") != null) {
            page = 1;
            initData();
        }
        if (mApp.getActivityIntent(ScheduleInfoActivity.REFRESH_SCHEDULEINFO_0) != null) {
            // Redraws the existing rows without fetching again.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the type and resets page without fetching; the change takes effect on the next
     * initData.
     */
    public void add(int t) {
        type = t;
        page = 1;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mApp.getActivityIntent("REFRESH_MAIN_1") != null) {
            page = 1;
            initData();
        }
    }

    public void upNewSchedile() {
        page = 1;
        initData();
    }

    @Override
    public void onRefresh() {
        // Goes through the list's refresh, so the listener's delayed first-page reload runs.
        xrecyMineschedule.refresh();
    }
}
