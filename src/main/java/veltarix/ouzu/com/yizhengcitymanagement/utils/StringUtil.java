/*
 * Returns true only for an 11-digit number whose first digit is 1 and second is 3-9; null is
 * false.
 */
package veltarix.ouzu.com.yizhengcitymanagement.utils;

public class StringUtil {

    /**
     * 11 位手机号
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
