package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code and one page of a task's progress entries.
 */
public class TaskScheduleListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One entry of the list. Its fields are read only by the list adapter, so none are declared
     * here yet.
     */
    public static class DataBean {
    }
}
