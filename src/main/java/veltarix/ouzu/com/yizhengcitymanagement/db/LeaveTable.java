/*
 * Maps rows of the leave table to and from plain objects, and offers static helpers that insert,
 * delete and count one user's rows through a ContentResolver at CONTENT_URI. Each helper pairs a
 * selection of ? placeholders with an argument array in the same order. It catches any exception,
 * logs it and returns 0 or nothing. Instances are filled by setters and read by save, whose
 * getters turn a null id or status into an empty string.
 */
package veltarix.ouzu.com.yizhengcitymanagement.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public class LeaveTable {

    public final static String TAG = "LeaveTable";
    public final static String TABLE_NAME = "leave";
    public final static String ID = "id";
    public final static String NEWS = "news";
    public final static String STATUS = "status";
    public final static String USER_ID = "user_id";
    /**
     * The authority and the path leave must match what MyContentProvider registers, because its
     * matcher turns this path back into the table name; the provider throws
     * IllegalArgumentException for any URI it cannot match.
     */
    public final static Uri CONTENT_URI = Uri.parse("content://com.telladex.yizhengcitymanagement.provider/" + TABLE_NAME);
    public static final String COLUMN_ID = "_id";
    /**
     * _id is the autoincrement row key, and id is a separate TEXT column with no unique
     * constraint, so saving the same record twice stores two rows and later counts include both.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "( _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
            + ID + " TEXT," + NEWS + " INTEGER,"
            + STATUS + " TEXT," + USER_ID + " TEXT"
            + " );";

    private String id;
    private int news;
    private String status;
    private String userId;

    /**
     * Inserts one row built from the getters; a failed insert is logged and swallowed, so the
     * caller gets no signal that it failed.
     */
    public static void save(ContentResolver resolver, LeaveTable info){
        ContentValues values = new ContentValues();
        values.put(ID, info.getId());
        values.put(NEWS, info.getNews());
        values.put(STATUS, info.getStatus());
        values.put(USER_ID, info.getUserId());
        Cursor cursor = null;
        try {
            resolver.insert(CONTENT_URI, values);
        } catch (Exception e){
            Log.e(TAG, "insert record is error", e);
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }
    }

    /**
     * A row is removed only when its id, user and status all match. The argument array is ordered
     * id, userid, status to follow the placeholders, not the parameter order. Returns the
     * resolver's count, or 0 if the call throws.
     */
    public static int delete(ContentResolver resolver, String userid, String id, String status){
        int nResult = 0;
        String whereStr = " " + ID + "=? AND " + USER_ID + "=? AND " + STATUS + "=?";
        try{
            nResult = resolver.delete(CONTENT_URI, whereStr, new String[] { id, userid, status });
        } catch (Exception ex){
            Log.e(TAG, "update code error", ex);
        }
        return nResult;
    }

    /**
     * 得到指定用户的所有记录数
     * @param resolver
     * @param userId
     * @return
     */
    public static int getRowsCount(ContentResolver resolver, String userId){
        int result = 0;
        // A single aggregate column aliased TOTAL makes the query yield one row, which is then
        // read back by that alias.
        String[] columns = new String[] { "COUNT(*) AS TOTAL" };
        StringBuilder sb = new StringBuilder();
        sb.append(" " + USER_ID + "=?");

        String[] selectArguments = new String[] { userId };
        Cursor c = null;
        try {
            c = resolver.query(LeaveTable.CONTENT_URI, columns, sb.toString(), selectArguments, null);
            if(c != null) {
                c.moveToFirst();
                result = c.getInt(c.getColumnIndex("TOTAL"));
            }
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            if(c != null) {
                c.close();
            }
        }
        return result;
    }


    /**
     * The same count narrowed by status: for a user with three rows, two of them with status "1",
     * passing "1" returns 2.
     */
    public static int getRowsCountByStatus(ContentResolver resolver, String userId, String status){
        int result = 0;
        String[] columns = new String[] { "COUNT(*) AS TOTAL" };
        StringBuilder sb = new StringBuilder();
        sb.append(" " + STATUS + "=? AND " + USER_ID + "=?");

        String[] selectArguments = new String[] { status, userId };
        Cursor c = null;
        try {
            c = resolver.query(LeaveTable.CONTENT_URI, columns, sb.toString(), selectArguments, null);
            if(c != null) {
                c.moveToFirst();
                result = c.getInt(c.getColumnIndex("TOTAL"));
            }
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            if(c != null) {
                c.close();
            }
        }
        return result;
    }


    /**
     * Counts rows matching status, user and id together, which tells whether a given record is
     * stored with that status; the result can exceed 1 because id is not unique.
     */
    public static int countByStatus(ContentResolver resolver, String userId, String id, String status){
        int result = 0;
        String[] columns = new String[] { "COUNT(*) AS TOTAL" };
        StringBuilder sb = new StringBuilder();
        sb.append(" " + STATUS + "=? AND " + USER_ID + "=? AND " + ID + "=?");

        String[] selectArguments = new String[] { status, userId, id };
        Cursor c = null;
        try {
            c = resolver.query(LeaveTable.CONTENT_URI, columns, sb.toString(), selectArguments, null);
            if(c != null){
                c.moveToFirst();
                result = c.getInt(c.getColumnIndex("TOTAL"));
            }
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            if(c != null){
                c.close();
            }
        }

        return result;
    }

    /**
     * An unset id comes back as "", so save stores an empty string rather than NULL; getStatus
     * does the same, but getUserId passes null through.
     */
    public String getId() {
        if(id == null){
            return "";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNews() {
        return news;
    }

    public void setNews(int news) {
        this.news = news;
    }

    public String getStatus() {
        if(status == null){
            return "";
        }
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
