/*
 * Shows a paged list of schedule entries for one user and one date. The list is fetched with
 * Retrofit and shown in an XRecyclerView that supports pull-to-refresh and load-more.
 * onViewCreated reads the arguments, builds the list, wires the listeners, then requests page 1. A
 * refresh always restarts from page 1, while load-more asks for pageIndex+1 and advances pageIndex
 * only when the server returns rows. Picking a day in ChooseDayActivity replaces the shared date
 * field and reloads, and tapping an item opens ScheduleInfoActivity with the item id and the
 * viewed user's details.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telladex.yizhengcitymanagement.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.TimeScheduleAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseFragment;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ScheduleBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignInBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.ChooseDayActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule.ScheduleInfoActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * 日程安排时间日程
 */

public class ScheduleTimeFragment extends BaseFragment {

    /**
     * Argument keys read by getExtra. A missing user id falls back to "0", which the item-click
     * handler treats as the current user's own schedule.
     */
    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_USER_NAME = "extra_user_name";
    public static final String EXTRA_IS_SHOW_TODAY = "extra_is_show_today";
    @BindView(R.id.llBack)
    View llBack;
    @BindView(R.id.tvDate)
    AppCompatTextView tvDate;
    @BindView(R.id.llDate)
    View llDate;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    TimeScheduleAdapter timeScheduleAdapter;

    /**
     * Sent to the server as startTime in epoch seconds. The default keeps the current time of day,
     * while a day picked later parses to local midnight.
     */
    private Date date = new Date();//当前日程时间 默认为今天
    /**
     * Page most recently loaded with success. It only moves forward in onResponse, so a failed or
     * empty load-more leaves it unchanged and the same page is asked for again.
     */
    private int pageIndex = 1;
    private String userId = "0";//用户id
    private String userName;
    private boolean isShowToday = true;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_schedule, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // getExtra must run before getSchedule so the request uses the argument userId. initUI
        // must run before setListener because setListener attaches the click listener to
        // timeScheduleAdapter, which initUI creates.
        getExtra();
        initUI();
        setListener();
        getSchedule(false);


    }

    private void getExtra() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString(EXTRA_USER_ID, "0");
            userName = bundle.getString(EXTRA_USER_NAME);
            isShowToday = bundle.getBoolean(EXTRA_IS_SHOW_TODAY, true);
        }
    }

    private void initUI() {
        setTvDate(date);

        //初始化recycleView
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setLoadingMoreProgressStyle(2);
        timeScheduleAdapter = new TimeScheduleAdapter(getActivity());
        xRecyclerView.setAdapter(timeScheduleAdapter);
    }

    private void setListener() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        //刷新事件和加载更多事件
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getSchedule(false);

            }

            @Override
            public void onLoadMore() {
                getSchedule(true);
            }
        });
        //选择时间
        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ChooseDayActivity.class);
                // Request code 1 is the only one onActivityResult handles.
                startActivityForResult(intent, 1);
            }
        });
        //点击进入日程安排详情页
        timeScheduleAdapter.setOnItemClickener(new TimeScheduleAdapter.OnItemClickener() {
            @Override
            public void onClick(View v, int position) {
                ScheduleBean.DataBean data = timeScheduleAdapter.getItem(position);
                if (data != null) {
                    Intent intent = new Intent(getContext(), ScheduleInfoActivity.class);
                    intent.putExtra("id", String.valueOf(data.getId()));
                    // Any id other than "0" marks the detail page as showing another user's
                    // schedule.
                    if ("0".equals(userId)) {//自己
                        intent.putExtra("extra_is_other", false);
                    } else {
                        intent.putExtra("extra_is_other", true);
                    }
                    intent.putExtra("extra_other_user_id", userId);
                    intent.putExtra("extra_other_user_name", userName);
                    //如果不是今天显示
                    if (!isShowToday) {
                        intent.putExtra("extra_is_show_action", false);
                    }
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Stops whichever spinner matches the request type, so the list does not stay stuck loading
     * after an error response or a network failure.
     */
    private void completeLoading(boolean isLoadMore) {
        if (isLoadMore) {
            xRecyclerView.loadMoreComplete();
        } else {
            xRecyclerView.refreshComplete();
        }
    }

    private void setTvDate(Date date) {
        // For example, March 5 is shown as "3月05日".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("M月dd日");
        tvDate.setText(simpleDateFormat.format(date));
    }

    private void getSchedule(boolean isLoadMore) {
        SignInBean.DataBean dataBean = mApp.getUserInfo();
        // Milliseconds are divided down to whole seconds, for example 1700000000123 ms becomes
        // "1700000000".
        String startTime = String.valueOf(date.getTime() / 1000);
        // The page is computed locally and pageIndex is left alone until a response succeeds. For
        // example, pageIndex 2 gives a load-more request for page 3, and a refresh request for
        // page 1.
        int page = pageIndex;
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }
        // Without stored user info no request is made, so a spinner that is already showing is not
        // completed here.
        if (dataBean != null) {
            getSchedule(dataBean.getAccess_token(), String.valueOf(page), userId, startTime, isLoadMore);
        }

    }

    private void getSchedule(String token, String pageIndex, String userId, String time, final boolean isLoadMore) {
        Call<ScheduleBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getAgendaListByTime(token, pageIndex, userId, time);
        call.enqueue(new Callback<ScheduleBean>() {
            @Override
            public void onResponse(Call<ScheduleBean> call, Response<ScheduleBean> response) {
                // Drops the result once the host activity is gone or finishing, so the views are
                // not touched after it closes.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1 && response.body().getData() != null) {
                            List<ScheduleBean.DataBean> temp = response.body().getData();
                            if (isLoadMore) {

                                // An empty page turns load-more off until the next refresh turns
                                // it back on. Even then the empty list is still passed to addData.
                                if (temp != null && !temp.isEmpty()) {
                                    ScheduleTimeFragment.this.pageIndex++;
                                } else {
                                    xRecyclerView.setLoadingMoreEnabled(false);
                                }
                                timeScheduleAdapter.addData(temp);

                                xRecyclerView.loadMoreComplete();
                            } else {
                                // A refresh replaces all rows and resets paging, whatever had been
                                // loaded before.
                                ScheduleTimeFragment.this.pageIndex = 1;
                                xRecyclerView.setLoadingMoreEnabled(true);
                                timeScheduleAdapter.setData(temp);
                                xRecyclerView.refreshComplete();
                            }
                            timeScheduleAdapter.notifyDataSetChanged();
                        } else {
                            showToast(response.body().getMessage());
                            completeLoading(isLoadMore);
                        }
                    } else {
                        showToast(R.string.response_no_data);
                        completeLoading(isLoadMore);
                    }
                }
            }

            @Override
            public void onFailure(Call<ScheduleBean> call, Throwable t) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    showToast(R.string.network_anomaly);
                    completeLoading(isLoadMore);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned intent that carries a non-empty "time"
        // changes the date.
        if (requestCode == 1 && data != null) {
            String time = data.getStringExtra("time");
            if (!TextUtils.isEmpty(time)) {
                // The picked day parses to local midnight. If parsing fails, date, the label and
                // the list all stay as they were.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    date = simpleDateFormat.parse(time);
                    setTvDate(date);
                    getSchedule(false);
                } catch (ParseException e) {

                }
            }
        }
    }
}
