/*
 * Shows departments in a BaseWheelView labelled by getName, and passes selections on to an
 * optional listener.
 */
package veltarix.ouzu.com.yizhengcitymanagement.widget;

import android.content.Context;
import android.util.AttributeSet;

import veltarix.ouzu.com.yizhengcitymanagement.modle.DepartBean;

/**
 * Scrolling picker for a list of departments, shown by name.
 */
public class WheelView extends BaseWheelView<DepartBean.DataBean> {

    public static class OnWheelViewListener {
        /**
         * The default body does nothing; callers subclass and override it.
         */
        public void onSelected(int selectedIndex, DepartBean.DataBean item) {
        }
    }

    private OnWheelViewListener onWheelViewListener;

    public WheelView(Context context) {
        super(context, null, 0);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    @Override
    protected String getText(DepartBean.DataBean item) {
        // A null item in the list throws here.
        return item.getName();
    }

    @Override
    protected void onSelected(int selectedIndex, DepartBean.DataBean item) {
        // With no listener set, selections are ignored.
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(selectedIndex, item);
        }
    }
}
