/*
 * Measures every row, so it can sit inside a ScrollView.
 */
package veltarix.ouzu.com.yizhengcitymanagement.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that measures all its rows, so it can sit inside a ScrollView.
 */
public class FullExpandableListView extends ExpandableListView {

    public FullExpandableListView(Context context) {
        super(context);
    }

    public FullExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by 2 because a MeasureSpec keeps its mode in the top two bits.
        // With AT_MOST and this huge limit, ListView measures all rows instead of one screen's
        // worth.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
