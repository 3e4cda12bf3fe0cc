/*
 * Displays location trajectories on a Baidu map in two modes set by the "type" intent extra: 0
 * shows the signed-in user's own track, and any other value shows the positions of a department's
 * people and lets the user switch department, person, date and time window. Each load turns the
 * date and duration labels into a start and end in Unix seconds, calls a Retrofit endpoint and
 * redraws the map through drawPoint or drawLine. people_id and type decide which query a reload
 * repeats. A shown track can be replayed point by point: iPosition indexes people, and a Handler
 * tick every 2 seconds advances it.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.telladex.yizhengcitymanagement.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.MapDepartPeopleAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity0;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.DateTrailBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.DepartBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TrailPeoplesBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;
import veltarix.ouzu.com.yizhengcitymanagement.utils.PreferencesUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.TimePickerUtil;
import veltarix.ouzu.com.yizhengcitymanagement.widget.TimeSelector;
import veltarix.ouzu.com.yizhengcitymanagement.widget.WheelStringView;
import veltarix.ouzu.com.yizhengcitymanagement.widget.WheelView;

/**
 * Implements TimeSelector.ResultHandler so the date picker reports back through handle, and
 * MapDepartPeopleAdapter.MapPeopleListener so taps in either people grid reach clickpeople.
 */
public class TrajectoryActivity extends BaseActivity0 implements TimeSelector.ResultHandler, MapDepartPeopleAdapter.MapPeopleListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_newtime)
    TextView tvNewtime;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_depart_name)
    TextView tvDepartName;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.ll_jiazai)
    LinearLayout llJiazai;
    @BindView(R.id.recy_depart_people)
    RecyclerView recyDepartPeople;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.ll_duration)
    LinearLayout llDuration;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.ll_image)
    LinearLayout ll_image;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.ll_pople_play)
    LinearLayout llPoplePlay;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Every person returned by the last department query, those with coordinates first; it backs
     * the full-people popup and lets ll_right redraw without a network call.
     */
    List<TrailPeoplesBean.DataBean> allList = new ArrayList<>();
    /**
     * Rows bound to the main five-column grid: all of allList when it has at most 10 entries,
     * otherwise its first 9 plus a sentinel entry.
     */
    List<TrailPeoplesBean.DataBean> list = new ArrayList<>();
    BaiduMap mBaiduMap;
    MapDepartPeopleAdapter adapter;
    TimeSelector timeSelector;
    DepartBean departBean;
    DepartBean.DataBean newDepart;
    /**
     * Date label as it was when the date picker opened; handle compares against it to skip a
     * reload when the date did not change, and restores it on cancel.
     */
    String newTime;
    /**
     * Holds whichever popup was built last; the department, duration, time-range and people popups
     * all reuse this one field, so each builder must run before showAtLocation is called on it.
     */
    PopupWindow mPopupWindow;
    /**
     * 0 means personal-trajectory mode, and any other value means department mode; it is read once
     * from the intent.
     */
    int type = 0;
    /**
     * Playback control mode picked from the long-press menu: 0 is play/pause, 1 is step back, 2 is
     * step forward.
     */
    int showType = 0;
    /**
     * dataD_id is the department id of the last department request; the department picker compares
     * the wheel choice against it to skip redundant reloads.
     */
    String dataD_id, dataTime;
    /**
     * Non-null while a single person's track is shown; reload paths use it to repeat the person
     * query instead of the department query.
     */
    String people_id = null;
    private static final int MSG_REFRESH_LIST = 1;
    /**
     * 1 while automatic playback is running, 0 otherwise; the step and jump controls reset it to
     * 0.
     */
    int palyType = 0;
    /**
     * Drives playback: each MSG_REFRESH_LIST moves to the next point, and showPaly(true) posts the
     * next message 2000 ms later, so playback continues until showPaly finds the index out of
     * range.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH_LIST:
                    // The index advances before the point is shown; showPaly handles running past
                    // the end.
                    iPosition++;
                    showPaly(true);
                    break;
            }
        }
    };
    /**
     * Points of the shown person's track in reverse order of the server response, because drawLine
     * inserts each one at index 0; playback walks this list.
     */
    List<DateTrailBean.DataBean> people = new ArrayList<>();
    /**
     * Index into people of the point currently shown; -1 means none yet, so the first playback
     * tick lands on 0.
     */
    int iPosition = -1;
    /**
     * Duration label currently under the duration wheel; the select button reads it.
     */
    String newTimes = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trajectory);
        ButterKnife.bind(this);

        // initPutExtra must run before initView, which reads type to show or hide the department
        // switch.
        initPutExtra();
        initView();

        if (type != 0) {
            //部门轨迹
            ll_image.setVisibility(View.GONE);
            // The department list for the picker loads alongside the first people query, which
            // uses the user's own department id.
            initDepartData();
            initData("" + userBean.getD_id());
        } else {
            //个人轨迹
            initPeopleDate("" + userBean.getId());
            ll_image.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mapView.onDestroy();
        super.onDestroy();
    }

    private void initPutExtra() {
        // A missing extra defaults to 0, personal mode.
        type = getIntent().getIntExtra("type", 0);
    }

    private void initDepartData() {
        // Fetches the departments offered by the department picker. Only a code of 1 stores the
        // result; until then ll_depart does nothing, because departBean stays null.
        Call<DepartBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getTrailDepart(userBean.getAccess_token());
        call.enqueue(new Callback<DepartBean>() {
            @Override
            public void onResponse(Call<DepartBean> call, Response<DepartBean> response) {
                // Skips all work once the activity is finishing, so late callbacks do not touch
                // views being torn down.
                if (isFinishing()) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        departBean = response.body();
                    }
                }
            }

            @Override
            public void onFailure(Call<DepartBean> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
            }
        });
    }

    /**
     * 初始化部门数据
     */
    private void initData(final String d_id) {
        // Loads a department's people for the current date and duration. The grid is emptied and
        // the loading view shown before the request, so stale people are not visible while
        // waiting.
        list.clear();
        adapter.notifyDataSetChanged();

        llJiazai.setVisibility(View.VISIBLE);

        allList.clear();
        // Remembered so that handle and the department picker can reload or compare against the
        // same department.
        dataD_id = d_id;

        String date = tvNewtime.getText().toString().trim();
        // Maps the duration label to a case. Any other text, such as the range written by
        // showTimePicker, leaves -1 and selects the custom branch.
        int typeNum = -1;
        switch (tvDuration.getText().toString().trim()) {
            case "全天":
                typeNum = 0;
                break;
            case "一小时":
                typeNum = 1;
                break;
            case "两小时":
                typeNum = 2;
                break;
        }
        String endTime;
        String startTime;
        // Times are Unix seconds as strings. Whole day: the value derived from the date, plus 86
        // 400. One or two hours: a window ending now, e.g. now 10 000 gives 6 400–10 000 for one
        // hour and 2 800–10 000 for two. Custom: the picked hours and minutes on the selected
        // date.
        switch (typeNum) {
            case 0:
                startTime = DateUtils.dataOneThree(date);
                endTime = (Long.parseLong(startTime) + 24 * 60 * 60) + "";
                break;
            case 1:
                endTime = System.currentTimeMillis() / 1000 + "";
                startTime = (Long.parseLong(endTime) - 60 * 60) + "";
                break;
            case 2:
                endTime = System.currentTimeMillis() / 1000 + "";
                startTime = (Long.parseLong(endTime) - 60 * 60 * 2) + "";
                break;
            default:
                startTime = DateUtils.dataOne(date + " " + startHour + ":" + startMinute);
                endTime = DateUtils.dataOne(date + " " + endHour + ":" + endMinute);
                break;
        }
        Call<TrailPeoplesBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getTrailPeoples(d_id, startTime, endTime);
        call.enqueue(new Callback<TrailPeoplesBean>() {
            @Override
            public void onResponse(Call<TrailPeoplesBean> call, Response<TrailPeoplesBean> response) {
                if (isFinishing()) {
                    return;
                }
                // Code 1 means success. Other codes show the server message, and a null body shows
                // the generic network message.
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        List<TrailPeoplesBean.DataBean> list = response.body().getData();
                        drawPoint(list);
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    showToast(R.string.network_anomaly);
                }
                // The loading view hides after every completed response and after a failure,
                // except when the activity is finishing.
                llJiazai.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<TrailPeoplesBean> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                showToast(R.string.network_anomaly);
                llJiazai.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Redraws the department view: it places markers for people with both coordinates, centres the
     * map on the first of them, and refills the grid. A null list only clears the map and leaves
     * the grid as it was.
     */
    private void drawPoint(List<TrailPeoplesBean.DataBean> data) {
        mBaiduMap.clear();

        if (data != null) {
            List<TrailPeoplesBean.DataBean> havelList = new ArrayList<>();
            List<TrailPeoplesBean.DataBean> onhavelList = new ArrayList<>();
            List<OverlayOptions> options = new ArrayList<>();
            int mapCentered = 0;
            for (int i = 0; i < data.size(); i++) {
                TrailPeoplesBean.DataBean bean = data.get(i);

                // People without both coordinates get no marker but still go into the grid, after
                // the located ones.
                if (!TextUtils.isEmpty(bean.getLatitude()) && !TextUtils.isEmpty(bean.getLongitude())) {

                    havelList.add(bean);

                    LatLng point1 = new LatLng(Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude()));

                    Bundle args = new Bundle();
                    args.putString("Longitude", bean.getLongitude());
                    args.putString("Latitude", bean.getLatitude());
                    args.putString("createtime", bean.getCreatetime());
                    args.putString("username", bean.getUsername());
                    // Position is the index in data, not in allList; the marker click handler
                    // copies it into iPosition.
                    args.putString("Position", i + "");

                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.drawable.icon_qnmlgb);

                    OverlayOptions option = new MarkerOptions()
                            .position(point1)
                            .animateType(MarkerOptions.MarkerAnimateType.grow)
                            .extraInfo(args)
                            .icon(bitmap);
                    options.add(option);
                    // Only the first located person centres the map.
                    if (mapCentered == 0) {
                        mapCentered++;
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory
                                .newLatLng(point1));
                    }
                } else {
                    onhavelList.add(bean);
                }
            }
            // Clearing here does not lose entries when data is allList itself, as ll_right passes
            // it, because both partial lists were filled before the clear.
            allList.clear();
            allList.addAll(havelList);
            allList.addAll(onhavelList);


            List<TrailPeoplesBean.DataBean> newlist = new ArrayList<>();
            // Caps the grid at 10 cells, two rows of five. With 14 people, the first 9 are shown
            // and the 10th cell is a sentinel with user_id -1, which clickpeople turns into the
            // full-list popup.
            if (allList.size() > 10) {
                for (int i = 0; i <= 8; i++) {
                    newlist.add(allList.get(i));
                }
                TrailPeoplesBean.DataBean bean = new TrailPeoplesBean.DataBean();
                bean.setUser_id("-1");
                newlist.add(bean);
            } else {
                newlist.addAll(allList);
            }
            list.clear();
            list.addAll(newlist);
            adapter.notifyDataSetChanged();

            mBaiduMap.addOverlays(options);
        }
    }

    /**
     * Sets up the map, title bar, date label, grid and listeners. It must run after
     * ButterKnife.bind and initPutExtra, and before any load, because initData uses the adapter.
     */
    private void initView() {
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // Centres the map on the last stored location when both values are present, before any
        // data arrives.
        String lat = PreferencesUtil.getLat(this);
        String lon = PreferencesUtil.getlon(this);

        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
            LatLng p1 = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(p1));
        }
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_return);
        tvTitle.setText("轨迹管理");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_cnmb);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("全部");
        if (type != 0) {
            llRight.setVisibility(View.VISIBLE);
        } else {
            llRight.setVisibility(View.GONE);
        }

        Glide.with(this).load(R.drawable.jiazai).into(ivLoading);

        tvDepartName.setText(userBean.getName());

        // Today's date in the format that the date label and the DateUtils parsers use.
        newTime = DateUtils.getStrTimeTwo(System.currentTimeMillis() / 1000 + "");
        tvNewtime.setText(newTime);

        // Date-only picker; its result comes back through handle.
        timeSelector = new TimeSelector(this, "2000-01-01 00:01", "2099-12-31 23:59", "yyyy-MM-dd", -1);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        recyDepartPeople.setLayoutManager(layoutManager);
        // The adapter is built over list itself, so drawPoint and initData update the grid by
        // mutating list and calling notifyDataSetChanged.
        adapter = new MapDepartPeopleAdapter(this, list, this);
        recyDepartPeople.setAdapter(adapter);
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // A marker click shows the stored name and formatted time in an info window, and
                // records the marker's Position as the playback index.
                mBaiduMap.hideInfoWindow();

                View view = LayoutInflater.from(TrajectoryActivity.this).inflate(R.layout.map_infowindow, null);
                TextView time = (TextView) view.findViewById(R.id.time);
                TextView name = (TextView) view.findViewById(R.id.name);

                Bundle args = marker.getExtraInfo();
                String createtime = args.get("createtime").toString();
                String username = args.get("username").toString();
                String Position = args.get("Position").toString();

                iPosition = Integer.parseInt(Position);
                name.setText(username);
                time.setText(DateUtils.getStrTimeSix(createtime));

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBaiduMap.hideInfoWindow();
                    }
                });

                InfoWindow mInfoWindow = new InfoWindow(view, marker.getPosition(), -65);
                mBaiduMap.showInfoWindow(mInfoWindow);

                return false;
            }
        });
        // A long press on the playback button opens the control menu with play, step back, step
        // forward, start and end.
        ll_image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                llPoplePlay.setVisibility(View.VISIBLE);
                return true;
            }
        });
    }

    /**
     * One handler for all clickable rows; the playback cases share palyType, showType, iPosition
     * and the Handler queue.
     */
    @OnClick({R.id.ll_left, R.id.ll_depart, R.id.ll_time, R.id.ll_duration, R.id.ll_end, R.id.ll_play, R.id.ll_start, R.id.ll_next, R.id.ll_up, R.id.ll_right, R.id.ll_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_depart:
                // Department picking is available only in department mode, and only after
                // initDepartData has stored a result.
                if (type != 0) {
                    if (departBean != null) {
                        chooseInfo();

                        // chooseInfo builds mPopupWindow, so it must come first.
                        mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
                        backgroundAlpha(1f);
                    }
                }
                break;
            case R.id.ll_time:
                // Snapshot of the date before picking, which handle compares against.
                newTime = tvNewtime.getText().toString().trim();
                timeSelector.show(tvNewtime, this);
                break;
            case R.id.ll_duration:
                showTimePopupWindow();
                mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
                backgroundAlpha(1f);
                break;
            case R.id.ll_right:
                //切换到部门
                people_id = null;
                ll_image.setVisibility(View.GONE);

                // Redraws from cached data without a request; drawPoint also refills the grid.
                if (allList != null) {
                    drawPoint(allList);
                }
                break;
            case R.id.ll_end:
                // Stops playback, then jumps to the last point of people, which is the first
                // record the server returned.
                if (people != null && iPosition < people.size()) {
                    palyType = 0;
                    mHandler.removeMessages(MSG_REFRESH_LIST);

                    if (showType == 0) {
                        image.setBackgroundResource(R.drawable.image_bg5);
                    }

                    iPosition = people.size() - 1;
                    showPaly(false);
                }
                llPoplePlay.setVisibility(View.GONE);
                break;
            case R.id.ll_play:
                // Switches the control to play/pause mode without starting playback.
                showType = 0;
                image.setBackgroundResource(R.drawable.image_bg5);
                llPoplePlay.setVisibility(View.GONE);
                break;
            case R.id.ll_start:
                // Stops playback and jumps to index 0, which is the last record of the server
                // response.
                if (people != null && iPosition < people.size()) {
                    palyType = 0;
                    mHandler.removeMessages(MSG_REFRESH_LIST);

                    if (showType == 0) {
                        image.setBackgroundResource(R.drawable.image_bg5);
                    }

                    iPosition = 0;
                    showPaly(false);
                }
                llPoplePlay.setVisibility(View.GONE);
                break;
            case R.id.ll_next:
                // Step-forward mode. Any running playback is stopped so queued ticks cannot move
                // the index while stepping.
                palyType = 0;
                mHandler.removeMessages(MSG_REFRESH_LIST);
                showType = 2;
                llPoplePlay.setVisibility(View.GONE);
                image.setBackgroundResource(R.drawable.image_bg3);
                break;
            case R.id.ll_up:
                // Step-back mode; playback is stopped in the same way as for step-forward.
                palyType = 0;
                mHandler.removeMessages(MSG_REFRESH_LIST);
                showType = 1;
                llPoplePlay.setVisibility(View.GONE);
                image.setBackgroundResource(R.drawable.image_bg2);
                break;
            case R.id.ll_image:
                llPoplePlay.setVisibility(View.GONE);
                // In play/pause mode, a tap toggles playback: starting posts the first tick 2000
                // ms out, and stopping removes queued ticks. In step modes, a tap moves one point,
                // only while not playing and only within the bounds of people.
                if (showType == 0) {
                    if (people != null && iPosition < people.size()) {
                        if (palyType == 0) {
                            palyType = 1;
                            mHandler.sendEmptyMessageDelayed(MSG_REFRESH_LIST, 2000);
                            image.setBackgroundResource(R.drawable.image_bg6);
                        } else {
                            palyType = 0;
                            mHandler.removeMessages(MSG_REFRESH_LIST);
                            image.setBackgroundResource(R.drawable.image_bg5);
                        }
                    }
                } else if (showType == 1) {
                    if (people != null && iPosition < people.size() && palyType == 0) {
                        // For example, iPosition 0 cannot step back, and iPosition 3 steps to 2.
                        if ((iPosition - 1) >= 0) {
                            iPosition--;
                            showPaly(false);
                        }
                    }
                } else {
                    if (people != null && iPosition < people.size() && palyType == 0) {
                        if ((iPosition + 1) < people.size()) {
                            iPosition++;
                            showPaly(false);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shows the point at iPosition in an info window and centres the map on it. With isBoFang true
     * it schedules the next tick, so each tick posts the one after it.
     */
    private void showPaly(boolean isBoFang) {
        if (iPosition >= 0 && iPosition < people.size()) {
            if (TextUtils.isEmpty(people.get(iPosition).getLatitude())) {
                if (isBoFang) {
                    mHandler.sendEmptyMessageDelayed(MSG_REFRESH_LIST, 2000);
                }
                return;
            }
            mBaiduMap.hideInfoWindow();

            View view = LayoutInflater.from(this).inflate(R.layout.map_infowindow, null);
            TextView time = (TextView) view.findViewById(R.id.time);
            TextView name = (TextView) view.findViewById(R.id.name);

            String username = people.get(iPosition).getUsername();
            String createtime = people.get(iPosition).getCreatetime();

            LatLng point1 = new LatLng(Double.parseDouble(people.get(iPosition).getLatitude()), Double.parseDouble(people.get(iPosition).getLongitude()));

            name.setText(username);
            time.setText(DateUtils.getStrTimeSix(createtime));

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBaiduMap.hideInfoWindow();
                }
            });

            InfoWindow mInfoWindow = new InfoWindow(view, point1, -65);
            mBaiduMap.showInfoWindow(mInfoWindow);

            mBaiduMap.setMapStatus(MapStatusUpdateFactory
                    .newLatLng(point1));
            if (isBoFang) {
                mHandler.sendEmptyMessageDelayed(MSG_REFRESH_LIST, 2000);
            }
        } else {
            // Past either end, e.g. iPosition reaching people.size() during playback, it parks on
            // the last point, stops ticks, clears palyType and restores the play icon.
            iPosition = people.size() - 1;
            mHandler.removeMessages(MSG_REFRESH_LIST);
            palyType = 0;
            image.setBackgroundResource(R.drawable.image_bg5);
        }
    }

    /**
     * Date picker result. Cancel restores the old label, and an unchanged date reloads nothing.
     * Otherwise it reloads the view that was showing: the person in people_id, the last department
     * in dataD_id, or, in personal mode, the user's own track.
     */
    @Override
    public void handle(boolean isOK, Date date) {
        if (!isOK) {
            tvNewtime.setText(newTime);
        } else {
            if (tvNewtime.getText().toString().trim().equals(newTime)) {
                return;
            } else {
                if (type != 0) {
                    if (people_id != null) {
                        dataTime = DateUtils.dataOne1(tvNewtime.getText().toString());
                        initPeopleDate(people_id);
                    } else {
                        initData(dataD_id);
                    }
                } else {
                    dataTime = DateUtils.dataOne1(tvNewtime.getText().toString());
                    initPeopleDate("" + userBean.getId());
                }
            }
        }
    }

    /**
     * Builds the department wheel popup over departBean's entries; the caller shows it. The select
     * button reads newDepart, which the wheel listener sets on each change.
     */
    private void chooseInfo() {
        List<String> sexList = new ArrayList<>();
        List<String> deList = new ArrayList<>();
        for (int i = 0; i < departBean.getData().size(); i++) {
            deList.add(departBean.getData().get(i).getName());
        }

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_mokuai_choose, null);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));

        // Dims the window behind the popup; every popup builder sets this same flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        WheelView wheel = (WheelView) contentView.findViewById(R.id.wheel);
        wheel.setOffset(1);
        wheel.setItems(departBean.getData());
        wheel.setSeletion(0);
        newDepart = null;

        TextView tv_cancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        TextView tv_select = (TextView) contentView.findViewById(R.id.tv_select);
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // newDepart stays null when the wheel was never moved, so the initial selection,
                // index 0, is used.
                if (newDepart == null) {
                    newDepart = departBean.getData().get(0);
                }
                tvDepartName.setText(newDepart.getName());

                // Reloads when the chosen department differs from the one last requested, or when
                // a person's track is shown.
                if (people_id != null || !(newDepart.getDepart_id() + "").equals(dataD_id)) {
                    initData(newDepart.getDepart_id() + "");
                }
                // Choosing a department always returns to department mode, and clears the choice
                // for the next opening.
                people_id = null;
                ll_image.setVisibility(View.GONE);
                newDepart = null;

                mPopupWindow.dismiss();
            }
        });

        wheel.setOnWheelViewListener(new WheelViewListener());
    }

    /**
     * Loads one person's track for the same date and duration window as initData, then draws it
     * with drawLine. Setting people_id first marks single-person mode even if the request fails.
     * Unlike the department query, this one sends the access token.
     */
    public void initPeopleDate(final String id) {
        people_id = id;
        ll_image.setVisibility(View.VISIBLE);

        String date = tvNewtime.getText().toString().trim();
        int typeNum = -1;
        switch (tvDuration.getText().toString().trim()) {
            case "全天":
                typeNum = 0;
                break;
            case "一小时":
                typeNum = 1;
                break;
            case "两小时":
                typeNum = 2;
                break;
        }
        String endTime;
        String startTime;
        switch (typeNum) {
            case 0:
                startTime = DateUtils.dataOneThree(date);
                endTime = (Long.parseLong(startTime) + 24 * 60 * 60) + "";
                break;
            case 1:
                endTime = System.currentTimeMillis() / 1000 + "";
                startTime = (Long.parseLong(endTime) - 60 * 60) + "";
                break;
            case 2:
                endTime = System.currentTimeMillis() / 1000 + "";
                startTime = (Long.parseLong(endTime) - 60 * 60 * 2) + "";
                break;
            default:
                startTime = DateUtils.dataOne(date + " " + startHour + ":" + startMinute);
                endTime = DateUtils.dataOne(date + " " + endHour + ":" + endMinute);
                break;
        }

        Call<DateTrailBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getDateTrail(userBean.getAccess_token(), id, startTime, endTime);
        call.enqueue(new Callback<DateTrailBean>() {
            @Override
            public void onResponse(Call<DateTrailBean> call, Response<DateTrailBean> response) {
                if (isFinishing() || !id.equals(people_id)) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        List<DateTrailBean.DataBean> list = response.body().getData();
                        drawLine(list);
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<DateTrailBean> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                showToast(R.string.network_anomaly);
            }
        });
    }

    /**
     * Rebuilds people and the map from a track. Every record goes into people in reverse order;
     * located records get a marker in response order, and the map centres on the first of them. A
     * null or empty list leaves both the map and people empty.
     */
    private void drawLine(List<DateTrailBean.DataBean> data) {
        people.clear();
        mBaiduMap.clear();

        if (data == null || data.size() == 0) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        List<OverlayOptions> options = new ArrayList<>();
        int mapCentered = 0;
        for (int i = 0; i < data.size(); i++) {
            DateTrailBean.DataBean bean = data.get(i);
            people.add(0, bean);

            // Records with an empty latitude get no marker and no line vertex, but they stay in
            // people.
            if (!TextUtils.isEmpty(bean.getLatitude())) {
                LatLng p1 = new LatLng(Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude()));
                points.add(p1);

                Bundle args = new Bundle();
                args.putString("Longitude", bean.getLongitude());
                args.putString("Latitude", bean.getLatitude());
                args.putString("createtime", bean.getCreatetime());
                args.putString("username", bean.getUsername());
                // The index this record ends at in people, which is reversed.
                args.putString("Position", (data.size() - 1 - i) + "");

                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_qnmlgb);

                OverlayOptions option = new MarkerOptions()
                        .position(p1)
                        .animateType(MarkerOptions.MarkerAnimateType.grow)
                        .extraInfo(args)
                        .icon(bitmap);
                options.add(option);
                if (mapCentered == 0) {
                    mapCentered++;
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(p1));
                }
            }

        }
        mBaiduMap.addOverlays(options);

        // A polyline needs at least two vertices; a single point shows only its marker.
        if (points.size() >= 2) {
            OverlayOptions ooPolyline = new PolylineOptions().width(10)
                    .color(0xAAFF0000).points(points);
            mBaiduMap.addOverlay(ooPolyline);
        }
    }

    /**
     * Grid tap. The sentinel cell opens the full-people popup. A real person closes any open
     * popup, resets iPosition to -1 so playback starts from index 0, and loads that person's
     * track.
     */
    @Override
    public void clickpeople(TrailPeoplesBean.DataBean bean) {
        if (bean.getUser_id().equals("-1")) {
            showAllPeople();
            mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
            backgroundAlpha(1f);
        } else {
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
            iPosition = -1;
            ll_image.setVisibility(View.VISIBLE);
            initPeopleDate(bean.getUser_id());
        }

    }

    /**
     * Builds a full-screen popup listing all of allList in five columns. Tapping its background
     * closes it, and choosing a person goes back through clickpeople.
     */
    private void showAllPeople() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_map_peopel, null);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        RecyclerView recyPeople = (RecyclerView) contentView.findViewById(R.id.recy_people);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        recyPeople.setLayoutManager(layoutManager);
        // separate adapter so the main people grid keeps its own adapter
        MapDepartPeopleAdapter peopleAdapter = new MapDepartPeopleAdapter(this, allList, this);
        recyPeople.setAdapter(peopleAdapter);

        contentView.findViewById(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Builds the duration wheel. newTimes is reset to the first entry because the wheel starts at
     * index 0 and its listener reports only changes.
     */
    private void showTimePopupWindow() {
        List<String> dataList = new ArrayList<>();
        newTimes = "全天";
        dataList.add("全天");
        dataList.add("一小时");
        dataList.add("两小时");
        dataList.add("自定义");

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_time, null);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);

        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        contentView.findViewById(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        TextView tv_cancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        TextView tv_select = (TextView) contentView.findViewById(R.id.tv_select);
        WheelStringView wheel = (WheelStringView) contentView.findViewById(R.id.wheel);
        wheel.setOffset(1);
        wheel.setItems(dataList);
        wheel.setSeletion(0);
        wheel.setOnWheelViewListener(new WheelViewListeners());

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mPopupWindow.dismiss();
            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The duration popup closes first; for the custom entry, mPopupWindow is then
                // replaced by the time-range popup and shown.
                mPopupWindow.dismiss();

                if (newTimes.equals("自定义")) {
                    showTimePicker();
                    mPopupWindow.showAtLocation(new View(TrajectoryActivity.this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1f);
                } else {
                    tvDuration.setText(newTimes);
                    // Other entries become the duration label and reload the current view: the
                    // person in people_id if set, otherwise the chosen department, or the user's
                    // own track in personal mode.
                    if (type != 0) {
                        if (people_id == null) {
                            ll_image.setVisibility(View.GONE);
                            initData(dataD_id);
                        } else {
                            initPeopleDate(people_id);
                        }
                    } else {
                        initPeopleDate("" + userBean.getId());
                        ll_image.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Custom range set by showTimePicker; the default branch of initData and initPeopleDate
     * applies these values to the selected date.
     */
    int startHour, endHour, startMinute, endMinute;

    /**
     * Two 24-hour pickers for start and end. Select accepts the range only if the start converts
     * to a smaller timestamp than the end on the selected date; for example, 9:00–8:30 is rejected
     * with a toast and the popup stays open.
     */
    private void showTimePicker() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_time_startandend, null);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        final TimePicker timePick1 = (TimePicker) contentView.findViewById(R.id.timePick1);
        timePick1.setIs24HourView(true);
        TimePickerUtil.resizePikcer(timePick1);

        final TimePicker timePick2 = (TimePicker) contentView.findViewById(R.id.timePick2);
        timePick2.setIs24HourView(true);
        TimePickerUtil.resizePikcer(timePick2);

        TextView tv_cancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        TextView tv_select = (TextView) contentView.findViewById(R.id.tv_select);
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startHour = timePick1.getCurrentHour();
                startMinute = timePick1.getCurrentMinute();
                endHour = timePick2.getCurrentHour();
                endMinute = timePick2.getCurrentMinute();

                String date = tvNewtime.getText().toString().trim();
                if (Long.parseLong(DateUtils.dataOne(date + " " + startHour + ":" + startMinute)) < Long.parseLong(DateUtils.dataOne(date + " " + endHour + ":" + endMinute))) {
                    mPopupWindow.dismiss();

                    // Minutes are not padded, so 9:05–17:30 shows as 9:5-17:30. No fixed duration
                    // case matches this text, so later reloads fall to the custom branch. In
                    // department mode it reloads the person in people_id, or the chosen department.
                    tvDuration.setText(startHour + ":" + startMinute + "-" + endHour + ":" + endMinute);
                    if (type != 0) {
                        if (people_id == null) {
                            ll_image.setVisibility(View.GONE);
                            initData(dataD_id);
                        } else {
                            initPeopleDate(people_id);
                        }
                    } else {
                        initPeopleDate("" + userBean.getId());
                        ll_image.setVisibility(View.VISIBLE);
                    }
                } else {
                    showToast("结束时间要大于开始时间");
                }
            }
        });
    }

    /**
     * Tracks the department under the wheel so the select button in chooseInfo can read it.
     */
    class WheelViewListener extends WheelView.OnWheelViewListener {
        @Override
        public void onSelected(int selectedIndex, DepartBean.DataBean item) {
            super.onSelected(selectedIndex, item);
            if (item != null) {
                newDepart = item;
            }
        }
    }

    /**
     * Tracks the duration label under the wheel for the select button in showTimePopupWindow.
     */
    class WheelViewListeners extends WheelStringView.OnWheelViewListener {
        @Override
        public void onSelected(int selectedIndex, String item) {
            super.onSelected(selectedIndex, item);
            if (item != null) {
                newTimes = item;
            }
        }
    }
}
