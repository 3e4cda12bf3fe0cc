/*
 * Stand-in for the Umeng share SDK's entry point (third-party sign-in service, not reachable
 * here): only the members LoginActivity calls. getPlatformInfo plays the platform's sign-in: it
 * calls onStart, then posts on the main looper either onComplete with {uid, name, iconurl, gender}
 * or, when the configured uid is empty, onError. The uid is a setting: the string resource
 * stub_umeng_uid_qq / stub_umeng_uid_weixin (res/values/stubs_umeng.xml), overridden by the system
 * property stub.umeng.uid.qq / stub.umeng.uid.weixin when that is set.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.telladex.yizhengcitymanagement.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** Action code passed to the listener for a user-info request. */
    private static final int ACTION_GET_INFO = 2;

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final String uid = readUid(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (uid == null || uid.length() == 0) {
                    listener.onError(platform, ACTION_GET_INFO, new IllegalStateException("未取得" + platform.name() + "用户信息"));
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("uid", uid);
                data.put("name", platform == SHARE_MEDIA.QQ ? "QQ用户" : "微信用户");
                data.put("iconurl", "");
                data.put("gender", "男");
                listener.onComplete(platform, ACTION_GET_INFO, data);
            }
        });
    }

    /**
     * The real SDK routes the platform app's answer from here. This stand-in starts no platform
     * screen and answers in getPlatformInfo, so there is never a pending answer to route.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private String readUid(SHARE_MEDIA platform) {
        String property;
        int resId;
        if (platform == SHARE_MEDIA.QQ) {
            property = "stub.umeng.uid.qq";
            resId = R.string.stub_umeng_uid_qq;
        } else {
            property = "stub.umeng.uid.weixin";
            resId = R.string.stub_umeng_uid_weixin;
        }
        String value = System.getProperty(property);
        return value != null ? value : context.getString(resId);
    }
}
