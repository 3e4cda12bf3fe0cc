/*
 * Shows the user's paged schedule list, filtered by time_type, with the same refresh and load-more
 * flow as the other list screens in this package. The right header button builds and shows a
 * full-screen popup. Its first two entries open NewSchduleActivity or SearchActivity, and the
 * third and fourth switch time_type to 1 or 2, reset page and reload. The activity is its own
 * click listener for every popup view, so page, time_type and mPopupWindow are shared between the
 * list listeners and the popup.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine;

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

import veltarix.ouzu.com.yizhengcitymanagement.adapter.MineScheduleAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ScheduleBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule.NewSchduleActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.SearchActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * 我的日程
 */

public class MineScheduleActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.xrecy_mineschedule)
    XRecyclerView xrecyMineschedule;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * Accumulated schedule items shared with MineScheduleAdapter; only changed in place so the
     * adapter keeps seeing them.
     */
    List<ScheduleBean.DataBean> list = new ArrayList<>();
    MineScheduleAdapter adapter;

    /**
     * 1-based page number; page 1 makes the response replace the list.
     */
    int page = 1;
    /**
     * Filter sent with every request as a string. It starts at 1 and is set only to 1 or 2 by the
     * popup's third and fourth entries.
     */
    int time_type = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mine_schedule);

        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initData() {
        // Sends the access token, the page and time_type as strings, so page 2 with filter 1 goes
        // out as "2" and "1".
        final int reqPage = page;
        final int reqType = time_type;
        Call<ScheduleBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class)
                .getMySchedule(userBean.getAccess_token(), page + "", time_type + "");
        call.enqueue(new Callback<ScheduleBean>() {
            @Override
            public void onResponse(Call<ScheduleBean> call, Response<ScheduleBean> response) {
                // Once the activity is finishing, the response is dropped without touching views
                // or showing a toast, as is one that a refresh or another filter has overtaken.
                if (!isFinishing() && reqPage <= page && reqType == time_type) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {

                            // Page 1, from refresh or a filter change, replaces the list, and
                            // later pages are appended.
                            if (page == 1) {
                                list.clear();
                                list.addAll(response.body().getData());
                            } else {
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    list.add(response.body().getData().get(i));
                                }
                            }
                            // Exactly 10 items keeps load-more enabled. A shorter page, including
                            // an empty one, disables it until a response with 10 items turns it
                            // back on.
                            if (response.body().getData().size() == 10) {
                                xrecyMineschedule.setLoadingMoreEnabled(true);

                            } else {
                                xrecyMineschedule.setLoadingMoreEnabled(false);
                            }

                            adapter.notifyDataSetChanged();

                            // The placeholder is based on the accumulated list, so it appears only
                            // when nothing at all is loaded.
                            if (list.size() == 0) {
                                llNodata.setVisibility(View.VISIBLE);
                            } else {
                                llNodata.setVisibility(View.GONE);
                            }

                        } else {
                            // A non-1 code keeps the current list and shows the server's message.
                            if (page > 1) page--;
                            showToast(response.body().getMessage());
                        }
                    } else {
                        if (page > 1) page--;
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<ScheduleBean> call, Throwable t) {
                if (!isFinishing()) {
                    if (reqPage == page && reqType == time_type && page > 1) page--;
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("我的日程");
        ivRight.setImageResource(R.drawable.icon_dwnkd);
        ivRight.setVisibility(View.VISIBLE);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        xrecyMineschedule.setLayoutManager(layoutManager);
        //设置下拉刷新
        xrecyMineschedule.setPullRefreshEnabled(true);
        //设置可加载
        xrecyMineschedule.setLoadingMoreEnabled(true);
        //设置加载动画
        xrecyMineschedule.setLoadingMoreProgressStyle(2);
        adapter = new MineScheduleAdapter(this, list);
        xrecyMineschedule.setAdapter(adapter);
        xrecyMineschedule.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The indicator is closed after a one-second delay, before the request is made,
                // and page goes back to 1 so the result replaces the list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrecyMineschedule.refreshComplete();
                        page = 1;
                        initData();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // Same delay, then page advances so the response is appended to what is already
                // shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrecyMineschedule.loadMoreComplete();
                        page++;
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
                // A new popup and layout are built on every click, and the previous PopupWindow
                // object is replaced in the field.
                showmPopupWindow();
                // Shown at the bottom of the clicked view's window. Because the popup is
                // MATCH_PARENT in both directions, it covers the whole screen.
                mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                backgroundAlpha(1f);
                break;
        }
    }

    /**
     * Stays null until ll_right is first clicked. onClick uses it only from views inside this
     * popup, so it is always set by then.
     */
    PopupWindow mPopupWindow;

    /**
     * Inflates pop_choose without a parent, writes the four entry labels and sends every clickable
     * view to this activity's onClick.
     */
    private void showmPopupWindow() {
        //引入窗口配置文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_choose,
                null);
        //创建PopupWindow对象，contentView装载要显示的布局，宽高均为铺满
        mPopupWindow = new PopupWindow(contentView, RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT);
        // A focusable popup takes key and touch input from the activity, including the back key,
        // while it is shown.
        mPopupWindow.setFocusable(true);
        //设置半透明背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Sets the dim flag on the activity's own window, not on the popup.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((TextView) contentView.findViewById(R.id.tv_type1)).setText("发布日程");
        ((TextView) contentView.findViewById(R.id.tv_type2)).setText("模糊查询");
        ((TextView) contentView.findViewById(R.id.tv_type3)).setText("最新日程");
        ((TextView) contentView.findViewById(R.id.tv_type4)).setText("即将截止");
        // rl_main is wired only to dismiss the popup, while the four ll_type views carry the menu
        // actions.
        contentView.findViewById(R.id.rl_main).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type1).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type2).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type3).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type4).setOnClickListener(this);

    }


    /**
     * Every branch dismisses the popup first, so no action leaves the overlay on screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_type1:

                mPopupWindow.dismiss();
                startActivity(new Intent(this, NewSchduleActivity.class));
                break;
            case R.id.ll_type2:
                mPopupWindow.dismiss();
                // Opens the shared search screen with type 1 as its only extra.
                startActivity(new Intent(this, SearchActivity.class).putExtra("type", 1));
                break;
            case R.id.ll_type3:
                mPopupWindow.dismiss();
                // Switching filter sets page back to 1, so the response replaces items loaded
                // under the previous filter rather than appending to them.
                page = 1;
                time_type = 1;
                initData();
                break;
            case R.id.ll_type4:
                mPopupWindow.dismiss();
                page = 1;
                time_type = 2;
                initData();
                break;
            case R.id.rl_main:
                mPopupWindow.dismiss();
                break;
        }

    }
}
