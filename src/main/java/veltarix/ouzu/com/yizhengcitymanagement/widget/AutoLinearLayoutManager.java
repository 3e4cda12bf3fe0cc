package veltarix.ouzu.com.yizhengcitymanagement.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager with auto-measure on, so a wrap_content RecyclerView inside a ScrollView
 * takes the height of all its rows.
 */
public class AutoLinearLayoutManager extends LinearLayoutManager {

    public AutoLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }
}
