package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * 登录（user/sign_in、user/third_login）的返回：data 是当前用户
 */
public class SignInBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int d_id;
        private int d_role;
        private int journal_role;
        private int task_role;
        private String access_token;
        private String head_photo;
        private String name;
        private String username;
        private String mobile_phone;

        public int getId() {
            return id;
        }

        public int getD_id() {
            return d_id;
        }

        public int getD_role() {
            return d_role;
        }

        public int getJournal_role() {
            return journal_role;
        }

        public int getTask_role() {
            return task_role;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getHead_photo() {
            return head_photo;
        }

        public void setHead_photo(String head_photo) {
            this.head_photo = head_photo;
        }

        public String getName() {
            return name;
        }

        public String getUsername() {
            return username;
        }

        public String getMobile_phone() {
            return mobile_phone;
        }
    }
}
