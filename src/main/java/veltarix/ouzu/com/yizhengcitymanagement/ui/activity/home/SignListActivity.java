/*
 * Shows a paged list of sign-in records for the id and time range passed in the starting Intent.
 * onCreate reads the extras, sets up the XRecyclerView over a shared list, and requests page 1.
 * Pull-to-refresh resets page to 1 and load-more advances it; both call initData again after a
 * one-second delay. Each successful reply replaces the list (page 1) or extends it, toggles the
 * empty view, and leaves load-more on only when a full page of 10 arrived.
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

import veltarix.ouzu.com.yizhengcitymanagement.adapter.SignHistoryAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignListBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class SignListActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.xrecy_sign)
    XRecyclerView xrecySign;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * The adapter keeps this same list object, so it is changed in place and never reassigned; a
     * new list would not be shown.
     */
    List<SignListBean.DataBean> list = new ArrayList<>();
    SignHistoryAdapter adapter;

    /**
     * Read from the Intent extras and sent unchanged with every page request.
     */
    String id,start_time,end_time;

    /**
     * One-based page number, sent as a string.
     */
    int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_list);
        ButterKnife.bind(this);
        // Extras must be read before initData uses them, and initView must build the adapter
        // before any reply arrives.
        initPutExtra();
        initView();
        initData();
    }

    private void initData() {
        // userBean comes from BaseActivity; page goes out as text, e.g. 2 becomes "2".
        Call<SignListBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getSignList(userBean.getAccess_token(),id,start_time,end_time,""+page);
        call.enqueue(new Callback<SignListBean>() {
            @Override
            public void onResponse(Call<SignListBean> call, Response<SignListBean> response) {
                // A reply can arrive after the screen is closing, so UI work is skipped then.
                if (isFinishing()){
                    return;
                }
                if (response.body() != null) {
                    if (response.body().getCode() == 1){
                        // Only page 1 clears the list, so a refresh replaces the records and later
                        // pages are appended.
                        if (page == 1){
                            list.clear();
                        }
                        list.addAll(response.body().getData());
                        adapter.notifyDataSetChanged();

                        if (list.size() == 0){
                            llNodata.setVisibility(View.VISIBLE);
                        }else {
                            llNodata.setVisibility(View.GONE);
                        }
                        // A short page means the end: 7 records turn load-more off. Exactly 10
                        // leaves it on; if the next page then returns 0, load-more is turned off
                        // at that point.
                        if (response.body().getData().size() == 10){
                            xrecySign.setLoadingMoreEnabled(true);
                        }else {
                            xrecySign.setLoadingMoreEnabled(false);
                        }
                    }else {
                        if (page > 1){
                            page--;
                        }
                        showToast(response.body().getMessage());
                    }
                } else {
                    if (page > 1){
                        page--;
                    }
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<SignListBean> call, Throwable t) {
                // Failures show a toast and step back any page already advanced by load-more.
                if (isFinishing()){
                    return;
                }
                if (page > 1){
                    page--;
                }
                showToast(R.string.network_anomaly);
            }
        });

    }

    /**
     * Sets up the header, the list and the refresh and load-more callbacks that drive initData.
     */
    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("签到历史");

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        xrecySign.setLayoutManager(layoutManager);
        xrecySign.setPullRefreshEnabled(true);
        xrecySign.setLoadingMoreEnabled(true);
        xrecySign.setLoadingMoreProgressStyle(2);

        adapter = new SignHistoryAdapter(this,list);
        xrecySign.setAdapter(adapter);

        xrecySign.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The refresh indicator is stopped before the request is sent, so it never
                        // waits for the reply.
                        xrecySign.refreshComplete();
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
                        // page is advanced before the request, so the reply is appended after the
                        // records already shown.
                        xrecySign.loadMoreComplete();
                        page++;
                        initData();
                    }
                }, 1000);
            }
        });
    }

    private void initPutExtra() {
        id = getIntent().getStringExtra("id");
        start_time = getIntent().getStringExtra("start_time");
        end_time = getIntent().getStringExtra("end_time");
    }


    /**
     * Only ll_left is handled, and it closes the screen.
     */
    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        finish();
    }
}
