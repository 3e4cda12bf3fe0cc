/*
 * Paged list of the user's tasks with pull-to-refresh, load-more and a popup menu for a new task,
 * search or a time filter. The fields page and time_type are shared state read by initData, which
 * fetches one page through getMyTask and either replaces list (page 1) or appends to it. Refresh,
 * load-more and the filter items all set page or time_type first and then call initData. Load-more
 * stays enabled only while a page returns exactly 10 items, and the empty-state view follows the
 * size of the whole accumulated list.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.NewTaskSonActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.SearchActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * Implements View.OnClickListener so the popup menu items can route their clicks to onClick below.
 */
public class MineTaskActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.xrcy_mine_task)
    XRecyclerView xrcyMineTask;

    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    PopupWindow mPopupWindow;

    /**
     * This instance is handed to TaskAdapter; updates change it in place with clear and add, then
     * call notifyDataSetChanged.
     */
    List<TaskListBean.DataBean> list = new ArrayList<>();

    TaskAdapter adapter;

    /**
     * One-based page number; page 1 makes the response replace the list, any higher page appends.
     */
    int page = 1;
    /**
     * Time filter sent with the request; ll_type3 sets it to 1 (the default) and ll_type4 to 2.
     */
    int time_type = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mytasklist);
        ButterKnife.bind(this);
        initView();
        // The first load asks for page 1 with time_type 1.
        initData();
    }

    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("我的任务");
        ivRight.setImageResource(R.drawable.icon_dwnkd);
        ivRight.setVisibility(View.VISIBLE);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        xrcyMineTask.setLayoutManager(layoutManager);

        xrcyMineTask.setPullRefreshEnabled(true);
        xrcyMineTask.setLoadingMoreEnabled(true);
        xrcyMineTask.setLoadingMoreProgressStyle(2);
        adapter = new TaskAdapter(this, list,3);
        xrcyMineTask.setAdapter(adapter);
        xrcyMineTask.setLoadingListener(new XRecyclerView.LoadingListener() {


            @Override
            public void onRefresh() {
                //下拉刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The header indicator stops when the one-second delay ends, before the
                        // request is even sent.
                        xrcyMineTask.refreshComplete();
                        // Resetting to page 1 makes the response clear the list instead of
                        // appending to it.
                        page = 1;
                        initData();
                    }
                }, 1000);        //refresh data here

            }

            @Override
            public void onLoadMore() {
                //上拉加载更多
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrcyMineTask.loadMoreComplete();
                        // Incremented before the request; after the first load, page becomes 2 and
                        // that page's items are appended.
                        page++;
                        initData();
                    }
                }, 1000);        //load more data here
            }
        });

    }

    private void initData() {
        // page and time_type are turned into strings by concatenating them onto "".
        Call<TaskListBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getMyTask(userBean.getAccess_token(), "" + page, "" + time_type);
        final int reqPage = page;
        final int reqType = time_type;

        call.enqueue(new Callback<TaskListBean>() {
            @Override
            public void onResponse(Call<TaskListBean> call, Response<TaskListBean> response) {
                // Returns early so no views or toasts are touched after the activity starts
                // finishing.
                if (isFinishing()) {
                    return;
                }
                if (reqPage > page || reqType != time_type) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        if (page == 1) {
                            list.clear();
                            list.addAll(response.body().getData());
                        } else {
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                list.add(response.body().getData().get(i));
                            }
                        }
                        // A full page of 10 is taken to mean more may follow: 10 items keeps
                        // load-more on, 7 turns it off, and a final page of exactly 10 costs one
                        // extra request.
                        if (response.body().getData().size() == 10) {
                            xrcyMineTask.setLoadingMoreEnabled(true);
                        } else {
                            xrcyMineTask.setLoadingMoreEnabled(false);
                        }
                        adapter.notifyDataSetChanged();
                        //判断是否有数据,动态显示组件
                        if (list.size() == 0) {
                            llNodata.setVisibility(View.VISIBLE);
                        } else {
                            llNodata.setVisibility(View.GONE);
                        }
                    } else {
                        // A code other than 1 shows the server message and leaves the list as it
                        // was.
                        if (page > 1) {
                            page--;
                        }
                        showToast(response.body().getMessage());
                    }
                } else {
                    // Retrofit gives a null body for non-success HTTP responses, which lands here.
                    if (page > 1) {
                        page--;
                    }
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<TaskListBean> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                if (reqPage == page && reqType == time_type && page > 1) {
                    page--;
                }
                showToast(R.string.network_anomaly);
            }
        });

    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                // showmPopupWindow builds the popup on the first call and afterwards only
                // dismisses the existing one, so the same instance is shown again here.
                showmPopupWindow();
                mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                backgroundAlpha(1f);
                break;
        }
    }

    /**
     * Builds the popup lazily once; later calls reuse it and just dismiss it first.
     */
    private void showmPopupWindow() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        } else {
            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_choose, null);
            mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setFocusable(true);

            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // rl_main fills the full-screen popup, so a tap on it that misses the menu items
            // closes the menu.
            contentView.findViewById(R.id.rl_main).setOnClickListener(this);
            contentView.findViewById(R.id.ll_type1).setOnClickListener(this);
            contentView.findViewById(R.id.ll_type2).setOnClickListener(this);
            contentView.findViewById(R.id.ll_type3).setOnClickListener(this);
            contentView.findViewById(R.id.ll_type4).setOnClickListener(this);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_main:
                mPopupWindow.dismiss();
                break;
            case R.id.ll_type1:
                mPopupWindow.dismiss();
                startActivity(new Intent(this, NewTaskSonActivity.class));
                break;
            case R.id.ll_type2:
                mPopupWindow.dismiss();
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.ll_type3:
                mPopupWindow.dismiss();
                // Choosing a filter resets to page 1 so the new results replace the old list
                // rather than being appended.
                page = 1;
                time_type = 1;
                initData();
                break;
            case R.id.ll_type4:
                mPopupWindow.dismiss();
                page = 1;
                time_type = 2;
                initData();
                break;
        }
    }
}
