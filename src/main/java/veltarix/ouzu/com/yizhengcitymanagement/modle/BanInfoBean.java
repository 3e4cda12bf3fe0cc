package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * Response wrapper carrying a status code, a message and one banner article in banner_info.
 */
public class BanInfoBean {

    private int code;
    private String message;
    private BannerInfoBean banner_info;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public BannerInfoBean getBanner_info() {
        return banner_info;
    }

    public static class BannerInfoBean {

        private String name;
        private String title;
        private String username;
        /**
         * Unix seconds.
         */
        private long createtime;
        /**
         * JSON text: an array of arrays of {"type","value"} objects, parsed by the screen.
         */
        private String content;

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
    }
}
