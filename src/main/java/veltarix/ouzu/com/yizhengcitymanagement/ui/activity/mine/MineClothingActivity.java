/*
 * Shows the signed-in user's clothing records in a pull-to-refresh list and links to a swap
 * screen. onCreate builds the views and wires the listeners. Every onResume triggers a refresh, so
 * the list is reloaded each time the screen comes back into view. Both the refresh and load-more
 * gestures go through loadData with the current user's access token. The asynchronous callback
 * then replaces or appends adapter data, updates pageIndex and toggles the empty-state view; when
 * mApp returns no user info, no request is made and the list stays as it was.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.MineClothingAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.MyClothingResp;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignInBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.CommonUtils;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;
import veltarix.ouzu.com.yizhengcitymanagement.widget.RecycleViewDivider;

public class MineClothingActivity extends BaseActivity {

    private XRecyclerView xRecyclerView;
    private View llBack;
    private ImageView ivBack;
    private TextView tvTitle;
    private MineClothingAdapter adapter;
    private View noData;
    /**
     * Page counter shared with loadData: a refresh resets it to 1, and a load-more advances it
     * only when the response carried items.
     */
    int pageIndex=1;
    private AppCompatButton btnSwap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_clothing);
        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // refresh() fires the LoadingListener's onRefresh, which is what actually sends the
        // request; the listener is already in place because onCreate always runs before onResume.
        xRecyclerView.refresh();
    }

    private void initView() {
        llBack=findViewById(R.id.ll_left);
        ivBack= (ImageView) findViewById(R.id.iv_left);
        ivBack.setImageResource(R.drawable.icon_return);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle= (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("我的服装");
        xRecyclerView= (XRecyclerView) findViewById(R.id.xRecyclerView);
        RecyclerView.LayoutManager  layoutManager=new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setPullRefreshEnabled(true);
        // Load-more starts out enabled, but the first successful refresh in loadData switches it
        // off again.
        xRecyclerView.setLoadingMoreEnabled(true);
        adapter=new MineClothingAdapter(this);
        // The divider is half a density-independent pixel converted to pixels, so it stays equally
        // thin at any screen density.
        xRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,CommonUtils.dip2px(this,0.5f),0xffd4d4d4));
        xRecyclerView.setAdapter(adapter);
        noData=findViewById(R.id.ll_nodata);
        btnSwap= (AppCompatButton) findViewById(R.id.btnSwap);
    }

    private void setListener() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Without user info there is no token, so the gesture ends without a request and
                // the list keeps its current contents.
                SignInBean.DataBean dataBean = mApp.getUserInfo();
                if (dataBean != null) {
                    loadData(dataBean.getAccess_token(), false);
                } else {
                    xRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {
                SignInBean.DataBean dataBean = mApp.getUserInfo();
                if (dataBean != null) {
                    loadData(dataBean.getAccess_token(),true);
                }
            }
        });
        btnSwap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MineClothingActivity.this,SwapClothingActivity.class);
                startActivity(intent);
            }
        });
    }

    private void loadData(String token,final boolean isLoadMore) {
        int currentPage = pageIndex;
        if (isLoadMore) {
            ++currentPage;
        }
        Call<MyClothingResp> call = RetrofitUtil.getInstance().create(RetrofitInterface.class)
                .myClothing(token);
        call.enqueue(new retrofit2.Callback<MyClothingResp>() {
            @Override
            public void onResponse(Call<MyClothingResp> call, Response<MyClothingResp> response) {
                // The callback runs after the request completes, possibly after the user has left;
                // checking isFinishing keeps it from touching the views of a closing activity.
                if(!isFinishing()){
                    // Stopping the load-more and refresh spinners first means they stop for every
                    // response, including error codes and empty bodies.
                    xRecyclerView.loadMoreComplete();
                    xRecyclerView.refreshComplete();
                    if(null != response.body()){
                        if(response.body().getCode() == 1 && response.body().getData() != null){
                            // Copying into a new ArrayList gives the adapter a list of its own
                            // rather than the one held by the response.
                            List<MyClothingResp.ClothingInfo> temp = new ArrayList<>();
                            temp.addAll(response.body().getData());
                            if(isLoadMore){
                                // An empty load-more page means there is nothing further, so
                                // load-more is switched off; pageIndex advances only when items
                                // arrived.
                                if(temp == null || temp.isEmpty()){
                                    xRecyclerView.setLoadingMoreEnabled(false);
                                }else{
                                    pageIndex++;
                                }
                                adapter.addData(temp);
                                xRecyclerView.loadMoreComplete();
                            }else{
                                // A refresh starts over: the page counter goes back to 1, the
                                // contents are replaced, load-more is disabled and the pull-down
                                // spinner is stopped.
                                pageIndex = 1;
                                xRecyclerView.setLoadingMoreEnabled(false);
                                adapter.setData(temp);
                                xRecyclerView.refreshComplete();
                            }
                            adapter.notifyDataSetChanged();
                            // The adapter is checked after the update, so an empty refresh, or an
                            // empty list followed by an empty load-more, shows the no-data view.
                            if(adapter.getItemCount()==0){
                                noData.setVisibility(View.VISIBLE);
                            }else{
                                noData.setVisibility(View.GONE);
                            }
                        }else{
                            // A non-success code or missing data shows the server's message and
                            // leaves the list untouched.
                            showToast(response.body().getMessage());
                        }
                    }else{
                        // Retrofit gives no body for a non-2xx HTTP response, which lands here and
                        // shows a generic no-data message.
                        showToast(R.string.response_no_data);
                    }
                }
            }
            @Override
            public void onFailure(Call<MyClothingResp> call, Throwable t) {
                if(!isFinishing()){
                    xRecyclerView.loadMoreComplete();
                    xRecyclerView.refreshComplete();
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

}
