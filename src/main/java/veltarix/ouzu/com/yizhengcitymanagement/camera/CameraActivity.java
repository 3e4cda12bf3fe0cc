/*
 * Shows a full-screen camera preview with time, weekday, address and name text laid over it, takes
 * a photo, and hands the photo's file path back to the caller. The four text values come from the
 * starting Intent, are shown in onCreate, and are passed on with the photo path to
 * PreviewPhotoActivity. onStart opens the camera through the shared CameraInterface, whose onOpen
 * callback starts the preview, and onStop releases it, so the camera is reopened each time this
 * screen returns. When PreviewPhotoActivity sends a path back, it is returned with result code 8
 * and the activity finishes.
 */
package veltarix.ouzu.com.yizhengcitymanagement.camera;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;

public class CameraActivity extends BaseActivity implements
        CameraInterface.CamOpenOverCallback,CameraInterface.CamOpenBack{
    private static final String TAG = "yanzi";
    /**
     * Sized to the whole screen in initViewParams; its holder is configured in onOpen once the
     * camera is open.
     */
    CameraSurfaceView surfaceView = null;
    /**
     * Non-null from the moment the shutter is pressed until camerPath dismisses it, so it also
     * serves as the busy flag for the shutter button.
     */
    ProgressDialog mProDialog;
    // ImageButton 切换摄像头，照相，
    ImageButton shutterBtn,changeBtn;

    /**
     * Screen size in pixels, set once in initViewParams; doStartPreview receives both values but
     * picks picture and preview sizes from mHeight only.
     */
    int mWidth;
    int mHeight;
    /**
     * Caption values read from the Intent; a missing extra stays null, and its TextView then shows
     * no text.
     */
    String time,week,address,name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        // Extras must be read before initUI, which puts them into the TextViews, and
        // initViewParams must follow initUI because it needs surfaceView.
        initPutExtra();
        initUI();
        initViewParams();
        shutterBtn.setOnClickListener(new BtnListeners());
        changeBtn.setOnClickListener(new BtnListeners());
    }
    // 取出参加获取拍摄时间
    private void initPutExtra() {
        time = getIntent().getStringExtra("time");
        week = getIntent().getStringExtra("week");
        address = getIntent().getStringExtra("address");
        name = getIntent().getStringExtra("name");

    }

    private void initUI() {
        // surfaceView
        surfaceView = (CameraSurfaceView) findViewById(R.id.camera_surfaceview);
        // imagebutton
        shutterBtn = (ImageButton) findViewById(R.id.btn_shutter);
        changeBtn = (ImageButton) findViewById(R.id.btn_change);
        TextView viewTime = (TextView) findViewById(R.id.tv_time);
        viewTime.setText(time);
        TextView viewDate = (TextView) findViewById(R.id.tv_date);
        viewDate.setText(week);
        TextView viewAddress = (TextView) findViewById(R.id.tv_address);
        viewAddress.setText(address);
        TextView viewName = (TextView) findViewById(R.id.tv_name);
        viewName.setText(name);
    }

    /**
     * The point's x and y become both the view's layout size and the size later passed to the
     * preview, so sizes are chosen for the full screen.
     */
    private void initViewParams() {
        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        Point p = DisplayUtil.getScreenMetrics(this);
        params.width = p.x;
        params.height = p.y;
        mWidth = p.x;
        mHeight = p.y;
        surfaceView.setLayoutParams(params);
    }

    /**
     * Called by CameraInterface.doOpenCamera right after Camera.open succeeds, on the thread that
     * called it, here the UI thread through onStart's post; the preview can only start here
     * because doStartPreview needs the opened camera.
     */
    public void onOpen() {
        SurfaceHolder holder = surfaceView.getSurfaceHolder();
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.setKeepScreenOn(true);// 屏幕常亮
        holder.setFormat(PixelFormat.TRANSPARENT);// 透明背景
        // 开启预览
        CameraInterface.getInstance().doStartPreview(holder, mWidth, mHeight);
    }

    /**
     * Called when opening fails in onStart or while switching cameras; no preview runs then, so a
     * shutter press gets a null path at once.
     */
    public void onError() {
        showToast("打开/切换摄像头失败");
    }


    /**
     * Runs on the worker thread started by CameraInterface's JPEG callback, or directly on the UI
     * thread when the capture could not start; path is null whenever no file was saved, and it is
     * forwarded unchanged.
     */
    @Override
    public void camerPath(String path) {
        //进入查看照片
        Intent waterIntent = new Intent(this, PreviewPhotoActivity.class);
        waterIntent.putExtra("path",path);
        waterIntent.putExtra("time",time);
        waterIntent.putExtra("week",week);
        waterIntent.putExtra("address",address);
        waterIntent.putExtra("name",name);
        // Request code 1 is the case onActivityResult handles.
        startActivityForResult(waterIntent,1);
        // Clearing the field lets the next shutter press start a new capture.
        if (mProDialog != null) {
            mProDialog.dismiss();
            mProDialog = null;
        }
    }

    protected void onStart() {
        super.onStart();
        // Posting queues the open on the UI thread behind work already pending for the view
        // instead of running it inside onStart.
        surfaceView.post(new Runnable() {
            @Override
            public void run() {
                CameraInterface.getInstance().doOpenCamera(CameraActivity.this);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the camera whenever the screen is hidden, including while PreviewPhotoActivity
        // is shown; onStart opens it again on return.
        CameraInterface.getInstance().doStopCamera();
    }

    private class BtnListeners implements View.OnClickListener {

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_shutter:
                    // A press while a photo is still being saved is ignored. The dialog is shown
                    // right before the capture is requested and is dismissed only in camerPath,
                    // which a capture that cannot start calls at once.
                    if (mProDialog != null) {
                        break;
                    }
                    mProDialog = ProgressDialog.show(CameraActivity.this, "提示",
                            "图片保存中...");
                    CameraInterface.getInstance().doTakePicture(CameraActivity.this);
                    break;
                case R.id.btn_change:
                    // Closes the current camera and opens the other one; the new preview starts
                    // through onOpen.
                    CameraInterface.getInstance().doCameraChange(CameraActivity.this);

                    break;
            }
        }
    }

    protected void onActivityResult(int requestCode,int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode, data) ;
        // Leaving the preview without a result Intent keeps this screen open, with the camera
        // reopened by onStart.
        if (data == null){
            showToast("未选择照片") ;
            return;
        }
        switch (requestCode) {
            case 1:
                String path =data.getStringExtra("path");
                if (path!=null){
                    Intent intent = new Intent();
                    intent.putExtra("path", path);
                    // Result code 8 carries the saved file's path to whoever started this
                    // activity; a null path leaves the screen open for another try.
                    setResult(8, intent);
                    finish();
                }
                break;
        }
    }
}
