/*
 * Each public converter passes a pattern and a unit to one of two private helpers. format
 * multiplies the number by the unit to get milliseconds and parse divides milliseconds by it, so a
 * unit of 1000 means seconds and 1 means milliseconds. A new SimpleDateFormat with Locale.CHINA is
 * built on every call, so no formatter is shared between threads. The relative-time helpers
 * compare against getTime or Calendar.getInstance and phrase lengths of time through duration.
 */
package veltarix.ouzu.com.yizhengcitymanagement.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers in the device's default time zone. Server times are Unix seconds; the methods say
 * whether they take or give seconds or milliseconds. The dataOne* parsers give "0" for text they
 * cannot read, so callers that Long.parseLong the result keep working.
 */
public class DateUtils {

    /**
     * Index 0 is Monday, matching getWeekOfDate's 1-7 minus one.
     */
    private static final String[] WEEK_NAMES = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    /**
     * 当前时间，单位秒
     */
    public static long getTime() {
        // Integer division drops the milliseconds; 12999 ms gives 12.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 秒 -> "yyyy-MM-dd"
     */
    public static String getStrTimeTwo(String seconds) {
        return format("yyyy-MM-dd", seconds, 1000L);
    }

    /**
     * 毫秒 -> "yyyy-MM-dd HH:mm"，dataOne 可以解析回秒
     */
    public static String getStrTimeThree(String millis) {
        return format("yyyy-MM-dd HH:mm", millis, 1L);
    }

    /**
     * 毫秒 -> "yyyy-MM-dd"，dataOne1 / dataOneThree 可以解析回秒
     */
    public static String getStrTimeFour(String millis) {
        return format("yyyy-MM-dd", millis, 1L);
    }

    /**
     * 秒 -> "yyyy-MM-dd HH:mm:ss"，dataOneTwo 可以解析回秒
     */
    public static String getStrTimeFive(String seconds) {
        return format("yyyy-MM-dd HH:mm:ss", seconds, 1000L);
    }

    /**
     * 秒 -> "yyyy-MM-dd HH:mm"
     */
    public static String getStrTimeSix(String seconds) {
        return format("yyyy-MM-dd HH:mm", seconds, 1000L);
    }

    /**
     * "yyyy-MM-dd HH:mm" -> 秒
     */
    public static String dataOne(String time) {
        return parse("yyyy-MM-dd HH:mm", time, 1000L);
    }

    /**
     * "yyyy-MM-dd" -> 当天零点的秒
     */
    public static String dataOne1(String time) {
        // Uses the same pattern and unit as dataOneThree, so both return the same result.
        return parse("yyyy-MM-dd", time, 1000L);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" -> 秒
     */
    public static String dataOneTwo(String time) {
        return parse("yyyy-MM-dd HH:mm:ss", time, 1000L);
    }

    /**
     * "yyyy-MM-dd" -> 当天零点的秒
     */
    public static String dataOneThree(String time) {
        return parse("yyyy-MM-dd", time, 1000L);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" -> 毫秒
     */
    public static String dataOneFour(String time) {
        // Unit 1 keeps milliseconds instead of dividing to seconds.
        return parse("yyyy-MM-dd HH:mm:ss", time, 1L);
    }

    /**
     * 毫秒 -> "HH:mm"
     */
    public static String getTimeHourAndMinute(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 毫秒 -> "星期一" ... "星期日"
     */
    public static String getWeek(long millis) {
        return WEEK_NAMES[getWeekOfDate(millis) - 1];
    }

    /**
     * 毫秒 -> 月份 1-12
     */
    public static String getMonth(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Calendar.MONTH counts from 0, so January becomes "1".
        return String.valueOf(calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * 毫秒 -> 几号 1-31
     */
    public static String getDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 今天是星期几：周一=1 ... 周日=7
     */
    public static int getWeekOfDate() {
        return getWeekOfDate(System.currentTimeMillis());
    }

    static int getWeekOfDate(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Calendar: SUNDAY=1 ... SATURDAY=7
        int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // Only Sunday gives 0 after the shift. Wednesday is 4 - 1 = 3, and Sunday becomes 7.
        return day == 0 ? 7 : day;
    }

    /**
     * 今天的日期和星期，如 "2018-05-07 星期一"
     */
    public static String getDateAndWeek() {
        long now = System.currentTimeMillis();
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(now)) + " " + getWeek(now);
    }

    /**
     * 两个秒时间之间的时长，如 "1天2小时30分钟"；不足一分钟的零头算一分钟（请假结束时间取当天最后一秒）
     */
    public static String getDiff(long beginSeconds, long endSeconds) {
        // Adding 59 rounds leftover seconds up to a minute. For example, 0 to 86399 gives 86458,
        // which is 1 day with a 58 s remainder, so "1天"; 90 s gives 149, so "2分钟".
        return duration(endSeconds - beginSeconds + 59);
    }

    /**
     * 秒 -> 今天的显示 "HH:mm"，昨天的显示 "昨天 HH:mm"，更早的显示 "yyyy-MM-dd HH:mm"
     */
    public static String getAfterTime(long seconds) {
        long millis = seconds * 1000;
        Calendar today = Calendar.getInstance();
        // Clearing hour, minute, second and millisecond turns now into today's midnight.
        // Subtracting a day through Calendar then gives yesterday's midnight, even across month
        // and year ends.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long todayStart = today.getTimeInMillis();
        today.add(Calendar.DAY_OF_MONTH, -1);
        long yesterdayStart = today.getTimeInMillis();
        // Any time from today's midnight onward, future ones included, shows only HH:mm.
        if (millis >= todayStart) {
            return getTimeHourAndMinute(millis);
        } else if (millis >= yesterdayStart) {
            return "昨天 " + getTimeHourAndMinute(millis);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 截止时间（秒）离现在还剩多久，已过则 "已超时"
     */
    public static String getAfterTimeTwo(long endSeconds) {
        long left = endSeconds - getTime();
        // No rounding is applied here, so 30 s left gives "剩余0分钟" and 3700 s gives "剩余1小时1分钟".
        if (left <= 0) {
            return "已超时";
        }
        return "剩余" + duration(left);
    }

    /**
     * 秒 -> "刚刚" / "5分钟前" / "3小时前" / "2天前"，30 天以前显示 "yyyy-MM-dd"
     */
    public static String getAfterTimeThree(long seconds) {
        long ago = getTime() - seconds;
        // Future times give a negative ago and also read "刚刚". For example, 7200 s ago gives
        // "2小时前".
        if (ago < 60) {
            return "刚刚";
        } else if (ago < 60 * 60) {
            return ago / 60 + "分钟前";
        } else if (ago < 24 * 60 * 60) {
            return ago / (60 * 60) + "小时前";
        } else if (ago < 30 * 24 * 60 * 60) {
            return ago / (24 * 60 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * 同上，时间为秒的字符串；不是数字时原样返回
     */
    public static String getAfterTimeThree(String seconds) {
        try {
            return getAfterTimeThree(Long.parseLong(seconds.trim()));
        } catch (Exception e) {
            // A null input fails at trim and comes back as an empty string.
            return seconds == null ? "" : seconds;
        }
    }

    private static String duration(long seconds) {
        // Negative lengths are clamped to 0 so the text never carries a minus sign.
        if (seconds < 0) {
            seconds = 0;
        }
        long days = seconds / (24 * 60 * 60);
        long hours = seconds % (24 * 60 * 60) / (60 * 60);
        long minutes = seconds % (60 * 60) / 60;
        StringBuilder text = new StringBuilder();
        if (days > 0) {
            text.append(days).append("天");
        }
        if (hours > 0) {
            text.append(hours).append("小时");
        }
        // Minutes are written when nonzero or when nothing else was, so the text is never empty.
        // Zero hours are skipped, so 86460 gives "1天1分钟".
        if (minutes > 0 || text.length() == 0) {
            text.append(minutes).append("分钟");
        }
        return text.toString();
    }

    /**
     * number * unit (ms) formatted with pattern; "" when number is not a number
     */
    private static String format(String pattern, String number, long unit) {
        try {
            // Null or non-numeric input throws and is caught, giving "". For example, "1500" with
            // unit 1000 becomes 1,500,000 ms.
            long millis = Long.parseLong(number.trim()) * unit;
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * text parsed with pattern, as ms / unit; "0" when the text cannot be parsed
     */
    private static String parse(String pattern, String text, long unit) {
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing. parse reads from the start of the text and ignores anything after a match.
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
            return String.valueOf(date.getTime() / unit);
        } catch (Exception e) {
            return "0";
        }
    }
}
