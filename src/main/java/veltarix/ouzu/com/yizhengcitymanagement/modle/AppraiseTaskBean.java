package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper carrying a status code, a message and the appraisals one person already got for
 * a task.
 */
public class AppraiseTaskBean {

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
     * Serializable because the whole list travels to the appraisal screen as an Intent extra.
     */
    public static class DataBean implements Serializable {
    }
}
