/*
 * Shows a pull-to-refresh, paged list of work status entries fetched from the server with the
 * user's access token. onCreate reads search extras from the intent and sets up the title and
 * XRecyclerView, then onResume triggers initData, so the list reloads every time the screen
 * returns to the foreground. The refresh and load-more listeners change the page counters after a
 * one-second delay and call initData again, whose callback replaces or appends rows in the list
 * shared with the adapter. A choice popup builder and its click handler reset the counters and
 * reload, or open other screens.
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

import veltarix.ouzu.com.yizhengcitymanagement.adapter.WorkStatusListAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.WorkStatusBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.SearchActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class WorkStatusListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recy_noticlist)
    XRecyclerView recyNoticlist;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * This same instance is handed to the adapter in initView, so it must be changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    List<WorkStatusBean.DataBean> list = new ArrayList();
    WorkStatusListAdapter adapter;
    /**
     * One-based page number sent to the server as a string; page 1 clears the list before
     * appending.
     */
    int pag = 1;
    /**
     * Filled from intent extras in initPutExtra; a missing extra leaves the field null, and a null
     * select_type makes initView show the default title.
     */
    String start_time, end_time, select_type, select_value, select_depart, time_select;
    /**
     * isUnread decides which counter onLoadMore advances: 0 advances pag, any other value advances
     * unReadPag.
     */
    int isUnread = 0, unReadPag = 0;
    PopupWindow mPopupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticlist);
        ButterKnife.bind(this);
        // Extras must be read before initView, which uses select_type to pick the title.
        initPutExtra();
        initView();

    }


    private void initPutExtra() {
        select_type = getIntent().getStringExtra("select_type");
        select_value = getIntent().getStringExtra("select_value");
        select_depart = getIntent().getStringExtra("select_depart");
        time_select = getIntent().getStringExtra("time_select");
        start_time = getIntent().getStringExtra("start_time");
        end_time = getIntent().getStringExtra("end_time");

    }

    private void initData() {

        // The request carries the access token and the current pag.
        Call<WorkStatusBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getImpWorkStatusList(userBean.getAccess_token(), "" + pag);
        call.enqueue(new Callback<WorkStatusBean>() {
            @Override
            public void onResponse(Call<WorkStatusBean> call, Response<WorkStatusBean> response) {
                // The callback can arrive after the activity has started finishing, and returning
                // early avoids touching its views then.
                if (isFinishing()) {
                    return;
                }
                // A missing body or data list is reported as a network problem, while a body whose
                // code is not 1 shows the server's own message.
                if (response.body() != null && response.body().getData() != null) {
                    if (response.body().getCode() == 1) {
                        // A first-page load replaces the rows, so a refresh or a filter switch
                        // does not duplicate them; later pages append.
                        if (pag == 1) {
                            list.clear();
                        }
                        list.addAll(response.body().getData());

                        // A full page of 10 rows means more may exist. For example, 10 rows keeps
                        // load-more on, while 7 rows turns it off so no further page is requested.
                        if (response.body().getData().size() == 10) {
                            recyNoticlist.setLoadingMoreEnabled(true);
                        } else {
                            recyNoticlist.setLoadingMoreEnabled(false);
                        }
                        // Checked on the accumulated list, so the empty view appears only when no
                        // loaded page has produced any rows.
                        if (list.size() == 0) {
                            llNodata.setVisibility(View.VISIBLE);
                        } else {
                            llNodata.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<WorkStatusBean> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                if (isUnread == 0) {
                    if (pag > 1) {
                        pag--;
                    }
                } else if (unReadPag > 1) {
                    unReadPag--;
                }
                showToast(R.string.network_anomaly);
            }
        });

    }

    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_return);

        // No select_type extra means the plain list title; any value means the screen was opened
        // as search results.
        if (select_type == null) {
            tvTitle.setText("工作动态");
            ivRight.setImageResource(R.drawable.icon_dwnkd);
            ivRight.setVisibility(View.GONE);
        } else {
            ivRight.setVisibility(View.GONE);
            tvTitle.setText("搜索结果");
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyNoticlist.setLayoutManager(layoutManager);
        recyNoticlist.setPullRefreshEnabled(true);
        recyNoticlist.setLoadingMoreEnabled(true);
        recyNoticlist.setLoadingMoreProgressStyle(2);
        adapter = new WorkStatusListAdapter(this, list);
        recyNoticlist.setAdapter(adapter);
        recyNoticlist.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The Handler is created on the main thread, so the delayed runnable runs there;
                // resetting pag to 1 makes the next response replace the list instead of appending
                // to it.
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
                        // The counter is advanced before initData so the request asks for the next
                        // page, e.g. pag 1 becomes 2.
                        if (isUnread == 0) {
                            pag++;
                        } else {
                            unReadPag++;
                        }
                        initData();
                    }
                }, 1000);
            }
        });
    }

    @OnClick({ R.id.ll_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;

        }
    }

    /**
     * Builds the full-screen choice popup with a dimmed backdrop and four labelled entries, and
     * routes clicks on every entry and on the backdrop to onClick.
     */
    private void showmPopupWindow() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_choose, null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow获取焦点
        mPopupWindow.setFocusable(true);
        //设置背景遮罩
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        //背景遮罩操作
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((TextView) contentView.findViewById(R.id.tv_type1)).setText("发布通知");
        ((TextView) contentView.findViewById(R.id.tv_type2)).setText("模糊查询");
        ((TextView) contentView.findViewById(R.id.tv_type3)).setText("最新通知");
        ((TextView) contentView.findViewById(R.id.tv_type4)).setText("未读通知");
        // The first entry is visible only for d_role values 1 to 4; for example, role 0 or 5 hides
        // it.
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
     * Each branch dismisses mPopupWindow, so these clicks rely on showmPopupWindow having built it
     * first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_type1:
                mPopupWindow.dismiss();
                startActivity(new Intent(this, NewNoticeActivity.class));
                break;
            case R.id.ll_type2:
                mPopupWindow.dismiss();
                startActivity(new Intent(this, SearchActivity.class).putExtra("type", 3));
                break;
            case R.id.ll_type3:
                mPopupWindow.dismiss();
                // The latest and unread entries both reset the counters to 1 and reload; they
                // differ only in isUnread, which decides which counter load-more later advances.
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

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first display, so the initial load happens here rather than in
        // onCreate, and returning from another screen reloads from page 1.
        pag = 1;
        initData();
    }
}
