package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code, a message and the seven days of the duty roster.
 */
public class TimeShowBean {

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

        /**
         * The day in Unix seconds; sent back as text to ask for that day's roster.
         */
        private long times;
        private String china_weeks;
        private String china_times;

        public long getTimes() {
            return times;
        }

        public String getChina_weeks() {
            return china_weeks;
        }

        public String getChina_times() {
            return china_times;
        }
    }
}
