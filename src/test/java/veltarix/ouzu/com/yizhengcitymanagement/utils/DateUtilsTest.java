package veltarix.ouzu.com.yizhengcitymanagement.utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

/**
 * The day and unit rules the sign-in, leave and task pages rely on: day starts in seconds,
 * seconds/millis round trips and Monday-based weekdays.
 */
public class DateUtilsTest {

    private TimeZone savedZone;

    @Before
    public void setUp() {
        savedZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    private static long millis(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTimeInMillis();
    }

    @Test
    public void dayStartsAndEndsInSeconds() {
        // 2024-03-10 15:30:45.123, a Sunday
        long ms = millis(2024, 3, 10, 15, 30, 45) + 123;
        long dayStart = millis(2024, 3, 10, 0, 0, 0) / 1000;

        // SignHistory / ClockShow: dataOne1(getStrTimeFour(ms)) is the day's start in seconds
        assertEquals("2024-03-10", DateUtils.getStrTimeFour("" + ms));
        assertEquals("" + dayStart, DateUtils.dataOne1(DateUtils.getStrTimeFour("" + ms)));
        assertEquals("" + dayStart, DateUtils.dataOneThree("2024-03-10"));
        // six days later is exactly 6 * 86400 s later
        long monday = millis(2024, 3, 4, 8, 0, 0);
        assertEquals(6 * 86400L, Long.parseLong(DateUtils.dataOne1(DateUtils.getStrTimeFour("" + (monday + 86400000L * 6))))
                - Long.parseLong(DateUtils.dataOne1(DateUtils.getStrTimeFour("" + monday))));

        // AddAttendance / SignHistory: day start + 86400 - 1 is the day's last second
        long lastSecond = Long.parseLong(DateUtils.dataOne1("2024-03-10")) + 86400 - 1;
        assertEquals("2024-03-10 23:59:59", DateUtils.getStrTimeFive("" + lastSecond));
        assertEquals("2024-03-10", DateUtils.getStrTimeTwo("" + lastSecond));

        // bad text still parses as a number
        assertEquals("0", DateUtils.dataOne1("abc"));
    }

    @Test
    public void secondsAndMillisRoundTrip() {
        long ms = millis(2024, 3, 10, 15, 30, 45) + 123;
        long seconds = ms / 1000;

        // EditTask / NewTaskSon: the "yyyy-MM-dd HH:mm" label goes back to seconds, whole minutes
        assertEquals("2024-03-10 15:30", DateUtils.getStrTimeThree("" + ms));
        assertEquals("" + (seconds - seconds % 60), DateUtils.dataOne(DateUtils.getStrTimeThree("" + ms)));
        // Trajectory builds unpadded "H:m"
        assertEquals(DateUtils.dataOne("2024-03-10 09:05"), DateUtils.dataOne("2024-03-10 9:5"));

        // TaskProgressInfo: getStrTimeFive(seconds) -> dataOneTwo -> seconds
        assertEquals("" + seconds, DateUtils.dataOneTwo(DateUtils.getStrTimeFive("" + seconds)));
        // SignActivity: dataOneFour gives millis for getTimeHourAndMinute
        assertEquals("" + seconds * 1000, DateUtils.dataOneFour(DateUtils.getStrTimeFive("" + seconds)));
        assertEquals("15:30", DateUtils.getTimeHourAndMinute(Long.parseLong(DateUtils.dataOneFour("2024-03-10 15:30:45"))));
    }

    @Test
    public void weekdaysStartOnMonday() {
        long sunday = millis(2024, 3, 10, 23, 59, 59);
        long monday = millis(2024, 3, 11, 0, 0, 0);

        assertEquals(7, DateUtils.getWeekOfDate(sunday));
        assertEquals(1, DateUtils.getWeekOfDate(monday));
        assertEquals("星期日", DateUtils.getWeek(sunday));
        assertEquals("星期一", DateUtils.getWeek(monday));
        assertEquals("3-10", DateUtils.getMonth(sunday) + "-" + DateUtils.getDay(sunday));
    }

    @Test
    public void leaveSpansReadInWholeDaysOrInHoursAndMinutes() {
        long day = millis(2024, 3, 10, 0, 0, 0) / 1000;
        // AddAttendance: a leave by the day ends on the last second of its last day
        assertEquals("3天", DateUtils.getDiff(day, day + 3 * 86400 - 1));
        // by the hour: 08:30 to 11:45
        assertEquals("3小时15分钟", DateUtils.getDiff(day + 8 * 3600 + 1800, day + 11 * 3600 + 2700));
    }
}
