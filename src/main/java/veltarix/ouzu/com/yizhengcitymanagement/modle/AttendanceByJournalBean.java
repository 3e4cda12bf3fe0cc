/*
 * Models one day's sign-in records as a two-level list, where each outer entry names an attendance
 * kind and carries that kind's records. Nothing is computed here; callers parse the time string
 * and read the image list.
 */
package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code, a message and the day's sign-in records grouped by
 * attendance kind. The server spells the record keys "attendace".
 */
public class AttendanceByJournalBean {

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

        private String attendance_kind;
        private List<AttendanceListBean> attendance_list;

        public String getAttendance_kind() {
            return attendance_kind;
        }

        public List<AttendanceListBean> getAttendance_list() {
            return attendance_list;
        }

        /**
         * This nested record type shares its name with the top-level AttendanceListBean in this
         * package, which is a different, leave-request model.
         */
        public static class AttendanceListBean {

            /**
             * attendance_id is spelled correctly, unlike the attendace_ fields below, because each
             * field name mirrors its key exactly.
             */
            private int attendance_id;
            private String username;
            private String name;
            /**
             * Field names must keep the server's "attendace" spelling; correcting it would leave
             * these fields unfilled.
             */
            private String attendace_address;
            /**
             * Unix seconds as a string; callers parse it.
             */
            private String attendace_time;
            private String attendace_description;
            private List<String> attendace_image;

            public int getAttendance_id() {
                return attendance_id;
            }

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

            public List<String> getAttendace_image() {
                return attendace_image;
            }
        }
    }
}
