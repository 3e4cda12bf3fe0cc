/*
 * Lists the progress entries of one task, chosen by the id extra, in a pull-to-refresh list that
 * is loaded 10 entries at a time. It also offers a button that opens AddProgressActivity for the
 * same task. onCreate reads id and finish_content, builds the list and adapter, then requests page
 * 1. Refresh and load-more change page and call initData again, which replaces or extends the
 * list. onResume only redraws the rows already held.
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

import veltarix.ouzu.com.yizhengcitymanagement.adapter.TaskProgressAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskScheduleListBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskShowBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class TaskProgressActivity extends BaseActivity {

    public static String REFRESH_TASKPROGRESS_0 = "REFRESH_TASKPROGRESS_0";
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_addprogress)
    LinearLayout llAddprogress;
    @BindView(R.id.recy_taskprogress)
    XRecyclerView recyTaskprogress;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * Task id from the Intent. It is sent with every page request and passed on both to the
     * adapter and to AddProgressActivity.
     */
    String id;

    List<TaskScheduleListBean.DataBean> list = new ArrayList<>();
    int page = 1;
    TaskProgressAdapter adapter;
    List<TaskShowBean.TaskBean> taskBeanList;
    /**
     * Value of the finish_content extra, 0 when absent. It is not used here and is only forwarded
     * to AddProgressActivity.
     */
    int sonFinish = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskprogress);
        ButterKnife.bind(this);
        initPutExtra();
        initView();
        // Extras come first because initView and initData both use id, and initView must create
        // the adapter before initData's callback calls it.
        initData();
    }

    private void initPutExtra() {
        id = getIntent().getStringExtra("id");
        sonFinish = getIntent().getIntExtra("finish_content", 0);
    }

    private void initData() {
        // Only the page number and task id are sent; no token or filters are passed in this
        // request.
        Call<TaskScheduleListBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getTaskScheudleList(page,id);
        call.enqueue(new Callback<TaskScheduleListBean>() {
            @Override
            public void onResponse(Call<TaskScheduleListBean> call, Response<TaskScheduleListBean> response) {
                if (isFinishing()) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        // The first page replaces the list, as on refresh, and later pages are
                        // appended after the current rows.
                        if (page == 1) {
                            list.clear();
                            list.addAll(response.body().getData());
                        } else {
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                list.add(response.body().getData().get(i));
                            }
                        }
                        // Ten entries is treated as a full page: receiving exactly 10 keeps
                        // load-more on, while fewer turns it off.
                        if (response.body().getData().size() == 10) {
                            recyTaskprogress.setLoadingMoreEnabled(true);
                        } else {
                            recyTaskprogress.setLoadingMoreEnabled(false);
                        }
                        adapter.notifyDataSetChanged();
                        // The empty placeholder reflects the combined list, so it appears only
                        // when no entries have been loaded at all.
                        if (list.size() == 0) {
                            llNodata.setVisibility(View.VISIBLE);
                        } else {
                            llNodata.setVisibility(View.GONE);
                        }
                    }
                } else {
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<TaskScheduleListBean> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                if (page > 1) {
                    page--;
                }
                showToast(R.string.network_anomaly);
            }
        });
    }

    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.icon_return);
        tvTitle.setText("任务进度");

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyTaskprogress.setLayoutManager(layoutManager);
        recyTaskprogress.setPullRefreshEnabled(true);
        recyTaskprogress.setLoadingMoreEnabled(true);
        recyTaskprogress.setLoadingMoreProgressStyle(2);
        // The task id goes to the adapter together with the list, which initData fills in place
        // and then redraws with notifyDataSetChanged.
        adapter = new TaskProgressAdapter(this, list,id);
        recyTaskprogress.setAdapter(adapter);
        recyTaskprogress.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay the header is closed first, then page is reset to 1 and
                // the list is reloaded from the start.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyTaskprogress.refreshComplete();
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
                        recyTaskprogress.loadMoreComplete();
                        // Advances to the next page before requesting it. The new rows are
                        // appended when the response arrives.
                        page++;
                        initData();
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No request is made here; the adapter only redraws the rows from the last load, for
        // example after returning from AddProgressActivity.
        adapter.notifyDataSetChanged();
    }

    /**
     * One handler serves both views: the back container closes the screen, and the add view opens
     * AddProgressActivity with finish_content and id.
     */
    @OnClick({R.id.ll_left, R.id.ll_addprogress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_addprogress:
                startActivity(new Intent(this, AddProgressActivity.class).putExtra("finish_content",sonFinish).putExtra("id",id));
                break;
        }
    }
}
