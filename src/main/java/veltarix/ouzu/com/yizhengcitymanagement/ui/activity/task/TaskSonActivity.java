/*
 * Lists the sub-tasks of one task, with pull-to-refresh and pages of ten, and opens
 * NewTaskSonActivity to create one. Each load requests page, type 3, the access token, the parent
 * id and "1". A result for page 1 replaces list; later pages are added to its end. Refresh resets
 * page to 1 and load-more increments it, both after a one-second delay. onResume reloads or
 * redraws when the app's activity flags are set.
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
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.MyTaskSonAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskListBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskShowBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class TaskSonActivity extends BaseActivity {
    public static String REFRESH_TASKSON_0="REFRESH_TASKSON_0";
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recy_taskson)
    XRecyclerView recyTaskson;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    MyTaskSonAdapter adapter;
    /**
     * The page number starts at 1. Only page 1 replaces the list; higher pages append to it.
     */
    int page=1;
    /**
     * The same type value goes into the request and into the adapter.
     */
    int type=3;
    String id;
    TaskInfoBean.DataBean viewData;

    List<TaskShowBean.TaskBean> taskBeanList;
    List<TaskListBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskson);
        ButterKnife.bind(this);
        initPutExtra();
        initView();
        initData();
    }

    private void initData() {
        final int requestPage = page;
        Call<TaskListBean> call=RetrofitUtil.getInstance().create(RetrofitInterface.class).getTaskList(page,type,userBean.getAccess_token(),id,"1");
        call.enqueue(new retrofit2.Callback<TaskListBean>() {
            @Override
            public void onResponse(Call<TaskListBean> call, Response<TaskListBean> response) {
                if(!isFinishing()){
                    if(response!=null && response.body()!=null){
                        if(response.body().getCode()==1){
                            if(requestPage==1){
                                list.clear();
                                list.addAll(response.body().getData());
                            }else {
                                for(int i=0;i<response.body().getData().size();i++){
                                    list.add(response.body().getData().get(i));
                                }
                            }
                            // A full page of exactly 10 keeps load-more on. For example, 25 tasks
                            // arrive as 10, 10 and 5, and the third page turns load-more off. With
                            // exactly 20 tasks, one more request returns 0 items before it turns
                            // off.
                            if(response.body().getData().size()==10){
                                recyTaskson.setLoadingMoreEnabled(true);
                            }else {
                                recyTaskson.setLoadingMoreEnabled(false);
                            }
                            // The empty view depends on the whole list so far, not on the last
                            // page alone.
                            if(list.size()==0){
                                llNodata.setVisibility(View.VISIBLE);
                            }else {
                                llNodata.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            restorePage(requestPage);
                            showToast(response.body().getMessage());
                        }
                    }else {
                        restorePage(requestPage);
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<TaskListBean> call, Throwable t) {
                restorePage(requestPage);
                if(!isFinishing()){
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    private void restorePage(int requestPage) {
        if(requestPage>1 && page==requestPage){
            page = requestPage - 1;
        }
    }

    private void initPutExtra() {
        id = getIntent().getStringExtra("id");
        // If no "data" extra was passed, viewData stays null and the create button does nothing.
        viewData = (TaskInfoBean.DataBean) getIntent().getSerializableExtra("data");
    }

    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.icon_return);
        tvTitle.setText("子任务列表");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("创建");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_qqd);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyTaskson.setLayoutManager(layoutManager);
        recyTaskson.setPullRefreshEnabled(true);
        recyTaskson.setLoadingMoreEnabled(true);
        recyTaskson.setLoadingMoreProgressStyle(2);
        adapter = new MyTaskSonAdapter(this, list,type);
        recyTaskson.setAdapter(adapter);
        recyTaskson.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // refreshComplete is called before the request, so the refresh indicator closes
                // without waiting for the result.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyTaskson.refreshComplete();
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
                        recyTaskson.loadMoreComplete();
                        // The page number goes up before the request is sent, so the next response
                        // is treated as an appended page.
                        page = page + 1;
                        initData();
                    }
                }, 1000);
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
                if(viewData!=null){
                    Intent intent=new Intent(TaskSonActivity.this, NewTaskSonActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("data",viewData);
                    intent.putExtra("id",id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The REFRESH_NEWTASKSON_1 flag triggers a full reload from page 1. REFRESH_TASKSON_0 is
        // then set to 0.
        if(mApp.getActivityIntent("REFRESH_NEWTASKSON_1")!=null){
            page=1;
            initData();
            mApp.setActivityIntent(REFRESH_TASKSON_0,0);
        }
        // Either task-info flag only redraws the rows already loaded, without any new request.
        if(mApp.getActivityIntent("REFRESH_TASKINFO_1")!=null||mApp.getActivityIntent("REFRESH_TASKINFO_3")!=null){
            adapter.notifyDataSetChanged();
            mApp.setActivityIntent(REFRESH_TASKSON_0,0);
        }
    }
}
