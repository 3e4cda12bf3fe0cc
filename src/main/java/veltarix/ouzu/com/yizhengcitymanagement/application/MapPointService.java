/*
 * Background service that tracks location while it runs. A self-repeating Runnable on a Handler
 * starts the location client every INTERVAL. The first fix stops the client again and is uploaded
 * by Retrofit as time, longitude and latitude with the user's access token. The cycle starts in
 * onCreate and ends in onDestroy, which cancels the pending Runnable before stopping the client.
 */
package veltarix.ouzu.com.yizhengcitymanagement.application;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignInBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * 上班期间每隔 INTERVAL 定位一次，把位置传到 mappoint/map_point（轨迹数据）。
 * 由 MyApplication.startService() / stopSerVice() 启停
 */
public class MapPointService extends Service implements BDLocationListener {
    /**
     * 60 × 1000 = 60000 ms, so one fix is attempted per minute.
     */
    static final long INTERVAL = 60 * 1000;

    LocationClient mLocationClient;
    /**
     * Built while the service is constructed, so locate runs on the main thread's looper.
     */
    Handler mHandler = new Handler();
    Runnable locate = new Runnable() {
        @Override
        public void run() {
            mLocationClient.start();
            // Reschedules whether or not the previous round produced a fix.
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinates are Baidu's bd09ll latitude and longitude, and the upload sends them in that
        // form.
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
        // The first fix is taken at once instead of after the first minute.
        mHandler.post(locate);
    }

    /**
     * 每次 start() 只要一个定位结果，上传后停下，等下一轮
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        // Stopping here keeps the client from sending more fixes until locate starts it again.
        mLocationClient.stop();
        SignInBean.DataBean user = MyApplication.getAppInstance().getUserInfo();
        // No logged-in user means nothing is sent; a latitude of Double.MIN_VALUE is treated as no
        // fix.
        if (user == null || location.getLatitude() == Double.MIN_VALUE) {
            return;
        }
        Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class)
                .setMapPoint(DateUtils.getTime() + "", location.getLongitude() + "", location.getLatitude() + "", user.getAccess_token());
        // Both callbacks are empty, so a failed upload is neither retried nor reported and that
        // point is lost.
        call.enqueue(new Callback<VcodeBean>() {
            @Override
            public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
            }

            @Override
            public void onFailure(Call<VcodeBean> call, Throwable t) {
            }
        });
    }

    @Override
    public void onDestroy() {
        // The Runnable is removed before stop so a pending run cannot restart the client after the
        // service is gone.
        mHandler.removeCallbacks(locate);
        mLocationClient.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null because the service is started, not bound.
        return null;
    }
}
