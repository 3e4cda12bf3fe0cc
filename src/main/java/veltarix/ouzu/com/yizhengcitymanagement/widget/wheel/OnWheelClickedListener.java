/*
 * Notified when the wheel item at itemIndex is clicked.
 */
package veltarix.ouzu.com.yizhengcitymanagement.widget.wheel;

/**
 * @Title: OnWheelClickedListener
 */
public interface OnWheelClickedListener {

    void onItemClicked(WheelView wheel, int itemIndex);

}
