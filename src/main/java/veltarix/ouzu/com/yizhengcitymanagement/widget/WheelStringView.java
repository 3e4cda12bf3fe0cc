/*
 * Shows each string exactly as given and passes BaseWheelView's selection callback on to an
 * optional listener.
 */
package veltarix.ouzu.com.yizhengcitymanagement.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Scrolling picker for a list of strings.
 */
public class WheelStringView extends BaseWheelView<String> {

    /**
     * The listener is a class with an empty method, so callers override only what they need.
     */
    public static class OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }

    private OnWheelViewListener onWheelViewListener;

    public WheelStringView(Context context) {
        super(context, null, 0);
    }

    public WheelStringView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    @Override
    protected String getText(String item) {
        return item;
    }

    @Override
    protected void onSelected(int selectedIndex, String item) {
        // With no listener set, selections are ignored.
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(selectedIndex, item);
        }
    }
}
