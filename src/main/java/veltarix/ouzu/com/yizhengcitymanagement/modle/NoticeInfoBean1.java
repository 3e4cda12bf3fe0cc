package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Answer of news/important_info: a status code, a message and one article in data. The other news
 * detail answers have the same shape and extend this class.
 */
public class NoticeInfoBean1 {

    private int code;
    private String message;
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

    /**
     * The article as banner_info has it, with its attachments.
     */
    public static class DataBean extends BanInfoBean.BannerInfoBean {

        /**
         * Attachment paths under the image URL prefix; may be absent.
         */
        private List<String> enclosure;

        public List<String> getEnclosure() {
            return enclosure;
        }
    }
}
