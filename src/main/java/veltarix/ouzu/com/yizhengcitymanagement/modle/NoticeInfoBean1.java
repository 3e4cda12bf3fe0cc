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

    public static class DataBean {

        private String name;
        private String title;
        private String username;
        /**
         * Unix seconds.
         */
        private long createtime;
        /**
         * JSON text: an array of arrays of {"type","value"} objects, as in banner_info.
         */
        private String content;
        /**
         * Attachment paths under the image URL prefix; may be absent.
         */
        private List<String> enclosure;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getUsername() {
            return username;
        }

        public long getCreatetime() {
            return createtime;
        }

        public String getContent() {
            return content;
        }

        public List<String> getEnclosure() {
            return enclosure;
        }
    }
}
