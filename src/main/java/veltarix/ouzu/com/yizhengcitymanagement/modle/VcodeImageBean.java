package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * Answer of user/set_avatar; data is the new head photo path under the image host.
 */
public class VcodeImageBean {

    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
