/*
 * Shows a weekly clock-in screen with eight tabs: Monday to Sunday of the current week, plus one
 * custom date. A powerType flag picks one of two display modes. Mode 1 fetches per-department
 * records into an expandable list through initData and initViewData. Mode 0 fetches the user's own
 * records into an XRecyclerView through initWeekData and setWeekData. The selected tab is held in
 * type, and each tab's response is cached in its own field, so revisiting a tab re-renders without
 * a new request. The custom tab first opens ChooseDayActivity and fetches once a date comes back
 * in onActivityResult.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.ClockInfoAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.adapter.ClockShowAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ClockInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ClockShowBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class ClockShowActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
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
    @BindView(R.id.horizon)
    HorizontalScrollView horizon;
    /**
     * Group titles for the department list. ClockShowAdapter receives this same instance, so it
     * must be cleared and refilled in place rather than reassigned, or the adapter would keep
     * showing the old list.
     */
    List<String> parentList = new ArrayList<>();
    /**
     * Maps each department name in parentList to its child records. It is shared with
     * ClockShowAdapter like parentList and keyed by name, so two departments with the same name
     * end up sharing the later one's children.
     */
    Map<String, List<ClockShowBean.DepartmentBean.OtherDataBean>> map = new HashMap<>();
    @BindView(R.id.expandablelistview)
    ExpandableListView expandablelistview;
    ClockShowAdapter adapter;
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
    @BindView(R.id.week_8)
    TextView week8;
    @BindView(R.id.ll_8)
    LinearLayout ll8;
    @BindView(R.id.daily_8)
    TextView daily8;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.xrecy_myclock)
    XRecyclerView xrecyMyclock;

    /**
     * Department responses per tab, null until that tab's first successful fetch. onViewClicked
     * treats null as "not loaded yet" and any non-null list, even an empty one, as cached.
     */
    List<ClockShowBean.DepartmentBean> other1List;//周一 各部门数据
    List<ClockShowBean.DepartmentBean> other2List;//周二 各部门数据
    List<ClockShowBean.DepartmentBean> other3List;//周三 各部门数据
    List<ClockShowBean.DepartmentBean> other4List;//周四 各部门数据
    List<ClockShowBean.DepartmentBean> other5List;//周五 各部门数据
    List<ClockShowBean.DepartmentBean> other6List;//周六 各部门数据
    List<ClockShowBean.DepartmentBean> other7List;//周日 各部门数据
    /**
     * Filled for the custom date. onActivityResult refetches instead of reading this, so a newly
     * chosen date replaces it.
     */
    List<ClockShowBean.DepartmentBean> other8List;//自定义  各部门数据

    /**
     * Personal records for the selected tab, merged and sorted by setWeekData. The same instance
     * backs clockAdapter, so it is only cleared and refilled, never reassigned.
     */
    List<ClockInfoBean.DataBean.StartInfoBean> list = new ArrayList<>();
    ClockInfoAdapter clockAdapter;

    /**
     * Ranges over 1 to 8, where 8 is the custom-date tab. It also selects the cache field to use
     * and the tab to highlight in setColor.
     */
    int type = 1;//判断当前显示的是星期几 1代表是周一，以此类推
    /**
     * Custom date string returned by ChooseDayActivity. It stays null until the user picks a date,
     * and onViewClicked uses that null to decide whether to open the picker.
     */
    String time;
    /**
     * Epoch milliseconds for now minus (week - 1) days, so it keeps the current time of day. Day n
     * of the week is startTime + 86400000 * (n - 1).
     */
    long startTime;//这周一的时间
    /**
     * Date string sent with the most recent request. For tab 8 with no chosen time no request is
     * sent.
     */
    String start_time = "";
    /**
     * Current display mode: 1 for department data, 0 for the user's own records. The ll_right
     * toggle flips it.
     */
    int powerType = 0;
    /**
     * Read once from the launching Intent and never changed afterwards. Unlike powerType, it only
     * decides the initial state and whether the toggle is shown.
     */
    int role = 0;// 0 普通  1 领导

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clockshow);
        ButterKnife.bind(this);
        // initPutExtra must run before initView, because initView reads role to choose the visible
        // list and the first request.
        initPutExtra();
        initView();
    }

    private void initPutExtra() {
        // A missing extra falls back to 0, so the screen opens in personal mode with the toggle
        // hidden.
        role = getIntent().getIntExtra("clock_role", 0);
        if (role == 1) {
            powerType = 1;
        } else {
            powerType = 0;
        }
    }

    /**
     * Personal responses per tab, null until fetched. As with the otherNList fields, null means
     * "fetch" and any non-null value is rendered from cache.
     */
    ClockInfoBean.DataBean week1List;//周一打卡
    ClockInfoBean.DataBean week2List;//周二打卡
    ClockInfoBean.DataBean week3List;//周三打卡
    ClockInfoBean.DataBean week4List;//周四打卡
    ClockInfoBean.DataBean week5List;//周五打卡
    ClockInfoBean.DataBean week6List;//周六打卡
    ClockInfoBean.DataBean week7List;//周日打卡
    ClockInfoBean.DataBean week8List;//自定义打卡

    /**
     * 获取打卡数据
     */
    private void initWeekData(final int newType) {
        // Builds the request date from the tab number and asks for the user's clock records.
        // Callers check the cache first, since this method sends a request whenever it has a date. For tabs 1 to 7
        // the day is offset from startTime: newType 3 gives startTime + 172800000, two days later.
        // The product is computed in int, which stays within range for offsets up to 24 days, so
        // the seven tabs fit.
        if (newType != 8) {
            start_time = DateUtils.dataOne1(DateUtils.getStrTimeFour("" + (startTime + 86400000 * (newType - 1))));
        } else {
            // With no custom date picked, no request is sent.
            if (time == null) {
                return;
            }
            start_time = DateUtils.dataOne1(time);
        }
        // The token comes from userBean, which this class reads but never assigns.
        Call<ClockInfoBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getClockInfo(userBean.getAccess_token(), start_time);
        call.enqueue(new Callback<ClockInfoBean>() {
            @Override
            public void onResponse(Call<ClockInfoBean> call, Response<ClockInfoBean> response) {
                // Skips every UI update once the activity is finishing, since the callback can
                // arrive after the user has left the screen.
                if (isFinishing()) {
                    return;
                }
                if (response.body() != null) {
                    // Code 1 is the only success value. Anything else shows the server's message
                    // and leaves the cache field unchanged, so a still-null tab is fetched again
                    // on the next tap.
                    if (response.body().getCode() == 1) {
                        // Switches on the newType captured when the request was made, not on the
                        // current type. The response is stored under the tab that asked for it and
                        // rendered only if that tab is still selected.
                        switch (newType) {
                            case 1:
                                week1List = response.body().getData();
                                if (newType == type) setWeekData(week1List);
                                break;
                            case 2:
                                week2List = response.body().getData();
                                if (newType == type) setWeekData(week2List);
                                break;
                            case 3:
                                week3List = response.body().getData();
                                if (newType == type) setWeekData(week3List);
                                break;
                            case 4:
                                week4List = response.body().getData();
                                if (newType == type) setWeekData(week4List);
                                break;
                            case 5:
                                week5List = response.body().getData();
                                if (newType == type) setWeekData(week5List);
                                break;
                            case 6:
                                week6List = response.body().getData();
                                if (newType == type) setWeekData(week6List);
                                break;
                            case 7:
                                week7List = response.body().getData();
                                if (newType == type) setWeekData(week7List);
                                break;
                            case 8:
                                week8List = response.body().getData();
                                if (newType == type) setWeekData(week8List);
                                break;
                        }
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    // A null body, which Retrofit returns for a non-2xx reply, is reported as a
                    // network error.
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<ClockInfoBean> call, Throwable t) {
                // Transport failures get the same toast as a null body. No cache field is set, so
                // the tab refetches next time.
                if (isFinishing()) {
                    return;
                }
                showToast(R.string.network_anomaly);
            }
        });
    }

    /**
     * 获取部门打卡数据
     */
    private void initData(final int newType) {
        // Uses the same date logic as initWeekData, but the request returns per-department records
        // for the department view. It also sends a request whenever it has a date, so callers
        // check the cache first.
        if (newType != 8) {
            start_time = DateUtils.dataOne1(DateUtils.getStrTimeFour("" + (startTime + 86400000 * (newType - 1))));
        } else {
            if (time == null) {
                return;
            }
            start_time = DateUtils.dataOne1(time);
        }
        Call<ClockShowBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getClockShow(userBean.getAccess_token(), start_time);
        call.enqueue(new Callback<ClockShowBean>() {
            @Override
            public void onResponse(Call<ClockShowBean> call, Response<ClockShowBean> response) {
                if (isFinishing()) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        switch (newType) {
                            case 1:
                                // Each cache list is created on first use and then cleared and
                                // refilled, so the list keeps the same identity across refetches
                                // of that tab.
                                if (other1List == null) {
                                    other1List = new ArrayList<>();
                                }
                                other1List.clear();
                                other1List.addAll(response.body().getDepartment());
                                if (newType == type) initViewData(other1List);
                                break;
                            case 2:
                                if (other2List == null) {
                                    other2List = new ArrayList<>();
                                }
                                other2List.clear();
                                other2List.addAll(response.body().getDepartment());
                                if (newType == type) initViewData(other2List);
                                break;
                            case 3:
                                if (other3List == null) {
                                    other3List = new ArrayList<>();
                                }
                                other3List.clear();
                                other3List.addAll(response.body().getDepartment());
                                if (newType == type) initViewData(other3List);
                                break;
                            case 4:
                                if (other4List == null) {
                                    other4List = new ArrayList<>();
                                }
                                other4List.clear();
                                other4List.addAll(response.body().getDepartment());
                                if (newType == type) initViewData(other4List);
                                break;
                            case 5:
                                if (other5List == null) {
                                    other5List = new ArrayList<>();
                                }
                                other5List.clear();
                                other5List.addAll(response.body().getDepartment());
                                if (newType == type) initViewData(other5List);
                                break;
                            case 6:
                                if (other6List == null) {
                                    other6List = new ArrayList<>();
                                }
                                other6List.clear();
                                other6List.addAll(response.body().getDepartment());
                                if (newType == type) initViewData(other6List);
                                break;
                            case 7:
                                if (other7List == null) {
                                    other7List = new ArrayList<>();
                                }
                                other7List.clear();
                                other7List.addAll(response.body().getDepartment());
                                if (newType == type) initViewData(other7List);
                                break;
                            case 8:
                                if (other8List == null) {
                                    other8List = new ArrayList<>();
                                }
                                other8List.clear();
                                other8List.addAll(response.body().getDepartment());
                                if (newType == type) initViewData(other8List);
                                break;
                        }
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<ClockShowBean> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                showToast(R.string.network_anomaly);
            }
        });
    }

    /**
     * 视图数据显示
     */
    private void initViewData(List<ClockShowBean.DepartmentBean> department) {
        // Rebuilds the shared group and child structures from scratch, so the list shows only the
        // given day's departments.
        parentList.clear();
        map.clear();
        for (int i = 0; i < department.size(); i++) {
            parentList.add(department.get(i).getName());
            // A department with a duplicate name adds a second group title but overwrites the map
            // entry, so both groups show the later department's children.
            map.put(department.get(i).getName(), department.get(i).getOtherData());
        }

        // The no-data panel is shared with setWeekData, so whichever list rendered last decides
        // its visibility.
        adapter.notifyDataSetChanged();
        if (parentList.size() == 0) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.GONE);
        }
    }

    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("打卡管理");

        // Role 1 starts in department mode and sees the toggle labelled "我的". Every other role
        // gets the personal list and an invisible toggle, so its powerType stays 0.
        if (role == 1) {
            llRight.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.drawable.icon_trf);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("我的");
            expandablelistview.setVisibility(View.VISIBLE);
            xrecyMyclock.setVisibility(View.GONE);
        } else {
            llRight.setVisibility(View.INVISIBLE);
            expandablelistview.setVisibility(View.GONE);
            xrecyMyclock.setVisibility(View.VISIBLE);
        }

        // The adapter holds parentList and map by reference. initViewData mutates both and then
        // calls notifyDataSetChanged.
        adapter = new ClockShowAdapter(this, parentList, map);
        expandablelistview.setAdapter(adapter);
        expandablelistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Looks up the clicked record through the group's name in map and passes its
                // clock_id as a string extra "id". Returning false leaves the click unconsumed.
                startActivity(new Intent(ClockShowActivity.this, ClockInfoActivity.class)
                        .putExtra("id", map.get(parentList.get(groupPosition)).get(childPosition).getClock_id() + "")
                );
                return false;
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xrecyMyclock.setLayoutManager(layoutManager);
        // Refresh and load-more are off because each request returns the whole day at once.
        xrecyMyclock.setPullRefreshEnabled(false);
        xrecyMyclock.setLoadingMoreEnabled(false);
        xrecyMyclock.setLoadingMoreProgressStyle(2);
        clockAdapter = new ClockInfoAdapter(this, list);
        xrecyMyclock.setAdapter(clockAdapter);

        // week is treated as 1 for Monday through 7 for Sunday, the same numbering as type.
        int week = DateUtils.getWeekOfDate();
        // Example: if week is 3, startTime is now minus 172800000 ms, which is this Monday at the
        // current time of day.
        startTime = System.currentTimeMillis() - (86400000 * (week - 1));
        // Each date label is month-day for startTime plus n days. daily8 is filled only when a
        // custom date comes back from the picker.
        daily1.setText(DateUtils.getMonth(startTime) + "-" + DateUtils.getDay(startTime));
        daily2.setText(DateUtils.getMonth(startTime + 86400000) + "-" + DateUtils.getDay(startTime + 86400000));
        daily3.setText(DateUtils.getMonth(startTime + 86400000 * 2) + "-" + DateUtils.getDay(startTime + 86400000 * 2));
        daily4.setText(DateUtils.getMonth(startTime + 86400000 * 3) + "-" + DateUtils.getDay(startTime + 86400000 * 3));
        daily5.setText(DateUtils.getMonth(startTime + 86400000 * 4) + "-" + DateUtils.getDay(startTime + 86400000 * 4));
        daily6.setText(DateUtils.getMonth(startTime + 86400000 * 5) + "-" + DateUtils.getDay(startTime + 86400000 * 5));
        daily7.setText(DateUtils.getMonth(startTime + 86400000 * 6) + "-" + DateUtils.getDay(startTime + 86400000 * 6));
        week1.setText("星期一");
        week2.setText("星期二");
        week3.setText("星期三");
        week4.setText("星期四");
        week5.setText("星期五");
        week6.setText("星期六");
        week7.setText("星期日");
        week8.setText("自定义");

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ll1.getLayoutParams();
        // Each tab gets a quarter of the screen width, so four tabs fit on screen and the rest are
        // reached by scrolling the HorizontalScrollView.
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

        // Runs 40 ms later so the new tab widths have been laid out before scrolling. It then
        // selects today's tab and makes the first request for the starting mode.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Puts today's tab at the left edge. With a 1080 px screen each tab is 270 px, so
                // Thursday (week 4) scrolls to 810.
                horizon.scrollTo(width / 4 * (week - 1), 0);
                type = week;
                setColor(type);
                if (role == 1) {
                    initData(type);
                } else {
                    initWeekData(type);
                }
            }
        }, 40);
    }

    /**
     * Handles the back button, the mode toggle and the eight day tabs. ll_left only finishes the
     * activity.
     */
    @OnClick({R.id.ll_left, R.id.ll_right,
            R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6, R.id.ll_7,
            R.id.ll_8
    })
    public void onViewClicked(View view) {
        // Tabs 1 to 7 do nothing when already selected. Otherwise they highlight the tab and
        // render from the current mode's cache, fetching only when that cache is null.
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_1:
                if (type != 1) {
                    type = 1;
                    setColor(1);
                    // powerType, not role, picks the data source, so a role-1 user who toggled to
                    // personal mode reads the personal cache.
                    if (powerType == 1) {
                        if (other1List == null) {
                            initData(type);
                        } else {
                            initViewData(other1List);
                        }
                    } else {
                        if (week1List == null) {
                            initWeekData(type);
                        } else {
                            setWeekData(week1List);
                        }
                    }
                }
                break;
            case R.id.ll_2:
                if (type != 2) {
                    type = 2;
                    setColor(2);
                    if (powerType == 1) {
                        if (other2List == null) {
                            initData(type);
                        } else {
                            initViewData(other2List);
                        }
                    } else {
                        if (week2List == null) {
                            initWeekData(type);
                        } else {
                            setWeekData(week2List);
                        }
                    }
                }
                break;
            case R.id.ll_3:
                if (type != 3) {
                    type = 3;
                    setColor(3);
                    if (powerType == 1) {
                        if (other3List == null) {
                            initData(type);
                        } else {
                            initViewData(other3List);
                        }
                    } else {
                        if (week3List == null) {
                            initWeekData(type);
                        } else {
                            setWeekData(week3List);
                        }
                    }
                }
                break;
            case R.id.ll_4:
                if (type != 4) {
                    type = 4;
                    setColor(4);
                    if (powerType == 1) {
                        if (other4List == null) {
                            initData(type);
                        } else {
                            initViewData(other4List);
                        }
                    } else {
                        if (week4List == null) {
                            initWeekData(type);
                        } else {
                            setWeekData(week4List);
                        }
                    }
                }
                break;
            case R.id.ll_5:
                if (type != 5) {
                    type = 5;
                    setColor(5);
                    if (powerType == 1) {
                        if (other5List == null) {
                            initData(type);
                        } else {
                            initViewData(other5List);
                        }
                    } else {
                        if (week5List == null) {
                            initWeekData(type);
                        } else {
                            setWeekData(week5List);
                        }
                    }
                }
                break;
            case R.id.ll_6:
                if (type != 6) {
                    type = 6;
                    setColor(6);
                    if (powerType == 1) {
                        if (other6List == null) {
                            initData(type);
                        } else {
                            initViewData(other6List);
                        }
                    } else {
                        if (week6List == null) {
                            initWeekData(type);
                        } else {
                            setWeekData(week6List);
                        }
                    }
                }
                break;
            case R.id.ll_7:
                if (type != 7) {
                    type = 7;
                    setColor(7);
                    if (powerType == 1) {
                        if (other7List == null) {
                            initData(type);
                        } else {
                            initViewData(other7List);
                        }
                    } else {
                        if (week7List == null) {
                            initWeekData(type);
                        } else {
                            setWeekData(week7List);
                        }
                    }
                }
                break;
            case R.id.ll_8:
                // Tab 8 needs a date. If none has been chosen, the picker opens and both lists are
                // emptied, so no earlier day's data stays visible while waiting.
                if (type != 8) {
                    type = 8;
                    setColor(8);
                    if (time == null) {
                        startActivityForResult(new Intent(this, ChooseDayActivity.class), 1);
                        // Passing an empty list and an empty DataBean leaves both adapters empty
                        // and shows the no-data panel.
                        initViewData(new ArrayList<ClockShowBean.DepartmentBean>());
                        setWeekData(new ClockInfoBean.DataBean());
                    } else {
                        if (powerType == 1) {
                            if (other8List == null) {
                                initData(type);
                            } else {
                                initViewData(other8List);
                            }
                        } else {
                            if (week8List == null) {
                                initWeekData(type);
                            } else {
                                setWeekData(week8List);
                            }
                        }
                    }
                } else {
                    // Tapping tab 8 while it is already selected reopens the picker to choose
                    // another date.
                    startActivityForResult(new Intent(this, ChooseDayActivity.class), 1);
                }
                break;
            // Flips the mode and always refetches the current tab, ignoring that tab's cache. The
            // label and icon name the mode the next tap switches to.
            case R.id.ll_right:
                if (powerType == 0) {
                    powerType = 1;
                    ivRight.setImageResource(R.drawable.icon_trf);
                    tvRight.setText("我的");
                    initData(type);
                    expandablelistview.setVisibility(View.VISIBLE);
                    // Empties the personal record list while switching to the department view.
                    list.clear();
                    clockAdapter.notifyDataSetChanged();
                    xrecyMyclock.setVisibility(View.GONE);
                } else {
                    powerType = 0;
                    ivRight.setImageResource(R.drawable.icon_wod);
                    tvRight.setText("他人");
                    initWeekData(type);
                    expandablelistview.setVisibility(View.GONE);
                    xrecyMyclock.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Resets all eight tab labels and dates to the default colour, then highlights only the chosen
     * index. An index outside 1 to 8 leaves every tab unhighlighted.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the date picker started from tab 8. The result code is not checked,
        // only whether data came back.
        switch (requestCode) {
            case 1:
                // With no data the previous time stays, and tab 8 stays selected with the empty
                // lists that were set before the picker opened.
                if (data != null) {
                    time = data.getStringExtra("time");
                    daily8.setText(time);
                    // Always refetches, so a newly chosen date overwrites the tab-8 cache of the
                    // current mode. The other mode's tab-8 cache keeps the earlier date's data.
                    if (powerType == 0) {
                        initWeekData(type);
                    } else {
                        initData(type);
                    }
                }
                break;
        }
    }

    /**
     * 设置排序方法
     */
    public class SortComparator implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            // Orders records newest first by their time field parsed as an int. For lhs 1800 and
            // rhs 900 it returns 900 - 1800 = -900, so 1800 sorts first. Both times must be
            // numeric strings, or parseInt throws out of the sort in setWeekData.
            ClockInfoBean.DataBean.StartInfoBean lhsBean = (ClockInfoBean.DataBean.StartInfoBean) lhs;
            ClockInfoBean.DataBean.StartInfoBean rhsBean = (ClockInfoBean.DataBean.StartInfoBean) rhs;
            return Integer.parseInt(rhsBean.getTime()) - Integer.parseInt(lhsBean.getTime());
        }
    }

    /**
     * 设置周数据
     */
    public void setWeekData(ClockInfoBean.DataBean data) {
        // Builds a fresh list, so a null DataBean or a missing section simply yields no records.
        List<ClockInfoBean.DataBean.StartInfoBean> dataList = new ArrayList<>();
        if(data != null && data.getEnd_info() != null){
            dataList.addAll(data.getEnd_info());
        }
        if(data != null && data.getStart_info() != null){
            for (int i = 0; i < data.getStart_info().size(); i++) {
                ClockInfoBean.DataBean.StartInfoBean bean = data.getStart_info().get(i);
                // Start entries are tagged with type 1 while end entries are added unchanged,
                // which lets the adapter tell the two apart. Repeated renders of the same day set
                // the same value again.
                bean.setType(1);
                dataList.add(bean);
            }
        }

        Comparator comp = new SortComparator();
        // The sort runs after merging, so start and end records interleave in one descending time
        // order.
        Collections.sort(dataList, comp);

        // Refills the shared list in place so clockAdapter sees the change after the notify call.
        list.clear();
        list.addAll(dataList);
        clockAdapter.notifyDataSetChanged();

        if (list.size() == 0) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.GONE);
        }
    }
}
