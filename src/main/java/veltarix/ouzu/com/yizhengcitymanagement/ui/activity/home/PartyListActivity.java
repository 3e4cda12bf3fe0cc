/*
 * Shows a paged list of party-garden entries from one endpoint, reusing the notice-list layout.
 * initView prepares the header and the list with its adapter, and onResume, not onCreate, issues
 * the first request, so the adapter exists before any reply arrives. Replies land in one shared
 * list that the adapter displays: page 1 replaces it and later pages append. Pull-to-refresh
 * resets the page and load-more advances it, each after a 1000 ms delay.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import veltarix.ouzu.com.yizhengcitymanagement.adapter.PartyListAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.PartyBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.SearchActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class PartyListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recy_noticlist)
    XRecyclerView recyNoticlist;
    PartyListAdapter adapter;
    /**
     * The adapter holds this same list, so replies are applied by mutating it and then calling
     * notifyDataSetChanged.
     */
    List<PartyBean.DataBean> list = new ArrayList<>();
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    PopupWindow mPopupWindow;
    /**
     * Current page sent as a string; page 1 marks a reload that replaces the list.
     */
    int pag = 1;
    int isUnread = 0;//是否查询未读信息：默认不查询
    int unReadPag = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the notice list layout, so the view ids bound above are the same as in the notice
        // screen.
        setContentView(R.layout.activity_noticlist);
        ButterKnife.bind(this);
        initPutExtra();
        // No request here; onResume runs after onCreate and does the first load.
        initView();
    }

    /**
     * Only select_type affects this screen: a null value gives the party-garden title rather than
     * the search title.
     */
    private void initPutExtra() {
        select_type = getIntent().getStringExtra("select_type");
        select_value = getIntent().getStringExtra("select_value");
        select_depart = getIntent().getStringExtra("select_depart");
        time_select = getIntent().getStringExtra("time_select");
        start_time = getIntent().getStringExtra("start_time");
        end_time = getIntent().getStringExtra("end_time");
    }

    String select_type;
    String select_value;
    String select_depart;
    String time_select;
    String start_time;
    String end_time;

    /**
     * Always queries the party-garden list with the current pag; the search extras and unread mode
     * are not used in this request.
     */
    private void initData() {
        Call<PartyBean> call;
        final int requestPag = pag;
        //一般查询
        call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getPartyGardenList(userBean.getAccess_token(), requestPag + "");
        call.enqueue(new Callback<PartyBean>() {
            @Override
            public void onResponse(Call<PartyBean> call, Response<PartyBean> response) {
                if (!PartyListActivity.this.isFinishing()) {
                    if (requestPag > pag) {
                        return;
                    }
                    // A missing data list is treated like a missing body and gives the network
                    // message, so the loop below never iterates null.
                    if (response.body() != null && response.body().getData() != null) {
                        if (response.body().getCode() == 1) {
                            // Clears only for page 1, then adds the reply in both cases; for
                            // example, page 1 with 10 rows gives 10 rows, and page 2 with 4 rows
                            // gives 14.
                            if (requestPag == 1) {
                                list.clear();
                            }
                            list.addAll(response.body().getData());
                            // Exactly 10 rows keeps load-more on; fewer means the last page was
                            // reached and load-more stays off until set again.
                            if (response.body().getData().size() == 10)
                                recyNoticlist.setLoadingMoreEnabled(true);
                            else
                                recyNoticlist.setLoadingMoreEnabled(false);
                            // Tests the accumulated list, so the empty view shows only when
                            // nothing at all has loaded.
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
            public void onFailure(Call<PartyBean> call, Throwable t) {

                if (!PartyListActivity.this.isFinishing()) {
                    restorePag(requestPag);
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    private void restorePag(int requestPag) {
        if (requestPag > 1 && requestPag == pag) {
            pag--;
        }
    }

    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_return);
        if (select_type == null) {
            tvTitle.setText("党建园地");
            ivRight.setImageResource(R.drawable.icon_dwnkd);
            // The right icon stays hidden in both branches, so there is no menu button on this
            // screen.
            ivRight.setVisibility(View.GONE);
        } else {
            ivRight.setVisibility(View.GONE);
            tvTitle.setText("搜索结果");
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyNoticlist.setLayoutManager(layoutManager);
        //设置刷新样式
        recyNoticlist.setPullRefreshEnabled(true);
        recyNoticlist.setLoadingMoreEnabled(true);
        //设置加载样式
        recyNoticlist.setLoadingMoreProgressStyle(2);
        adapter = new PartyListAdapter(this, list);
        recyNoticlist.setAdapter(adapter);
        recyNoticlist.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After 1000 ms the header is collapsed, then pag returns to 1 so the next reply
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
                        // isUnread is 0 unless onClick's type4 item sets it; in that case
                        // unReadPag advances, which this initData does not read.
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

    /**
     * Only the back area is bound here; it closes the activity.
     */
    @OnClick({R.id.ll_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }

    /**
     * Builds a new full-screen popup each time, showing the publish item only for role values 1 to
     * 4; its items call back into onClick.
     */
    private void showmPopupWindow() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_choose, null);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((TextView) contentView.findViewById(R.id.tv_type1)).setText("发布通知");
        ((TextView) contentView.findViewById(R.id.tv_type2)).setText("模糊查询");
        ((TextView) contentView.findViewById(R.id.tv_type3)).setText("最新通知");
        ((TextView) contentView.findViewById(R.id.tv_type4)).setText("未读通知");
        if (userBean.getD_role() > 0 && userBean.getD_role() <= 4) {
            contentView.findViewById(R.id.ll_type1).setVisibility(View.VISIBLE);
        } else {
            contentView.findViewById(R.id.ll_type1).setVisibility(View.GONE);
        }
        contentView.findViewById(R.id.rl_main).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type1).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type2).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type3).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type4).setOnClickListener(this);

    }

    /**
     * Each item dismisses the popup first; type3 and type4 reset both counters to 1 before
     * reloading, so the reply replaces the list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_type1:
                mPopupWindow.dismiss();
                startActivity(new Intent(PartyListActivity.this, NewNoticeActivity.class));
                break;
            case R.id.ll_type2:
                mPopupWindow.dismiss();
                startActivity(new Intent(PartyListActivity.this, SearchActivity.class).putExtra("type", 3));
                break;
            case R.id.ll_type3:
                mPopupWindow.dismiss();
                isUnread = 0;
                pag = 1;
                unReadPag = 1;
                initData();
                break;
            case R.id.ll_type4:
                mPopupWindow.dismiss();
                isUnread = 1;
                pag = 1;
                unReadPag = 1;
                initData();
                break;
            case R.id.rl_main:
                mPopupWindow.dismiss();
                break;
        }
    }

    /**
     * Requests page 1 on every resume, including the first one after onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pag = 1;
        initData();
    }
}
