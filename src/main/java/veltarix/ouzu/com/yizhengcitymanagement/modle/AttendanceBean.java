/*
 * Holds the sign-in kinds, each an id paired with a kind name. There is no message field, so only
 * code tells success from failure.
 */
package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code and the sign-in (attendance) kinds.
 */
public class AttendanceBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String attendance_kind;

        public int getId() {
            return id;
        }

        public String getAttendance_kind() {
            return attendance_kind;
        }
    }
}
