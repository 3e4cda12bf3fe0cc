/*
 * Shows a paged, pull-to-refresh list of files fetched with the user's access token. initData
 * requests page pag; on success it either replaces the shared list (page 1) or appends to it, then
 * toggles load-more and the empty view. Pull-to-refresh resets pag to 1 and load-more advances it,
 * each after a one-second delay. onCreate reads the intent extras before initView so the title can
 * depend on them, and it builds the adapter before the first request. A popup with four options
 * and a backdrop routes its taps through onClick, which can open other screens or restart paging
 * from page 1.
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

import veltarix.ouzu.com.yizhengcitymanagement.adapter.FileListAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ImporyantFile;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.SearchActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class FileListActivity extends BaseActivity implements View.OnClickListener {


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

    FileListAdapter adapter;


    /**
     * Shared with FileListAdapter; initData clears it or appends to it in place rather than
     * replacing it.
     */
    List<ImporyantFile.Data> list = new ArrayList<>();



    /**
     * Filled from intent extras in initPutExtra. Whether select_type is null picks the title in
     * initView.
     */
    String select_type;

    String select_value;

    String select_depart;

    String time_select;

    String start_time;
    String end_time;
    /**
     * pag is the 1-based page number, sent to getImpFileList as a string. isUnread picks which
     * counter onLoadMore advances: 0 advances pag, and any other value advances unReadPag.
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
        initData();
    }

    private void initPutExtra() {
        select_type = getIntent().getStringExtra("select_type");
        select_value = getIntent().getStringExtra("select_value");
        select_depart = getIntent().getStringExtra("select_depart");
        time_select = getIntent().getStringExtra("time_select");
        start_time = getIntent().getStringExtra("start_time");
        end_time = getIntent().getStringExtra("end_time");
    }

    /**
     * A body with null data counts as a network anomaly, just like a missing body, before the code
     * is even checked. With code 1 and pag 1 the old rows are cleared first, so a refresh replaces
     * the list instead of duplicating it. Load-more stays on only when exactly 10 rows arrive, so
     * a full page of 10 may be followed by more, while 9 or fewer ends paging. Replies that arrive
     * after the activity starts finishing are dropped.
     */
    private void initData() {
        Call<ImporyantFile> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getImpFileList(userBean.getAccess_token(), pag + "");
        call.enqueue(new Callback<ImporyantFile>() {
            @Override
            public void onResponse(Call<ImporyantFile> call, Response<ImporyantFile> response) {
                if (isFinishing()) {
                    return;
                }
                if (response.body() != null && response.body().getData() != null) {
                    if (response.body().getCode() == 1) {
                        if (pag == 1) {
                            list.clear();

                        }
                        list.addAll(response.body().getData());
                        if (response.body().getData().size()==10) {
                            recyNoticlist.setLoadingMoreEnabled(true);
                        } else{
                            recyNoticlist.setLoadingMoreEnabled(false);
                        }
                        // Tests the whole accumulated list, not just this page, so an empty later
                        // page does not bring up the empty view.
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
            public void onFailure(Call<ImporyantFile> call, Throwable t) {

                if (isFinishing()) {
                    return;
                }
                if (isUnread == 0) {
                    if (pag > 1) pag--;
                } else if (unReadPag > 1) {
                    unReadPag--;
                }
                showToast(R.string.network_anomaly);
            }
        });

    }

    /**
     * When select_type is null the right icon is set but stays hidden, so both branches leave
     * iv_right gone.
     */
    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_return);
        if (select_type==null){
            tvTitle.setText("重要文件");
            ivRight.setImageResource(R.drawable.icon_dwnkd);
            ivRight.setVisibility(View.GONE);
        }else{
            ivRight.setVisibility(View.GONE);
            tvTitle.setText("搜索结果");
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyNoticlist.setLayoutManager(layoutManager);
        // Load-more is on before the first reply arrives; initData turns it off once a short page
        // comes back.
        recyNoticlist.setPullRefreshEnabled(true);
        recyNoticlist.setLoadingMoreEnabled(true);
        recyNoticlist.setLoadingMoreProgressStyle(2);
        adapter = new FileListAdapter(this, list);
        recyNoticlist.setAdapter(adapter);
        recyNoticlist.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // Both listeners wait one second on a new Handler before acting. The indicator is
                // dismissed before the request starts, so it does not track the request itself.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyNoticlist.refreshComplete();
                        // Resetting to 1 sends initData down its pag == 1 branch, which clears the
                        // list.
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

    /**
     * Only ll_left is wired here, and a tap on it closes the screen.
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
     * Builds a full-screen popup from pop_choose with a translucent backdrop and focus, so it
     * receives taps. This activity listens for clicks on the backdrop rl_main and the four option
     * rows. ll_type1 is visible only when getD_role() is 1 to 4 inclusive: role 4 shows it, while
     * role 0 or 5 hides it. The window is stored in mPopupWindow for onClick to dismiss.
     */
    private void showmPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.pop_choose, null);
        mPopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);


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
     * Set in showmPopupWindow. onClick dismisses it on every branch, so it must be built before
     * any of those taps.
     */
    PopupWindow mPopupWindow;


    /**
     * Every branch first dismisses the popup. ll_type3 and ll_type4 both reset the two page
     * counters to 1 and reload; they differ only in the isUnread value that later load-more steps
     * read. ll_type2 opens SearchActivity with the extra type set to 3.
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
     * Reloads from page 1 every time the screen returns to the foreground, including right after
     * onCreate, which has already sent one request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pag = 1;
        initData();
    }
}
