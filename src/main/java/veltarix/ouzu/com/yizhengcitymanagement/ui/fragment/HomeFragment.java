/*
 * Drives the home tab: it loads the banner, notices, pending tasks and signed-in people into one
 * pull-to-refresh list, and runs the on-duty/off-duty clock-in flow. The four list fields are
 * handed to HomePageAdapter once and refilled in place by each request callback, which then
 * notifies the adapter. Clocking follows a fixed order: getIsClock sets startwork, a tap on the
 * work button starts a location fix, MyLocationListener builds a confirmation popup, and its
 * confirm button calls clock(), which flips startwork and the button look. Unread-count badges are
 * recomputed from two content providers on resume, on unhide and whenever those providers report a
 * change.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.telladex.yizhengcitymanagement.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.HomePageAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseFragment;
import veltarix.ouzu.com.yizhengcitymanagement.db.LeaveTable;
import veltarix.ouzu.com.yizhengcitymanagement.db.News;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.BannerBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.CloclBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.HomeSignBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ImporyantNoticeBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.PublicsTaskListBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignInBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.SignActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.ToolBoxActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;
import veltarix.ouzu.com.yizhengcitymanagement.utils.NotificationUtils;
import veltarix.ouzu.com.yizhengcitymanagement.utils.PreferencesUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * Also receives the adapter's "more" clicks, which it forwards to an outside listener, and
 * EasyPermissions results for the location request.
 */
public class HomeFragment extends BaseFragment implements HomePageAdapter.OnClickMoreListener ,EasyPermissions.PermissionCallbacks{

    private Notification notification;
    private NotificationUtils mNotificationUtils;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.xrcy_home)
    XRecyclerView xrcyHome;
    @BindView(R.id.iv_shangbans)
    ImageView iv_shangbans;
    @BindView(R.id.tv_home_work)
    TextView tvHomeWork;
    @BindView(R.id.ll_leavenum)
    LinearLayout llLeaveNum;
    @BindView(R.id.tv_leavenum)
    TextView tvLeaveNum;
    Unbinder unbinder;
    /**
     * The four lists below are the same objects given to the adapter in initView, so callbacks
     * clear and addAll them instead of assigning new lists.
     */
    List<BannerBean.BannerListBean> bannerlist = new ArrayList<>();
    List<ImporyantNoticeBean.DataBean> imporyantNoticelist = new ArrayList<>();
    List<PublicsTaskListBean.DataBean> needDealtList = new ArrayList<>();
    List<HomeSignBean.DataBean> homeSign = new ArrayList<>();
    View view;
    HomePageAdapter adapter;
    OnClickMoreListener listener;
    PopupWindow mPopupWindow;
    public LocationClient mLocationClient = null;
    /**
     * Created with the fragment and re-registered on every new LocationClient that startLocation
     * builds.
     */
    public MyLocationListener myListener = new MyLocationListener();
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_home_work)
    LinearLayout llHomeWork;
    /**
     * Boxed so startLocation can reset them to null before each fix; MyLocationListener refills
     * them and clock() sends them.
     */
    Double longitude;
    Double latitude;
    String address = "";
    /**
     * Clock state from the server or from the last successful clock(): 0 means not yet known, 1
     * means on duty (the button offers clocking off), 2 means off duty.
     */
    int startwork = 0;
    final int LOCATION = 1;
    /**
     * Message code for the 20-second location timeout handled by mHandler.
     */
    private static final int UP_LOCATION = 1;
    private static final int UP_LOCATION_ONE = 2;
    ProgressDialog mProDialog;
    /**
     * Address with a leading two-character country prefix removed; sent as the last argument of
     * clock().
     */
    String city;

    @OnClick({R.id.ll_zhiban, R.id.ll_floating, R.id.ll_home_work})
    public void onViewClicked(View view) {
        // The work button goes through startLocation, so it is gated by the permission check and
        // the clock state.
        switch (view.getId()) {
            case R.id.ll_zhiban:
                startActivity(new Intent(getContext(), ToolBoxActivity.class));
                break;
            case R.id.ll_floating:
                //跳转到签到列表页面
                startActivity(new Intent(getContext(), SignActivity.class));
                break;
            case R.id.ll_home_work:
                startLocation();
                break;
        }
    }

    //获取首页已签到人信息
    public void getHomeSign() {
        Call<HomeSignBean> call;
        String ids = PreferencesUtil.getSignIds(getContext(), mApp.getUserInfo().getId() + "");
        if (TextUtils.isEmpty(ids)) {
            call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getHomeSign("");
        } else {
            call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getHomeSignIds(ids);
        }
        call.enqueue(new Callback<HomeSignBean>() {
            @Override
            public void onResponse(Call<HomeSignBean> call, Response<HomeSignBean> response) {
                // Each callback in this class first checks that the hosting activity still exists
                // and is not finishing, because the response can arrive after the user has left
                // the screen.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (response.body() != null) {
                        // Only code 1 replaces the list; any other code or a null body leaves the
                        // old entries on screen.
                        if (response.body().getCode() == 1) {
                            homeSign.clear();
                            homeSign.addAll(response.body().getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeSignBean> call, Throwable t) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        showToast("无定位权限，请检查设置");
    }

    /**
     * With permission granted, this either starts a fresh fix or, while startwork is still 0, asks
     * the server for the clock state first. After that request sets startwork, the user has to tap
     * again to reach the location step.
     */
    @AfterPermissionGranted(LOCATION)
    private void startLocation() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            if (startwork != 0) {
                // Clearing the old coordinates and stopping any earlier client means each attempt
                // starts from scratch and a stale fix cannot be submitted.
                longitude = null;
                latitude = null;
                if (mLocationClient != null) {
                    mLocationClient.stop();
                }
                mLocationClient = new LocationClient(getContext());     //声明LocationClient类
                mLocationClient.registerLocationListener(myListener);    //注册监听函数
                // Options must be set before start(), so initLocation comes between registering
                // the listener and starting the client.
                initLocation();
                mProDialog = ProgressDialog.show(getContext(), "获取位置", "正在获取位置...");
                mLocationClient.start();
                // Timeout of 20 * 1000 = 20000 ms. MyLocationListener removes the message once a
                // usable fix arrives; otherwise mHandler closes the dialog and stops the client.
                mHandler.sendEmptyMessageDelayed(UP_LOCATION, 20 * 1000);
            } else {
                getIsClock();
            }
        } else {
            // Without both permissions, a rationale dialog asks for them; the user's answer comes
            // back through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(HomeFragment.this, LOCATION, perms)
                            .setRationale("需要定位权限")
                            .setPositiveButtonText("申请")
                            .setNegativeButtonText("取消")
                            .build());
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field, so a later onCreateView returns the same hierarchy
        // without binding views or reloading data again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home, null);
            ButterKnife.bind(this, view);
            initView();
            initData();
            getIsClock();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers the content observers for the badge counts; onDestroy unregisters them.
        regDataChangeListener();
    }

    /**
     * Starts four independent requests. Each fills its own list when it returns, and the order of
     * replies does not matter.
     */
    private void initData() {
        getBanner();
        getImportantNotice();
        getNeedDealt();
        getHomeSign();
    }

    private void initView() {
        tvTitle.setText("e联城管");
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        xrcyHome.setLayoutManager(layoutManager);
        // Pull-to-refresh is on and load-more is off, so onLoadMore only closes the footer.
        xrcyHome.setPullRefreshEnabled(true);
        xrcyHome.setLoadingMoreEnabled(false);
        adapter = new HomePageAdapter(getContext(), bannerlist, imporyantNoticelist, needDealtList, homeSign, this);
        xrcyHome.setAdapter(adapter);
        xrcyHome.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay the spinner is closed and the list requests are sent
                // again. The clock state is not re-read here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrcyHome.refreshComplete();
                        initData();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                xrcyHome.loadMoreComplete();
            }
        });

    }

    /**
     * Sets up continuous high-accuracy fixes with address, description and nearby POIs. Updates
     * repeat every 2000 ms until MyLocationListener stops the client after the first usable fix.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02

        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        int span = 2000;
        option.setScanSpan(span);

        //需要地址信息
        option.setIsNeedAddress(true);

        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);

        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(true);

        //需要位置描述和周边POI
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);

        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(false);

        //可选，如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
        option.SetIgnoreCacheException(false);

        //可选，设置是否需要过滤GPS仿真结果
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }

    /**
     * Reads the server's clock state with the user's access token and updates the work button and
     * the application's background service to match.
     */
    public void getIsClock() {
        Call<CloclBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).isClock(
                MyApplication.getAppInstance().getUserInfo().getAccess_token()
        );
        call.enqueue(new Callback<CloclBean>() {
            @Override
            public void onResponse(Call<CloclBean> call, Response<CloclBean> response) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            // Values other than 1 and 2 are stored but change nothing on screen.
                            startwork = response.body().getData().getStartwork();
                            if (startwork == 1) {
                                tvHomeWork.setText("下班");
                                iv_shangbans.setImageResource(R.drawable.icon_shangsbh);
                                tvHomeWork.setTextColor(Color.parseColor("#5A8FE7"));
                                // On duty: the label reads "下班", the highlighted icon and blue
                                // text are shown, and the application's service is started; the
                                // off-duty branch reverses all three.
                                MyApplication.getAppInstance().startService();
                            } else if (startwork == 2) {
                                tvHomeWork.setText("上班");
                                tvHomeWork.setTextColor(Color.parseColor("#333333"));
                                iv_shangbans.setImageResource(R.drawable.icon_shangs);
                                MyApplication.getAppInstance().stopSerVice();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CloclBean> call, Throwable t) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    @Override
    public void onClickMore() {
        if (listener != null) {
            listener.onClickMore();
        }
    }

    //获取首页的轮播图
    public void getBanner() {
        Call<BannerBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getBanner(
                ""
        );
        call.enqueue(new Callback<BannerBean>() {
            @Override
            public void onResponse(Call<BannerBean> call, Response<BannerBean> response) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            bannerlist.clear();
                            bannerlist.addAll(response.body().getBanner_list());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BannerBean> call, Throwable t) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                }
            }
        });
    }

    //获取通知公告模块
    public void getImportantNotice() {
        Call<ImporyantNoticeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getImportantNotice(
                mApp.getUserInfo().getAccess_token()
        );
        call.enqueue(new Callback<ImporyantNoticeBean>() {
            @Override
            public void onResponse(Call<ImporyantNoticeBean> call, Response<ImporyantNoticeBean> response) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            imporyantNoticelist.clear();
                            imporyantNoticelist.addAll(response.body().getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ImporyantNoticeBean> call, Throwable t) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                }
            }
        });
    }

    //获取待处理的相关信息
    public void getNeedDealt() {
        Call<PublicsTaskListBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getPublicsTaskList(

                MyApplication.getAppInstance().getUserInfo().getAccess_token()
        );
        call.enqueue(new Callback<PublicsTaskListBean>() {
            @Override
            public void onResponse(Call<PublicsTaskListBean> call, Response<PublicsTaskListBean> response) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            needDealtList.clear();
                            needDealtList.addAll(response.body().getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PublicsTaskListBean> call, Throwable t) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                }
            }
        });
    }

    /**
     * Submits a clock-in or clock-out, chosen by the current state: startwork 1 sends type "2" and
     * anything else sends "1".
     */
    public void clock() {
        String clock_type;
        if (startwork == 1) {
            clock_type = "2";
        } else {
            clock_type = "1";
        }
        Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).clock(
                MyApplication.getAppInstance().getUserInfo().getAccess_token(),
                clock_type,
                longitude + "," + latitude, DateUtils.getTime() + "", city);
        call.enqueue(new Callback<VcodeBean>() {
            @Override
            public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            // On success the state flips locally without asking the server again:
                            // 1 becomes 2 with the off-duty look and the service stopped, and
                            // anything else becomes 1 with the on-duty look and the service
                            // started.
                            if (startwork == 1) {
                                startwork = 2;
                                tvHomeWork.setText("上班");
                                tvHomeWork.setTextColor(Color.parseColor("#333333"));
                                iv_shangbans.setImageResource(R.drawable.icon_shangs);
                                MyApplication.getAppInstance().stopSerVice();
                                showToast("下班打卡成功");
                            } else {
                                startwork = 1;
                                tvHomeWork.setText("下班");
                                iv_shangbans.setImageResource(R.drawable.icon_shangsbh);
                                tvHomeWork.setTextColor(Color.parseColor("#5A8FE7"));
                                MyApplication.getAppInstance().startService();
                                showToast("上班打卡成功");
                            }

                        } else {
                            // A non-success code shows the server's own message, and startwork is
                            // left as it was.
                            showToast(response.body().getMessage());
                        }
                    } else {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            showToast(R.string.network_anomaly);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VcodeBean> call, Throwable t) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    /**
     * Builds the full-screen confirmation popup from the latest address and startwork. The caller
     * shows it, and only the confirm button leads on to clock().
     */
    private void showLookAndCreat() {
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.pop_repair_back, null);

        // 拦截弹窗内容区的点击
        contentView.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A semi-transparent black background, with the activity window dimmed behind the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        TextView tv_prompt = (TextView) contentView.findViewById(R.id.tv_prompt);
        // The prompt names the action about to be taken, which is the reverse of the current
        // state.
        if (startwork == 1) {
            tv_prompt.setText("下班");
        } else {
            tv_prompt.setText("上班");
        }
        TextView tv_pop_info = (TextView) contentView.findViewById(R.id.tv_pop_info);
        // A leading two-character prefix is dropped for display; for example, "中国江苏省…" is shown as
        // "江苏省…".
        if (address != null && address.startsWith("中国")) {
            tv_pop_info.setText("您当前的位置:" + address.substring(2));
        } else {
            tv_pop_info.setText("您当前的位置:" + address);

        }
        TextView tv_look = (TextView) contentView.findViewById(R.id.tv_look);
        tv_look.setText("取消");
        TextView tv_agin = (TextView) contentView.findViewById(R.id.tv_agin);
        tv_agin.setText("确定");

        tv_look.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // 确认后打卡
        tv_agin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes the popup before clock() so the user cannot confirm twice while the
                // request is running.
                mPopupWindow.dismiss();
                clock();
            }
        });
    }

    /**
     * Handles each fix from the location client. Only GPS, network and offline results go on to
     * the confirmation popup; any other result type is logged and ignored, so the 20-second
     * timeout still applies.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            //以下只列举部分获取经纬度相关（常用）的结果信息
            //更多结果信息获取说明，请参照类参考中BDLocation类中的说明

            //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
            int error = location.getLocType();
            // Every case breaks with no effect; only the log line and the type check below act on
            // the value.
            switch (error) {
                case 0:
                    break;
                case BDLocation.TypeGpsLocation:
                    break;
                case 121:
                    break;
                case BDLocation.TypeNetWorkLocation:
                    break;
                default:
                    break;
            }
            Log.d("首页", "打卡定位结果：" + error);
            if (error != BDLocation.TypeGpsLocation && error != BDLocation.TypeNetWorkLocation
                    && error != BDLocation.TypeOffLineLocation) {
                return;
            }

            //获取纬度信息
            latitude = location.getLatitude();
            //获取经度信息
            longitude = location.getLongitude();
            address = location.getAddrStr();
            // Stops early if the fix has no coordinates, before anything is shown.
            if (latitude == null || longitude == null) {
                return;
            }
            // The city is derived before the POI fallback below, so it holds the raw address with
            // the prefix removed, or null when the fix had no address.
            if (address != null && address.startsWith("中国")) {
                city = address.substring(2);
            } else {
                city = address;
            }
            List<Poi> list = location.getPoiList();  // POI的集合
            // With no address text, the first nearby POI that has a name is used for display, as
            // that name plus "附近".
            if (TextUtils.isEmpty(address) && list != null && list.size() >= 1) {
                if (!TextUtils.isEmpty(list.get(0).getName())) {
                    address = list.get(0).getName() + "附近";
                }
            }
            // Stopping here ends the 2000 ms repeat, so a single confirmation popup is shown for
            // each attempt.
            mLocationClient.stop();
            mProDialog.dismiss();
            showLookAndCreat();
            mPopupWindow.showAtLocation(new View(getContext()), Gravity.BOTTOM, 0, 0);
            // Cancels the pending timeout so it cannot close the dialog or show the failure toast
            // after a successful fix.
            mHandler.removeMessages(UP_LOCATION);
        }

        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

    /**
     * Created with the fragment; it only handles UP_LOCATION, which ends a location attempt that
     * got no usable fix in time.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case UP_LOCATION:
                    mProDialog.dismiss();
                    mLocationClient.stop();
                    showToast("无法获取位置信息,请重试");
                    break;
            }
        }
    };

    public interface OnClickMoreListener {
        void onClickMore();
    }

    /**
     * Only the first listener is kept; later calls are ignored while one is set.
     */
    public void setListener(OnClickMoreListener listener) {
        if (this.listener == null) {
            this.listener = listener;
        }
    }

    /**
     * Recomputes the badges from the content providers for the current user, using an empty user
     * id when no user info is held. Link types 6 to 11 each give one adapter count, and the leave
     * table fills the separate leave badge.
     */
    private void updateMsgCount() {
        Activity context = getActivity();
        if (context == null || context.isFinishing()) return;

        String userId = "";
        SignInBean.DataBean bean = MyApplication.getAppInstance().getUserInfo();
        if (bean != null) {
            userId = String.valueOf(bean.getId());
        }

        ContentResolver cr = context.getContentResolver();
        int msgCount = News.getCountByLinkType(cr, userId, 6);
        int fileCount = News.getCountByLinkType(cr, userId, 8);
        int statusCount = News.getCountByLinkType(cr, userId, 7);
        int partyCount = News.getCountByLinkType(cr, userId, 9);
        int lawCount = News.getCountByLinkType(cr, userId, 10);
        int ruleCount = News.getCountByLinkType(cr, userId, 11);

        int leaveCount = LeaveTable.getRowsCount(cr, userId);
        // A count of zero hides the badge with INVISIBLE, so its layout space is kept and the
        // header does not shift.
        if (leaveCount == 0) {
            llLeaveNum.setVisibility(View.INVISIBLE);
            tvLeaveNum.setText("");
        } else {
            llLeaveNum.setVisibility(View.VISIBLE);
            tvLeaveNum.setText("" + leaveCount);
        }

        adapter.setMsgCount(msgCount, fileCount, statusCount, partyCount, lawCount, ruleCount);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateMsgCount();
    }

    /**
     * This Handler binds to the looper of the thread that creates the fragment, and onChange runs
     * there, so updateMsgCount can touch views.
     */
    ContentObserver contentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            updateMsgCount();
        }
    };

    @Override
    public void onDestroy() {
        // Stops location updates and drops the provider observer before the fragment goes away, so
        // no callbacks arrive after destruction.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        Context context = getContext();
        if (context != null) {
            ContentResolver cr = context.getContentResolver();
            if (cr != null) {
                cr.unregisterContentObserver(contentObserver);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateMsgCount();
        }
    }

    private void regDataChangeListener() {
        ContentResolver cr = getContext().getContentResolver();
        // With notifyForDescendants set to false, only changes reported on these two URIs
        // themselves call onChange.
        cr.registerContentObserver(News.CONTENT_URI, false, contentObserver);
        cr.registerContentObserver(LeaveTable.CONTENT_URI, false, contentObserver);
    }
}
