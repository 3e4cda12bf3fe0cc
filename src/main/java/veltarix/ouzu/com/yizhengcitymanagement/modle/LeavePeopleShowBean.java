package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.io.Serializable;
import java.util.List;

/**
 * People a leave request can be forwarded to, grouped by department. Serializable because FileUtil
 * keeps the recently chosen people in a file as this bean.
 */
public class LeavePeopleShowBean implements Serializable {

    private int code;
    private String message;
    private List<DepartmentBean> department;
    private List<UserBean> user;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DepartmentBean> getDepartment() {
        return department;
    }

    public List<UserBean> getUser() {
        return user;
    }

    public void setUser(List<UserBean> user) {
        this.user = user;
    }

    public static class DepartmentBean implements Serializable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One person; d_id is the id of the department the person belongs to.
     */
    public static class UserBean implements Serializable {

        private int id;
        private int d_id;
        private String name;
        private String username;

        public int getId() {
            return id;
        }

        public int getD_id() {
            return d_id;
        }

        public String getName() {
            return name;
        }

        public String getUsername() {
            return username;
        }
    }
}
