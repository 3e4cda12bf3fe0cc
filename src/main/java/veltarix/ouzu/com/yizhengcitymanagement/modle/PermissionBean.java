package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * Response wrapper carrying a status code and the user's toolbox rights in auth.
 */
public class PermissionBean {

    private int code;
    private AuthBean auth;

    public int getCode() {
        return code;
    }

    public AuthBean getAuth() {
        return auth;
    }

    /**
     * Each role is handed on as an int extra to the screen it unlocks.
     */
    public static class AuthBean {

        private int clock_role;
        private int attendance_role;
        private int trail_role;

        public int getClock_role() {
            return clock_role;
        }

        public int getAttendance_role() {
            return attendance_role;
        }

        public int getTrail_role() {
            return trail_role;
        }
    }
}
