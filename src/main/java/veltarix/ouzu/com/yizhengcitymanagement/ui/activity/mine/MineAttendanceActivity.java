/*
 * Shows a paged attendance list with two tabs: type 1 for the user's own records and type 2 for
 * others'. Each request sends the access token, type and page. Each tab accumulates its own rows,
 * and the shared list the adapter shows is refilled from whichever tab is current. Pull-to-refresh
 * reloads page 1 and load-more fetches the next page. The list also refreshes on resume and
 * whenever LeaveTable's content URI reports a change; that observer is registered in onCreate and
 * removed in onDestroy.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

import veltarix.ouzu.com.yizhengcitymanagement.adapter.AttendanceAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.db.LeaveTable;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.AttendanceListBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskShowBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class MineAttendanceActivity extends BaseActivity {

    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.view_mine)
    LinearLayout viewMine;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.view_other)
    LinearLayout viewOther;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.ll_attendance_add)
    LinearLayout llAttendanceAdd;
    @BindView(R.id.xrcy_attendance)
    XRecyclerView xrcyAttendance;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    AttendanceAdapter adapter;

    /**
     * Taken from the "type" extra, default 1. Tab taps set it to 1 or 2, and it selects both the
     * request and the cache that a response fills.
     */
    int type = 1;
    /**
     * A single counter shared by both tabs. It is reset to 1 by refresh and by switching to a tab
     * with no cached rows, and raised by load-more.
     */
    int page = 1;
    int minePage = 1;
    int otherPage = 1;

    /**
     * The adapter's backing list, so it is only cleared and refilled in place.
     */
    List<AttendanceListBean.DataBean> list = new ArrayList<>();
    /**
     * Null until the first successful response while type is 1; it then accumulates pages.
     */
    List<AttendanceListBean.DataBean> mineList ;
    /**
     * Same role as mineList, for any type other than 1.
     */
    List<AttendanceListBean.DataBean> ohterlist ;

    List<TaskShowBean.TaskBean> taskBeanList;

    public static String REFRESH_MINEATTENDANCE_0 = "REFRESH_MINEATTENDANCE_0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_attendance);
        ButterKnife.bind(this);
        initPutExtra();
        initView();
        initData();
        // Registered after initView, so the adapter and list view exist if the observer fires.
        regDataChangeListener();
    }

    private void initPutExtra() {
        type = getIntent().getIntExtra("type",1);
    }

    private void initData() {
        // Type and page are sent as decimal strings, for example type 2, page 3 becomes "2", "3".
        Call<AttendanceListBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getAttendanceList(userBean.getAccess_token(),type+"",page+"");
        final int reqType = type;
        final int reqPage = page;
        call.enqueue(new Callback<AttendanceListBean>() {
            @Override
            public void onResponse(Call<AttendanceListBean> call, Response<AttendanceListBean> response) {
                if (!isFinishing()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            // type is captured when the request is made, so the rows are stored
                            // under the tab that requested them.
                            if (reqType == 1){
                                if (mineList == null) {
                                    mineList = new ArrayList<>();
                                }
                                // Page 1 replaces the tab's rows and later pages append. For
                                // example, two full pages leave 20 rows.
                                if (reqPage == 1) {
                                    mineList.clear();
                                }
                                mineList.addAll(response.body().getData());
                                minePage = reqPage;
                                if (reqType != type) {
                                    return;
                                }

                                list.clear();
                                list.addAll(mineList);
                            }else {
                                if (ohterlist == null) {
                                    ohterlist = new ArrayList<>();
                                }
                                if (reqPage == 1) {
                                    ohterlist.clear();
                                }
                                ohterlist.addAll(response.body().getData());
                                otherPage = reqPage;
                                if (reqType != type) {
                                    return;
                                }

                                list.clear();
                                list.addAll(ohterlist);
                            }

                            // A page size of 10 is assumed. Exactly 10 rows keeps load-more on;
                            // fewer, such as 7, marks the last page. If the total is a multiple of
                            // 10, one more load returns 0 rows and then disables it.
                            if (response.body().getData().size() == 10){
                                xrcyAttendance.setLoadingMoreEnabled(true);
                            }else {
                                xrcyAttendance.setLoadingMoreEnabled(false);
                            }
                            adapter.notifyDataSetChanged();

                            // The empty-state view follows the merged list, not just the last
                            // page.
                            if (list.size() == 0) {
                                llNodata.setVisibility(View.VISIBLE);
                            } else {
                                llNodata.setVisibility(View.GONE);
                            }

                        } else {
                            showToast(response.body().getMessage());
                        }
                    } else {
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<AttendanceListBean> call, Throwable t) {
                if (!isFinishing()) {
                    if (reqPage > 1 && reqType == type && page == reqPage) {
                        page = reqPage - 1;
                    }
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    private void initView() {
        // Sets up the opening tab. The add button is only visible on the own-records tab, and
        // INVISIBLE keeps its space in the layout.
        if (type == 1){
            llMine.setVisibility(View.VISIBLE);
            llOther.setVisibility(View.GONE);
            tvMine.setTextColor(Color.parseColor("#333333"));
            llAttendanceAdd.setVisibility(View.VISIBLE);
        }else {
            llMine.setVisibility(View.GONE);
            llOther.setVisibility(View.VISIBLE);
            tvOther.setTextColor(Color.parseColor("#333333"));
            llAttendanceAdd.setVisibility(View.INVISIBLE);
        }

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        xrcyAttendance.setLayoutManager(layoutManager);
        xrcyAttendance.setPullRefreshEnabled(true);
        xrcyAttendance.setLoadingMoreEnabled(true);
        // Starts with both pull-refresh and load-more enabled; responses then turn load-more on or
        // off.
        xrcyAttendance.setLoadingMoreProgressStyle(2);

        adapter = new AttendanceAdapter(this,list,type);
        xrcyAttendance.setAdapter(adapter);
        xrcyAttendance.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay, the refresh indicator is stopped, page resets to 1 and
                // page 1 is requested. The old rows stay visible until the response replaces them.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        xrcyAttendance.refreshComplete();
                        page = 1;
                        initData();
                    }
                }, 1000);            //refresh data here
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // page is raised before the request, and it is rolled back if the
                        // request fails.
                        xrcyAttendance.loadMoreComplete();
                        page ++;
                        initData();
                    }
                }, 1000);
            }
        });
    }

    @OnClick({R.id.ll_mine, R.id.ll_other, R.id.ll_attendance_add,R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_mine:
                // Tapping the tab that is already selected does nothing.
                if (type != 1) {
                    type = 1;
                    tvMine.setTextColor(Color.parseColor("#5A8FE7"));
                    viewMine.setBackgroundResource(R.drawable.bg_view);
                    tvOther.setTextColor(Color.parseColor("#666666"));
                    viewOther.setBackgroundResource(R.drawable.bg_view_1);

                    // A missing or empty cache triggers a fetch of page 1. Otherwise the cached
                    // rows are shown without a request, and page returns to this tab's last page.
                    if (mineList == null || mineList.size() ==0) {
                        page = 1;
                        initData();
                    }else {
                        page = minePage;
                        list.clear();
                        list.addAll(mineList);
                        adapter.notifyDataSetChanged();
                        if (list.size() == 0) {
                            llNodata.setVisibility(View.VISIBLE);
                        } else {
                            llNodata.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case R.id.ll_other:
                if (type != 2) {
                    type = 2;
                    tvMine.setTextColor(Color.parseColor("#666666"));
                    viewMine.setBackgroundResource(R.drawable.bg_view_1);
                    tvOther.setTextColor(Color.parseColor("#5A8FE7"));
                    viewOther.setBackgroundResource(R.drawable.bg_view);

                    // Mirrors the own-records branch for the other tab.
                    if (ohterlist == null || ohterlist.size() ==0 ) {
                        page = 1;
                        initData();
                    }else {
                        page = otherPage;
                        list.clear();
                        list.addAll(ohterlist);
                        adapter.notifyDataSetChanged();
                        if (list.size() == 0) {
                            llNodata.setVisibility(View.VISIBLE);
                        } else {
                            llNodata.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case R.id.ll_attendance_add:
                // When the user returns from the add screen, onResume refreshes the list.
                startActivity(new Intent(this,AddAttendanceActivity.class));
                break;
            case R.id.ll_right:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            // On first start, onResume follows onCreate, so page 1 is requested both by initData
            // and by this refresh.
            adapter.notifyDataSetChanged();
        }
        if (xrcyAttendance != null) {
            // The refresh goes through the loading listener above, which reloads page 1 after its
            // one-second delay.
            xrcyAttendance.refresh();
        }
    }

    /**
     * The Handler is created while the activity is being constructed, so onChange runs on the main
     * thread and can touch views.
     */
    ContentObserver contentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (xrcyAttendance != null) {
                xrcyAttendance.refresh();
            }
        }
    };

    private void regDataChangeListener() {
        ContentResolver cr = getContentResolver();
        // Passing false limits notifications to this exact URI and ignores changes to URIs beneath
        // it.
        cr.registerContentObserver(LeaveTable.CONTENT_URI, false, contentObserver);
    }

    @Override
    protected void onDestroy() {
        ContentResolver cr = getContentResolver();
        // Unregistering here stops the resolver from calling back into a destroyed activity.
        if (cr != null)
            cr.unregisterContentObserver(contentObserver);
        super.onDestroy();
    }
}
