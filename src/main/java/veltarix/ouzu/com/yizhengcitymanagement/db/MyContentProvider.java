package veltarix.ouzu.com.yizhengcitymanagement.db;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.ArrayList;

/**
 * Serves the five table paths under one authority against a single shared writable database opened
 * in onCreate.
 */
public final class MyContentProvider extends ContentProvider {

    private static final String AUTHORITY = "com.telladex.yizhengcitymanagement.provider";

    private static final String TAG = "MyContentProvider";

    private static final UriMatcher URIMATCHER;

    private SQLiteDatabase mDB;

    private SQLiteOpenHelper mSQLiteOpenHelper;

    /**
     * These codes must stay distinct from UriMatcher.NO_MATCH, which is -1.
     */
    private static final int URI_MATCH_TASK = 0;
    private static final int URL_MATCH_NEWS = 1;
    private static final int URL_MATCH_AGENDA = 2;
    private static final int URL_MATCH_LEAVE = 3;
    private static final int URL_MATCH_APPRAISE = 4;

    static {
        URIMATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URIMATCHER.addURI(AUTHORITY, "task", URI_MATCH_TASK);
        URIMATCHER.addURI(AUTHORITY, News.TABLE_NAME, URL_MATCH_NEWS);
        URIMATCHER.addURI(AUTHORITY, "agenda", URL_MATCH_AGENDA);
        URIMATCHER.addURI(AUTHORITY, LeaveTable.TABLE_NAME, URL_MATCH_LEAVE);
        URIMATCHER.addURI(AUTHORITY, "appraise", URL_MATCH_APPRAISE);
    }

    /**
     * Returns null for a URI that matches no code; the public methods check the match first, so
     * they never pass a null table on.
     */
    private String getTableNameByUri(Uri uri){
        String tableName = null;
        if(uri != null){
            switch (URIMATCHER.match(uri)){
                case URI_MATCH_TASK:
                    tableName = "task";
                    break;
                case URL_MATCH_NEWS:
                    tableName = News.TABLE_NAME;
                    break;
                case URL_MATCH_AGENDA:
                    tableName = "agenda";
                    break;
                case URL_MATCH_LEAVE:
                    tableName = LeaveTable.TABLE_NAME;
                    break;
                case URL_MATCH_APPRAISE:
                    tableName = "appraise";
                    break;
            }
        }
        return tableName;
    }

    @Override
    public boolean onCreate() {
        // The application context keeps the helper from holding on to a shorter-lived context.
        mSQLiteOpenHelper = DataBaseHelper.getInstance(getContext().getApplicationContext());
        mDB = mSQLiteOpenHelper.getWritableDatabase();
        // Returning false tells the system the provider failed to start.
        return mDB != null;
    }

    @Override
    public int delete(Uri url, String where, String[] whereArgs) {

        // 1.检查url
        if (URIMATCHER.match(url) == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URL");
        }

        // Stays -1 if the delete throws, so callers receive -1 on failure and observers are not
        // notified.
        int count = -1;

        try {
            String table = getTableNameByUri(url);
            count = mDB.delete(table, where, whereArgs);
        } catch (Exception e) {
            Log.e(TAG, "setUploadCancel error", e);
        }

        // 3.通知

        if (count > 0) {
            // Observers are notified only when rows were really removed.
            getContext().getContentResolver().notifyChange(url, null);
        }

        return count;
    }

    @Override
    public String getType(Uri uri) {

        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (URIMATCHER.match(uri) == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URL");
        }
        Uri rtUri = null;
        // SQLiteDatabase.insert returns -1 on failure, and a row id is always at least 1, so id >
        // 0 means the row was written.
        long id = -1;
        try {
            String table = getTableNameByUri(uri);
            id = mDB.insert(table, null, values);
        } catch (Exception e) {
            Log.e(TAG, "insert error", e);
        }

        if (id > 0) {
            // The returned URI is the table URI with the new _id appended, for example
            // .../leave/7; it is null when the insert failed.
            rtUri = ContentUris.withAppendedId(uri, id);
            ContentResolver resolver = getContext().getContentResolver();
            resolver.notifyChange(uri, null);
        }
        String threadName = Thread.currentThread().getName();
        Log.e(TAG, "Thread name: " + threadName);
        return rtUri;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (URIMATCHER.match(uri) == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URL");
        }

        // Query errors are logged and null is returned, so callers must handle a null cursor.
        String table = getTableNameByUri(uri);
        Cursor c = null;
        try {
            c = mDB.query(table,
                    projection,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder,
                    null);
        } catch (Exception e) {
            Log.e(TAG, "query error", e);
        }

        if (c != null) {
            // Every cursor, an empty one too, is registered for change notifications, so later
            // inserts refresh it.
            // 客户端申请此游标的Uri
            c.setNotificationUri(getContext().getContentResolver(), uri);
        }

        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (URIMATCHER.match(uri) == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URL");
        }

        String table = getTableNameByUri(uri);
        // Unlike delete and insert, an exception here propagates, and observers are notified even
        // when 0 rows changed.
        int rt = mDB.update(table, values, selection, selectionArgs);
        // 3.通知
        getContext().getContentResolver().notifyChange(uri, null);

        return rt;
    }

    @NonNull
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> ops) throws OperationApplicationException {
        mDB.beginTransaction();
        try {
            ContentProviderResult[] result = super.applyBatch(ops);
            // Marked successful only after every operation has returned, so endTransaction
            // commits; otherwise it rolls back.
            mDB.setTransactionSuccessful();
            return result;
        } finally {
            mDB.endTransaction();
        }
    }


    /**
     * Copy a {@link Integer} value from one {@link ContentValues} to
     * another. If the value is not present in the source object then no change is made
     * to the destination.
     *
     * @param key  The name of the value to copy.
     * @param from The {@link ContentValues} to copy from.
     * @param to   The {@link ContentValues} to copy to.
     */
    public static final void copyInteger(String key, ContentValues from, ContentValues to) {
        Integer i = from.getAsInteger(key);
        if (i != null) {
            to.put(key, i);
        }
    }

    /**
     * Copy a {@link String} value from one {@link ContentValues} to
     * another. If the value is not present in the source object then no change is made
     * to the destination.
     *
     * @param key  The name of the value to copy.
     * @param from The {@link ContentValues} to copy from.
     * @param to   The {@link ContentValues} to copy to.
     */
    public static final void copyString(String key, ContentValues from, ContentValues to) {
        String s = from.getAsString(key);
        if (s != null) {
            to.put(key, s);
        }
    }

    /**
     * Copy a {@link String} value from one {@link ContentValues} to
     * another. If the destination still has no value for the key afterwards,
     * the default value is put there.
     *
     * @param key      The name of the value to copy.
     * @param from     The {@link ContentValues} to copy from.
     * @param to       The {@link ContentValues} to copy to.
     * @param defValue The default value.
     */
    public static final void copyStringWithDefault(String key, ContentValues from, ContentValues to, String defValue) {
        // A null value in the source counts as absent and is replaced by defValue unless the
        // destination already holds the key.
        copyString(key, from, to);
        if (!to.containsKey(key)) {
            to.put(key, defValue);
        }
    }

}
