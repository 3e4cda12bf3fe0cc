/*
 * Shows sign-in attendance records for one of eight selectable day cells (Monday through Sunday of
 * the current week, plus a custom date or range). It can show either the user's own records in a
 * paged XRecyclerView or department records of others in an ExpandableListView. The field type
 * holds the selected cell (1–8) and powerType holds which view is active. Together they decide
 * which fetch runs: initDataWeek for one's own records, or initDataOther for department data. Each
 * cell's results are cached in its own weekNList or otherNList, and revisiting a cell redisplays
 * that cache instead of refetching. The custom cell gets its dates back from ChooseDayActivity
 * through onActivityResult.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.OtherSignAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.adapter.SignHistoryAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignListBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignOtherBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * @description: 签到
 */
public class SignHistoryActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.daily_1)
    TextView daily1;
    @BindView(R.id.daily_2)
    TextView daily2;
    @BindView(R.id.daily_3)
    TextView daily3;
    @BindView(R.id.daily_4)
    TextView daily4;
    @BindView(R.id.daily_5)
    TextView daily5;
    @BindView(R.id.daily_6)
    TextView daily6;
    @BindView(R.id.daily_7)
    TextView daily7;
    @BindView(R.id.daily_8)
    TextView daily8;
    @BindView(R.id.week_1)
    TextView week1;
    @BindView(R.id.week_2)
    TextView week2;
    @BindView(R.id.week_3)
    TextView week3;
    @BindView(R.id.week_4)
    TextView week4;
    @BindView(R.id.week_5)
    TextView week5;
    @BindView(R.id.week_6)
    TextView week6;
    @BindView(R.id.week_7)
    TextView week7;
    @BindView(R.id.week_8)
    TextView week8;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.ll_6)
    LinearLayout ll6;
    @BindView(R.id.ll_7)
    LinearLayout ll7;
    @BindView(R.id.ll_8)
    LinearLayout ll8;
    @BindView(R.id.horizon)
    HorizontalScrollView horizon;
    @BindView(R.id.xrecy_mysign)
    XRecyclerView xrecyMysign;
    /**
     * Built in initView over the shared list field, so every refresh must refill list in place
     * before calling notifyDataSetChanged.
     */
    SignHistoryAdapter adapter;
    /**
     * Page requested by initDataWeek. It is shared by all eight cells: pull-to-refresh, a new day
     * or range and switching back to the personal view reset it to 1; load-more sets it to the
     * page after the records shown.
     */
    int page = 1;
    /**
     * Selected cell, from 1 (Monday) to 7 (Sunday), with 8 for the custom range. It starts at 1
     * but is overwritten with today's weekday in initView's delayed task.
     */
    int type = 1;
    /**
     * Epoch milliseconds of the current time of day shifted back to this week's Monday. Each day
     * cell is reached by adding whole days of 86400 * 1000 ms to it.
     */
    long startTime;
    /**
     * Per-day caches of one's own records. Null means the cell has never been loaded, and
     * onViewClicked relies on that to choose between fetching and redisplaying.
     */
    List<SignListBean.DataBean> week1List;
    List<SignListBean.DataBean> week2List;
    List<SignListBean.DataBean> week3List;
    List<SignListBean.DataBean> week4List;
    List<SignListBean.DataBean> week5List;
    List<SignListBean.DataBean> week6List;
    List<SignListBean.DataBean> week7List;
    List<SignListBean.DataBean> week8List;
    /**
     * Backing list handed to SignHistoryAdapter. It is always rebuilt from the selected day's
     * cache rather than replaced.
     */
    List<SignListBean.DataBean> list = new ArrayList<>();
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.expandablelistview)
    ExpandableListView expandablelistview;

    /**
     * Per-day caches of department data for the others view. As with the week caches, null means
     * the cell was never fetched.
     */
    List<SignOtherBean.DepartmentBean> other1List;
    List<SignOtherBean.DepartmentBean> other2List;
    List<SignOtherBean.DepartmentBean> other3List;
    List<SignOtherBean.DepartmentBean> other4List;
    List<SignOtherBean.DepartmentBean> other5List;
    List<SignOtherBean.DepartmentBean> other6List;
    List<SignOtherBean.DepartmentBean> other7List;
    List<SignOtherBean.DepartmentBean> other8List;
    OtherSignAdapter expandableAdapter;
    /**
     * Group rows for the expandable list, one department name each. Together with map, it is
     * refilled in place by initViewData.
     */
    public List<String> parentList = new ArrayList<>();
    /**
     * Keyed by department name, so two departments with the same name both resolve to the later
     * department's child list.
     */
    public Map<String, List<SignOtherBean.DepartmentBean.OtherDataBean>> map = new HashMap<>();
    int powerType = 0;//0：自己；1：下属
    /**
     * Query range used by initDataOther and passed to SignListActivity on a child click. Only
     * setTime writes these fields; initDataWeek computes its own local copies.
     */
    String start_time = "";
    String end_time = "";
    /**
     * Read from the "attendance_role" extra. A value of 1 both starts the screen in the others
     * view and gates the initial department fetch.
     */
    int role = 0;
    /**
     * Read from the "box" extra. A value of 1 selects the management layout in initView; any other
     * value gives the history layout.
     */
    int box = 0;

    /**
     * The order matters: views must be bound before initView touches them, and initPutExtra must
     * run first because initView branches on box and powerType.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_history);
        ButterKnife.bind(this);
        initPutExtra();
        initView();
    }

    /**
     * Recomputes the start_time and end_time fields for the current type. Call it after type
     * changes and before initDataOther or a child click reads those fields.
     */
    private void setTime() {
        // A new day or range starts again at its first page.
        page = 1;
        if (type != 8) {
            // The day's start is startTime plus (type − 1) days, passed through DateUtils. The end
            // is that parsed number plus 86400. So for type 3, the range starts two days after
            // Monday's timestamp.
            start_time = DateUtils.dataOne1(DateUtils.getStrTimeFour("" + (startTime + 86400 * 1000 * (type - 1))));
            end_time = "" + (Long.parseLong(start_time) + 86400);
        } else {
            // For the custom cell, start_time keeps its previous value until a date has been
            // picked, because time stays null until then.
            if (time != null) {
                start_time = DateUtils.dataOne1(time);
            }
            if (last_time != null) {
                // With a range chosen, the end is the start of the last day plus 86400 − 1. For
                // example, if dataOne1(last_time) gives L, end_time is L + 86399, which stays one
                // unit short of the following day.
                end_time = "" + (Long.parseLong(DateUtils.dataOne1(last_time)) + 86400 - 1);
            } else {
                end_time = "" + (Long.parseLong(start_time) + 86400);
            }
        }
    }

    /**
     * Maps role to the starting view. Only role 1 opens the subordinate (others) view; every other
     * value, including a missing extra, opens one's own records.
     */
    private void initPutExtra() {
        role = getIntent().getIntExtra("attendance_role", 0);
        box = getIntent().getIntExtra("box", 0);
        if (role == 1) {
            powerType = 1;
        } else {
            powerType = 0;
        }
    }

    /**
     * Fetches department attendance for start_time and end_time, which must already be set by
     * setTime. There is no paging: each response replaces the cache for newType and is displayed
     * straight away.
     */
    private void initDataOther(int newType) {
        Call<SignOtherBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getOtherAttendance(userBean.getAccess_token(), start_time, end_time);
        call.enqueue(new Callback<SignOtherBean>() {
            @Override
            public void onResponse(Call<SignOtherBean> call, Response<SignOtherBean> response) {
                // Ignores responses that arrive after the activity has started finishing, so no
                // views are updated on a closing screen.
                if (!isFinishing()) {
                    if (response.body() != null) {
                        // Only code 1 counts as success. Other codes show the server's message,
                        // and a null body shows the generic network error.
                        if (response.body().getCode() == 1) {
                            // newType is captured when the request is made, so the response fills
                            // that cell's cache even if the user has moved to another cell
                            // meanwhile.
                            switch (newType) {
                                case 1:
                                    if (other1List == null) {
                                        other1List = new ArrayList<>();
                                    }
                                    other1List.clear();
                                    other1List.addAll(response.body().getDepartment());
                                    if (newType == type) {
                                        initViewData(other1List);
                                    }
                                    break;
                                case 2:
                                    if (other2List == null) {
                                        other2List = new ArrayList<>();
                                    }
                                    other2List.clear();
                                    other2List.addAll(response.body().getDepartment());
                                    if (newType == type) {
                                        initViewData(other2List);
                                    }
                                    break;
                                case 3:
                                    if (other3List == null) {
                                        other3List = new ArrayList<>();
                                    }
                                    other3List.clear();
                                    other3List.addAll(response.body().getDepartment());
                                    if (newType == type) {
                                        initViewData(other3List);
                                    }
                                    break;
                                case 4:
                                    if (other4List == null) {
                                        other4List = new ArrayList<>();
                                    }
                                    other4List.clear();
                                    other4List.addAll(response.body().getDepartment());
                                    if (newType == type) {
                                        initViewData(other4List);
                                    }
                                    break;
                                case 5:
                                    if (other5List == null) {
                                        other5List = new ArrayList<>();
                                    }
                                    other5List.clear();
                                    other5List.addAll(response.body().getDepartment());
                                    if (newType == type) {
                                        initViewData(other5List);
                                    }
                                    break;
                                case 6:
                                    if (other6List == null) {
                                        other6List = new ArrayList<>();
                                    }
                                    other6List.clear();
                                    other6List.addAll(response.body().getDepartment());
                                    if (newType == type) {
                                        initViewData(other6List);
                                    }
                                    break;
                                case 7:
                                    if (other7List == null) {
                                        other7List = new ArrayList<>();
                                    }
                                    other7List.clear();
                                    other7List.addAll(response.body().getDepartment());
                                    if (newType == type) {
                                        initViewData(other7List);
                                    }
                                    break;
                                case 8:
                                    if (other8List == null) {
                                        other8List = new ArrayList<>();
                                    }
                                    other8List.clear();
                                    other8List.addAll(response.body().getDepartment());
                                    if (newType == type) {
                                        initViewData(other8List);
                                    }
                                    break;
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
            public void onFailure(Call<SignOtherBean> call, Throwable t) {
                if (!isFinishing()) {
                    showToast(R.string.network_anomaly);
                }
            }
        });

    }

    /**
     * Rebuilds the expandable list from a department list: one group row per department name, with
     * that department's other-user records as its children. The no-data panel is shown when the
     * list is empty, which is how callers clear the view by passing a new empty list.
     */
    private void initViewData(List<SignOtherBean.DepartmentBean> department) {
        parentList.clear();
        map.clear();
        // Names are added to parentList in server order, while map only keeps the last entry per
        // name. A duplicate name therefore adds two group rows that show the same children.
        for (int i = 0; i < department.size(); i++) {
            parentList.add(department.get(i).getName());
            map.put(department.get(i).getName(), department.get(i).getOtherData());
        }
        expandableAdapter.notifyDataSetChanged();
        if (parentList.size() == 0) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches one page of the user's own records for newType. The local start_time and end_time
     * shadow the fields, so this never changes what setTime stored or what a child click sends.
     */
    private void initDataWeek(int newType) {
        String start_time = "";
        String end_time = "";
        // Uses the same day and custom-range arithmetic as setTime, but keyed by newType instead
        // of the type field.
        if (newType != 8) {
            start_time = DateUtils.dataOne1(DateUtils.getStrTimeFour("" + (startTime + 86400 * 1000 * (newType - 1))));
            end_time = "" + (Long.parseLong(start_time) + 86400);
        } else {
            if (time == null) {
                return;
            }
            start_time = DateUtils.dataOne1(time);
            if (last_time != null) {
                end_time = "" + (Long.parseLong(DateUtils.dataOne1(last_time)) + 86400 - 1);
            } else {
                end_time = "" + (Long.parseLong(start_time) + 86400);
            }
        }
        // Sends the user id, the range and the shared page counter. The page is not reset here, so
        // callers that want a fresh first page must set page = 1 beforehand.
        Call<SignListBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getSignList(userBean.getAccess_token(), "" + userBean.getId(), start_time, end_time, "" + page);
        call.enqueue(new Callback<SignListBean>() {
            @Override
            public void onResponse(Call<SignListBean> call, Response<SignListBean> response) {
                if (!isFinishing()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            // For the returned day, page 1 replaces that day's cache and later
                            // pages append to it. list is then rebuilt from the whole cache so the
                            // adapter shows every page loaded so far.
                            switch (newType) {
                                case 1:
                                    if (week1List == null) {
                                        week1List = new ArrayList<>();
                                    }
                                    if (page == 1) {
                                        week1List.clear();
                                    }
                                    week1List.addAll(response.body().getData());
                                    if (newType == type) {
                                        list.clear();
                                        list.addAll(week1List);
                                    }
                                    break;
                                case 2:
                                    if (week2List == null) {
                                        week2List = new ArrayList<>();
                                    }
                                    if (page == 1) {
                                        week2List.clear();
                                    }
                                    week2List.addAll(response.body().getData());
                                    if (newType == type) {
                                        list.clear();
                                        list.addAll(week2List);
                                    }
                                    break;
                                case 3:
                                    if (week3List == null) {
                                        week3List = new ArrayList<>();
                                    }
                                    if (page == 1) {
                                        week3List.clear();
                                    }
                                    week3List.addAll(response.body().getData());
                                    if (newType == type) {
                                        list.clear();
                                        list.addAll(week3List);
                                    }
                                    break;
                                case 4:
                                    if (week4List == null) {
                                        week4List = new ArrayList<>();
                                    }
                                    if (page == 1) {
                                        week4List.clear();
                                    }
                                    week4List.addAll(response.body().getData());
                                    if (newType == type) {
                                        list.clear();
                                        list.addAll(week4List);
                                    }
                                    break;
                                case 5:
                                    if (week5List == null) {
                                        week5List = new ArrayList<>();
                                    }
                                    if (page == 1) {
                                        week5List.clear();
                                    }
                                    week5List.addAll(response.body().getData());
                                    if (newType == type) {
                                        list.clear();
                                        list.addAll(week5List);
                                    }
                                    break;
                                case 6:
                                    if (week6List == null) {
                                        week6List = new ArrayList<>();
                                    }
                                    if (page == 1) {
                                        week6List.clear();
                                    }
                                    week6List.addAll(response.body().getData());
                                    if (newType == type) {
                                        list.clear();
                                        list.addAll(week6List);
                                    }
                                    break;
                                case 7:
                                    if (week7List == null) {
                                        week7List = new ArrayList<>();
                                    }
                                    if (page == 1) {
                                        week7List.clear();
                                    }
                                    week7List.addAll(response.body().getData());
                                    if (newType == type) {
                                        list.clear();
                                        list.addAll(week7List);
                                    }
                                    break;
                                case 8:
                                    if (week8List == null) {
                                        week8List = new ArrayList<>();
                                    }
                                    if (page == 1) {
                                        week8List.clear();
                                    }
                                    week8List.addAll(response.body().getData());
                                    if (newType == type) {
                                        list.clear();
                                        list.addAll(week8List);
                                    }
                                    break;
                            }
                            // Runs after any successful response. list is only rebuilt above
                            // when newType still matches the selected cell.
                            adapter.notifyDataSetChanged();
                            setNoData();
                        } else {
                            showToast(response.body().getMessage());
                        }
                    } else {
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<SignListBean> call, Throwable t) {
                if (!isFinishing()) {
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    /**
     * Toggles the empty panel and load-more from list's size. Load-more stays on only for a
     * nonzero multiple of 10: for example, 20 items enable it, while 23 or 0 disable it.
     */
    private void setNoData() {
        if (list.size() == 0) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.GONE);
        }
        if (list.size() == 0) {
            xrecyMysign.setLoadingMoreEnabled(false);
        } else {
            if (list.size() % 10 == 0) {
                xrecyMysign.setLoadingMoreEnabled(true);
            } else {
                xrecyMysign.setLoadingMoreEnabled(false);
            }
        }
    }

    /**
     * Configures the title bar for the box and powerType mode, and wires the refresh and load-more
     * listeners. It also labels and sizes the eight day cells and attaches the expandable adapter.
     * Finally it posts the first selection of today's cell.
     */
    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_wod);
        tvRight.setText("他人");
        tvRight.setVisibility(View.VISIBLE);
        // In management mode, only role 1 users see the toggle and start in the department view.
        // Others get INVISIBLE rather than GONE, so the toggle's space in the title bar is kept.
        if (box == 1) {
            tvTitle.setText("签到管理");
            if (powerType == 1) {
                llRight.setVisibility(View.VISIBLE);
                ivRight.setImageResource(R.drawable.icon_trf);
                tvRight.setText("我的");
                expandablelistview.setVisibility(View.VISIBLE);
                xrecyMysign.setVisibility(View.GONE);
            } else {
                llRight.setVisibility(View.INVISIBLE);
                xrecyMysign.setVisibility(View.VISIBLE);
                expandablelistview.setVisibility(View.GONE);
            }
        } else {
            tvTitle.setText("历史记录");
            llRight.setVisibility(View.VISIBLE);
            expandablelistview.setVisibility(View.GONE);
            xrecyMysign.setVisibility(View.VISIBLE);
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        xrecyMysign.setLayoutManager(layoutManager);
        xrecyMysign.setPullRefreshEnabled(true);
        xrecyMysign.setLoadingMoreEnabled(true);
        xrecyMysign.setLoadingMoreProgressStyle(2);
        adapter = new SignHistoryAdapter(this, list);
        xrecyMysign.setAdapter(adapter);
        // Both actions wait 1000 ms before finishing the list's indicator and fetching. They
        // always refetch the current type, never the cache.
        xrecyMysign.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrecyMysign.refreshComplete();
                        // Refresh restarts at page 1, so initDataWeek's response replaces the
                        // day's cache instead of appending to it.
                        page = 1;
                        initDataWeek(type);
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrecyMysign.loadMoreComplete();
                        // Load-more sets the shared page counter to the page after the records
                        // shown, so the response is appended to the selected day's cache.
                        page = list.size() / 10 + 1;
                        initDataWeek(type);
                    }
                }, 1000);
            }
        });
        // Used as a Monday-based day number matching cells ll_1 to ll_7. The arithmetic below and
        // the delayed selection both depend on that numbering.
        final int week = DateUtils.getWeekOfDate();
        // Example: on the third day (week = 3), two days of milliseconds are subtracted, giving
        // Monday at the current time of day.
        startTime = System.currentTimeMillis() - 86400 * 1000 * (week - 1);
        // Cells 1–7 get month-day labels for Monday through Sunday. The custom cell's daily8 label
        // is filled only after a date is picked in onActivityResult.
        daily1.setText(DateUtils.getMonth(startTime) + "-" + DateUtils.getDay(startTime));
        daily2.setText(DateUtils.getMonth(startTime + 86400 * 1000) + "-" + DateUtils.getDay(startTime + 86400 * 1000));
        daily3.setText(DateUtils.getMonth(startTime + 86400 * 2 * 1000) + "-" + DateUtils.getDay(startTime + 86400 * 2 * 1000));
        daily4.setText(DateUtils.getMonth(startTime + 86400 * 3 * 1000) + "-" + DateUtils.getDay(startTime + 86400 * 3 * 1000));
        daily5.setText(DateUtils.getMonth(startTime + 86400 * 4 * 1000) + "-" + DateUtils.getDay(startTime + 86400 * 4 * 1000));
        daily6.setText(DateUtils.getMonth(startTime + 86400 * 5 * 1000) + "-" + DateUtils.getDay(startTime + 86400 * 5 * 1000));
        daily7.setText(DateUtils.getMonth(startTime + 86400 * 6 * 1000) + "-" + DateUtils.getDay(startTime + 86400 * 6 * 1000));
        // The weekday labels run Monday to Sunday, and the eighth cell is labelled as the custom
        // choice.
        week1.setText("星期一");
        week2.setText("星期二");
        week3.setText("星期三");
        week4.setText("星期四");
        week5.setText("星期五");
        week6.setText("星期六");
        week7.setText("星期日");
        week8.setText("自定义");
        //按屏幕宽度设置每个日期项的宽度
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Each of the eight cells is a quarter of the screen width, so four fit on screen and the
        // rest are reached by scrolling the HorizontalScrollView.
        final int width = wm.getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ll1.getLayoutParams();
        params1.width = width / 4;
        ll1.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ll2.getLayoutParams();
        params2.width = width / 4;
        ll2.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ll3.getLayoutParams();
        params3.width = width / 4;
        ll3.setLayoutParams(params3);
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ll4.getLayoutParams();
        params4.width = width / 4;
        ll4.setLayoutParams(params4);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ll5.getLayoutParams();
        params5.width = width / 4;
        ll5.setLayoutParams(params5);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) ll6.getLayoutParams();
        params6.width = width / 4;
        ll6.setLayoutParams(params6);

        LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) ll7.getLayoutParams();
        params7.width = width / 4;
        ll7.setLayoutParams(params7);

        LinearLayout.LayoutParams params8 = (LinearLayout.LayoutParams) ll8.getLayoutParams();
        params8.width = width / 4;
        ll8.setLayoutParams(params8);
        // The adapter is given parentList and map themselves, which initViewData later clears and
        // refills before notifying.
        expandableAdapter = new OtherSignAdapter(this, parentList, map);
        expandablelistview.setAdapter(expandableAdapter);
        // Opens SignListActivity for the tapped user, using the start_time and end_time fields
        // from setTime together with that child's user_id.
        expandablelistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                startActivity(new Intent(SignHistoryActivity.this, SignListActivity.class)
                        .putExtra("start_time", start_time).putExtra("end_time", end_time).putExtra("id", "" + map.get(parentList.get(groupPosition)).get(childPosition).getUser_id()));
                return false;
            }
        });
        // Posted to run 40 ms after initView rather than immediately. It selects today's cell and
        // scrolls to it, then triggers the first load.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Scrolls so today's cell sits at the left edge. For example, a width of 1080
                // gives 270-pixel cells, and week 3 scrolls to x = 540.
                horizon.scrollTo(width / 4 * (week - 1), 0);
                type = week;
                setColor(type);
                setTime();
                // The department fetch only runs when the screen opened in the others view with
                // role 1. Every other combination loads the user's own records first.
                if (powerType == 1) {
                    if (role == 1) {
                        initDataOther(type);
                    } else {
                        initDataWeek(type);
                    }
                } else {
                    initDataWeek(type);
                }
            }
        }, 40);
    }

    /**
     * Handles the back button, the eight day cells and the view toggle. Tapping the selected
     * weekday cell again does nothing. Tapping the custom cell again reopens the date picker.
     */
    @OnClick({R.id.ll_left, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6, R.id.ll_7, R.id.ll_8, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            // Each weekday case works the same way: set type, highlight the cell and update the
            // range, then show that day's cache for the active view. It fetches only if that cache
            // is still null. A cached day therefore never refetches unless the user pulls to
            // refresh.
            case R.id.ll_1://周一
                if (type != 1) {
                    type = 1;
                    setColor(type);
                    setTime();
                    if (powerType == 0) {
                        if (week1List == null) {
                            initDataWeek(type);
                        } else {
                            list.clear();
                            list.addAll(week1List);
                            adapter.notifyDataSetChanged();
                            setNoData();
                        }
                    } else {
                        if (other1List == null) {
                            initDataOther(type);
                        } else {
                            initViewData(other1List);
                        }
                    }
                }
                break;
            case R.id.ll_2://周二
                if (type != 2) {
                    type = 2;
                    setColor(type);
                    setTime();
                    if (powerType == 0) {
                        if (week2List == null) {
                            initDataWeek(type);
                        } else {
                            list.clear();
                            list.addAll(week2List);
                            adapter.notifyDataSetChanged();
                            setNoData();
                        }
                    } else {
                        if (other2List == null) {
                            initDataOther(type);
                        } else {
                            initViewData(other2List);
                        }
                    }
                }
                break;
            case R.id.ll_3://周三
                if (type != 3) {
                    type = 3;
                    setColor(type);
                    setTime();
                    if (powerType == 0) {
                        if (week3List == null) {
                            initDataWeek(type);
                        } else {
                            list.clear();
                            list.addAll(week3List);
                            adapter.notifyDataSetChanged();
                            setNoData();
                        }
                    } else {
                        if (other3List == null) {
                            initDataOther(type);
                        } else {
                            initViewData(other3List);
                        }
                    }
                }
                break;
            case R.id.ll_4://周四
                if (type != 4) {
                    type = 4;
                    setColor(type);
                    setTime();
                    if (powerType == 0) {
                        if (week4List == null) {
                            initDataWeek(type);
                        } else {
                            list.clear();
                            list.addAll(week4List);
                            adapter.notifyDataSetChanged();
                            setNoData();
                        }
                    } else {
                        if (other4List == null) {
                            initDataOther(type);
                        } else {
                            initViewData(other4List);
                        }
                    }
                }
                break;
            case R.id.ll_5://周五
                if (type != 5) {
                    type = 5;
                    setColor(type);
                    setTime();
                    if (powerType == 0) {
                        if (week5List == null) {
                            initDataWeek(type);
                        } else {
                            list.clear();
                            list.addAll(week5List);
                            adapter.notifyDataSetChanged();
                            setNoData();
                        }
                    } else {
                        if (other5List == null) {
                            initDataOther(type);
                        } else {
                            initViewData(other5List);
                        }
                    }
                }
                break;
            case R.id.ll_6://周六
                if (type != 6) {
                    type = 6;
                    setColor(type);
                    setTime();
                    if (powerType == 0) {
                        if (week6List == null) {
                            initDataWeek(type);
                        } else {
                            list.clear();
                            list.addAll(week6List);
                            adapter.notifyDataSetChanged();
                            setNoData();
                        }
                    } else {
                        if (other6List == null) {
                            initDataOther(type);
                        } else {
                            initViewData(other6List);
                        }
                    }
                }
                break;
            case R.id.ll_7://周天
                if (type != 7) {
                    type = 7;
                    setColor(type);
                    setTime();
                    if (powerType == 0) {
                        if (week7List == null) {
                            initDataWeek(type);
                        } else {
                            list.clear();
                            list.addAll(week7List);
                            adapter.notifyDataSetChanged();
                            setNoData();
                        }
                    } else {
                        if (other7List == null) {
                            initDataOther(type);
                        } else {
                            initViewData(other7List);
                        }
                    }
                }
                break;
            // The custom cell needs a picked date before anything can load.
            case R.id.ll_8://自定义
                if (type != 8) {
                    type = 8;
                    setColor(type);
                    // With no date yet, the picker opens with request code 1, and both lists are
                    // emptied so the previous day's data is not shown under the custom tab.
                    // Loading happens later in onActivityResult.
                    if (time == null) {
                        startActivityForResult(new Intent(this, ChooseDayActivity.class).putExtra("isSome", 1), 1);
                        list.clear();
                        adapter.notifyDataSetChanged();
                        setNoData();
                        initViewData(new ArrayList<>());
                    } else {
                        // With a date already picked, one's own view can use the cache, or
                        // initDataWeek, which works out its own range.
                        if (powerType == 0) {
                            if (week8List == null) {
                                page = 1;
                                initDataWeek(type);
                            } else {
                                list.clear();
                                list.addAll(week8List);
                                adapter.notifyDataSetChanged();
                                setNoData();
                            }
                        } else {
                            // The department view needs the fields refreshed first, because
                            // initDataOther and child clicks read them.
                            setTime();
                            if (other8List == null) {
                                initDataOther(type);
                            } else {
                                initViewData(other8List);
                            }
                        }
                    }
                } else {
                    // A repeat tap on the custom cell reopens the picker so a new date or range
                    // can be chosen.
                    startActivityForResult(new Intent(this, ChooseDayActivity.class).putExtra("isSome", 1), 1);
                }
                break;
            // Switches between one's own records and the others view. Each switch fetches fresh
            // data for the current cell and ignores that view's cache.
            case R.id.ll_right:
                // Going to the others view: the range is set before the fetch, and the personal
                // list is cleared so it is empty when switched back.
                if (powerType == 0) {
                    powerType = 1;
                    ivRight.setImageResource(R.drawable.icon_trf);
                    tvRight.setText("我的");
                    setTime();
                    initDataOther(type);
                    expandablelistview.setVisibility(View.VISIBLE);
                    list.clear();
                    adapter.notifyDataSetChanged();
                    xrecyMysign.setVisibility(View.GONE);
                } else {
                    // Going back to one's own view: page returns to 1 so the fetch replaces the
                    // day's cache, and the expandable list is emptied.
                    powerType = 0;
                    ivRight.setImageResource(R.drawable.icon_wod);
                    tvRight.setText("他人");
                    page = 1;
                    initDataWeek(type);
                    initViewData(new ArrayList<>());
                    expandablelistview.setVisibility(View.GONE);
                    xrecyMysign.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resets all eight weekday and date labels to the default colour, then highlights the pair for
     * index. An index outside 1–8 leaves every cell in the default colour.
     */
    public void setColor(int index) {
        week1.setTextColor(Color.parseColor("#323232"));
        daily1.setTextColor(Color.parseColor("#323232"));
        week2.setTextColor(Color.parseColor("#323232"));
        daily2.setTextColor(Color.parseColor("#323232"));
        week3.setTextColor(Color.parseColor("#323232"));
        daily3.setTextColor(Color.parseColor("#323232"));
        week4.setTextColor(Color.parseColor("#323232"));
        daily4.setTextColor(Color.parseColor("#323232"));
        week5.setTextColor(Color.parseColor("#323232"));
        daily5.setTextColor(Color.parseColor("#323232"));
        week6.setTextColor(Color.parseColor("#323232"));
        daily6.setTextColor(Color.parseColor("#323232"));
        week7.setTextColor(Color.parseColor("#323232"));
        daily7.setTextColor(Color.parseColor("#323232"));
        week8.setTextColor(Color.parseColor("#323232"));
        daily8.setTextColor(Color.parseColor("#323232"));
        switch (index) {
            case 1:
                week1.setTextColor(Color.parseColor("#5a8fe7"));
                daily1.setTextColor(Color.parseColor("#5a8fe7"));
                break;
            case 2:
                week2.setTextColor(Color.parseColor("#5a8fe7"));
                daily2.setTextColor(Color.parseColor("#5a8fe7"));
                break;
            case 3:
                week3.setTextColor(Color.parseColor("#5a8fe7"));
                daily3.setTextColor(Color.parseColor("#5a8fe7"));
                break;
            case 4:
                week4.setTextColor(Color.parseColor("#5a8fe7"));
                daily4.setTextColor(Color.parseColor("#5a8fe7"));
                break;
            case 5:
                week5.setTextColor(Color.parseColor("#5a8fe7"));
                daily5.setTextColor(Color.parseColor("#5a8fe7"));
                break;
            case 6:
                week6.setTextColor(Color.parseColor("#5a8fe7"));
                daily6.setTextColor(Color.parseColor("#5a8fe7"));
                break;
            case 7:
                week7.setTextColor(Color.parseColor("#5a8fe7"));
                daily7.setTextColor(Color.parseColor("#5a8fe7"));
                break;
            case 8:
                week8.setTextColor(Color.parseColor("#5a8fe7"));
                daily8.setTextColor(Color.parseColor("#5a8fe7"));
                break;
        }
    }

    /**
     * The custom range from ChooseDayActivity. Both stay null until a result arrives, and a null
     * last_time means a single day was chosen.
     */
    String time;
    String last_time;

    /**
     * Only request code 1, the custom-date picker, is handled. A null data intent, for example
     * when the picker is closed without a result, changes nothing and triggers no load.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null) {
                    // Both values are cleared before reading, so a single-day result never keeps
                    // the end date from an earlier range.
                    last_time = null;
                    time = null;
                    time = data.getStringExtra("time");
                    last_time = data.getStringExtra("end_time");
                    // A single day shows the raw time string. A range is turned into epoch seconds
                    // and multiplied by 1000 to match the millisecond input getMonth and getDay
                    // receive elsewhere, then labelled as "M-D/M-D".
                    if (last_time == null) {
                        daily8.setText(time);
                    } else {
                        long satrt = Long.parseLong(DateUtils.dataOneThree(time)) * 1000;
                        long last = Long.parseLong(DateUtils.dataOneThree(last_time)) * 1000;
                        daily8.setText(DateUtils.getMonth(satrt) + "-" + DateUtils.getDay(satrt) + "/" + DateUtils.getMonth(last) + "-" + DateUtils.getDay(last));
                    }
                    // The fields are recomputed for the new range before fetching, so later child
                    // clicks send these dates.
                    setTime();
                    // The request keeps the current page value, while the department fetch always
                    // replaces other8List.
                    if (powerType == 0) {
                        initDataWeek(type);
                    } else {
                        initDataOther(type);
                    }
                }
                break;
        }
    }
}
