/*
 * Wraps one person's score entry in the same code, message and data shape as AppraiseInfoBean, as
 * a plain holder with getters and setters and no logic.
 */
package veltarix.ouzu.com.yizhengcitymanagement.modle;

public class ScoreInfoBean {

    private int code;
    private String message;
    /**
     * Null until setData is called, so callers must check it before reading entry fields.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One score entry pairing the appraisal's title and details with the task title, the person's
     * score type and value, and a creation time string.
     */
    public static class DataBean {

        /**
         * A primitive int, so an unset id reads back as 0 rather than null.
         */
        private int appraise_people_id;
        private String people_score_type;
        /**
         * The score is a String, not a number, so arithmetic or comparison needs an explicit parse
         * that can fail on non-numeric text.
         */
        private String appraise_people_score;
        private String createtime;
        private String task_title;
        private String appraise_title;
        private String appraise_details;

        public int getAppraise_people_id() {
            return appraise_people_id;
        }

        public void setAppraise_people_id(int appraise_people_id) {
            this.appraise_people_id = appraise_people_id;
        }

        public String getPeople_score_type() {
            return people_score_type;
        }

        public void setPeople_score_type(String people_score_type) {
            this.people_score_type = people_score_type;
        }

        public String getAppraise_people_score() {
            return appraise_people_score;
        }

        public void setAppraise_people_score(String appraise_people_score) {
            this.appraise_people_score = appraise_people_score;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getTask_title() {
            return task_title;
        }

        public void setTask_title(String task_title) {
            this.task_title = task_title;
        }

        public String getAppraise_title() {
            return appraise_title;
        }

        public void setAppraise_title(String appraise_title) {
            this.appraise_title = appraise_title;
        }

        public String getAppraise_details() {
            return appraise_details;
        }

        public void setAppraise_details(String appraise_details) {
            this.appraise_details = appraise_details;
        }
    }
}
