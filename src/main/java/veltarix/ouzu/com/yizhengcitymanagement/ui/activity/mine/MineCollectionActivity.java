/*
 * Lists the user's collected tasks through TaskAdapter, ten items per page. The adapter is built
 * over this activity's own list, so initData changes that list in place and then only notifies the
 * adapter. onCreate loads page 1 straight away. Pull-to-refresh resets page to 1 and load-more
 * increments it, each after a one-second delay, before calling initData again. The size of each
 * returned page decides whether further load-more is offered.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine;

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
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.TaskAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskListBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class MineCollectionActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.xrcy_mine_task)
    XRecyclerView xrcyMineTask;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    TaskAdapter adapter;
    /**
     * The adapter shares this list by reference; assigning a new list to this field instead of
     * changing it in place would leave the adapter showing the old one.
     */
    List<TaskListBean.DataBean> list=new ArrayList<>();
    /**
     * The page to request, sent as a string; page 1 replaces the list and any higher page appends
     * to it.
     */
    int page=1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_collection);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("我的收藏");

        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(this);
        xrcyMineTask.setLayoutManager(layoutManager);
        xrcyMineTask.setPullRefreshEnabled(true);
        xrcyMineTask.setLoadingMoreEnabled(true);
        xrcyMineTask.setLoadingMoreProgressStyle(2);
        adapter=new TaskAdapter(this,list,3);
        xrcyMineTask.setAdapter(adapter);
        xrcyMineTask.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After one second the spinner is stopped before the request is sent, so it does
                // not wait on the network; page is reset first so that initData asks for page 1.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrcyMineTask.refreshComplete();
                        page=1;
                        initData();
                    }
                }, 1000);

            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrcyMineTask.loadMoreComplete();
                        // Incremented before initData so the request asks for the next page, for
                        // example 2 on the first load-more after the initial load.
                        page++;
                        initData();
                    }
                }, 1000);
            }
        });
    }

    private void initData() {
        Call<TaskListBean> call= RetrofitUtil.getInstance().create(RetrofitInterface.class)
                .getMyCollect(userBean.getAccess_token(),""+page);
        call.enqueue(new retrofit2.Callback<TaskListBean>() {
            @Override
            public void onResponse(Call<TaskListBean> call, Response<TaskListBean> response) {
                if(!isFinishing()){
                    if (null != response.body()) {
                        if (response.body().getCode() == 1) {
                            // Page 1 clears the list and refills it, whether the call came from
                            // onCreate or from a refresh; any later page is appended in order.
                            if(page==1){
                                list.clear();
                                list.addAll(response.body().getData());
                            }else {
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    list.add(response.body().getData().get(i));
                                }
                            }
                            // a full page means more may follow
                            if(response.body().getData().size()==10){
                                xrcyMineTask.setLoadingMoreEnabled(true);
                            }else {
                                xrcyMineTask.setLoadingMoreEnabled(false);
                            }

                            // The adapter reads the same list, so this notification is its only
                            // signal that rows were added or removed.
                            adapter.notifyDataSetChanged();
                            // Counts the whole accumulated list, so the no-data view appears only
                            // when nothing has been collected across all loaded pages.
                            if(list.size()==0){
                                llNodata.setVisibility(View.VISIBLE);
                            }else {
                                llNodata.setVisibility(View.GONE);
                            }
                        }else{
                            // A non-success code shows the server's message and leaves the list as
                            // it was.
                            showToast(response.body().getMessage());
                        }
                    } else {
                        // A response with no body is reported with the network-anomaly message.
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<TaskListBean> call, Throwable t) {
                if(page>1){
                    page--;
                }
                if(!isFinishing()){
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        finish();
    }
}
