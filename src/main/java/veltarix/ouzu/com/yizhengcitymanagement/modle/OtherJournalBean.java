/*
 * Holds a two-level answer: the outer object has a code, a message and a list of departments, and
 * each department carries its own list of journals. A reader reaches one journal by going through
 * getDepartment() and then getJournalData(), with the department id and name alongside. The class
 * has only getters, so the lists are read here and never rebuilt.
 */
package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code, a message and other people's journals of one day,
 * grouped by department.
 */
public class OtherJournalBean {

    private int code;
    private String message;
    private List<DepartmentBean> department;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DepartmentBean> getDepartment() {
        return department;
    }

    public static class DepartmentBean {

        private int id;
        private String name;
        private List<JournalData> journalData;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<JournalData> getJournalData() {
            return journalData;
        }

        /**
         * One journal inside a department. createtime is long because turning its seconds into
         * milliseconds goes far past the int limit of 2,147,483,647: for example, 1,700,000,000 ×
         * 1000 = 1,700,000,000,000.
         */
        public static class JournalData {

            private int journal_id;
            private int u_id;
            private String username;
            private String journal_content;
            /**
             * Unix seconds.
             */
            private long createtime;

            public int getJournal_id() {
                return journal_id;
            }

            public int getU_id() {
                return u_id;
            }

            public String getUsername() {
                return username;
            }

            public String getJournal_content() {
                return journal_content;
            }

            public long getCreatetime() {
                return createtime;
            }
        }
    }
}
