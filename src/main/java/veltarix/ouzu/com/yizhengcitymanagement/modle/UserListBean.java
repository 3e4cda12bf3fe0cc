package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Departments and the people in them. Serializable because it is handed to the search screen as an
 * Intent extra and FileUtil keeps the recently chosen people in a file as this bean.
 */
public class UserListBean implements Serializable {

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

    /**
     * A department or custom group. The pickers key maps by these objects, and a group may share an
     * id with a department, so equality stays identity.
     */
    public static class DepartmentBean implements Serializable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One person; d_id is the id of the department (or custom group) the person is listed under and
     * name its name.
     */
    public static class UserBean implements Serializable {

        private int id;
        private int d_id;
        private String name;
        private String username;
        private String head_photo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getD_id() {
            return d_id;
        }

        public void setD_id(int d_id) {
            this.d_id = d_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHead_photo() {
            return head_photo;
        }

        public void setHead_photo(String head_photo) {
            this.head_photo = head_photo;
        }

        /**
         * Equal ids mean the same person. The pickers merge every group's ticked users into a
         * HashSet so that a person ticked under a custom group and under the department comes back
         * once; those are separate objects, so equality cannot rest on identity.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            return id == ((UserBean) o).id;
        }

        @Override
        public int hashCode() {
            return id;
        }
    }
}
