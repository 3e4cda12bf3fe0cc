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
    public static class DataBean extends NewsBean {
        /**
         * Path under the image URL prefix; empty when the notice has no picture.
         */
        private String image;

        public String getImage() {
            return image;
        }
    }
}
