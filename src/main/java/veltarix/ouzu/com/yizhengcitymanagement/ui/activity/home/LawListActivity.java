/*
 * Shows a paged, pull-to-refresh list of policy and regulation entries fetched from the server
 * with the logged-in user's access token. onCreate binds the views and sets up the XRecyclerView
 * and adapter over one shared list. onResume starts the fetch, and the refresh and load-more
 * listeners change the page counter before calling initData again. The callback in initData merges
 * each page into the list the adapter holds, then decides whether load-more stays enabled and
 * whether the empty-state view shows. initView must run before any response arrives, because the
 * callback uses adapter and the bound views.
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

import veltarix.ouzu.com.yizhengcitymanagement.adapter.LawListAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.LawOverviewBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class LawListActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recy_noticlist)
    XRecyclerView recyNoticlist;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    LawListAdapter adapter;
    /**
     * The adapter is given this same list instance, so responses change it in place and only need
     * notifyDataSetChanged.
     */
    List<LawOverviewBean.DataBean> list = new ArrayList<>();
    /**
     * A 1-based page number sent to getLawList; refresh resets it to 1 and load-more increments
     * it.
     */
    int pag = 1;
    int isUnread = 0;
    int unReadPag = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticlist);
        ButterKnife.bind(this);
        initPutExtra();
        initView();
    }

    private void initPutExtra() {

    }

    private void initData() {
        // The page is turned into a String by concatenation, so pag 3 is sent as "3".
        final int reqPag = pag;
        final Call<LawOverviewBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getLawList(userBean.getAccess_token(),""+pag);
        call.enqueue(new Callback<LawOverviewBean>() {
            @Override
            public void onResponse(Call<LawOverviewBean> call, Response<LawOverviewBean> response) {
                // UI updates are skipped once the activity is finishing, because the response can
                // arrive after the user has left.
                if (!LawListActivity.this.isFinishing()) {
                    if (response.body() != null && response.body().getData() != null ) {
                        if (response.body().getCode() == 1){
                            // Page 1 replaces the list contents and later pages append, so a
                            // refresh does not duplicate entries.
                            if (pag == 1){
                                list.clear();
                            }
                            list.addAll(response.body().getData());
                            // A full page of 10 items is taken to mean more may exist: 10 results
                            // keep load-more on, and 7 turn it off.
                            if (response.body().getData().size() == 10)
                                recyNoticlist.setLoadingMoreEnabled(true);
                            else
                                recyNoticlist.setLoadingMoreEnabled(false);
                            // This is checked after the merge, so an empty later page still leaves
                            // earlier entries visible and the empty-state view hidden.
                            if (list.size() == 0)
                                llNodata.setVisibility(View.VISIBLE);
                            else llNodata.setVisibility(View.GONE);

                            adapter.notifyDataSetChanged();
                        }else{
                            if (pag == reqPag && reqPag > 1) pag = reqPag - 1;
                            showToast(response.body().getMessage());
                        }
                    } else {
                        // A null body or null data gets the same toast as a failed request.
                        if (pag == reqPag && reqPag > 1) pag = reqPag - 1;
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<LawOverviewBean> call, Throwable t) {
                if (pag == reqPag && reqPag > 1) pag = reqPag - 1;
                if (!LawListActivity.this.isFinishing()) {
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_return);
        tvTitle.setText("政策法规");
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyNoticlist.setLayoutManager(layoutManager);
        recyNoticlist.setPullRefreshEnabled(true);
        recyNoticlist.setLoadingMoreEnabled(true);
        recyNoticlist.setLoadingMoreProgressStyle(2);
        adapter = new LawListAdapter(this,list);
        recyNoticlist.setAdapter(adapter);
        recyNoticlist.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reload is delayed one second on a new main-thread Handler, and
                // refreshComplete runs before the request, so the spinner stops before the data
                // arrives.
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
                        // While isUnread keeps its initial 0, only pag advances; the else branch
                        // changes unReadPag instead.
                        if (isUnread == 0)
                            pag = pag+1;
                        else unReadPag =unReadPag+1;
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

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen and reloads from page 1.
        pag = 1;
        initData();
    }
}
