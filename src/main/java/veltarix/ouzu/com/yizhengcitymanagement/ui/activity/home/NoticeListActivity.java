/*
 * Shows a paged list of notices and switches between three sources: the general important-notice
 * feed, search results driven by intent extras, or unread notices chosen from a popup menu. Each
 * load builds one Retrofit call in initData and handles the reply on its callback, where the mode
 * flag and page counters decide whether rows replace or extend the shared list that the adapter
 * displays. Pull-to-refresh, load-more, the popup actions and onResume only change isUnread, pag
 * or unReadPag and then call initData again. Extras must be read before initView and initData,
 * since both branch on select_type.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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

import veltarix.ouzu.com.yizhengcitymanagement.adapter.NoticeListAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.NoticeListBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.SearchActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class NoticeListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recy_noticlist)
    XRecyclerView recyNoticlist;
    NoticeListAdapter adapter;
    /**
     * The adapter is built over this same list instance, so every load changes it in place and
     * then calls notifyDataSetChanged instead of handing the adapter a new list.
     */
    List<NoticeListBean.DataBean> list = new ArrayList<>();
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    PopupWindow mPopupWindow;
    /**
     * Page number for the general or search feed, sent as a string; 1 means the next reply
     * replaces the list.
     */
    int pag = 1;
    int isUnread = 0;//是否查询未读信息：默认不查询
    /**
     * Page number for unread mode; it starts at 0, but the only path that sets isUnread to 1 also
     * sets it to 1 first.
     */
    int unReadPag = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticlist);
        ButterKnife.bind(this);
        // Order matters: initView branches on select_type and creates the adapter, and the
        // callback from initData calls notifyDataSetChanged on that adapter.
        initPutExtra();
        initView();
        initData();
    }

    /**
     * Without search extras these all stay null, and a null select_type selects the general notice
     * feed and the popup menu.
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
     * Picks an endpoint from isUnread and select_type, then loads one page asynchronously; callers
     * set the page counters beforehand.
     */
    private void initData() {
        Call<NoticeListBean> call;
        //一般查询
        if (isUnread == 0) {
            if (select_type == null) {
                call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getMoreImportantNotice(userBean.getAccess_token(), pag + "", "2");
            } else {
                //搜索查询
                call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getSearchNotice(userBean.getAccess_token(), pag + "", select_type, select_value, select_depart, time_select, start_time, end_time);
            }
        } else {
            call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getUnReadNews(userBean.getAccess_token(), unReadPag + "");
        }
        // Retrofit on Android delivers these callbacks on the main thread, so the views and the
        // list can be touched directly.
        call.enqueue(new Callback<NoticeListBean>() {
            @Override
            public void onResponse(Call<NoticeListBean> call, Response<NoticeListBean> response) {
                // Skips all UI work once the activity is finishing, because the reply can arrive
                // after the user has left the screen.
                if (!NoticeListActivity.this.isFinishing()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            // Uses the counter of the active mode; for example, in unread mode
                            // unReadPag 1 clears the list and adds the rows, while unReadPag 2
                            // appends after the existing rows.
                            if ((isUnread == 0 ? pag : unReadPag) == 1) {
                                list.clear();
                                list.addAll(response.body().getData());
                            } else {
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    list.add(response.body().getData().get(i));
                                }
                            }
                            // A full page of 10 rows suggests more may follow, so load-more stays
                            // on; a reply of 7 rows turns it off until a refresh or mode switch
                            // re-enables it.
                            if (response.body().getData().size() == 10)
                                recyNoticlist.setLoadingMoreEnabled(true);
                            else
                                recyNoticlist.setLoadingMoreEnabled(false);
                            // Checks the whole accumulated list rather than this page, so an empty
                            // later page still keeps the earlier rows visible.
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
                        // A null body, as Retrofit returns for an unsuccessful HTTP status, gets
                        // the same network message as a transport failure.
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<NoticeListBean> call, Throwable t) {

                if (!NoticeListActivity.this.isFinishing()) {
                    if (isUnread == 0) {
                        if (pag > 1) pag--;
                    } else if (unReadPag > 1) {
                        unReadPag--;
                    }
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_return);
        // In search mode the right-hand icon is hidden, which is also why onViewClicked opens the
        // popup only when select_type is null.
        if (select_type == null) {
            tvTitle.setText("重要通知");
            ivRight.setImageResource(R.drawable.icon_dwnkd);
            ivRight.setVisibility(View.VISIBLE);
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
        adapter = new NoticeListAdapter(this, list);
        recyNoticlist.setAdapter(adapter);
        recyNoticlist.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Waits 1000 ms on the main-thread handler, then collapses the refresh header
                // before the request starts, so the header does not wait for the network.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyNoticlist.refreshComplete();
                        // Both counters reset, so whichever mode is active restarts at page 1 and
                        // its reply replaces the list.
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
                        // Advances only the counter that initData will read for the current mode.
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

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                // The popup object exists only after showmPopupWindow, so it is built here
                // immediately before it is shown.
                if (select_type == null) {
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1.0f);
                }
                break;
        }
    }

    /**
     * Builds a new full-screen popup on every open; its items route back to onClick on this
     * activity, which dismisses it.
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
        // Only users whose role value lies between 1 and 4 inclusive see the publish entry; for 0
        // or 5 it is hidden.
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
     * Handles the popup items, all of which dismiss the popup first; type1 and type2 open other
     * screens and leave this list unchanged.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_type1:
                mPopupWindow.dismiss();
                startActivity(new Intent(NoticeListActivity.this, NewNoticeActivity.class));
                break;
            case R.id.ll_type2:
                mPopupWindow.dismiss();
                startActivity(new Intent(NoticeListActivity.this, SearchActivity.class).putExtra("type", 3));
                break;
            case R.id.ll_type3:
                mPopupWindow.dismiss();
                // Switching mode resets both counters so the first reply of the new mode clears
                // the rows left from the old one.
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
     * Reloads page 1 of the general feed only when the app object returns a non-null value under
     * this key; otherwise the list is left as it was.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mApp.getActivityIntent("REFRESH_NEWNOTICE_1") !=null) {
            isUnread = 0;
            pag = 1;
            unReadPag = 1;
            initData();
        }
    }
}
