/*
 * Notified when a wheel's value moves from oldValue to newValue.
 */
package veltarix.ouzu.com.yizhengcitymanagement.widget.wheel;

/**
 * @Title: OnWheelChangedListener
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
