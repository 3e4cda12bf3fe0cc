/*
 * Models a duty roster in two parts: a flat list of leaders, and a list of departments each with
 * its own people. DutyLeadsBean and DepartPeopleBean carry the same two fields, name and phone,
 * but only the latter has setters.
 */
package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code, a message and one day's duty roster: the leaders on
 * duty and the people on duty per department.
 */
public class DutyBean {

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

        private List<DutyLeadsBean> duty_leads;
        private List<DutyInfoBean> duty_info;

        public List<DutyLeadsBean> getDuty_leads() {
            return duty_leads;
        }

        public List<DutyInfoBean> getDuty_info() {
            return duty_info;
        }

        public static class DutyLeadsBean {

            /**
             * The phone is kept as a string, so leading zeros and separators survive.
             */
            private String mobile_phone;
            private String username;

            public String getMobile_phone() {
                return mobile_phone;
            }

            public String getUsername() {
                return username;
            }
        }

        public static class DutyInfoBean {

            /**
             * Named depart_name, not name as in DepartBean, because it mirrors this response's
             * key.
             */
            private String depart_name;
            private List<DepartPeopleBean> depart_people;

            public String getDepart_name() {
                return depart_name;
            }

            public List<DepartPeopleBean> getDepart_people() {
                return depart_people;
            }

            /**
             * Also built by hand from a leader entry, so leaders and department people share one
             * row type.
             */
            public static class DepartPeopleBean {

                private String mobile_phone;
                private String username;

                /**
                 * DutyLeadsBean has no setters, so copying a leader means creating a
                 * DepartPeopleBean and calling setUsername and setMobile_phone.
                 */
                public void setMobile_phone(String mobile_phone) {
                    this.mobile_phone = mobile_phone;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getMobile_phone() {
                    return mobile_phone;
                }

                public String getUsername() {
                    return username;
                }
            }
        }
    }
}
