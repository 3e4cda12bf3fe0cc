package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code, a message and one page of law and regulation entries in
 * data.
 */
public class LawOverviewBean {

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
    }
}
