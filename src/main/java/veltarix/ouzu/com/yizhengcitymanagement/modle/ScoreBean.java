package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code, a message and one page of point records in data.
 */
public class ScoreBean {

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
     * One point record; createtime is Unix seconds held as a string.
     */
    public static class DataBean {

        private String task_title;
        private String appraise_people_score;
        private String createtime;

        public String getTask_title() {
            return task_title;
        }

        public String getAppraise_people_score() {
            return appraise_people_score;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
