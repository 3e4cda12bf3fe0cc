/*
 * Models clock records grouped by department: each department entry has a name and a list of
 * records, each with a clock id and a user name.
 */
package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code, a message and one day's clock records of each
 * department.
 */
public class ClockShowBean {

    private int code;
    private String message;
    /**
     * The list sits under the key "department", not "data" as in most other responses here.
     */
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
        /**
         * otherData is camelCase, unlike the snake_case fields, and must match the key exactly as
         * sent.
         */
        private List<OtherDataBean> otherData;

        public String getName() {
            return name;
        }

        public List<OtherDataBean> getOtherData() {
            return otherData;
        }

        public static class OtherDataBean {

            private int clock_id;
            private String username;

            public int getClock_id() {
                return clock_id;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
