package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code, a message and other people's sign-ins grouped by
 * department.
 */
public class SignOtherBean {

    private int code;
    private String message;
    private List<DepartmentBean> department;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DepartmentBean> getDepartment() {
        return department;
    }

    public static class DepartmentBean {

        private String name;
        private List<OtherDataBean> otherData;

        public String getName() {
            return name;
        }

        public List<OtherDataBean> getOtherData() {
            return otherData;
        }

        public static class OtherDataBean {

            private int user_id;
            private String username;

            public int getUser_id() {
                return user_id;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
