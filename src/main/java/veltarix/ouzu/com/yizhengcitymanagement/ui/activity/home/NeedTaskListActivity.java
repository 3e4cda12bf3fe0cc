/*
 * Lists the user's pending tasks in a paged, pull-to-refresh list and offers a popup menu that
 * leads to task creation or search. onCreate builds the views and then fetches page 1. The refresh
 * and load-more listeners change page and call initData, whose callback merges results into the
 * list shared with NeedTaskListAdapter. The top-right button builds a new full-screen popup each
 * time and shows it, and the activity handles clicks inside it, closing the popup before it
 * navigates. mPopupWindow is assigned only in showmPopupWindow, so onClick relies on the popup
 * having been shown first.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home;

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

import veltarix.ouzu.com.yizhengcitymanagement.adapter.NeedTaskListAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskListBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.NewTaskSonActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.SearchActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class NeedTaskListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recy_needtask)
    XRecyclerView recyNeedtask;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    //弹框，PopupWindow
    PopupWindow mPopupWindow;
    /**
     * The adapter is built in initView over the same list object, so the callback only mutates
     * list and notifies.
     */
    NeedTaskListAdapter adapter;

    List<TaskListBean.DataBean> list = new ArrayList<>();

    /**
     * This is sent as the second argument of getTaskList and is never reassigned in this class, so
     * it stays 0.
     */
    int type = 0;
    /**
     * A 1-based page index; refresh sets it back to 1 and load-more adds one before each request.
     */
    int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_needtasklist);
        ButterKnife.bind(this);
        initView();
        // The fetch comes after initView because the callback uses adapter, recyNeedtask and
        // llNodata.
        initData();
    }

    private void initData() {
        final int requestedPage = page;
        final Call<TaskListBean> call
                = RetrofitUtil.getInstance().create(RetrofitInterface.class)
                .getTaskList(requestedPage, type, MyApplication.getAppInstance().getUserInfo().getAccess_token(), "0", "1");
        call.enqueue(new Callback<TaskListBean>() {
            @Override
            public void onResponse(Call<TaskListBean> call, Response<TaskListBean> response) {
                if (!NeedTaskListActivity.this.isFinishing()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            // Page 1 replaces the whole list so a refresh drops stale tasks, while
                            // later pages are appended item by item after the existing ones.
                            if (requestedPage == 1) {
                                list.clear();
                                list.addAll(response.body().getData());
                            } else {
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    list.add(response.body().getData().get(i));
                                }
                            }

                            // Load-more stays enabled only when exactly 10 items came back; a
                            // shorter page such as 4 items is treated as the last one.
                            if (response.body().getData().size() == 10)
                                recyNeedtask.setLoadingMoreEnabled(true);
                            else
                                recyNeedtask.setLoadingMoreEnabled(false);

                            adapter.notifyDataSetChanged();

                            // The empty-state view depends on the merged list, not on this
                            // response alone, so an empty page 3 keeps earlier tasks on screen.
                            if (list.size() == 0)
                                llNodata.setVisibility(View.VISIBLE);
                            else llNodata.setVisibility(View.GONE);
                        } else {
                            rollBackPage(requestedPage);
                            showToast(response.body().getMessage());
                        }
                    } else {
                        // A null body gets the same toast as a transport failure in onFailure.
                        rollBackPage(requestedPage);
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<TaskListBean> call, Throwable t) {
                if (!NeedTaskListActivity.this.isFinishing()) {
                    rollBackPage(requestedPage);
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    private void rollBackPage(int requestedPage) {
        if (requestedPage > 1 && page == requestedPage) {
            page = requestedPage - 1;
        }
    }

    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_return);
        tvTitle.setText("待办任务");

        ivRight.setImageResource(R.drawable.icon_dwnkd);
        ivRight.setVisibility(View.VISIBLE);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyNeedtask.setLayoutManager(layoutManager);
        recyNeedtask.setPullRefreshEnabled(true);
        recyNeedtask.setLoadingMoreEnabled(true);
        recyNeedtask.setLoadingMoreProgressStyle(2);
        adapter = new NeedTaskListAdapter(this, list);
        recyNeedtask.setAdapter(adapter);
        recyNeedtask.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After the one-second delay the refresh spinner is stopped first, then
                        // page 1 is requested again.
                        recyNeedtask.refreshComplete();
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
                        recyNeedtask.loadMoreComplete();
                        // The page advances before the request, so page 1 followed by one
                        // load-more asks for page 2.
                        page = page + 1;
                        initData();
                    }
                }, 1000);

            }
        });
    }

    /**
     * Each call inflates a new content view and a new PopupWindow and replaces the previous
     * reference. The popup is focusable, fills the screen and has a translucent dark background.
     */
    private void showmPopupWindow() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_choose, null);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        //设置背景颜色
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        //添加窗口标记
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // rl_main is treated as the backdrop, so a tap outside the two options closes the popup.
        contentView.findViewById(R.id.rl_main).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type1).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type2).setOnClickListener(this);
        // Only the first two options are offered here, and the third and fourth rows are hidden.
        contentView.findViewById(R.id.ll_type3).setVisibility(View.GONE);
        contentView.findViewById(R.id.ll_type4).setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_main:
                mPopupWindow.dismiss();
                break;
            case R.id.ll_type1:
                mPopupWindow.dismiss();
                // The popup is closed before each navigation so it is no longer showing when the
                // user comes back.
                startActivity(new Intent(this, NewTaskSonActivity.class));
                break;
            case R.id.ll_type2:
                mPopupWindow.dismiss();
                startActivity(new Intent(this, SearchActivity.class));
                break;
        }
    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                showmPopupWindow();
                // The popup must be built first, because showAtLocation needs the mPopupWindow
                // assigned just above and the clicked view as its anchor.
                mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                backgroundAlpha(1f);
                break;
        }
    }
}
