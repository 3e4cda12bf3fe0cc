package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Answer of the followed-journals and followed-schedules lists (getMyJournalCollect,
 * getMyScheduleCollect): the people the user follows.
 */
public class GuanzhuJounalBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The followed user's id (the collect_id sent when following).
         */
        private int id;
        private String username;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }
    }
}
