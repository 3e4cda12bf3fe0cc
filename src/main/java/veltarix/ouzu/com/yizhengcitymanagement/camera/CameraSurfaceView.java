/*
 * SurfaceView for the camera preview that registers itself as the callback of its own holder. Only
 * surface destruction does anything here: the camera is released through the CameraInterface
 * singleton.
 */
package veltarix.ouzu.com.yizhengcitymanagement.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 相机预览的 SurfaceView；Surface 销毁时（离开页面）释放相机，回到页面时 CameraActivity.onStart 重新打开
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    SurfaceHolder mSurfaceHolder;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
    }

    public SurfaceHolder getSurfaceHolder() {
        return mSurfaceHolder;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Creation and size changes are ignored; the preview is started elsewhere through
        // getSurfaceHolder.
        CameraInterface.getInstance().doStopCamera();
    }
}
