package veltarix.ouzu.com.yizhengcitymanagement.utils;

/**
 * kept for HomeFragment's field
 */
public class NotificationUtils {
}
