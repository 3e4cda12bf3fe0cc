package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * 配置服务器 check_user_configure 的返回：公司服务器的地址、第三方登录状态、区域中心
 */
public class UserConfigureBean {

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

        private String domain_name;
        private String port;
        private int qq_status;
        private int wx_status;
        private AreaBean area;

        public String getDomain_name() {
            return domain_name;
        }

        public String getPort() {
            return port;
        }

        public int getQq_status() {
            return qq_status;
        }

        public int getWx_status() {
            return wx_status;
        }

        public AreaBean getArea() {
            return area;
        }
    }

    public static class AreaBean {

        private String center_lat;
        private String center_lng;

        public String getCenter_lat() {
            return center_lat;
        }

        public String getCenter_lng() {
            return center_lng;
        }
    }
}
