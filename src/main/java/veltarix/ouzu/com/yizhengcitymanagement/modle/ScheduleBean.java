package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code, a message, one page of schedules in data and, for a
 * colleague's list, whether the user follows it in collect (1 = followed).
 */
public class ScheduleBean {

    private int code;
    private String message;
    private List<DataBean> data;
    private int collect;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getCollect() {
        return collect;
    }

    public static class DataBean {

        private int id;
        private String username;
        private String title;
        /**
         * Unix seconds.
         */
        private long createtime;
        /**
         * Start in Unix seconds.
         */
        private long processing_times;
        /**
         * Start as text; shown instead of processing_times when not empty.
         */
        private String processing_date;
        private String processing_date_end;
        /**
         * Above 0 while the schedule is unread.
         */
        private int is_read;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public long getProcessing_times() {
            return processing_times;
        }

        public void setProcessing_times(long processing_times) {
            this.processing_times = processing_times;
        }

        public String getProcessing_date() {
            return processing_date;
        }

        public String getProcessing_date_end() {
            return processing_date_end;
        }

        public int getIs_read() {
            return is_read;
        }
    }
}
