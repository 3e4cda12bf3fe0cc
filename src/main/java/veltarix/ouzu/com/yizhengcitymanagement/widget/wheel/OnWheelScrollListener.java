/*
 * Notified when a wheel starts scrolling and again when the scrolling has finished.
 */
package veltarix.ouzu.com.yizhengcitymanagement.widget.wheel;

/**
 * @Title: OnWheelScrollListener
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);

}
