/*
 * Shows a paged list of notices. initData requests the current page, using the access token from
 * BaseActivity's userBean, the page number and a fixed "1". It then replaces or appends to list,
 * which is shared with NoticeListAdapter. Pull-to-refresh resets pag to 1 and load-more increments
 * it, each after a one-second delay, and both end in initData. A page of exactly ten items keeps
 * load-more enabled, and an empty accumulated list shows the llNodata placeholder.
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
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.NoticeListAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.NoticeListBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * 我发布的通知
 */

public class MineNoticeActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recy_noticlist)
    XRecyclerView recyNoticlist;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    NoticeListAdapter adapter;
    /**
     * Accumulated notices across pages; the adapter holds this very instance, so it is only
     * changed in place.
     */
    List<NoticeListBean.DataBean> list = new ArrayList<>();
    /**
     * 1-based page to request next. A value of 1 means the response replaces the list instead of
     * extending it.
     */
    int pag = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mine_notice);

        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initData() {
        Call<NoticeListBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class)
                .getMoreImportantNotice(userBean.getAccess_token(), pag + "", "1");
        call.enqueue(new Callback<NoticeListBean>() {
            @Override
            public void onResponse(Call<NoticeListBean> call, Response<NoticeListBean> response) {
                // Skips all view work and toasts if the response lands after the activity has
                // started finishing.
                if (!isFinishing()) {

                    if (response.body() != null) {

                        if (response.body().getCode() == 1) {

                            // Page 1 replaces the list, so a refresh does not duplicate entries,
                            // and every later page is appended.
                            if (pag == 1) {
                                list.clear();
                                list.addAll(response.body().getData());
                            } else {
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    list.add(response.body().getData().get(i));
                                }
                            }
                            // A full page of 10 suggests more may follow. For example, 23 notices
                            // arrive as 10, 10 and 3, and load-more is disabled after the third
                            // page. With exactly 20 notices, a third request returns 0 items,
                            // which disables it and leaves the list unchanged.
                            if (response.body().getData().size() == 10) {
                                recyNoticlist.setLoadingMoreEnabled(true);
                            } else {
                                recyNoticlist.setLoadingMoreEnabled(false);
                            }
                            // The placeholder depends on the whole accumulated list, so an empty
                            // later page does not hide earlier results.
                            if (list.size() == 0) {
                                llNodata.setVisibility(View.VISIBLE);
                            } else {
                                llNodata.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();

                        } else {
                            // A non-1 code leaves the list and the load-more state untouched and
                            // shows the server's message.
                            showToast(response.body().getMessage());
                            if (pag > 1) {
                                pag--;
                            }
                        }
                    } else {
                        // Retrofit gives a null body for non-2xx HTTP responses, so that case is
                        // reported as a network anomaly.
                        showToast(R.string.network_anomaly);
                        if (pag > 1) {
                            pag--;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<NoticeListBean> call, Throwable t) {
                if (!isFinishing())
                    showToast(R.string.network_anomaly);
                if (pag > 1) {
                    pag--;
                }
            }
        });
    }

    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_return);
        tvTitle.setText("我发布的通知");
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyNoticlist.setLayoutManager(layoutManager);
        //设置下拉刷新
        recyNoticlist.setPullRefreshEnabled(true);
        //设置可加载
        recyNoticlist.setLoadingMoreEnabled(true);
        //设置加载动画
        recyNoticlist.setLoadingMoreProgressStyle(2);

        adapter = new NoticeListAdapter(this, list);
        recyNoticlist.setAdapter(adapter);
        recyNoticlist.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is closed after one second, before the new request has
                // been answered, so it does not track the network call.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyNoticlist.refreshComplete();
                        // Resetting to page 1 makes the next response replace the list.
                        pag = 1;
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
                        // Incrementing first means the response is appended as the following page.
                        pag++;
                        initData();
                    }
                }, 1000);
            }
        });

    }

    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        finish();
    }
}
