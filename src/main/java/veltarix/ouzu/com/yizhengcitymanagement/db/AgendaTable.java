/*
 * Defines the local "agenda" table and reads and writes its rows through the app's content
 * provider at CONTENT_URI instead of opening the database directly. An instance carries one row's
 * values for save; the static methods take a ContentResolver and a user id, and the delete and
 * count queries are limited to that user. Exceptions from the resolver are logged and end in a
 * skipped insert or a return of 0. DataBaseHelper runs CREATE_TABLE_SQL when the database is
 * created.
 */
package veltarix.ouzu.com.yizhengcitymanagement.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * 代办
 */
public class AgendaTable {
    // Table Name
    public static final String TABLE_NAME = "agenda";
    // Column ID
    public static final String COLUMN_ID = "_id";
    public static final String ID = "id";
    // 代办类型
    public static final String NEWS = "news";
    //全部人名字
    public static final String TO_PEOPLE = "to_people";
    // User ID
    public static final String USER_ID = " user_id";
    public static final String TAG = "AgendaTable";
    // Create Table SQL
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "( " +
            COLUMN_ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
            ID + " TEXT," +
            NEWS + " INTEGER," +
            TO_PEOPLE + " TEXT," +
            USER_ID + " TEXT" + " );";
    public static final Uri CONTENT_URI = Uri.parse("content://com.telladex.yizhengcitymanagement.provider/" + TABLE_NAME);
    private String id;
    private int news;
    private String toPeople;
    private String userId;


    /**
     * 保存
     */
    public static void save(ContentResolver resolver, AgendaTable info) {
        // getId and getToPeople turn null into an empty string, so those columns receive "" rather
        // than NULL; the user id is stored as given.
        ContentValues values = new ContentValues();
        values.put(ID, info.getId());
        values.put(NEWS, info.getNews());
        values.put(TO_PEOPLE, info.getToPeople());
        values.put(USER_ID, info.getUserId());
        Cursor cursor = null;
        try {
            // The new row's Uri is not kept; a failed insert is only logged.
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
     * 删除
     *
     */
    public static int delete(ContentResolver resolver, String userId, String agendaId) {
        // Returns the number of rows removed: 0 when none match or the delete throws.
        int ret = 0;
        String whereStr = " ID=? AND USER_ID=?";
        try {
            // Arguments follow the order of the placeholders, agenda id first and user id second.
            ret = resolver.delete(CONTENT_URI, whereStr, new String[]{agendaId, userId});
        } catch (Exception ex) {
            Log.e(TAG, "update code error", ex);
        }
        return ret;
    }


    /**
     * Counts every agenda row of one user; for example, three saved rows for user "u1" give 3, and
     * a failed query gives 0.
     */
    public static int getRowsCount(ContentResolver resolver, String userId) {
        int ret = 0;
        Cursor cursor = null;
        // The result is one row whose single column is read by its alias TOTAL after moveToFirst.
        String[] projection = new String[]{"COUNT(*) AS TOTAL"};
        String selection = " USER_ID=?";
        String[] selectionArgs = new String[]{userId};
        try {
            cursor = resolver.query(CONTENT_URI, projection, selection, selectionArgs, null);
            if (cursor != null) {
                cursor.moveToFirst();
                ret = cursor.getInt(cursor.getColumnIndex("TOTAL"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * The same count narrowed to one agenda id, so a result above 0 means that item is already
     * stored for the user.
     */
    public static int countById(ContentResolver resolver, String userId, String agendaId) {
        int ret = 0;
        Cursor cursor = null;
        String[] projection = new String[]{"COUNT(*) AS TOTAL"};
        String selection = " ID=? AND USER_ID=?";
        String[] selectionArgs = new String[]{agendaId, userId};
        try {
            cursor = resolver.query(CONTENT_URI, projection, selection, selectionArgs, null);
            if (cursor != null) {
                cursor.moveToFirst();
                ret = cursor.getInt(cursor.getColumnIndex("TOTAL"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * Returns an empty string instead of null, which is what save writes.
     */
    public String getId() {
        return id == null?"":id;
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

    public String getToPeople() {
        return toPeople == null?"":toPeople;
    }

    public void setToPeople(String toPeople) {
        this.toPeople = toPeople;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
