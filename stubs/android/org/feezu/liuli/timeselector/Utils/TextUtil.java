/*
 * Stand-in for the timeselector library's text helper (org.feezu.liuli.timeselector, not served
 * here): only isEmpty, which MineScheduleAdapter2 calls.
 */
package org.feezu.liuli.timeselector.Utils;

public class TextUtil {

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
