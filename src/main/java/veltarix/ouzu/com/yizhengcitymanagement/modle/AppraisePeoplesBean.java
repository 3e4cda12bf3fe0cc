package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code, a message and the people of a task who can be assessed.
 */
public class AppraisePeoplesBean {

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

    public static class DataBean {

        private int id;
        private int d_id;
        private String username;
        private String name;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }

        public int getD_id() {
            return d_id;
        }
    }
}
