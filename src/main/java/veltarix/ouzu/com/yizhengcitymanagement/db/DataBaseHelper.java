/*
 * Creates and upgrades the local SQLite database "cm.db", which holds the task, news, leave,
 * agenda and appraise tables. One helper per process comes from getInstance. Any upgrade drops
 * every table and builds them again, so raising VERSION erases all stored rows.
 */
package veltarix.ouzu.com.yizhengcitymanagement.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 *      完成数据库表的创建
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private final static String TAG = "DataBaseHelper";
    private final static int VERSION =4 ;
    private static final String DATABASE_NAME = "cm.db";
    private static DataBaseHelper mInstance = null;

    private DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    /**
     * The first Context passed is the one kept; later calls return the same helper whatever they
     * pass.
     */
    public static synchronized DataBaseHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DataBaseHelper(context);
        }
        return mInstance;
    }

    public void onCreate(SQLiteDatabase db) {
        try {
            // All five statements share one try, so if one fails, the tables after it are not
            // created and the error is only logged.
            db.execSQL("CREATE TABLE task( _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,id TEXT,news INTEGER,link_type INTEGER,p_id INTEGER,schedule_id TEXT,user_id TEXT  );");
            db.execSQL("CREATE TABLE news( _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,id TEXT,news INTEGER,link_type INTEGER,user_id TEXT );");
            db.execSQL("CREATE TABLE leave( _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,id TEXT,news INTEGER,status TEXT,user_id TEXT );");
            db.execSQL(AgendaTable.CREATE_TABLE_SQL);
            db.execSQL(Appraise.CREATE_TABLE_SQL);
        } catch (Exception e) {
            Log.e(TAG,"create tables error",e);
        }
    }

    /**
     * Runs when the stored version is lower than VERSION; tables are dropped without copying their
     * data.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS task");
        db.execSQL("DROP TABLE IF EXISTS news");
        db.execSQL("DROP TABLE IF EXISTS leave");
        db.execSQL("DROP TABLE IF EXISTS " + AgendaTable.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + Appraise.TABLE_NAME);
        onCreate(db);
    }

}
