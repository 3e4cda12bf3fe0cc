package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code, a message and one page of tasks in data.
 */
public class TaskListBean {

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
     * One entry of the list, as its list adapter shows it.
     */
    public static class DataBean {
        private int id;
        private String title;
        /**
         * Department of the publisher.
         */
        private String name;
        private String username;
        /**
         * Unix seconds.
         */
        private long createtime;
        /**
         * Parent task id; 0 for a top-level task.
         */
        private int p_id;
        /**
         * 0 in progress, any other value completed.
         */
        private int status;
        /**
         * 1 when the task has an attachment.
         */
        private int file;
        /**
         * Path of the first image, empty when there is none.
         */
        private String content_image;

        public int getP_id() {
            return p_id;
        }

        public int getStatus() {
            return status;
        }

        public int getFile() {
            return file;
        }

        public String getContent_image() {
            return content_image;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getUsername() {
            return username;
        }

        public long getCreatetime() {
            return createtime;
        }
    }
}
