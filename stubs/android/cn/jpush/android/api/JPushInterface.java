/*
 * Stand-in for the JPush push service (a hosted service, not reachable here): only the member the
 * app calls. The registration id is made once ("stub-" plus a random UUID), kept in
 * SharedPreferences and handed back on every later call, so the app's reg_id upload has a stable
 * value to send.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "stub_jpush";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = "stub-" + UUID.randomUUID().toString();
            prefs.edit().putString(KEY_REGISTRATION_ID, id).commit();
        }
        return id;
    }
}
