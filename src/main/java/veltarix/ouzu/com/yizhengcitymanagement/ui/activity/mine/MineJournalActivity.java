/*
 * Lists the current user's journal entries, ten per page, and offers a popup menu for writing a
 * new entry, searching, or reloading the latest entries. The list field is shared with
 * MineJournalAdapter, so initData fills it in place and then notifies the adapter. Every request
 * sends page and time_type together with the token and user id from MyApplication. Refresh resets
 * page to 1 and load-more increments it; the popup's third option resets both page and time_type
 * to 1. The popup is rebuilt each time the right-hand title button is tapped, and this activity
 * handles its clicks.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.MineJournalAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.JournalBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.journal.NewJournalActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.SearchActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class MineJournalActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.xrecy_mineschedule)
    XRecyclerView xrecyMineschedule;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    MineJournalAdapter adapter;
    List<JournalBean.DataBean> list = new ArrayList<>();
    /**
     * The current page, sent as a string; page 1 replaces the list and any later page appends to
     * it.
     */
    int page = 1;
    /**
     * Sent as a string with every request; it starts at 1, and the only assignment in this code
     * sets it back to 1.
     */
    int time_type = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_journal);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("我的日志");
        ivRight.setImageResource(R.drawable.icon_dwnkd);
        ivRight.setVisibility(View.VISIBLE);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        xrecyMineschedule.setLayoutManager(layoutManager);
        xrecyMineschedule.setPullRefreshEnabled(true);
        xrecyMineschedule.setLoadingMoreEnabled(true);
        xrecyMineschedule.setLoadingMoreProgressStyle(2);
        adapter = new MineJournalAdapter(this, list);
        xrecyMineschedule.setAdapter(adapter);
        xrecyMineschedule.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay the spinner is stopped and page is reset before
                // initData runs, so the request asks for page 1.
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
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrecyMineschedule.loadMoreComplete();
                        // For example, page 1 becomes 2 here, and the response is then appended to
                        // the list rather than replacing it.
                        page++;
                        initData();
                    }
                }, 1000);
            }
        });
    }

    private void initData() {
        // getUserInfo() is dereferenced with no null check, so this request needs a signed-in
        // user; the last argument is always an empty string here.
        Call<JournalBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class)
                .getMineJournal(MyApplication.getAppInstance()
                                .getUserInfo().getAccess_token(), "" + page,
                        MyApplication.getAppInstance().getUserInfo().getId() + "",
                        time_type + "", "");
        call.enqueue(new retrofit2.Callback<JournalBean>() {
            @Override
            public void onResponse(Call<JournalBean> call, Response<JournalBean> response) {
                if (!isFinishing()) {
                    if (null != response.body()) {
                        if (response.body().getCode() == 1) {
                            // Page 1 clears the shared list and refills it; any other page appends
                            // entries in the order they arrive.
                            if (page == 1) {
                                list.clear();
                                list.addAll(response.body().getData());
                            } else {
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    list.add(response.body().getData().get(i));
                                }
                            }
                            // a full page means more may follow
                            if (response.body().getData().size() == 10) {
                                xrecyMineschedule.setLoadingMoreEnabled(true);
                            } else {
                                xrecyMineschedule.setLoadingMoreEnabled(false);
                            }

                            // The adapter reads the same list, so this notification is what makes
                            // the new rows appear.
                            adapter.notifyDataSetChanged();
                            // Counts the whole accumulated list, so an empty later page keeps the
                            // earlier rows and leaves the no-data view hidden.
                            if (list.size() == 0) {
                                llNodata.setVisibility(View.VISIBLE);
                            } else {
                                llNodata.setVisibility(View.GONE);
                            }
                        } else {
                            if (page > 1) {
                                page--;
                            }
                            showToast(response.body().getMessage());
                        }
                    } else {
                        if (page > 1) {
                            page--;
                        }
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<JournalBean> call, Throwable t) {
                if (!isFinishing()) {
                    if (page > 1) {
                        page--;
                    }
                    showToast(R.string.network_anomaly);
                }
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
                // showmPopupWindow has to run first because it creates the PopupWindow that is
                // stored in mPopupWindow; the popup is then shown anchored to the bottom of the
                // tapped view's window.
                showmPopupWindow();
                mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                backgroundAlpha(1.0f);
                break;
        }
    }

    /**
     * Holds the popup that was built most recently; onClick dismisses it, which works because
     * option clicks can only come from a popup that has already been built.
     */
    PopupWindow mPopupWindow;

    private void showmPopupWindow() {
        //加载布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_choose, null);
        // Matches the parent in both directions, so the popup's content covers the whole window.
        mPopupWindow = new PopupWindow(contentView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
        //获得焦点
        mPopupWindow.setFocusable(true);
        //颜色
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        Window window = getWindow();
        // Sets the dim-behind flag on the activity's own window, which is separate from the popup.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        TextView tvType1 = (TextView) contentView.findViewById(R.id.tv_type1);
        tvType1.setText("发布日志");
        TextView tvType2 = (TextView) contentView.findViewById(R.id.tv_type2);
        tvType2.setText("模糊查询");
        TextView tvType3 = (TextView) contentView.findViewById(R.id.tv_type3);
        tvType3.setText("最新日志");
        TextView tvType4 = (TextView) contentView.findViewById(R.id.tv_type4);
        tvType4.setText("即将截止");
        // The fourth option row is hidden, so only three choices are visible, although the row
        // still gets a click listener below.
        View llType4 = contentView.findViewById(R.id.ll_type4);
        llType4.setVisibility(View.GONE);
        // Every option row and rl_main report to this activity's onClick, which tells them apart
        // by view id.
        contentView.findViewById(R.id.rl_main).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type1).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type2).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type3).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type4).setOnClickListener(this);
    }

    /**
     * Each handled case dismisses the popup before acting. The first opens the new-journal screen
     * and the second opens search with type 2 as an extra. The third reloads from page 1, and
     * rl_main only closes the popup. An id without a case does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_type1:
                mPopupWindow.dismiss();
                startActivity(new Intent(MineJournalActivity.this, NewJournalActivity.class));
                break;
            case R.id.ll_type2:
                mPopupWindow.dismiss();
                startActivity(new Intent(MineJournalActivity.this, SearchActivity.class)
                        .putExtra("type", 2));
                break;
            case R.id.ll_type3:
                mPopupWindow.dismiss();
                // Resetting page to 1 makes initData replace the list rather than append to it.
                page = 1;
                time_type = 1;
                initData();
                break;
            case R.id.rl_main:
                mPopupWindow.dismiss();
                break;
        }
    }
}
