package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * Response wrapper carrying a status code and the user's points in data.
 */
public class MyPointsBean {

    private int code;
    /**
     * The points as text; the caller only shows them.
     */
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
