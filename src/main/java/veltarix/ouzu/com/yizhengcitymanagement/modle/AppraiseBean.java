package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code, a message and the appraisal items of a department.
 */
public class AppraiseBean {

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
         * "reduce" for a deduction item; any other value is an addition item.
         */
        private String score_type;
        private int id;
        private String appraise_title;

        public String getScore_type() {
            return score_type;
        }

        public int getId() {
            return id;
        }

        public String getAppraise_title() {
            return appraise_title;
        }
    }
}
