/*
 * Shows the sign management layout and nothing more; no views are bound, no data is loaded and no
 * clicks are handled here.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.telladex.yizhengcitymanagement.R;

import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;

public class SignManagementActivity extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_management);
    }
}
