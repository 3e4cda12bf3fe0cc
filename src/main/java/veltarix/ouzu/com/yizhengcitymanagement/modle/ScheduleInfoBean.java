/*
 * Holds the answer for one schedule: a code, a message and a DataBean with the creator, text,
 * images, start and end, the people it is shared with and its replies. ScheduleBean.DataBean keeps
 * the start as a long, but this class keeps start and end as Strings, so they must be parsed
 * before any time arithmetic. DataBean and both nested classes implement Serializable, which Java
 * serialization needs for every object reachable from the extra.
 */
package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper carrying a status code, a message and one schedule in data.
 */
public class ScheduleInfoBean {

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
     * Serializable because the edit screen receives it as an Intent extra.
     */
    public static class DataBean implements Serializable {

        private int id;
        /**
         * The creator.
         */
        private int user_id;
        private String username;
        private String title;
        private String content;
        private List<String> content_image;
        /**
         * Start in Unix seconds, as digits.
         */
        private String processing_times;
        /**
         * End in Unix seconds, as digits.
         */
        private String processing_times_end;
        private String processing_date;
        private String processing_date_end;
        /**
         * to_people and reply hold elements whose classes implement Serializable. If an element
         * class did not, writing the DataBean as an extra would fail with
         * NotSerializableException.
         */
        private List<ToPeopleBean> to_people;
        private List<ReplyBean> reply;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<String> getContent_image() {
            return content_image;
        }

        public String getProcessing_times() {
            return processing_times;
        }

        public String getProcessing_times_end() {
            return processing_times_end;
        }

        public String getProcessing_date() {
            return processing_date;
        }

        public String getProcessing_date_end() {
            return processing_date_end;
        }

        public List<ToPeopleBean> getTo_people() {
            return to_people;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        /**
         * A reply to the schedule (agenda/agenda_reply), oldest first.
         */
        public static class ReplyBean implements Serializable {

            private String username;
            private String content;
            /**
             * Unix seconds.
             */
            private long createtime;

            public String getUsername() {
                return username;
            }

            public String getContent() {
                return content;
            }

            /**
             * createtime is long, so createtime * 1000 is computed in long and stays exact when it
             * is turned into milliseconds.
             */
            public long getCreatetime() {
                return createtime;
            }
        }

        /**
         * A person the schedule is shared with; the ids arrive as digits.
         */
        public static class ToPeopleBean implements Serializable {

            /**
             * id and d_id are digit Strings here, while LeavePeopleShowBean.UserBean keeps fields
             * of the same names as int. Comparing the two needs a parse such as Integer.parseInt,
             * which throws NumberFormatException on an empty or non-digit value.
             */
            private String id;
            private String d_id;
            private String name;
            private String username;

            public String getId() {
                return id;
            }

            public String getD_id() {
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
}
