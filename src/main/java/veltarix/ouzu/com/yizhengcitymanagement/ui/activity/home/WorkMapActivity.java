/*
 * Displays the activity_workmap layout and nothing else, with no views bound, data loaded or
 * handlers set beyond what BaseActivity provides.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.telladex.yizhengcitymanagement.R;

import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;

public class WorkMapActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workmap);
    }

}
