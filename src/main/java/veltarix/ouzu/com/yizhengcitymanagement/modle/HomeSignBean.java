package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code, a message and sign-in records for the home page and
 * the sign-in feed. The server spells the record keys "attendace".
 */
public class HomeSignBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String username;
        private String name;
        private String attendace_address;
        /**
         * Unix seconds as a string; callers parse it.
         */
        private String attendace_time;
        private String attendace_description;
        private List<AttendaceTypeBean> attendace_type;
        private List<String> attendace_image;

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }

        public String getAttendace_address() {
            return attendace_address;
        }

        public String getAttendace_time() {
            return attendace_time;
        }

        public String getAttendace_description() {
            return attendace_description;
        }

        public List<AttendaceTypeBean> getAttendace_type() {
            return attendace_type;
        }

        public List<String> getAttendace_image() {
            return attendace_image;
        }

        public static class AttendaceTypeBean {

            private String attendance_kind;

            public String getAttendance_kind() {
                return attendance_kind;
            }
        }
    }
}
