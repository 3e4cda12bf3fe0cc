package veltarix.ouzu.com.yizhengcitymanagement.application;

import android.app.Application;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import veltarix.ouzu.com.yizhengcitymanagement.modle.SignInBean;

/**
 * Holds app-wide state in one Application instance reached through a static field set in onCreate.
 * It keeps the logged-in user, the qq_status and wx_status values, and a map of one-shot flags
 * passed between pages. It also starts and stops MapPointService. State lives only in memory and
 * is lost when the process ends.
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate runs; getAppInstance returns whatever is stored here.
     */
    private static MyApplication appInstance;
    /**
     * 当前登录用户
     */
    private SignInBean.DataBean userInfo;
    /**
     * Written through setters only; this class offers no getter.
     */
    private int qq_status;
    private int wx_status;
    /**
     * 页面之间的刷新标记：set 之后由下一个读它的页面取走
     */
    private Map<String, Integer> activityIntents = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
    }

    public static MyApplication getAppInstance() {
        return appInstance;
    }

    public SignInBean.DataBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(SignInBean.DataBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setQq_status(int qq_status) {
        this.qq_status = qq_status;
    }

    public void setWx_status(int wx_status) {
        this.wx_status = wx_status;
    }

    public Object getActivityIntent(String key) {
        // remove both returns and deletes the flag, so a second read of the same key returns null;
        // the value comes back as a boxed Integer typed Object.
        return activityIntents.remove(key);
    }

    public void setActivityIntent(String key, int value) {
        // A new value for a key overwrites one that no page has read yet.
        activityIntents.put(key, value);
    }

    /**
     * 上班：开始定时上传位置（MapPointService），重复调用无妨
     */
    public void startService() {
        startService(new Intent(this, MapPointService.class));
    }

    /**
     * 下班或退出登录：停止上传位置
     */
    public void stopSerVice() {
        // Stopping the service runs its onDestroy, which cancels the minute timer and the location
        // client.
        stopService(new Intent(this, MapPointService.class));
    }
}
