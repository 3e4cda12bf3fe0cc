/*
 * Lists journals page by page: either one user's journals when an "id" extra is given, or search
 * results built from the select and time extras. Each response replaces page 1 or appends later
 * pages into the adapter's shared list. Pull-to-refresh and load-more also carry the user's follow
 * state. The follow button flips that state through a separate request and sets an app-wide
 * refresh flag.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.journal;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.MineJournalAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.JournalBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class JournalListActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.xrecy_journal)
    XRecyclerView xrecyJournal;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    MineJournalAdapter adapter;
    List<JournalBean.DataBean> list = new ArrayList<>();
    /**
     * One-based page number; refresh resets it to 1 and load-more increments it before each fetch.
     */
    int page = 1;
    /**
     * Follow state as a string, built from each list response; empty or null until the first
     * successful response, which keeps the follow tap inactive.
     */
    String collect;//0:没有关注1:关注
    /**
     * When set, the screen lists this user's journals; when null, it shows search results instead.
     */
    String id;//我的日志用到
    /**
     * Search filters from the intent, sent only on the search request; a null id selects that
     * path.
     */
    String select_type, select_value, select_depart, time_select, start_time, end_time;
    /**
     * Key set through mApp after a successful follow toggle, so other screens can see that the
     * follow state changed.
     */
    public static final String REFRESH_JOURNALLIST_0 = "REFRESH_JOURNALLIST_0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journallist);
        ButterKnife.bind(this);
        initPutExtra();
        initView();
        initData();
    }

    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);

        // A given id means a user's journal list; no id means the screen shows search results.
        if (id != null) {
            tvTitle.setText("日志列表");
        } else {
            tvTitle.setText("搜索结果");
        }
        // The follow control appears only for another user's list. The current user's id is turned
        // into a string, because the extra arrives as a string.
        if (id == null || id.equals(userBean.getId() + "")) {
            llRight.setVisibility(View.INVISIBLE);
        } else {
            llRight.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            tvRight.setText("关注");
            ivRight.setImageResource(R.drawable.icon_scq);
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        xrecyJournal.setLayoutManager(layoutManager);
        xrecyJournal.setPullRefreshEnabled(true);
        xrecyJournal.setLoadingMoreEnabled(true);
        xrecyJournal.setLoadingMoreProgressStyle(2);
        adapter = new MineJournalAdapter(this, list);
        xrecyJournal.setAdapter(adapter);
        xrecyJournal.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped after a fixed 1000 ms, before the new request finishes;
                // then page returns to 1, so the response replaces the list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrecyJournal.refreshComplete();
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
                        xrecyJournal.loadMoreComplete();
                        // The page is advanced before fetching, so the response is appended after
                        // the rows already shown.
                        page = page + 1;
                        initData();
                    }
                }, 1000);
            }
        });
    }

    private void initData() {
        Call<JournalBean> call;
        final int requestPage = page;
        // Picks the endpoint: one user's journals (with fixed "1" and "" arguments), or the search
        // call with all filters, which may be null.
        if (id != null) {
            call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getMineJournal(MyApplication.getAppInstance().getUserInfo().getAccess_token(), page + "", id, "1", "");
        } else {
            call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getSearchJournal(userBean.getAccess_token(), page + "", select_type, select_value, select_depart, time_select, start_time, end_time);
        }
        call.enqueue(new retrofit2.Callback<JournalBean>() {
            @Override
            public void onResponse(Call<JournalBean> call, Response<JournalBean> response) {
                if (isFinishing() || requestPage > page) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        // The collect value is appended to "", so a value of 1 becomes "1";
                        // anything else counts as not followed.
                        collect = response.body().getCollect() + "";
                        if (collect.equals("1")) {
                            tvRight.setText("已关注");
                            ivRight.setImageResource(R.drawable.icon_sch);
                        } else {
                            tvRight.setText("关注");
                            ivRight.setImageResource(R.drawable.icon_scq);
                        }
                        // Page 1 replaces the list so a refresh drops stale rows; later pages are
                        // appended in server order.
                        if (requestPage == 1) {
                            list.clear();
                            list.addAll(response.body().getData());
                        } else {
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                list.add(response.body().getData().get(i));
                            }
                        }
                        // A full page of 10 keeps load-more enabled. Example: a page of 7 rows
                        // turns it off, since the server has no more.
                        if (response.body().getData().size() == 10) {
                            xrecyJournal.setLoadingMoreEnabled(true);
                        } else {
                            xrecyJournal.setLoadingMoreEnabled(false);
                        }
                        adapter.notifyDataSetChanged();
                        // The empty view tracks the whole accumulated list, not just the last
                        // page.
                        if (list.size() == 0) {
                            llNodata.setVisibility(View.VISIBLE);
                        } else {
                            llNodata.setVisibility(View.GONE);
                        }
                    } else {
                        rollBackPage(requestPage);
                        showToast(response.body().getMessage());
                    }
                } else {
                    rollBackPage(requestPage);
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<JournalBean> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                rollBackPage(requestPage);
                showToast(R.string.network_anomaly);
            }
        });
    }

    private void rollBackPage(int requestPage) {
        if (requestPage == page && page > 1) {
            page = page - 1;
        }
    }

    private void initPutExtra() {
        id = getIntent().getStringExtra("id");
        select_type = getIntent().getStringExtra("select_type");
        select_value = getIntent().getStringExtra("select_value");
        select_depart = getIntent().getStringExtra("select_depart");
        time_select = getIntent().getStringExtra("time_select");
        start_time = getIntent().getStringExtra("start_time");
        end_time = getIntent().getStringExtra("end_time");
    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                //关注
                if (!TextUtils.isEmpty(collect)) {
                    guanzhu();
                }
                break;
        }
    }

    private void guanzhu() {
        String collect_type;
        // The request type comes from the current state: "2" when already followed, "1" otherwise.
        if (collect.equals("1")) {
            collect_type = "2";//取消关注
        } else {
            collect_type = "1";//关注
        }
        Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getCollectJournal(userBean.getAccess_token(), id, collect_type);
        call.enqueue(new retrofit2.Callback<VcodeBean>() {
            @Override
            public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                if (isFinishing()) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        // The flag is set only when the server reports success, and before the
                        // local state flips.
                        mApp.setActivityIntent(REFRESH_JOURNALLIST_0, 0);
                        // The local state and button flip only after the server confirms; a failed
                        // toggle leaves them as they were.
                        if (collect.equals("1")) {
                            collect = "0";
                            tvRight.setText("关注");
                            showToast("已取消关注");
                            ivRight.setImageResource(R.drawable.icon_scq);
                        } else {
                            collect = "1";
                            tvRight.setText("已关注");
                            showToast("关注成功");
                            ivRight.setImageResource(R.drawable.icon_sch);
                        }
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<VcodeBean> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                showToast(R.string.network_anomaly);
            }
        });
    }
}
