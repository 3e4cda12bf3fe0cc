/*
 * Shows a paged list of rules and regulations from a single endpoint, reusing the notice-list
 * layout and its view ids. initView sets the title and builds the list with its adapter, and
 * onResume loads page 1 on every return. The callback clears the shared list on page
 * 1 and appends otherwise, then toggles load-more and the empty view. Refresh and load-more only
 * change pag after a 1000 ms delay and call initData again.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home;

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

import veltarix.ouzu.com.yizhengcitymanagement.adapter.RuleListAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.RuleOverviewBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class RuleListActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recy_noticlist)
    XRecyclerView recyNoticlist;
    RuleListAdapter adapter;
    /**
     * Shared with the adapter; replies mutate this instance and then notify the adapter.
     */
    List<RuleOverviewBean.DataBean> list = new ArrayList<>();
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * Current page sent as a string; 1 means the reply replaces the list.
     */
    int pag = 1;
    int isUnread = 0;//是否查询未读信息：默认不查询
    int unReadPag = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticlist);
        ButterKnife.bind(this);
        initPutExtra();
        // The first request comes from onResume, which runs after this, so the adapter already
        // exists when the reply arrives.
        initView();
    }

    private void initPutExtra() {

    }

    private void restorePag(int requestPag) {
        if (requestPag > 1 && pag == requestPag)
            pag = requestPag - 1;
    }


    /**
     * One request per call for page pag; nothing stops a second call from starting while an
     * earlier one is pending.
     */
    private void initData() {
        final int requestPag = pag;
        Call<RuleOverviewBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getRuleList(userBean.getAccess_token(), "" + requestPag);
        call.enqueue(new Callback<RuleOverviewBean>() {
            @Override
            public void onResponse(Call<RuleOverviewBean> call, Response<RuleOverviewBean> response) {
                if (!RuleListActivity.this.isFinishing()) {
                    // A missing body or data list shows the network message instead of changing
                    // the list.
                    if (response.body() != null && response.body().getData() != null) {
                        if (response.body().getCode() == 1) {
                            // Page 1 starts over; for example, page 1 with 10 rows and then page 2
                            // with 3 rows leaves 13 rows and turns load-more off.
                            if (requestPag == 1) {
                                list.clear();
                            }
                            list.addAll(response.body().getData());
                            if (response.body().getData().size() == 10)
                                recyNoticlist.setLoadingMoreEnabled(true);
                            else
                                recyNoticlist.setLoadingMoreEnabled(false);
                            // Based on the accumulated list, so an empty later page keeps earlier
                            // rows and hides the empty view.
                            if (list.size() == 0) {
                                llNodata.setVisibility(View.VISIBLE);
                            } else {
                                llNodata.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            restorePag(requestPag);
                            showToast(response.body().getMessage());
                        }
                    } else {
                        restorePag(requestPag);
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<RuleOverviewBean> call, Throwable t) {

                restorePag(requestPag);
                if (!RuleListActivity.this.isFinishing()) {
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_return);
        tvTitle.setText("规章制度");
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyNoticlist.setLayoutManager(layoutManager);
        //设置刷新样式
        recyNoticlist.setPullRefreshEnabled(true);
        recyNoticlist.setLoadingMoreEnabled(true);
        //设置加载样式
        recyNoticlist.setLoadingMoreProgressStyle(2);
        adapter = new RuleListAdapter(this, list);
        recyNoticlist.setAdapter(adapter);
        recyNoticlist.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Waits 1000 ms, collapses the header, then reloads from page 1 so the reply
                // replaces the list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyNoticlist.refreshComplete();
                        pag = 1;
                        unReadPag = 1;
                        initData();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyNoticlist.loadMoreComplete();
                        // isUnread is never changed in this activity, so pag is the counter that
                        // advances here.
                        if (isUnread == 0)
                            pag++;
                        else
                            unReadPag++;
                        initData();
                    }
                }, 1000);
            }
        });
    }

    @OnClick({R.id.ll_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }

    /**
     * Runs after onCreate and on every return to the screen, fetching page 1 each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pag = 1;
        initData();
    }
}
