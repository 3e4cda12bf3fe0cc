package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code and the to-do tasks shown on the home page.
 */
public class PublicsTaskListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends NewsBean {

        /**
         * Parent task id; 0 for a top-level task.
         */
        private int p_id;
        /**
         * 1 when the task has an attachment.
         */
        private int file;
        private int forward_count;
        private int review_count;
        /**
         * Path of the first image, empty when there is none.
         */
        private String content_image;

        public int getP_id() {
            return p_id;
        }

        public int getFile() {
            return file;
        }

        public int getForward_count() {
            return forward_count;
        }

        public int getReview_count() {
            return review_count;
        }

        public String getContent_image() {
            return content_image;
        }
    }
}
