package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code, a message and one day's clock-in (start) and clock-out
 * (end) entries.
 */
public class ClockInfoBean {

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

        /**
         * Both lists hold the same entry type, so the screens merge them into one list.
         */
        private List<StartInfoBean> end_info;
        private List<StartInfoBean> start_info;

        public List<StartInfoBean> getEnd_info() {
            return end_info;
        }

        public List<StartInfoBean> getStart_info() {
            return start_info;
        }

        public static class StartInfoBean {

            /**
             * Unix seconds as a string; the screens sort on Integer.parseInt of it.
             */
            private String time;
            /**
             * Not sent by the server: the screens set 1 on clock-in entries, clock-out entries keep
             * 0.
             */
            private int type;
            private String city;

            public String getTime() {
                return time;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getCity() {
                return city;
            }
        }
    }
}
