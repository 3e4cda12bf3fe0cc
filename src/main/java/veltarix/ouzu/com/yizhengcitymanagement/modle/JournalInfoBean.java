package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper carrying a status code, a message and one journal.
 */
public class JournalInfoBean {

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
     * Serializable because the journal goes to the edit screen as an Intent extra.
     */
    public static class DataBean implements Serializable {

        private int journal_id;
        /**
         * Author's user id, compared with the logged-in user's id.
         */
        private int u_id;
        private String name;
        private String username;
        private String journal_content;
        private List<String> journal_image;
        /**
         * Create time and journal day are Unix seconds. journalTime is long because one caller
         * multiplies it by a plain int 1000, which would overflow an int.
         */
        private long createtime;
        private long journalTime;

        public int getJournal_id() {
            return journal_id;
        }

        public int getU_id() {
            return u_id;
        }

        public String getName() {
            return name;
        }

        public String getUsername() {
            return username;
        }

        public String getJournal_content() {
            return journal_content;
        }

        public List<String> getJournal_image() {
            return journal_image;
        }

        public long getCreatetime() {
            return createtime;
        }

        public long getJournalTime() {
            return journalTime;
        }
    }
}
