package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * Response wrapper carrying a status code and whether the user is clocked in.
 */
public class CloclBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * 1 while at work (clocked in), 2 after clocking out.
         */
        private int startwork;

        public int getStartwork() {
            return startwork;
        }
    }
}
