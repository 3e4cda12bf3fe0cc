package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code, a message and one page of important files.
 */
public class ImporyantFile {

    private int code;
    private String message;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private int id;
        private String title;
        /**
         * Department of the publisher.
         */
        private String name;
        private String username;
        /**
         * Unix seconds.
         */
        private long createtime;

        public int getId() {
            return id;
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

        public long getCreatetime() {
            return createtime;
        }
    }
}
