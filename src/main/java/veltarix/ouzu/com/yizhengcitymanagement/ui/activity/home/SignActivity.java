/*
 * Runs a check-in screen: it starts a location client, polls once a second through a Handler until
 * a fix arrives, and then shows the resolved address and time. The user attaches up to three
 * photos, either through CameraActivity, which is handed time, date, address and user name, or
 * through the system camera path, which stamps a watermark onto the saved file. Photo paths live
 * in list, and initImage redraws the three thumbnail slots from it after every change. The address
 * can be replaced from UpDateAddressActivity. upSign checks time, photos and address, compresses
 * the images and posts one multipart request, finishing the screen on success.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.telladex.yizhengcitymanagement.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.AttendanceTypeAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.camera.CameraActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.AttendanceBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.ChooseImageActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.BitmapUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;
import veltarix.ouzu.com.yizhengcitymanagement.widget.MyLayoutManager;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class SignActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shows the attendance types from beanList; its getType() result becomes the uploaded type in
     * upSign.
     */
    AttendanceTypeAdapter adapter;

    /**
     * Filled by MyLocationListener on every fix; address and street can also be overwritten by the
     * address-picker result (request code 2).
     */
    String address = "";
    String district = "";
    String street = "";
    String city = "";
    /**
     * Raw fix time from the location result; upSign refuses to send while it is empty, so it stays
     * empty until the first fix.
     */
    String locaTime = "";
    public LocationClient mLocationClient = null;
    public MyLocationListener myListener = new MyLocationListener();
    /**
     * Boxed so that null means no fix has arrived yet; the photo slot, the address picker and the
     * poller all test this before going on.
     */
    Double latitude;
    Double longitude;
    /**
     * Shown in onCreate and dismissed only by the poller, either on a successful fix or after it
     * gives up.
     */
    ProgressDialog mProDialog;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.tv_sign_address)
    TextView tvSignAddress;
    @BindView(R.id.iv_task_image1)
    ImageView ivTaskImage1;
    @BindView(R.id.iv_delete_image1)
    ImageView ivDeleteImage1;
    @BindView(R.id.iv_task_image2)
    ImageView ivTaskImage2;
    @BindView(R.id.iv_delete_image2)
    ImageView ivDeleteImage2;
    @BindView(R.id.iv_task_image3)
    ImageView ivTaskImage3;
    @BindView(R.id.iv_delete_image3)
    ImageView ivDeleteImage3;
    @BindView(R.id.ed_sign_content)
    EditText edSignContent;
    @BindView(R.id.rexy_type)
    RecyclerView rexyType;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    String iamagePath;
    /**
     * Photo file paths in slot order, at most three; index i belongs to slot i+1, and upSign
     * uploads them in this order.
     */
    List<String> list = new ArrayList();
    /**
     * Shared with the adapter and only ever appended to, so the adapter sees every type that
     * dealAttendance adds.
     */
    List<AttendanceBean.DataBean> beanList = new ArrayList<>();
    /**
     * 0 while the type list is visible, 1 while it is collapsed; ll_close flips it.
     */
    int visType = 0;
    private static final int UP_LOCATION = 1;
    /**
     * Poll attempts since the last success or give-up; the poller resets it to 0 in both cases.
     */
    int times = 0;
    /**
     * Hour-and-minute text made from locaTime by the poller; it is null until a poll succeeds and
     * is passed to CameraActivity for the watermark.
     */
    String time;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);
        // initView must run first: it creates mLocationClient, which the delayed poll calls
        // start() on, and the adapter, which the type callback notifies.
        initView();

        mProDialog = ProgressDialog.show(this, "获取位置", "正在获取位置...");
        // The first poll runs one second after creation, and each later poll is scheduled by the
        // previous one.
        mHandler.sendEmptyMessageDelayed(UP_LOCATION, 1000);

        initData();

    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        super.onDestroy();
    }

    private void initData() {
        // Asynchronous type request; a body code of 1 means success, and any other code or a
        // failure leaves the list empty.
        Call<AttendanceBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getAttendaceType("");
        call.enqueue(new Callback<AttendanceBean>() {
            @Override
            public void onResponse(Call<AttendanceBean> call, Response<AttendanceBean> response) {
                // Skips the update when the screen is already closing, so a late response does not
                // touch the views of a finishing activity.
                if (!SignActivity.this.isFinishing()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            dealAttendance(response.body().getData());
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<AttendanceBean> call, Throwable t) {
                if (!SignActivity.this.isFinishing()) {

                }
            }
        });
    }

    /**
     * Keeps only entries whose attendance kind is non-empty. For example, three entries with one
     * blank kind add two rows. Null data changes nothing.
     */
    private void dealAttendance(List<AttendanceBean.DataBean> data) {
        if (data != null) {
            List<AttendanceBean.DataBean> datalist = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if (!TextUtils.isEmpty(data.get(i).getAttendance_kind())) {
                    datalist.add(data.get(i));
                }
            }
            beanList.addAll(datalist);
            adapter.notifyDataSetChanged();
        }
    }


    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_return);
        tvTitle.setText("签到");
        ivRight.setImageResource(R.drawable.icon_dwd);
        ivRight.setVisibility(View.VISIBLE);

        tvRight.setText("足迹");
        tvRight.setVisibility(View.VISIBLE);

        // Auto-measure lets the RecyclerView size itself to its rows.
        MyLayoutManager layout = new MyLayoutManager();
        layout.setAutoMeasureEnabled(true);
        rexyType.setLayoutManager(layout);
        adapter = new AttendanceTypeAdapter(this, beanList);
        rexyType.setAdapter(adapter);

        /**
         * 定位
         */
        mLocationClient = new LocationClient(this);     //声明LocationClient类
        // The listener is registered here, but no fixes arrive until the poller first calls
        // start().
        mLocationClient.registerLocationListener(myListener);    //注册监听函数
        initLocation();
    }

    /**
     * 相关初始化 定位
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        int span = 1000;
        // A span of 1000 ms keeps the listener firing while the screen is open, so the location
        // fields keep refreshing after the first fix.
        option.setScanSpan(span);//设置发起定位请求的间隔
        option.setIsNeedAddress(true);//设置需要地址信息
        option.setOpenGps(true);//设置使用gps
        option.setLocationNotify(true);//设置当gps有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//设置需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//设置需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//设置stop时是否杀死定位进程
        option.SetIgnoreCacheException(false);//设置是否收集CRASH信息
        option.setEnableSimulateGps(false);//设置是否需要过滤gps仿真结果
        mLocationClient.setLocOption(option);

    }

    /**
     * One handler for all header, photo-slot, address and submit clicks, dispatched by view id.
     */
    @OnClick({R.id.ll_close, R.id.ll_left, R.id.ll_right, R.id.iv_task_image1, R.id.iv_delete_image1, R.id.iv_task_image2, R.id.iv_delete_image2, R.id.iv_task_image3, R.id.iv_delete_image3, R.id.tv_sign_upaddress, R.id.ll_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close:

                // Flips visType together with the list's visibility and the arrow icon, so the two
                // always match.
                if (visType == 0) {
                    visType = 1;
                    rexyType.setVisibility(View.GONE);
                    ivClose.setImageResource(R.drawable.icon_up);
                } else {
                    visType = 0;
                    rexyType.setVisibility(View.VISIBLE);
                    ivClose.setImageResource(R.drawable.icon_down);
                }

                break;
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                startActivity(new Intent(this, SignHistoryActivity.class));
                break;
            case R.id.iv_task_image1:

                // A filled slot opens the viewer at that photo. An empty first slot needs a
                // location fix before the camera opens, because the photo is stamped with time and
                // place. Slots 2 and 3 are only visible once slot 1 holds a photo, so a fix
                // already exists when they are tapped.
                if (list.size() >= 1) {
                    lookMoKuaiImage(0, list);
                } else {
                    //要把照片添加时间和位置水印
                    if (latitude == null || latitude == Double.MIN_VALUE) {
                        showToast("当前无法获取位置信息，无法签到");
                    } else {
                        startCameraActivity();
                    }
                }

                break;
            case R.id.iv_delete_image1:
                // Later paths shift down one slot. For example, deleting slot 1 of [a,b,c] leaves
                // [b,c], and initImage redraws slots 1 and 2 with a camera icon in slot 3.
                list.remove(0);
                initImage();
                break;
            case R.id.iv_task_image2:
                if (list.size() >= 2) {
                    lookMoKuaiImage(1, list);
                } else {
                    startCameraActivity();
                }

                break;
            case R.id.iv_delete_image2:
                list.remove(1);
                initImage();
                break;
            case R.id.iv_task_image3:
                if (list.size() >= 3) {
                    lookMoKuaiImage(2, list);
                } else {
                    startCameraActivity();
                }
                break;
            case R.id.iv_delete_image3:
                list.remove(2);
                initImage();
                break;
            case R.id.tv_sign_upaddress:
                // The address picker opens only when isFastDoubleClick() returns true and a fix
                // exists; it gets the city and coordinates, and its answer comes back under
                // request code 2.
                if (isFastDoubleClick()){
                    if (latitude == null || latitude == Double.MIN_VALUE) {
                        showToast("当前无法获取位置信息，无法签到");
                    } else {
                        startActivityForResult(new Intent(this, UpDateAddressActivity.class).putExtra("city", city).putExtra("lat",latitude).putExtra("lon",longitude), 2);
                    }
                }
                break;
            case R.id.ll_up:
                hintKbTwo();
                // Submits the check-in; upSign does its own validation and shows a message if
                // anything is missing.
                upSign();
                /**
                 * 上传
                 */

                break;
        }
    }

    /**
     * Checks run in order: time, then at least one photo, then address. The first one that fails
     * shows its message and nothing is sent.
     */
    private void upSign() {
        if (TextUtils.isEmpty(locaTime)) {
            showToast("无法获取签到时间，请重试");
        } else if (list.size() == 0) {
            showToast("请添加签到图片");
        } else if (TextUtils.isEmpty(address)) {
            showToast("无法获取签到地址，请重试");
        } else {
            showLoadingPopupWindow("正在签到...");

            // LinkedHashMap keeps the form fields in the order they are added.
            Map<String, RequestBody> params = new LinkedHashMap<>();

            RetrofitUtil.addParam(params, "access_token", userBean.getAccess_token());
            RetrofitUtil.addParam(params, "attendace_time", DateUtils.dataOneTwo(locaTime));
            // Longitude comes first, for example "119.18,32.27".
            RetrofitUtil.addParam(params, "attendace_loglat", longitude + "," + latitude);
            RetrofitUtil.addParam(params, "attendace_address", address);
            String signType;
            // An empty selection from the adapter falls back to the fixed type "|1|".
            if (TextUtils.isEmpty(adapter.getType())) {
                signType = "|1|";
            } else {
                signType = adapter.getType();
            }

            RetrofitUtil.addParam(params, "attendace_type", signType);

            String content = edSignContent.getText().toString().trim();
            // The description is sent only when it is non-blank after trimming.
            if (!TextUtils.isEmpty(content)) {
                RetrofitUtil.addParam(params, "attendace_description", content);
            }

            /**图片*/
            String[] strarr = new String[list.size()];
            // Each path is replaced by BitmapUtil.compressImage's result, so the compressed files
            // are uploaded; all of them share the part name "image[]".
            for (int i = 0; i < list.size(); i++) {

                strarr[i] = BitmapUtil.compressImage(this, list.get(i));
            }
            List<MultipartBody.Part> files = RetrofitUtil.files2Parts("image[]", strarr, MediaType.parse("image/*"));

            Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).addAttendace(params, files);
            call.enqueue(new Callback<VcodeBean>() {
                @Override
                public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                    // Code 1 means success and closes the screen; any other code shows the server
                    // message; a missing body shows the network-error text.
                    if (!SignActivity.this.isFinishing()) {
                        dismissLoadingPopupWindow();
                        if (response.body() != null) {
                            if (response.body().getCode() == 1) {
                                showToast("提交成功");
                                finish();
                            } else {
                                showToast(response.body().getMessage());
                            }
                        } else {
                            showToast(R.string.network_anomaly);
                        }
                    }

                }

                @Override
                public void onFailure(Call<VcodeBean> call, Throwable t) {
                    if (!SignActivity.this.isFinishing()) {
                        dismissLoadingPopupWindow();

                        showToast(R.string.network_anomaly);
                    }
                }
            });


        }
    }

    /**
     * Opens the pager viewer starting at index num. The cast holds because list is always created
     * as an ArrayList.
     */
    private void lookMoKuaiImage(int num, List<String> imageList) {
        PictureConfig config = new PictureConfig.Builder()
                .setListData((ArrayList<String>) imageList)  //图片数据List<String> list
                .setPosition(num)   //图片下标（从第position张图片开始浏览）
                .setDownloadPath("pictureviewer") //图片下载地址
                .setIsShowNumber(true)//是否显示数字指示器
                .needDownload(false)//是否显示下载按钮
                .setPlacrHolder(R.drawable.icon_sjnd)//占位图
                .build();
        ImagePagerActivity.startActivity(this, config);
    }

    private void callCamera() {
        // Starts the capture only when both camera and storage-write permission are granted;
        // otherwise it asks for both with request code 200.
        boolean cameraAllow = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PERMISSION_GRANTED;
        boolean writeAllow = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED;
        if (cameraAllow && writeAllow) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        }
    }

    /**
     * Runs for every fix and overwrites the shared fields. The address is "<first POI name, or
     * street>,<address text>", with a two-character "中国" prefix dropped. For example, POI "Park"
     * with address "中国江苏省…" gives "Park,江苏省…".
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        //接收异步返回的定位结果，参数是BDLocation类型参数
        public void onReceiveLocation(BDLocation location) {

            latitude = location.getLatitude();//获取纬度信息
            longitude = location.getLongitude();//获取经度信息

            district = location.getDistrict();//获取区
            city = location.getCity();
            locaTime = location.getTime();

            // This local list shadows the photo list field; it holds POIs.
            List<Poi> list = location.getPoiList();
            if (location.getAddrStr() == null) {
                // A fix without an address leaves none, so upSign refuses to send.
                address = "";
            } else if (list == null || list.size() == 0) {
                if (location.getAddrStr().startsWith("中国")) {
                    address = location.getStreet() + "," + location.getAddrStr().substring(2);
                } else {
                    address = location.getStreet() + "," + location.getAddrStr();
                }
                street = location.getStreet();
            } else {
                if (location.getAddrStr().startsWith("中国")) {
                    address = list.get(0).getName() + "," + location.getAddrStr().substring(2);
                } else {
                    address = list.get(0).getName() + "," + location.getAddrStr();
                }
                street = list.get(0).getName();
            }

            // A valid fix that arrives after the poller gave up restarts it so the labels fill in.
            if (time == null && longitude != Double.MIN_VALUE && !mHandler.hasMessages(UP_LOCATION)) {
                mHandler.sendEmptyMessage(UP_LOCATION);
            }


        }

        public void onConnectHotSpotMessage(String s, int i) {
        }

    }

    /**
     * Polls once a second. Each run calls start() and then checks longitude. With no fix, times
     * goes from 0 to 10 over about ten reschedules, and the eleventh check dismisses the dialog
     * and stops polling. With a fix, it fills in the address and time and stops.
     */
    Handler mHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UP_LOCATION:
                    /**
                     * 每秒检查一次，获取位置成功后更新地址
                     */
                    mLocationClient.start();
                    // Only longitude is tested here; the listener always sets latitude and
                    // longitude together.
                    if (longitude == null || longitude == Double.MIN_VALUE) {
                        if (times == 10) {
                            mProDialog.dismiss();
                            showToast("暂时无法获取位置信息...");
                            times = 0;
                        } else {
                            times++;
                            mHandler.sendEmptyMessageDelayed(UP_LOCATION, 1000);
                        }
                    } else {

                        mProDialog.dismiss();
                        tvSignAddress.setText(address);
                        // DateUtils.dataOneFour must return plain digits, because Long.parseLong
                        // throws NumberFormatException on anything else.
                        time = DateUtils.getTimeHourAndMinute(Long.parseLong(DateUtils.dataOneFour(locaTime)));
                        tvSignTime.setText(time);

                        times = 0;
                        showToast("获取当前位置成功");
                    }
                    break;
            }
        }
    };

    /**
     * TAKE_A_PHOTO_REQUEST is the system camera path and UPDATE_ACTIVITY is CameraActivity, which
     * returns a "path" extra; the address picker uses the literal code 2.
     */
    private static final int TAKE_A_PHOTO_REQUEST = 1;
    private static final int ALBUM_REQUEST = 3;
    private static final int UPDATE_ACTIVITY = 8;

    /**
     * Target file of the system-camera capture; onActivityResult decodes it, stamps it and writes
     * it back to the same file.
     */
    File newFile;

    /**
     * Saves into an "images" folder on external storage, creating it if needed, under a
     * timestamped name so each capture gets its own file.
     */
    private void startCamera() {
        File imagePath = new File(android.os.Environment.getExternalStorageDirectory(), "images");
        if (!imagePath.exists()) {
            imagePath.mkdirs();
        }
        newFile = new File(imagePath, System.currentTimeMillis() + "_image.jpg");
        //第二参数是在manifest.xml定义 provider的authorities属性
        Uri contentUri = FileProvider.getUriForFile(SignActivity.this, "com.telladex.yizhengcitymanagement.fileprovider", newFile);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Lollipop and later grant write access through the flag alone; Jelly Bean also needs the
        // URI placed in ClipData for the flag to apply; older versions grant it explicitly to
        // every app that can handle the intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ClipData clip =
                    ClipData.newUri(SignActivity.this.getContentResolver(), "A photo", contentUri);

            intent.setClipData(clip);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        } else {
            List<ResolveInfo> resInfoList =
                    SignActivity.this.getPackageManager()
                            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                SignActivity.this.grantUriPermission(packageName, contentUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }

        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        startActivityForResult(intent, TAKE_A_PHOTO_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED is 0, so canceled or backed-out results are ignored for every request
        // code.
        if (resultCode != 0) {

            switch (requestCode) {
                case TAKE_A_PHOTO_REQUEST:
                    if (newFile != null) {
                        //合成地址图片

                        Bitmap bitmap = BitmapFactory.decodeFile("" + newFile.getAbsolutePath(), getBitmapOption(1));
                        String ads;
                        // The watermark place is street, then district, then city alone, joined
                        // with "·", the same order startCameraActivity uses.
                        if (!(TextUtils.isEmpty(street))) {
                            ads = street + "·" + city;
                        } else if (!(TextUtils.isEmpty(district))) {
                            ads = district + "·" + city;
                        } else {
                            ads = city;
                        }
                        Bitmap viewmap = BitmapUtil.convertViewToBitmap(setBitmapView(time, DateUtils.getDateAndWeek(), ads, userBean.getUsername()));
                        Bitmap bdmap = BitmapUtil.convertViewToBitmap(LayoutInflater.from(this).inflate(R.layout.bg_sign, null));
                        float width = bitmap.getWidth();      //原始宽度
                        float height = bitmap.getHeight(); //原来高度


                        // The strip height depends on the aspect ratio. 4000x3000 (1.33) and
                        // 1920x1080 (1.78) fall in the inclusive 4:3 to 16:9 band and get
                        // height/3. 2000x1000 (2.0) gets height/5. Portrait 3000x4000 (0.75) gets
                        // height/4.
                        float be = width / height;//图片的比例
                        float bt1 = (float) 4 / (float) 3;
                        float bt2 = (float) 16 / (float) 9;
                        if (bt2 >= be && be >= bt1) {
                            //合成背景动态
                            bdmap = BitmapUtil.zoomBitmap(bdmap, (int) width, (int) height / 3);
                            // The cast happens before the division, so the arithmetic is integer.
                            // For example, 4000 wide gives 4000/4*3 = 3000 for the text, and 3000
                            // high gives a 1000-pixel strip.
                            viewmap = BitmapUtil.zoomBitmap(viewmap, (int) width / 4 * 3, (int) height / 3);
                        } else if (be > bt2) {
                            bdmap = BitmapUtil.zoomBitmap(bdmap, (int) width, (int) height / 5);
                            viewmap = BitmapUtil.zoomBitmap(viewmap, (int) width / 4 * 3, (int) height / 5);
                        } else if (be < bt1) {
                            bdmap = BitmapUtil.zoomBitmap(bdmap, (int) width, (int) height / 4);
                            viewmap = BitmapUtil.zoomBitmap(viewmap, (int) width / 4 * 3, (int) height / 4);
                        }
                        // The background strip is drawn first and the text second, so the text
                        // sits on top; swapping the two would hide the text.
                        Bitmap bit = BitmapUtil.createWaterMaskLeftTop(this, bitmap, bdmap, 0, 0);
                        bit = BitmapUtil.createWaterMaskLeftTop(this, bit, viewmap, 0, 0);

                        // The path is added only if the stamped image was saved; a fourth photo is
                        // refused with a message.
                        boolean isOK = BitmapUtil.saveBitmapFile(newFile, bit);
                        if (isOK) {
                            if (list.size() == 3) {
                                showToast("最多选择3张图片");
                            } else {
                                iamagePath = "" + newFile.getAbsolutePath();
                                list.add(iamagePath);
                                initImage();
                            }
                        }
                    }

                    break;
                case 2:
                    // Applied only when an "address" extra is present; street takes the "seet"
                    // extra even if that is null.
                    if (data != null) {
                        String addr = data.getStringExtra("address");
                        String seet = data.getStringExtra("seet");
                        if (addr != null) {
                            address = addr.trim();
                            street = seet;
                            tvSignAddress.setText(address);
                        }
                    }
                    break;

                case UPDATE_ACTIVITY:
                    if (data != null) {
                        String path = data.getStringExtra("path");
                        if (path != null) {

                            // Appended without a size check. Each slot launches CameraActivity
                            // only while list has fewer than three entries.
                            list.add(path);
                            initImage();

                        }

                    }
                    break;

            }
        }

    }

    /**
     * Shows one image slot with a delete button for each path, then one camera-icon slot, and
     * hides the rest. For example, two paths fill slots 1 and 2 and put the camera icon in slot 3;
     * an empty list leaves only slot 1 with the icon.
     */
    private void initImage() {
        if (list.size() >= 1) {

            ivDeleteImage1.setVisibility(View.VISIBLE);


            Glide.with(this).load(new File(list.get(0))).error(R.drawable.pic_mortp_three).
                    placeholder(R.drawable.pic_mortp_three).into(ivTaskImage1);
            if (list.size() >= 2) {
                ivTaskImage2.setVisibility(View.VISIBLE);
                ivDeleteImage2.setVisibility(View.VISIBLE);

                Glide.with(this).load(new File(list.get(1))).error(R.drawable.pic_mortp_three).
                        placeholder(R.drawable.pic_mortp_three).into(ivTaskImage2);
                if (list.size() >= 3) {
                    ivTaskImage3.setVisibility(View.VISIBLE);
                    ivDeleteImage3.setVisibility(View.VISIBLE);
                    Glide.with(this).load(new File(list.get(2))).error(R.drawable.pic_mortp_three).
                            placeholder(R.drawable.pic_mortp_three).into(ivTaskImage3);
                } else {

                    ivDeleteImage3.setVisibility(View.GONE);
                    ivTaskImage3.setImageResource(R.drawable.icon_camera);
                    ivTaskImage3.setVisibility(View.VISIBLE);
                }

            } else {

                ivTaskImage2.setImageResource(R.drawable.icon_camera);
                ivTaskImage2.setVisibility(View.VISIBLE);
                ivDeleteImage2.setVisibility(View.GONE);
                ivTaskImage3.setVisibility(View.GONE);
            }

        } else {

            ivTaskImage1.setImageResource(R.drawable.icon_camera);
            ivTaskImage2.setVisibility(View.GONE);
            ivTaskImage3.setVisibility(View.GONE);
            ivDeleteImage1.setVisibility(View.GONE);
            ivDeleteImage2.setVisibility(View.GONE);
            ivDeleteImage3.setVisibility(View.GONE);
        }
    }


    /**
     * 图片文字的布局
     */
    private View setBitmapView(String time, String date, String address, String name) {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.item_sour, null);
        TextView viewTime = (TextView) view.findViewById(R.id.tv_time);
        viewTime.setText(time);
        TextView viewDate = (TextView) view.findViewById(R.id.tv_date);
        viewDate.setText(date);
        TextView viewAddress = (TextView) view.findViewById(R.id.tv_address);
        viewAddress.setText(address);
        TextView viewName = (TextView) view.findViewById(R.id.tv_name);
        viewName.setText(name);

        return view;
    }


    PopupWindow mPopupWindow;

    /**
     * 展示图片选项
     */
    private void showmPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.pop_choosephotos, null);
        contentView.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow = new PopupWindow(contentView,
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        // 设置背景，点击返回键也能使其消失
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        contentView.findViewById(R.id.ll_choose_shot).setOnClickListener(this);
        contentView.findViewById(R.id.ll_choose_phone).setOnClickListener(this);
        contentView.findViewById(R.id.ll_choose_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_shot:
                mPopupWindow.dismiss();
                callCamera();
                break;
            case R.id.ll_choose_phone:


                boolean cameraAllow = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PERMISSION_GRANTED;
                boolean writeAllow = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED;
                if (cameraAllow && writeAllow) {
                    Intent intent = new Intent(this, ChooseImageActivity.class);
                    startActivityForResult(intent, ALBUM_REQUEST);

                    mPopupWindow.dismiss();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                }


                break;
            case R.id.ll_choose_cancel:
                mPopupWindow.dismiss();
                break;
        }
    }

    /**
     * Asks for garbage collection before a large decode; inSampleSize 1 keeps full size, while 2
     * would halve each side.
     */
    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    /**
     * 检查权限后打开拍照页面
     */
    private void startCameraActivity() {
        boolean cameraAllow = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PERMISSION_GRANTED;
        boolean writeAllow = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED;
        if (cameraAllow && writeAllow) {
            String ads;
            if (!(TextUtils.isEmpty(street))) {
                ads = street + "·" + city;
            } else if (!(TextUtils.isEmpty(district))) {
                ads = district + "·" + city;
            } else {
                ads = city;
            }
            Intent intent = new Intent(SignActivity.this, CameraActivity.class);
            intent.putExtra("time", time);
            intent.putExtra("week", DateUtils.getDateAndWeek());
            intent.putExtra("address", ads);
            intent.putExtra("name", userBean.getUsername());
            startActivityForResult(intent, UPDATE_ACTIVITY);
        } else {
            ActivityCompat.requestPermissions(SignActivity.this, new String[]{Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        }
    }
}
