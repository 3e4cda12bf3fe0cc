package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * Plain answer with only a status code and a message; also the base of answers that add data.
 */
public class BaseResult {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
