/*
 * Shows a paged, pull-to-refresh list of tasks that match search filters passed in the launching
 * Intent. onCreate reads the extras into fields, builds the list and its TaskAdapter, then
 * requests page 1. Refresh resets page to 1 and load-more advances it, and both call initData
 * again. When the response arrives, initData either replaces or extends the list, then asks the
 * adapter to redraw. The page counter and the list are the state shared by the network callback
 * and the list listeners.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.TaskAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskListBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class SearchTaskResultActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.xrecy_search_result)
    XRecyclerView xrecySearchResult;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    TaskAdapter adapter;

    /**
     * Changed only in place and never reassigned, so the instance handed to the adapter in
     * initView stays the one that initData fills.
     */
    List<TaskListBean.DataBean> list = new ArrayList<>();
    /**
     * One-based page number sent with each search request: set to 1 on refresh and incremented on
     * load-more.
     */
    int page = 1;
    /**
     * Counts refreshes, so a response to a request sent before the latest refresh is ignored.
     */
    int refreshCount = 0;

    /**
     * These filter fields are filled once by initPutExtra and sent unchanged with every page
     * request.
     */
    String StartTime, EndTime, depart, taskinfo;
    int taskType, stastType, timeType, task_type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_taskresult);
        ButterKnife.bind(this);
        // Extras must be read before initData sends them, and initView must run before initData so
        // the adapter exists when the callback uses it.
        initPutExtra();
        initView();
        initData();
    }

    private void initData() {
        // The int filters taskType and task_type go out as strings by concatenation, so 2 becomes
        // "2". String extras that were absent go out as null.
        Call<TaskListBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getSearchTask(page, stastType, userBean.getAccess_token(), taskType + "", taskinfo, timeType, StartTime, EndTime, depart, "1", task_type + "");
        final int requestPage = page;
        final int requestRefresh = refreshCount;
        call.enqueue(new Callback<TaskListBean>() {
            @Override
            public void onResponse(Call<TaskListBean> call, Response<TaskListBean> response) {
                // Skips all UI work once the activity is finishing, so views are not touched after
                // the screen closes, or once a later refresh has started.
                if (isFinishing() || requestRefresh != refreshCount) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        // Page 1 replaces everything, as after a refresh, while later pages are
                        // appended to the rows already shown.
                        if (requestPage == 1) {
                            list.clear();
                            list.addAll(response.body().getData());
                        } else {
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                list.add(response.body().getData().get(i));
                            }
                        }
                        // A full page of 10 means more may follow; a short page of, say, 7 turns
                        // load-more off so the footer stops requesting.
                        if (response.body().getData().size() == 10) {
                            xrecySearchResult.setLoadingMoreEnabled(true);
                        } else {
                            xrecySearchResult.setLoadingMoreEnabled(false);
                        }
                        adapter.notifyDataSetChanged();
                        // The placeholder depends on the whole accumulated list, so an empty later
                        // page still leaves earlier rows visible.
                        if (list.size() == 0) {
                            llNodata.setVisibility(View.VISIBLE);
                        } else {
                            llNodata.setVisibility(View.GONE);
                        }
                    } else {
                        // Any code other than 1 shows the server's message and leaves the list as
                        // it was.
                        if (requestPage > 1 && page == requestPage) page--;
                        showToast(response.body().getMessage());
                    }
                } else {
                    if (requestPage > 1 && page == requestPage) page--;
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<TaskListBean> call, Throwable t) {
                if (isFinishing() || requestRefresh != refreshCount) {
                    return;
                }
                if (requestPage > 1 && page == requestPage) page--;
                showToast(R.string.network_anomaly);
            }
        });
    }

    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_return);
        tvTitle.setText("搜索结果");
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        xrecySearchResult.setLayoutManager(layoutManager);
        xrecySearchResult.setPullRefreshEnabled(true);
        xrecySearchResult.setLoadingMoreEnabled(true);
        xrecySearchResult.setLoadingMoreProgressStyle(2);
        adapter = new TaskAdapter(this, list, 3);
        xrecySearchResult.setAdapter(adapter);
        xrecySearchResult.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Waits one second, then closes the header animation and starts the request. The
                // rows change later, when the response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrecySearchResult.refreshComplete();
                        page = 1;
                        refreshCount++;
                        initData();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrecySearchResult.loadMoreComplete();
                        // The page is advanced before the request is sent, so each load-more asks
                        // for the next page in sequence.
                        page++;
                        initData();
                    }
                }, 1000);
            }
        });
    }

    private void initPutExtra() {
        Intent intent = getIntent();
        // Defaults apply when an extra is missing: status 3, type and time 0, task_type 1. String
        // extras come back null if absent.
        stastType = intent.getIntExtra("taskStasts", 3);
        taskType = intent.getIntExtra("taskType", 0);
        timeType = intent.getIntExtra("timeType", 0);
        StartTime = intent.getStringExtra("StartTime");
        EndTime = intent.getStringExtra("EndTime");
        depart = intent.getStringExtra("depart");
        taskinfo = intent.getStringExtra("taskinfo");
        task_type = intent.getIntExtra("task_type", 1);
    }

    /**
     * A tap on the left header container closes this screen.
     */
    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        finish();
    }
}
