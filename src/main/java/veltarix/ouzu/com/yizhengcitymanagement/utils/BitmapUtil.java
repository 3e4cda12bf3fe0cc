/*
 * Static helpers for bitmaps: downscaled decoding, JPEG writing, drawing a view into a bitmap,
 * overlaying one bitmap on another, and downloading a picture to shared storage. decodeScaled and
 * writeJpeg are the shared steps. compressImage and savePicture both decode through decodeScaled,
 * while compressImage and saveBitmapFile both write through writeJpeg at different qualities. No
 * state is kept between calls.
 */
package veltarix.ouzu.com.yizhengcitymanagement.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片压缩、水印合成、保存与下载
 */
public class BitmapUtil {

    /** 压缩后图片的最长边（像素）上限 */
    private static final int MAX_SIDE = 1280;

    /**
     * 把 path 的图片缩小并按质量 80 存成 JPEG 放到缓存目录，返回新文件路径；读不出图片时返回原路径
     */
    public static String compressImage(Context context, String path) {
        Bitmap bitmap = decodeScaled(path);
        if (bitmap == null) {
            return path;
        }
        try {
            // createTempFile picks a unique name under the cache dir, so repeated calls never
            // overwrite earlier results.
            File out = File.createTempFile("compress_", ".jpg", context.getCacheDir());
            if (writeJpeg(out, bitmap, 80)) {
                return out.getAbsolutePath();
            }
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            // This runs on every path after the return value is chosen, so the decoded bitmap is
            // freed once it has been written.
            bitmap.recycle();
        }
    }

    /**
     * 把（未显示的）View 按其自身大小测量、布局后画成 Bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED lets the view report its own preferred size. layout must follow before draw,
        // or the view would draw at zero size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A view with only a background measures 0x0; one pixel of it is enough, the caller
        // stretches it with zoomBitmap.
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 在 src 上画 mark，左上角距离 left / top（dp）
     */
    public static Bitmap createWaterMaskLeftTop(Context context, Bitmap src, Bitmap mark, int left, int top) {
        float density = context.getResources().getDisplayMetrics().density;
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        // Offsets are dp turned into pixels; for example, left 10 at density 3 places the mark 30
        // px from the left edge. Any part of mark beyond src's bounds is clipped, since result has
        // src's size.
        canvas.drawBitmap(mark, left * density, top * density, null);
        return result;
    }

    /**
     * 缩放到 width x height 像素
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        // With filter true, the result is smoothed while scaling.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 存成 JPEG，成功返回 true
     */
    public static boolean saveBitmapFile(File file, Bitmap bitmap) {
        // Uses quality 90 here, against 80 in compressImage.
        return writeJpeg(file, bitmap, 90);
    }

    /**
     * 后台下载 url 到 外部存储/download/fileName，下载完成后在主线程显示到 imageView
     */
    public static void savePicture(Context context, final String fileName, final String url, final ImageView imageView) {
        // Built on the main looper, so the bitmap is set on the UI thread whichever thread calls
        // this.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the new thread to keep network and file work off the main thread. Any
                // failure ends the thread silently, with no callback.
                File dir = new File(Environment.getExternalStorageDirectory(), "download");
                dir.mkdirs();
                // A file with the same name is overwritten.
                File file = new File(dir, fileName);
                if (!download(url, file)) {
                    return;
                }
                final Bitmap bitmap = decodeScaled(file.getAbsolutePath());
                if (bitmap == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        }).start();
    }

    private static boolean download(String url, File file) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            // Any status but 200 counts as failure, and nothing is written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                // Copies in 8 KB chunks until read returns -1 at end of stream; both streams are
                // closed even if a write throws.
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
                in.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The connection is released on every path, including the early non-200 return.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** 缩到最长边不超过 MAX_SIDE 再解码，避免大图占满内存 */
    private static Bitmap decodeScaled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // For example, a 4000x3000 image gives longSide 4000; 4000 and 2000 both exceed 1280, so
        // sample doubles to 4 and the image decodes near 1000x750. For an unreadable file the
        // bounds are not positive, so the loop never runs and the second decode returns null.
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longSide / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private static boolean writeJpeg(File file, Bitmap bitmap, int quality) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // compress returns false when encoding fails, and that value is passed up as the
            // result.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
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
