package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * 只有 code 和 message 的返回
 */
public class VcodeBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
