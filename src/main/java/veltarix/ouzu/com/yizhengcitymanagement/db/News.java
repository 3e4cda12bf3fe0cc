/*
 * Maps rows of the news table to and from plain objects, and offers static helpers that insert,
 * delete and count one user's rows through a ContentResolver at CONTENT_URI. Each helper pairs a
 * selection of ? placeholders with an argument array in the same order. It catches exceptions,
 * logs them and returns 0. linkType is an int on the object and an INTEGER column, and it is sent
 * as a string argument whenever it appears in a selection.
 */
package veltarix.ouzu.com.yizhengcitymanagement.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public class News {

    public final static String TAG = "News";
    public final static String TABLE_NAME = "news";
    public final static String ID = "id";
    public final static String NEWS = "news";
    public final static String LINK_TYPE = "link_type";
    public final static String USER_ID = "user_id";
    /**
     * The path news is the segment MyContentProvider maps back to this table; the provider rejects
     * URIs it cannot match with IllegalArgumentException.
     */
    public final static Uri CONTENT_URI = Uri.parse("content://com.telladex.yizhengcitymanagement.provider/" + TABLE_NAME);
    public static final String COLUMN_ID = "_id";
    /**
     * _id is the autoincrement key. id has no unique constraint, so rows with equal id can coexist
     * and are told apart by link_type or user.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "( _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
            + ID + " TEXT," + NEWS + " INTEGER,"
            + LINK_TYPE + " INTEGER," + USER_ID + " TEXT"
            + " );";

    private String id;
    private int news;
    private int linkType;
    private String userId;

    /**
     * Inserts one row from the getters; exceptions are logged and swallowed, so the caller cannot
     * tell a failed insert from a successful one.
     */
    public static void save(ContentResolver resolver, News info){
        ContentValues values = new ContentValues();
        values.put(ID, info.getId());
        values.put(NEWS, info.getNews());
        values.put(LINK_TYPE, info.getLinkType());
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
     * Removes every row with this id for the user whatever its link_type, unlike deleteByLinkType,
     * which removes only rows of one link type.
     */
    public static int deleteById(ContentResolver resolver, String userid, String id){
        int nResult = 0;
        String whereStr = " " + ID + "=? AND " + USER_ID + "=?";
        try{
            nResult = resolver.delete(CONTENT_URI, whereStr, new String[] { id, userid });
        } catch (Exception ex){
            Log.e(TAG, "update code error", ex);
        }
        return nResult;
    }

    public static int deleteByLinkType(ContentResolver resolver, String userid, String id, int linkType){
        int nResult = 0;
        String whereStr = " " + ID + "=? AND " + LINK_TYPE + "=? AND " + USER_ID + "=?";
        try{
            // linkType goes in as text; the INTEGER affinity of link_type makes SQLite compare it
            // numerically, so "2" matches a stored 2.
            nResult = resolver.delete(CONTENT_URI, whereStr, new String[] { id, String.valueOf(linkType), userid });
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
        String[] columns = new String[] { "COUNT(*) AS TOTAL" };
        StringBuilder sb = new StringBuilder();
        sb.append(" " + USER_ID + "=?");

        String[] selectArguments = new String[] { userId };
        Cursor c = null;
        try {
            c = resolver.query(CONTENT_URI, columns, sb.toString(), selectArguments, null);
            if(c != null) {
                c.moveToFirst();
                // moveToFirst lands on the single row the COUNT aggregate produces, and the value
                // is read through the alias TOTAL given in the projection.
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
     * Counts a user's rows of one link type: with rows of link types 1, 1 and 2, passing 1 returns
     * 2.
     */
    public static int getCountByLinkType(ContentResolver resolver, String userId, int linkType){
        int result = 0;
        String[] columns = new String[] { "COUNT(*) AS TOTAL" };
        StringBuilder sb = new StringBuilder();
        sb.append(" " + LINK_TYPE + "=? AND " + USER_ID + "=?");

        String[] selectArguments = new String[] { String.valueOf(linkType), userId };
        Cursor c = null;
        try {
            c = resolver.query(CONTENT_URI, columns, sb.toString(), selectArguments, null);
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
     * An unset id comes back as "", so save stores an empty string, while getUserId returns null
     * unchanged.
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

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
