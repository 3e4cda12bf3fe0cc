/*
 * Returns new bitmaps transformed through a Matrix, leaving the source as it was.
 */
package veltarix.ouzu.com.yizhengcitymanagement.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 拍照后的图片旋转和镜像
 */
public class ImageUtil {

    /**
     * 顺时针旋转 degrees 度
     */
    public static Bitmap getRotateBitmap(Bitmap b, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The last argument turns on filtering for a smoother result; at 90 or 270 degrees the new
        // bitmap has width and height swapped.
        return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
    }

    /**
     * 左右镜像，前置摄像头的照片和预览看到的一样
     */
    public static Bitmap getBitmap(Bitmap b) {
        Matrix matrix = new Matrix();
        // A scale of -1 on x flips the image left to right; createBitmap moves the flipped bounds
        // back to the origin, so the size stays the same.
        matrix.postScale(-1, 1);
        return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
    }
}
