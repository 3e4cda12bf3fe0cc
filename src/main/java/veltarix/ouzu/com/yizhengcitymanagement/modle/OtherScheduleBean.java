/*
 * Mirrors OtherJournalBean for schedules: a code, a message and departments, each holding a list
 * of agenda entries instead of journals. A reader walks getDepartment() and then getAgendaData()
 * to reach one entry, and the department's id and name sit beside that list.
 */
package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code, a message and other people's schedules of one day,
 * grouped by department.
 */
public class OtherScheduleBean {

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
        private List<AgendaData> agendaData;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<AgendaData> getAgendaData() {
            return agendaData;
        }

        /**
         * One schedule entry. Its author field is user_id where the journal entry uses u_id, so
         * code that handles both lists must call getUser_id() here and getU_id() there.
         */
        public static class AgendaData {

            private int agenda_id;
            private int user_id;
            private String username;
            private String title;
            /**
             * Unix seconds.
             */
            private long createtime;

            public int getAgenda_id() {
                return agenda_id;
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

            public long getCreatetime() {
                return createtime;
            }
        }
    }
}
