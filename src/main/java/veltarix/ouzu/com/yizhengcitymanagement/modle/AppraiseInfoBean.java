/*
 * Holds one appraisal as a code/message envelope whose data member carries the appraisal's fields.
 * It is a plain holder with getters and setters and no logic of its own.
 */
package veltarix.ouzu.com.yizhengcitymanagement.modle;

public class AppraiseInfoBean {

    private int code;
    private String message;
    /**
     * Null until setData is called, so callers reading getData() must handle a missing record.
     */
    private AppraiseInfoBean.DataBean  data;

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

    public AppraiseInfoBean.DataBean getData() {
        return data;
    }

    public void setData(AppraiseInfoBean.DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing instance. The int fields id and
     * visible_department read 0 when never set, and the String fields read null.
     */
    public static class DataBean {

        private int id;
        private String appraise_title;
        private int visible_department;
        private String score_type;
        private String appraise_score;
        /**
         * Typed Object rather than a number or String, so it holds whatever value is set and
         * callers must check its runtime type before use. appraise_score, by contrast, is a
         * String.
         */
        private Object score;
        private String appraise_details;
        private String createtime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAppraise_title() {
            return appraise_title;
        }

        public void setAppraise_title(String appraise_title) {
            this.appraise_title = appraise_title;
        }

        public int getVisible_department() {
            return visible_department;
        }

        public void setVisible_department(int visible_department) {
            this.visible_department = visible_department;
        }

        public String getScore_type() {
            return score_type;
        }

        public void setScore_type(String score_type) {
            this.score_type = score_type;
        }

        public String getAppraise_score() {
            return appraise_score;
        }

        public void setAppraise_score(String appraise_score) {
            this.appraise_score = appraise_score;
        }

        public Object getScore() {
            return score;
        }

        public void setScore(Object score) {
            this.score = score;
        }

        public String getAppraise_details() {
            return appraise_details;
        }

        public void setAppraise_details(String appraise_details) {
            this.appraise_details = appraise_details;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
