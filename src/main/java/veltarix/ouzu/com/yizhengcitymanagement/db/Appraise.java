/*
 * Keeps per-user records in the "appraise" table, which holds only an auto-increment key and a
 * user id, and accesses it through the content provider at CONTENT_URI. save adds one row for a
 * user, and delete removes that user's row with the lowest key. Resolver errors are logged, not
 * thrown.
 */
package veltarix.ouzu.com.yizhengcitymanagement.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * 评价
 */
public class Appraise {
    // Table Name
    public static final String TABLE_NAME = "appraise";
    // Column ID
    public static final String COLUMN_ID = "_id";
    // User ID
    public static final String USER_ID = "user_id";
    public static final String TAG = "Appraise";
    // Create Table SQL
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "( " +
            COLUMN_ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
            USER_ID + " TEXT" + " );";
    public static final Uri CONTENT_URI = Uri.parse("content://com.telladex.yizhengcitymanagement.provider/" + TABLE_NAME);
    /**
     * Holds the user id: save writes it into the user_id column, and delete filters on it.
     */
    private String id;
    /**
     * Key of the row that delete found and removed, filled in by delete.
     */
    private int pkey;

    /**
     * 保存
     */
    public static void save(ContentResolver resolver, Appraise info) {
        ContentValues values = new ContentValues();
        values.put(USER_ID, info.getId());
        Cursor cursor = null;
        try {
            resolver.insert(CONTENT_URI, values);
        } catch (Exception ex) {
            Log.e(TAG, "insert record is error", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 删除历史记录
     */
    public static int delete(ContentResolver resolver, Appraise info) {
        int ret = 0;
        String findWhere = " USER_ID=?";
        String whereStr = " _ID=? AND USER_ID=?";
        Cursor cursor = null;
        try {
            // Rows are ordered by _id in ascending order, and the text after the column limits the
            // result to two rows, of which only the first is used. Example: a user with rows 5, 7
            // and 9 gets back 5 and 7, and row 5 is deleted.
            cursor = resolver.query(CONTENT_URI, null, findWhere, new String[]{info.getId()}, COLUMN_ID + " LIMIT 2 OFFSET 0 ");
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    info.pkey = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
                    // Matching both key and user removes exactly that row and returns 1; with no
                    // rows for the user nothing is deleted and 0 is returned.
                    ret = resolver.delete(CONTENT_URI, whereStr, new String[]{String.valueOf(info.pkey), info.getId()});
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "update code error", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

    public String getId() {
        return id == null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
