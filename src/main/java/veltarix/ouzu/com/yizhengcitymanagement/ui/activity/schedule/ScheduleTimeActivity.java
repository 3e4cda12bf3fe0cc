/*
 * Hosts ScheduleTimeFragment. It copies the user id, the user name and the show-today flag from
 * the launching intent into the fragment's arguments under the same keys, so the fragment can read
 * them with these constants.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.telladex.yizhengcitymanagement.R;

import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule.fragment.ScheduleTimeFragment;

public class ScheduleTimeActivity extends BaseActivity {
    public static final String EXTRA_IS_SHOW_TODAY = "extra_is_show_today";
    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_USER_NAME = "extra_user_name";
    private String userId;
    private String userName;
    /**
     * Defaults to true, and the intent lookup uses the same default, so the flag is false only
     * when the caller put false.
     */
    private boolean isShowToday = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_schedule);
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra(EXTRA_USER_ID);
            userName = intent.getStringExtra(EXTRA_USER_NAME);
            isShowToday = intent.getBooleanExtra(EXTRA_IS_SHOW_TODAY, true);
        }
        FragmentManager fg = getSupportFragmentManager();
        ScheduleTimeFragment fragment = new ScheduleTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_USER_ID, userId);
        bundle.putString(EXTRA_USER_NAME, userName);
        bundle.putBoolean(EXTRA_IS_SHOW_TODAY, isShowToday);
        fragment.setArguments(bundle);
        // replace puts the fragment into R.id.fragmentContainer and drops any fragment already
        // there.
        fg.beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
    }
}
