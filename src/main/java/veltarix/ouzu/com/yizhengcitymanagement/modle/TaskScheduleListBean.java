package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code and one page of a task's progress entries.
 */
public class TaskScheduleListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One progress entry.
     */
    public static class DataBean {

        private int id;
        /**
         * 0 in progress, any other value completed.
         */
        private int status;
        private String name;
        private String username;
        private String content;
        /**
         * "yyyy-MM-dd HH:mm:ss".
         */
        private String create_time;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getUsername() {
            return username;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
