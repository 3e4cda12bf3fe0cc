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

        private int appraise_id;
        private String appraise_title;
        /**
         * "reduce" for a deduction; any other value is a bonus.
         */
        private String people_score_type;
        private String appraise_people_score;

        public int getAppraise_id() {
            return appraise_id;
        }

        public String getAppraise_title() {
            return appraise_title;
        }

        public String getPeople_score_type() {
            return people_score_type;
        }

        public String getAppraise_people_score() {
            return appraise_people_score;
        }
    }
}
