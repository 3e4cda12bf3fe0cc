/*
 * Reports the screen size in pixels from the context's display metrics.
 */
package veltarix.ouzu.com.yizhengcitymanagement.camera;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class DisplayUtil {

    /**
     * 屏幕宽高（像素）
     */
    public static Point getScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The values follow the current orientation, so width and height swap when the device
        // rotates.
        return new Point(dm.widthPixels, dm.heightPixels);
    }
}
