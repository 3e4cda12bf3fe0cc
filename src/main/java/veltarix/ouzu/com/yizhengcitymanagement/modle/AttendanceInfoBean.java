/*
 * Models the detail of a single leave request: the requester's name, department and avatar, the
 * kind and time span, the reason, content and images, the approval status and two operation logs.
 * The log entries use the standalone OptLog type, which, unlike the request fields, has setters
 * and a numeric time.
 */
package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code, a message and one leave request with its operation log.
 */
public class AttendanceInfoBean {

    private int code;
    private String message;
    /**
     * Holds a single object, not a list: one request per response.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int u_id;
        private String head_photo;
        private String departname;
        private String username;
        private String leave_kind;
        /**
         * Start, end and create times are Unix seconds held as strings; callers parse them.
         */
        private String start_time;
        private String end_time;
        private String createtime;
        /**
         * 0 pending, 1 passed, 2 rejected, anything else revoked.
         */
        private int status;
        /**
         * 1 hides the approval buttons of a pending request.
         */
        private int show_status;
        private String reason;
        private String application_content;
        private List<String> image_url;
        /**
         * These keys keep the server's "operarion" spelling, and the names must stay as they are
         * for the fields to be filled. Both logs hold the same OptLog type, so one row layout can
         * show either.
         */
        private List<OptLog> operarion_log;
        private List<OptLog> operarion_end_log;

        public int getId() {
            return id;
        }

        public int getU_id() {
            return u_id;
        }

        public String getHead_photo() {
            return head_photo;
        }

        public String getDepartname() {
            return departname;
        }

        public String getUsername() {
            return username;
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

        public String getCreatetime() {
            return createtime;
        }

        public int getStatus() {
            return status;
        }

        public int getShow_status() {
            return show_status;
        }

        public String getReason() {
            return reason;
        }

        public String getApplication_content() {
            return application_content;
        }

        public List<String> getImage_url() {
            return image_url;
        }

        public List<OptLog> getOperarion_log() {
            return operarion_log;
        }

        public List<OptLog> getOperarion_end_log() {
            return operarion_end_log;
        }
    }

    /**
     * One entry of the leave's operation log; the screen also builds one itself for the request.
     */
    public static class OptLog {

        private String action;
        private String username;
        private String head_photo;
        /**
         * Unix seconds.
         */
        private long createtime;

        public String getAction() {
            return action;
        }

        /**
         * Setters exist only on OptLog, letting a screen fill an entry itself; the request's
         * DataBean has getters only.
         */
        public void setAction(String action) {
            this.action = action;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHead_photo() {
            return head_photo;
        }

        public void setHead_photo(String head_photo) {
            this.head_photo = head_photo;
        }

        /**
         * Returns seconds, whereas millisecond APIs such as java.util.Date need the value times
         * 1000, e.g. 90 becomes 90000. Keep the product in a long to avoid overflow.
         */
        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }
    }
}
