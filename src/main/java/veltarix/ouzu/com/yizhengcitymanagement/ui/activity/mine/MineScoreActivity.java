/*
 * Shows the logged-in user's paged score records. The request carries the access token, the user's
 * id and the page number, all as strings. A page-1 response replaces list and later pages are
 * appended. The list is shared with MineScoreAdapter and refreshed through notifyDataSetChanged.
 * Pull-to-refresh and load-more each wait one second, then reset or advance page and call initData
 * again. A page of exactly ten items keeps load-more on, and an empty list shows the llNodata
 * placeholder.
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

import veltarix.ouzu.com.yizhengcitymanagement.adapter.MineScoreAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ScoreBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * 我的积分
 */

public class MineScoreActivity extends BaseActivity {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.xrcy_mine_score)
    XRecyclerView xrcyMineScore;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * 1-based page counter; refresh sets it to 1 and load-more increments it before each request.
     */
    int page = 1;
    /**
     * Accumulated score records; the adapter holds this instance, so it is only cleared and
     * extended, never replaced.
     */
    List<ScoreBean.DataBean> list = new ArrayList<>();

    MineScoreAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mine_score);

        ButterKnife.bind(this);

        initview();
        initData();
    }

    private void initData() {
        Call<ScoreBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class)
                .getScoreList(userBean.getAccess_token(), userBean.getId() + "", page + "");
        call.enqueue(new Callback<ScoreBean>() {
            @Override
            public void onResponse(Call<ScoreBean> call, Response<ScoreBean> response) {
                // A response that arrives after the activity started finishing is ignored.
                if (!isFinishing()) {

                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {

                            // Clearing only on page 1 and then adding in every case replaces the
                            // list on refresh and appends on later pages.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(response.body().getData());
                            adapter.notifyDataSetChanged();

                            if (list.size() == 0) {
                                llNodata.setVisibility(View.VISIBLE);
                            } else {
                                llNodata.setVisibility(View.GONE);
                            }
                            // 10 is treated as a full page. For 25 records, pages of 10, 10 and 5
                            // arrive, and load-more turns off after the third.
                            if (response.body().getData().size() == 10) {
                                xrcyMineScore.setLoadingMoreEnabled(true);
                            } else {
                                xrcyMineScore.setLoadingMoreEnabled(false);
                            }
                        } else

                        {
                            // A non-1 code keeps the current records and shows the server's
                            // message.
                            if (page > 1) {
                                page--;
                            }
                            showToast(response.body().getMessage());
                        }
                    } else

                    {
                        // Retrofit gives a null body for non-2xx HTTP responses, so it is reported
                        // like a network failure.
                        if (page > 1) {
                            page--;
                        }
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<ScoreBean> call, Throwable t) {
                if (!isFinishing()) {
                    if (page > 1) {
                        page--;
                    }
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    private void initview() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);

        tvTitle.setText("积分明细");

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        xrcyMineScore.setLayoutManager(layoutManager);
        //设置下拉刷新
        xrcyMineScore.setPullRefreshEnabled(true);
        //设置可加载
        xrcyMineScore.setLoadingMoreEnabled(true);

        // The adapter is built over the still-empty list before initData runs, so the first
        // response only needs a notify.
        adapter = new MineScoreAdapter(this, list);
        xrcyMineScore.setAdapter(adapter);
        xrcyMineScore.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator closes after one second, before the reload is answered,
                // and page 1 makes that reload replace the list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrcyMineScore.refreshComplete();
                        page = 1;
                        initData();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // After the same delay, page advances so the next response is appended.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrcyMineScore.loadMoreComplete();
                        page++;
                        initData();
                    }
                }, 1000);
            }
        });

    }

    /**
     * Bound to the ll_left container; the back icon inside it is only decoration.
     */
    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        finish();
    }
}
