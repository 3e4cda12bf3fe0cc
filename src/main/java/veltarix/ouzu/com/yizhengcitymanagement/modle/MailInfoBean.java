/*
 * Holds the answer for one address-book contact: a status code, a message and a DataBean with the
 * contact's photo, name, department, job and two phone numbers. Every field is private and has
 * only a getter, so code outside the class reads these values but never changes them.
 */
package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * Response wrapper carrying a status code, a message and one address-book contact in data.
 */
public class MailInfoBean {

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

    /**
     * All six contact fields are Strings, including both phone numbers, so leading zeros and
     * separators stay as sent; an int would drop them.
     */
    public static class DataBean {

        private String head_photo;
        private String username;
        private String departName;
        private String jobName;
        private String mobile_phone;
        private String cornet;

        public String getHead_photo() {
            return head_photo;
        }

        public String getUsername() {
            return username;
        }

        public String getDepartName() {
            return departName;
        }

        public String getJobName() {
            return jobName;
        }

        public String getMobile_phone() {
            return mobile_phone;
        }

        public String getCornet() {
            return cornet;
        }
    }
}
