/*
 * Reads and writes login, server and user-setting strings in one private SharedPreferences file.
 * Every value is stored as a string and read back with "" as the default. Sign-in filters take the
 * user id from the caller. The two follow lists instead take it from the user currently held by
 * MyApplication.
 */
package veltarix.ouzu.com.yizhengcitymanagement.utils;

import android.content.Context;
import android.content.SharedPreferences;

import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;

public class PreferencesUtil {

    private static final String NAME = "city_management";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Arguments come in key, value pairs, so callers must pass an even count. An odd count makes
     * keyValues[i + 1] throw. apply commits all pairs in one edit, and the disk write happens
     * asynchronously.
     */
    private static void put(Context context, String... keyValues) {
        SharedPreferences.Editor editor = sp(context).edit();
        for (int i = 0; i < keyValues.length; i += 2) {
            editor.putString(keyValues[i], keyValues[i + 1]);
        }
        editor.apply();
    }

    private static String get(Context context, String key) {
        // A missing key gives "" rather than null, so callers test for empty strings.
        return sp(context).getString(key, "");
    }

    /**
     * 账号密码登录
     */
    public static void saveUser(Context context, String userName, String password) {
        put(context, "user_name", userName, "user_password", password);
    }

    public static String getUserName(Context context) {
        return get(context, "user_name");
    }

    public static String getUserPassword(Context context) {
        return get(context, "user_password");
    }

    /**
     * 第三方登录
     */
    public static void saveThreeLogin(Context context, String type, String id, String phone) {
        put(context, "three_type", type, "three_id", id, "three_phone", phone);
    }

    public static String getThreeType(Context context) {
        return get(context, "three_type");
    }

    public static String getThreeId(Context context) {
        return get(context, "three_id");
    }

    public static String getThreePhone(Context context) {
        return get(context, "three_phone");
    }

    public static void saveHostBase(Context context, String host) {
        put(context, "host_base", host);
    }

    public static String getHostBase(Context context) {
        return get(context, "host_base");
    }

    /**
     * 区域中心的经纬度
     */
    public static void saveLatAndLon(Context context, String lat, String lon) {
        put(context, "lat", lat, "lon", lon);
    }

    public static String getLat(Context context) {
        return get(context, "lat");
    }

    public static String getlon(Context context) {
        return get(context, "lon");
    }

    /**
     * 每个用户自己选的签到筛选
     */
    public static void saveSignIds(Context context, String userId, String ids) {
        // The user id is part of the key, so each user keeps their own filter. For user 42 the key
        // is sign_ids_42.
        put(context, "sign_ids_" + userId, ids);
    }

    public static String getSignIds(Context context, String userId) {
        return get(context, "sign_ids_" + userId);
    }

    /**
     * 关注列表按登录用户分开保存
     */
    private static String ofUser(String key) {
        // The key reads the logged-in user's id at call time. For example, user 42 gives
        // watchful_user_id_42, so MyApplication's user info must be set before the four follow
        // methods run.
        return key + "_" + MyApplication.getAppInstance().getUserInfo().getId();
    }

    /**
     * 关注的他人日志
     */
    public static void saveWatchfulUserId(Context context, String ids) {
        put(context, ofUser("watchful_user_id"), ids);
    }

    public static String getWatchfulUserId(Context context) {
        return get(context, ofUser("watchful_user_id"));
    }

    /**
     * 关注的他人日程
     */
    public static void saveWatchfulScheduleUserId(Context context, String ids) {
        put(context, ofUser("watchful_schedule_user_id"), ids);
    }

    public static String getWatchfulScheduleUserId(Context context) {
        return get(context, ofUser("watchful_schedule_user_id"));
    }
}
