package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code, a message and one progress entry of a task in data.
 */
public class TaskScheduleInfoBean {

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

        private int status;
        private String name;
        private String username;
        private String content;
        private List<String> image_url;
        /**
         * Time as text, turned into seconds with DateUtils.dataOneTwo.
         */
        private String create_time;
        private List<ReplyBean> reply;

        public int getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getUsername() {
            return username;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImage_url() {
            return image_url;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        public void setReply(List<ReplyBean> reply) {
            this.reply = reply;
        }

        /**
         * One reply to the progress entry.
         */
        public static class ReplyBean {

            private String head_photo;
            private String content;
            private String uname;
            private String name;
            private String create_time;

            public String getHead_photo() {
                return head_photo;
            }

            public String getContent() {
                return content;
            }

            public String getUname() {
                return uname;
            }

            public String getName() {
                return name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setHead_photo(String head_photo) {
                this.head_photo = head_photo;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
