package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper carrying a status code, a message and the address book grouped by department.
 */
public class MailBean {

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
     * One department of the address book. Serializable because the whole list is handed to the
     * search screen as an Intent extra.
     */
    public static class DataBean implements Serializable {

        private String name;
        private List<UserDataBean> userData;

        public String getName() {
            return name;
        }

        public List<UserDataBean> getUserData() {
            return userData;
        }

        public static class UserDataBean implements Serializable {

            private int id;
            private String username;
            private String depart_name;

            public int getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getDepart_name() {
                return depart_name;
            }
        }
    }
}
