/*
 * Supplies a wheel's item count, the text of each item by index, and a maximum length value.
 */
package veltarix.ouzu.com.yizhengcitymanagement.widget.wheel;

/**
 * @Title: WheelAdapter
 */
public interface WheelAdapter {

    int getItemsCount();

    String getItem(int index);

    int getMaximumLength();

}
