package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code, a message and one page of a person's sign-ins.
 */
public class SignListBean {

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

    /**
     * The server spells these keys "attendace".
     */
    public static class DataBean {

        private String attendace_address;
        /**
         * Unix seconds, as digits.
         */
        private String attendace_time;
        private String attendace_description;
        private List<AttendaceTypeBean> attendace_type;
        private List<String> attendace_image;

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
