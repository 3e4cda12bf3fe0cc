/*
 * Keeps per-user task link rows in a content-provider table, reached only through ContentResolver
 * calls on CONTENT_URI. An instance is a plain row holder: callers fill it with setters and pass
 * it to save(), whose getters swap nulls for defaults before insertion. The static delete and
 * count helpers each build a parameterized WHERE clause and bind their arguments in placeholder
 * order. Every helper catches its own exceptions and falls back to 0, so a failure looks the same
 * as no match.
 */
package veltarix.ouzu.com.yizhengcitymanagement.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public class TaskTable {

    public static final String TAG = "TaskTable";
    public static final String TABLE_NAME = "task";
    public static final String COLUMN_ID = "_id";
    public static final String ID = "id";
    public static final String NEWS = "news";
    public static final String LINK_TYPE = "link_type";
    public static final String P_ID = "p_id";
    public static final String SCHEDULE_ID = "schedule_id";
    public static final String USER_ID = "user_id";

    /**
     * _id is the autoincrement row key, while id is a separate TEXT value with no UNIQUE
     * constraint, so the helpers always pair it with user_id and other columns. p_id has INTEGER
     * affinity though Java handles it as a String, so SQLite stores numeric text such as "12" as
     * an integer and converts bound text when comparing.
     */
    public static final String CREATE_TABLE_SQL =
            "CREATE TABLE "
                    + TABLE_NAME
                    + "( " + COLUMN_ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," + ID + " TEXT,"
                    + NEWS + " INTEGER,"
                    + LINK_TYPE + " INTEGER,"
                    + P_ID + " INTEGER,"
                    + SCHEDULE_ID + " TEXT,"
                    + USER_ID + " TEXT "+" );";

    private String id;
    private int news;
    private int linkType;
    private String pid;
    private String scheduleId;

    private String userId;

    /**
     * The path segment is TABLE_NAME, so renaming that constant also changes the URI the provider
     * must recognise.
     */
    public static final Uri CONTENT_URI =
            Uri.parse("content://com.telladex.yizhengcitymanagement.provider/" + TABLE_NAME);


    /**
     * A null id or scheduleId is written as "" and a null pid as "0", while a null userId stays
     * NULL. The returned row URI is discarded and any exception is only logged, so callers cannot
     * tell whether the insert happened.
     */
    public static void save(ContentResolver contentResolver, TaskTable taskTable) {

        ContentValues values = new ContentValues();

        values.put(ID, taskTable.getId());
        values.put(NEWS, taskTable.getNews());
        values.put(LINK_TYPE, taskTable.getLinkType());
        values.put(P_ID, taskTable.getPid());
        values.put(SCHEDULE_ID, taskTable.getScheduleId());
        values.put(USER_ID, taskTable.getUserId());
        try {
            contentResolver.insert(CONTENT_URI, values);
        } catch (Exception ex) {
            Log.e(TAG, "insert record is error", ex);
        }
    }

    /**
     * Returns the number of rows removed, or 0 on failure. The signature takes userId before
     * taskId, but the array lists taskId first to match the placeholder order.
     */
    public static int deleteByScheduleId(ContentResolver contentResolver, String userId, String taskId, String scheduleId) {
        int rowsAffected = 0;
        String whereStr = ID + "=?" + " AND " + USER_ID + "=?" + " AND " + SCHEDULE_ID + "=?";
        try {
            rowsAffected = contentResolver.delete(CONTENT_URI, whereStr,
                    new String[]{taskId, userId, scheduleId});
        } catch (Exception ex) {
            Log.e(TAG, "update code error", ex);
        }
        return rowsAffected;
    }

    /**
     * Arguments bind in the order id, link_type, user_id, p_id. For example, linkType 2 is passed
     * as the text "2", which SQLite converts to match the INTEGER column.
     */
    public static int deleteByLinkType(ContentResolver contentResolver, String userId, String taskId, int linkType, String pid) {
        int rowsAffected = 0;
        String whereStr = ID + "=? " + " AND " + LINK_TYPE + "=?" + " AND " + USER_ID + "=?"+ " AND " + P_ID + "=?";
        try {
            rowsAffected = contentResolver.delete(CONTENT_URI, whereStr,
                    new String[]{taskId, String.valueOf(linkType), userId ,pid});
        } catch (Exception ex) {
            Log.e(TAG, "update code error", ex);
        }
        return rowsAffected;
    }

    /**
     * Removes a task's rows under one parent for a user, whatever their link type or schedule.
     */
    public static int delete(ContentResolver contentResolver, String userId, String taskId ,String p_id) {
        int rowsAffected = 0;
        String whereStr = ID + "=? " + " AND " + P_ID + "=?" + " AND " + USER_ID + "=?";
        try {
            rowsAffected = contentResolver.delete(CONTENT_URI, whereStr,
                    new String[]{taskId,p_id,userId});
        } catch (Exception ex) {
            Log.e(TAG, "update code error", ex);
        }
        return rowsAffected;
    }

    /**
     * Counts all of a user's rows. The COUNT(*) AS TOTAL projection yields one row whose TOTAL
     * column holds the count. A null cursor or an exception leaves the result at 0, and finally
     * closes the cursor either way.
     */
    public static int getRowsCount(ContentResolver contentResolver, String userId) {
        String[] projection = new String[]{
                "COUNT(*) AS TOTAL"
        };

        String selection = USER_ID + "=?";
        String[] selectionArgs = new String[]{userId};

        int totalRows = 0;
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CONTENT_URI, projection, selection, selectionArgs, null);
            if (cursor != null) {
                // COUNT(*) without GROUP BY yields one row even when nothing matches, so TOTAL is
                // then 0.
                cursor.moveToFirst();
                totalRows = cursor.getInt(cursor.getColumnIndex("TOTAL"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return totalRows;
    }

    /**
     * Counts a user's rows for one task id across every parent, link type and schedule.
     */
    public static int countById(ContentResolver contentResolver, String userId, String taskId) {

        String[] projection = new String[]{"COUNT(*) AS TOTAL"};
        String selection = ID + "=? AND " + USER_ID + "=?";
        String[] selectionArgs = new String[]{taskId, userId};

        int totalRows = 0;
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CONTENT_URI, projection, selection, selectionArgs, null);
            if (cursor != null) {
                cursor.moveToFirst();
                totalRows = cursor.getInt(cursor.getColumnIndex("TOTAL"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return totalRows;
    }

    /**
     * A result above 0 means this exact task, schedule and user combination is already stored.
     */
    public static int getCountScheduleId(ContentResolver contentResolver, String userId, String taskId, String schedule) {

        String[] projection = new String[]{"COUNT(*) AS TOTAL"};
        String selection = ID + "=? AND " + SCHEDULE_ID + "=? AND " + USER_ID + "=?";
        String[] selectionArgs = new String[]{taskId, schedule, userId};

        int totalRows = 0;
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CONTENT_URI, projection, selection, selectionArgs, null);
            if (cursor != null) {
                cursor.moveToFirst();
                totalRows = cursor.getInt(cursor.getColumnIndex("TOTAL"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return totalRows;
    }

    /**
     * Counts link_type 2 rows under parent taskId that carry a schedule id. Rows saved through
     * save() have "" rather than NULL there, so empty values are excluded as well.
     */
    public static int getCountProgress(ContentResolver contentResolver, String userId, String taskId) {

        String[] projection = new String[]{"COUNT(*) AS TOTAL"};
        String selection = LINK_TYPE + "=? AND " + USER_ID + "=? AND "+ P_ID + " = ? "+ " AND " + SCHEDULE_ID + " IS NOT NULL AND " + SCHEDULE_ID + " != ''";
        // The link type is bound as the text "2", which INTEGER affinity on link_type converts to
        // match stored 2.
        String[] selectionArgs = new String[]{"2", userId, taskId};

        int totalRows = 0;
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CONTENT_URI, projection, selection, selectionArgs, null);
            if (cursor != null) {
                cursor.moveToFirst();
                totalRows = cursor.getInt(cursor.getColumnIndex("TOTAL"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return totalRows;
    }

    /**
     * Counts link_type 1 rows under parent taskId with no schedule filter. For example, three such
     * rows under parent "7" give 3.
     */
    public static int getCountChildTask(ContentResolver contentResolver, String userId, String taskId) {

        String[] projection = new String[]{"COUNT(*) AS TOTAL"};
        String selection = LINK_TYPE + "=? AND " + USER_ID + "=? AND "+ P_ID + " = ? ";
        String[] selectionArgs = new String[]{"1", userId, taskId};

        int totalRows = 0;
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CONTENT_URI, projection, selection, selectionArgs, null);
            if (cursor != null) {
                cursor.moveToFirst();
                totalRows = cursor.getInt(cursor.getColumnIndex("TOTAL"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return totalRows;
    }

    /**
     * Never returns null: an unset id becomes "", which is what save() writes.
     */
    public String getId() {
        return id ==null ? "":id;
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

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    /**
     * An unset parent becomes "0", so such rows are stored with p_id 0 and only match queries that
     * pass "0" as the parent.
     */
    public String getPid() {
        return pid ==null ? "0":pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * An unset schedule id becomes "", so save() never writes NULL into schedule_id.
     */
    public String getScheduleId() {
        return scheduleId ==null ? "":scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    /**
     * Unlike the other string getters, this returns the raw value, so a null user is saved as
     * NULL. Because user_id=? never matches NULL in SQL, no helper here can find that row.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
