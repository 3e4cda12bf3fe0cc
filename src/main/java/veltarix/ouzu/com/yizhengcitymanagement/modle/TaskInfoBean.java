package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper carrying a status code, a message and one task in data.
 */
public class TaskInfoBean {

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
     * Serializable because the sub-task and edit screens receive it as an Intent extra.
     */
    public static class DataBean implements Serializable {

        private int id;
        /**
         * Parent task id; 0 for a top-level task.
         */
        private int p_id;
        private int t_id;
        private String title;
        private String name;
        private String username;
        private String task_content;
        private int status;
        private List<String> content_image;
        /**
         * Deadline in Unix seconds.
         */
        private long countentEndTime;
        /**
         * Unix seconds.
         */
        private long createtime;
        private List<ForwardingPeopleBean> forwarding_people;
        private List<ForwardingPeopleBean> review_people;
        /**
         * 1 while the user has the task in the collection.
         */
        private int task_collect;
        /**
         * Replies left on the task.
         */
        private List<ContentValueBean> content_value;
        /**
         * Number of sub-tasks not yet completed.
         */
        private int finish_content;

        public int getFinish_content() {
            return finish_content;
        }

        public int getId() {
            return id;
        }

        public int getP_id() {
            return p_id;
        }

        public int getT_id() {
            return t_id;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getUsername() {
            return username;
        }

        public String getTask_content() {
            return task_content;
        }

        public int getStatus() {
            return status;
        }

        public List<String> getContent_image() {
            return content_image;
        }

        public long getCountentEndTime() {
            return countentEndTime;
        }

        public long getCreatetime() {
            return createtime;
        }

        public List<ForwardingPeopleBean> getForwarding_people() {
            return forwarding_people;
        }

        public List<ForwardingPeopleBean> getReview_people() {
            return review_people;
        }

        public int getTask_collect() {
            return task_collect;
        }

        public void setTask_collect(int task_collect) {
            this.task_collect = task_collect;
        }

        public List<ContentValueBean> getContent_value() {
            return content_value;
        }

        public void setContent_value(List<ContentValueBean> content_value) {
            this.content_value = content_value;
        }

        /**
         * A person on the task; d_id is the id of the person's department.
         */
        public static class ForwardingPeopleBean implements Serializable {

            private int id;
            private int d_id;
            private String name;
            private String username;
            /**
             * 1 once the person has read the task.
             */
            private int is_read;

            public int getIs_read() {
                return is_read;
            }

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
        }

        /**
         * One reply.
         */
        public static class ContentValueBean implements Serializable {

            private String head_photo;
            private String reply_content;
            private String uname;
            private String name;
            /**
             * Unix seconds, as digits.
             */
            private String createtime;

            public String getHead_photo() {
                return head_photo;
            }

            public String getReply_content() {
                return reply_content;
            }

            public String getUname() {
                return uname;
            }

            public String getName() {
                return name;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setHead_photo(String head_photo) {
                this.head_photo = head_photo;
            }

            public void setReply_content(String reply_content) {
                this.reply_content = reply_content;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
