package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper carrying a status code, a message and the leave types.
 */
public class AttendanceTypeBean {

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
     * Serializable because the chosen type goes back to the leave form as an Intent extra.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String leave_kind;

        public int getId() {
            return id;
        }

        public String getLeave_kind() {
            return leave_kind;
        }
    }
}
