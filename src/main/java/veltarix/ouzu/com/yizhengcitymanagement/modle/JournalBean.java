package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code, a message, whether the listed person is followed and
 * one page of journals.
 */
public class JournalBean {

    private int code;
    private String message;
    /**
     * 1 when the current user follows the person whose journals are listed, 0 otherwise.
     */
    private int collect;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getCollect() {
        return collect;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int journal_id;
        private String journal_content;
        /**
         * Create time and journal day are Unix seconds, long so that "* 1000L" stays exact.
         */
        private long createtime;
        private long journalTime;

        public int getJournal_id() {
            return journal_id;
        }

        public String getJournal_content() {
            return journal_content;
        }

        public long getCreatetime() {
            return createtime;
        }

        public long getJournalTime() {
            return journalTime;
        }
    }
}
