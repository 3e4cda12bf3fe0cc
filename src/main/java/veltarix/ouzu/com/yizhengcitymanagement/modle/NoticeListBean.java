package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code, a message and one page of notices in data.
 */
public class NoticeListBean {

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
         * Path under the image URL prefix; empty when the notice has no picture.
         */
        private String image;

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

        public String getImage() {
            return image;
        }
    }
}
