/*
 * Models leave requests in summary form: each row has the requester's name and avatar, the leave
 * kind, the time span and the status. It lacks the reason, images and logs that the detail model
 * AttendanceInfoBean carries.
 */
package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code, a message and one page of leave requests.
 */
public class AttendanceListBean {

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

        private int id;
        private String username;
        private String head_photo;
        private String leave_kind;
        /**
         * Unix seconds held as strings.
         */
        private String start_time;
        /**
         * end_time shares start_time's string format, so both need the same parsing before they
         * are compared.
         */
        private String end_time;
        /**
         * 0 pending, 1 passed, 2 rejected, anything else revoked.
         */
        private int status;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getHead_photo() {
            return head_photo;
        }

        public String getLeave_kind() {
            return leave_kind;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        /**
         * It uses the same status codes as the detail model, so the two can share one status label
         * mapping.
         */
        public int getStatus() {
            return status;
        }
    }
}
