/*
 * Clears and measures the app's cache directories, stores selected-people history as serialized
 * files, and turns a Uri into a filesystem path. Both cache methods cover the internal cache
 * directory, and the external one only while external storage is mounted. They recurse over each
 * directory tree. The four history methods share one write helper and one read helper. On failure
 * these print the stack trace instead of throwing, and a failed or missing read gives null.
 */
package veltarix.ouzu.com.yizhengcitymanagement.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Locale;

import veltarix.ouzu.com.yizhengcitymanagement.modle.LeavePeopleShowBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserListBean;

/**
 * 缓存清理、历史人员的本地保存、Uri 转文件路径
 */
public class FileUtil {

    /**
     * The type is appended to form one file per type: type "2" is stored in the file
     * people_history_2.
     */
    private static final String PEOPLE_HISTORY = "people_history_";
    /**
     * One fixed file name, so each save replaces the previous leave-approver history.
     */
    private static final String LEAVE_PEOPLE_HISTORY = "leave_people_history";

    /**
     * 清空内部和外部缓存目录
     */
    public static void clearAllCache(Context context) {
        // Only the contents are deleted; the cache directory itself stays in place.
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null; deleteContents returns at once for null.
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * 内部和外部缓存目录的总大小，如 "0K"、"356.0KB"、"1.2MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        // For example, 364544 bytes is 356.0 KB and is shown as "356.0KB".
        return formatSize(size);
    }

    /**
     * 按 type 保存选择过的人员
     */
    public static void fileSaveHistory(Context context, UserListBean bean, String type) {
        // The bean must be Serializable for ObjectOutputStream to write it; otherwise the
        // exception is only printed and nothing is saved.
        writeObject(new File(context.getFilesDir(), PEOPLE_HISTORY + type), bean);
    }

    /**
     * 读取 type 的历史人员，没有时返回 null
     */
    public static UserListBean readPeopleHistory(Context context, String type) {
        return (UserListBean) readObject(new File(context.getFilesDir(), PEOPLE_HISTORY + type));
    }

    /**
     * 保存请假审批人历史
     */
    public static void saveLeavePeople(Context context, LeavePeopleShowBean bean) {
        writeObject(new File(context.getFilesDir(), LEAVE_PEOPLE_HISTORY), bean);
    }

    /**
     * 读取请假审批人历史，没有时返回 null
     */
    public static LeavePeopleShowBean readLeavePeopleHistory(Context context) {
        return (LeavePeopleShowBean) readObject(new File(context.getFilesDir(), LEAVE_PEOPLE_HISTORY));
    }

    /**
     * file:// 直接取路径，content:// 查 MediaStore 的 DATA 列；取不到时返回 null
     */
    public static String getRealFilePath(Context context, Uri uri) {
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex returns -1 when the provider has no DATA column; the path
                    // then stays null.
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
        }
        return path;
    }

    /**
     * FileOutputStream creates the file or truncates an existing one before the object is written.
     */
    private static void writeObject(File file, Object object) {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** 文件不存在或读不出（如类已改动）时返回 null */
    private static Object readObject(File file) {
        // A missing file returns null without opening a stream.
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // The finally block still closes the stream after this return.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Depth-first: each child directory is emptied before its own delete, because File.delete does
     * not remove a directory that still has entries.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        // listFiles returns null on an I/O error; the directory is then left as is.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            // A regular file has no children, so only file lengths are added into the total.
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static String formatSize(long size) {
        double kb = size / 1024.0;
        // Anything under 1024 bytes is reported as "0K"; each larger unit is used only once the
        // value reaches 1 of that unit.
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return String.format(Locale.US, "%.1fKB", kb);
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return String.format(Locale.US, "%.1fMB", mb);
        }
        return String.format(Locale.US, "%.1fGB", gb);
    }
}
