/*
 * Wraps a login answer: a status code, a message and a DataBean that adds a mobile phone number to
 * the fields it inherits from UserConfigureBean.DataBean.
 */
package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * 配置服务器第三方登录（api/user/third_login）的返回：code 3 表示该账号未绑定
 */
public class MainThreeLoginbean {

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

    public static class DataBean extends UserConfigureBean.DataBean {

        private String mobile_phone;

        public String getMobile_phone() {
            return mobile_phone;
        }
    }
}
