/*
 * Owns the single android.hardware.Camera used by the app: it opens the camera by index,
 * configures and starts the preview on a given surface, switches between camera 0 and 1, captures
 * a JPEG and writes a rotated copy to storage. One instance from getInstance holds the camera, its
 * parameters, the previewing flag and the camera index, so an index chosen by a switch carries
 * over to later screens. The order is doOpenCamera, then doStartPreview from the onOpen it
 * triggers, then doTakePicture; doStopCamera releases the camera, and doCameraChange calls it
 * before reopening. The capture result reaches the CamOpenBack given to doTakePicture as a file
 * path, or as null on any failure.
 */
package veltarix.ouzu.com.yizhengcitymanagement.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("deprecation")
public class CameraInterface {
    private static final String TAG = "yanzi";
    /**
     * Null when no camera is open; set by doOpenCamera and cleared by doStopCamera.
     */
    private Camera mCamera;
    private Camera.Parameters mParams;
    /**
     * Set at the end of doStartPreview's setup and cleared when a capture decodes or the camera
     * stops; doTakePicture captures only while it is true.
     */
    private boolean isPreviewing = false;
    private float mPreviwRate = -1f;
    private static CameraInterface mCameraInterface;
    // 当前摄像头编号，默认打开0
    private int camIdx = 0;
    /**
     * Receiver of the latest doTakePicture call; the JPEG callback reads it from its worker
     * thread.
     */
    CamOpenBack camOpenBack;

    public interface CamOpenOverCallback {
        void onOpen();

        void onError();
    }

    public interface CamOpenBack {
        void camerPath(String path);
    }

    private CameraInterface() {

    }

    /**
     * Creates the one instance on first use; synchronized so two threads calling it first cannot
     * create two.
     */
    public static synchronized CameraInterface getInstance() {
        if (mCameraInterface == null) {
            mCameraInterface = new CameraInterface();
        }
        return mCameraInterface;
    }

    /**
     * 打开摄像头
     *
     * @param callback
     */
    public void doOpenCamera(CamOpenOverCallback callback) {
        // Camera.open throws for an index the device lacks or a camera in use; any exception goes
        // to onError, and mCamera is not assigned.
        try {
            Log.i(TAG, "Camera open....");
            mCamera = Camera.open(camIdx);
            Log.i(TAG, "Camera open over....");
            if (callback != null) {
                callback.onOpen();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (callback != null) {
                callback.onError();
            }
        }
    }

    // 摄像头切换
    public void doCameraChange(CamOpenOverCallback callback) {
        // Stopping first also clears isPreviewing, so doStartPreview runs its full setup again for
        // the new camera.
        doStopCamera();
        // Toggles only between 0 and 1; on a device with one camera, opening 1 fails and calls
        // onError with camIdx left at 1, so the next switch goes back to 0.
        if (camIdx == 0){
            camIdx = 1;
        }else{
            camIdx = 0;
        }
        doOpenCamera(callback);
    }


    public void doStartPreview(SurfaceHolder holder, int mWidth, int mHeight) {
        Log.i(TAG, "doStartPreview...");
        if (isPreviewing && (mCamera != null)) {
            mCamera.stopPreview();
        }else if (mCamera != null){
            // Each setting below has its own try, so a value the device rejects is logged and the
            // remaining settings are still applied.
            mParams = mCamera.getParameters();
            mParams.setPictureFormat(ImageFormat.JPEG);
            try{
                // Camera sizes are given in the sensor's landscape orientation, so a size's width
                // is matched to the screen height of the 90-degree rotated preview.
                Camera.Size pictureSize = getCurrentScreenSize(mParams.getSupportedPictureSizes(),mHeight) ;
                mParams.setPictureSize(pictureSize.width, pictureSize.height);
            }catch (Exception ex){
                ex.printStackTrace();
            }
            try{
                Camera.Size previewSize = getCurrentScreenSize(mParams.getSupportedPreviewSizes(),mHeight);
                mParams.setPreviewSize(previewSize.width, previewSize.height);
            }catch (Exception ex){
                ex.printStackTrace();
            }
            try{
                // Only the on-screen preview is turned; the saved picture is rotated separately in
                // the JPEG callback.
                mCamera.setDisplayOrientation(90);
            }catch (Exception ex){
                ex.printStackTrace();
            }
            try{
                List<String> focusModes = mParams.getSupportedFocusModes();
                // Continuous video focus is set only when the device lists it as supported.
                if (focusModes.contains("continuous-video")){
                    mParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            try{
                // The values set above on mParams take effect here, all at once.
                mCamera.setParameters(mParams);
            }catch (Exception ex){
                ex.printStackTrace();
            }
            try {
                mCamera.setPreviewDisplay(holder);
                mCamera.startPreview();// 开启预览
                mCamera.cancelAutoFocus();// 取消自动对焦
            } catch (Exception e) {
                e.printStackTrace();
            }
            isPreviewing = true;
            // Read again so mParams holds the values the camera now uses.
            mParams = mCamera.getParameters(); // 重新get一次

        }

    }

    /**
     * Does nothing when no camera is open, so onStop and doCameraChange may both call it in turn.
     */
    public void doStopCamera() {
        if (null != mCamera) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            isPreviewing = false;
            mPreviwRate = -1f;
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * The callback is stored for the JPEG callback; when no preview is running or takePicture
     * throws, it is called at once with null so that camerPath is reached on every path.
     */
    public void doTakePicture(CamOpenBack camOpenBack) {
        this.camOpenBack = camOpenBack;
        if (isPreviewing && (mCamera != null)) {
            try {
                // No raw callback is passed; the shutter callback only logs, and the image arrives
                // in mJpegPictureCallback.
                mCamera.takePicture(mShutterCallback, null, mJpegPictureCallback);
            }catch (Exception ex){
                ex.printStackTrace();
                if (camOpenBack != null) {
                    camOpenBack.camerPath(null);
                }
            }

        } else if (camOpenBack != null) {
            camOpenBack.camerPath(null);
        }
    }
    // 选取宽度不超过屏幕高度且最接近的尺寸，找不到时取列表第一个
    private Camera.Size getCurrentScreenSize(List<Camera.Size> sizeList, int screenHeight){
        int height;
        int underbar,nearbyHeight = 0 ,screenHeights = screenHeight ;
        Camera.Size mSzie = null;
        // A null or empty list returns null, which makes the caller's setter throw inside its try,
        // leaving that size unset.
        if (sizeList != null && sizeList.size() > 0) {
            Integer[] arry = new Integer[sizeList.size()];
            int mTemp = 0;
            for(Camera.Size size:sizeList){
                height = size.width;
                underbar = height - screenHeights ;
                arry[mTemp++]= underbar;
            }
            if (arry.length == 0){
                mSzie = sizeList.get(0);
            }else{
                // 数组排列
                Arrays.sort(arry, Collections.reverseOrder());
                for (int i = 0; i < arry.length; i++) {
                    // nearbyHeight starts at 0, so in descending order the first value at or below
                    // 0 is the largest such value; if every width exceeds the screen height it
                    // stays 0, no size matches, and curIdx keeps 0.
                    if (nearbyHeight >= arry[i]) {
                        nearbyHeight = arry[i];
                        break;
                    }
                }
                // 获取当前高度列表
                int curIdx = 0;
                for (int i =0;i<sizeList.size();i++) {
                    if (nearbyHeight == sizeList.get(i).width - screenHeights){
                        curIdx = i;
                        break;
                    }
                }
                mSzie = sizeList.get(curIdx);
            }
        }
        return mSzie;
    }



    Camera.ShutterCallback mShutterCallback = new Camera.ShutterCallback() {
        // 快门按下的回调，在这里我们可以设置类似播放“咔嚓”声之类的操作。默认的就是咔嚓。
        public void onShutter() {
            Log.i(TAG, "myShutterCallback:onShutter...");
        }
    };
    Camera.PictureCallback mRawCallback = new Camera.PictureCallback() {
        // 拍摄的未压缩原数据的回调,可以为null
        public void onPictureTaken(byte[] data, Camera camera) {
            Log.i(TAG, "myRawCallback:onPictureTaken...");

        }
    };
    Camera.PictureCallback mJpegPictureCallback = new Camera.PictureCallback() {
        // 对jpeg图像数据的回调,最重要的一个回调
        public void onPictureTaken(final byte[] data, final Camera camera) {

            // Decoding, rotating and saving run on a new thread, so camerPath is called from that
            // thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap b = null;
                    if (null != data) {
                        try{
                            b = BitmapFactory.decodeByteArray(data, 0, data.length);//data是字节数据，将其解析成位图
                            // The preview stays stopped after a capture, and with isPreviewing
                            // cleared, doTakePicture reports null until doStartPreview runs again.
                            mCamera.stopPreview();
                            isPreviewing = false;
                        }catch (Exception | OutOfMemoryError e){
                            e.printStackTrace();
                        }

                    }
                    // 保存图片到sdcard
                    if (null != b) {
                        //  旋转照片，使方向正确
                        Bitmap rotaBitmap = null;
                        try{
                            if (camIdx == 0) {
                                rotaBitmap = ImageUtil.getRotateBitmap(b, 90.0f);
                            }else{
                                rotaBitmap = ImageUtil.getRotateBitmap(b, 270.0f);
                                rotaBitmap = ImageUtil.getBitmap(rotaBitmap);
                            }
                        }catch (Exception | OutOfMemoryError e){
                            e.printStackTrace();
                        }
                        String path=null;
                        if (rotaBitmap != null){
                            path = FileUtil.saveBitmap(rotaBitmap);
                        }
                        // A failed rotate or save still reports, with a null path.
                        if (camOpenBack != null){
                            camOpenBack.camerPath(path);
                        }
                    } else if (camOpenBack != null) {
                        // A failed decode also reports, with a null path.
                        camOpenBack.camerPath(null);
                    }
                    
                }
            }).start();

        }
    };

}
