/*
 * Writes a photo bitmap as a JPEG file and returns its absolute path, or null when it could not be
 * written.
 */
package veltarix.ouzu.com.yizhengcitymanagement.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;

/**
 * 保存拍摄的照片
 */
public class FileUtil {

    /**
     * 存成 JPEG 到应用的外部图片目录（不可用时用缓存目录），返回文件路径；失败返回 null
     */
    public static String saveBitmap(Bitmap b) {
        Context context = MyApplication.getAppInstance();
        // Null when shared storage is not available, hence the cache fallback below.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getCacheDir(), "picture");
        }
        // The result of mkdirs is not checked; if the folder cannot be made, opening the stream
        // throws and the method returns null.
        dir.mkdirs();
        // Named by the current millisecond, so two saves within the same millisecond write the
        // same file.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; compress returning false also leads to
            // null.
            if (b.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return file.getAbsolutePath();
            }
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closes the stream on every path, including after a return from inside the try.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
