/*
 * Collects a progress note for a task, up to three photos and a status, then uploads them together
 * as one multipart request. The task id and a count of unfinished sub-tasks arrive as intent
 * extras. Photos come from the camera (request 1) or ChooseImageActivity (request 2) and are held
 * as file paths in list, which initImage redraws into three slots. Every pop-up is stored in the
 * single mPopupWindow field, so each builder must run before showAtLocation, and the pop-up rows
 * send their clicks back through onClick. On confirm, getMessage asks first when sub-tasks remain;
 * addProgress then compresses the photos, posts everything, and on success sets refresh keys
 * before finishing.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.telladex.yizhengcitymanagement.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.BitmapUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class AddProgressActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_sender_user)
    TextView tvSenderUser;
    @BindView(R.id.ed_task_content)
    EditText edTaskContent;
    @BindView(R.id.iv_delete_image1)
    ImageView ivDeleteImage1;
    @BindView(R.id.iv_task_image1)
    ImageView ivTaskImage1;
    @BindView(R.id.iv_delete_image2)
    ImageView ivDeleteImage2;
    @BindView(R.id.iv_task_image2)
    ImageView ivTaskImage2;
    @BindView(R.id.iv_delete_image3)
    ImageView ivDeleteImage3;
    @BindView(R.id.iv_task_image3)
    ImageView ivTaskImage3;
    /**
     * Shared by every pop-up on this screen; each builder replaces it, so the dismiss calls in
     * onClick and the other listeners always act on whichever pop-up was built last.
     */
    PopupWindow mPopupWindow;
    /**
     * Target file of the latest camera capture; startCamera sets it and request 1 in
     * onActivityResult reads its path, so it must be assigned before the camera result returns.
     */
    File newFile;
    String id;
    int type = 1;//1、进行中，2相当于已完成
    /**
     * Keys passed to mApp.setActivityIntent, with values 0 and 1 respectively, after a successful
     * upload.
     */
    public static final String REFRESH_ADDPROGRESS_0 = "REFRESH_ADDPROGRESS_0";
    public static final String REFRESH_ADDPROGRESS_1 = "REFRESH_ADDPROGRESS_1";
    /**
     * Count of unfinished sub-tasks from the "finish_content" extra, defaulting to 0; any non-zero
     * value makes getMessage ask for confirmation before uploading.
     */
    int sonFinish = 0;

    /**
     * Local file paths of the chosen photos in slot order; the checks in onActivityResult keep it
     * at three or fewer, and initImage draws index i into slot i+1.
     */
    List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addprogress);
        ButterKnife.bind(this);
        initPutExtra();
        initView();
    }

    private void initPutExtra() {
        id = getIntent().getStringExtra("id");
        sonFinish = getIntent().getIntExtra("finish_content", 0);
    }

    private void initView() {


        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_return);
        tvTitle.setText("添加进度");

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("确定");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_qqd);
    }


    /**
     * The image slots act as both add and view buttons: the slot whose index equals list.size() is
     * the first empty one and opens the photo-source pop-up, while a filled slot opens the viewer
     * at its index. With two photos, tapping slot 3 (size 2) adds a photo and tapping slot 1 shows
     * photo 0.
     */
    @OnClick({R.id.ll_left, R.id.ll_right, R.id.iv_task_image1,R.id.iv_delete_image1,
            R.id.iv_task_image2,R.id.iv_delete_image2,R.id.iv_task_image3,R.id.iv_delete_image3,
            R.id.ll_task_sender})
    public void onViewClicked(View view) {

        hintKbTwo();
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                // Only an empty check happens here; addProgress repeats the same check because the
                // confirmation dialog can also reach it.
                String task = edTaskContent.getText().toString().trim();
                if (task==null||task.length() == 0) {
                    showToast("请输入进度详情");
                }else{
                    getMessage();
                }
                break;
            case R.id.ll_task_sender:
                // The builder has to run first because showAtLocation acts on the mPopupWindow it
                // assigns.
                showProgressPop();
                mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
                backgroundAlpha(1f);
                break;

            case R.id.iv_task_image1:

                if (list.size()==0){
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1f);
                }else{
                    lookMoKuaiImage(0,list);
                }

                break;
            case R.id.iv_delete_image1:
                // Removing an earlier photo shifts the later ones down, so initImage redraws every
                // slot from the list instead of clearing a single view.
                list.remove(0);
                initImage();

                break;
            case R.id.iv_task_image2:
                if (list.size()==1){
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1f);
                }else{
                    lookMoKuaiImage(1,list);
                }
                break;
            case R.id.iv_delete_image2:
                list.remove(1);
                initImage();

                break;
            case R.id.iv_task_image3:

                if (list.size()==2){
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1f);
                }else{
                    lookMoKuaiImage(2,list);
                }
                break;
            case R.id.iv_delete_image3:
                list.remove(2);
                initImage();
                break;
        }
    }

    /**
     * Builds the photo-source pop-up. Tapping the dimmed backdrop (rl_main) dismisses it, and the
     * take-photo, album and cancel rows send their clicks to this activity's onClick.
     */
    private void showmPopupWindow() {
        View contentView = (LayoutInflater.from(this).inflate(R.layout.pop_choosephotos, null));
        contentView.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);

        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        LinearLayout llChooseShot = contentView.findViewById(R.id.ll_choose_shot);
        llChooseShot.setOnClickListener(this);

        LinearLayout ll_choose_phone = contentView.findViewById(R.id.ll_choose_phone);
        ll_choose_phone.setOnClickListener(this);
        LinearLayout ll_choose_cancel = contentView.findViewById(R.id.ll_choose_cancel);
        ll_choose_cancel.setOnClickListener(this);
    }

    /**
     * Builds the status pop-up. Its rows ll_no_ok, ll_ok and ll_diss are handled in onClick, which
     * sets type to 1 or 2 and updates tvSenderUser to match.
     */
    private void showProgressPop() {
        View contentView = (LayoutInflater.from(this).inflate(R.layout.pop_progress, null));
        contentView.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        LinearLayout ll_no_ok = contentView.findViewById(R.id.ll_no_ok);
        ll_no_ok.setOnClickListener(this);
        LinearLayout ll_ok = contentView.findViewById(R.id.ll_ok);
        ll_ok.setOnClickListener(this);
        LinearLayout ll_diss = contentView.findViewById(R.id.ll_diss);
        ll_diss.setOnClickListener(this);
    }

    /**
     * Handles the rows of both pop-ups built above; their ids differ between the two layouts, so
     * one switch serves both. The status rows set type and its label, and the photo rows either
     * start the camera or open ChooseImageActivity with request code 2.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_diss:
                mPopupWindow.dismiss();
                break;
            case R.id.ll_no_ok:
                mPopupWindow.dismiss();
                type = 1;
                tvSenderUser.setText("进行中");
                break;
            case R.id.ll_ok:
                mPopupWindow.dismiss();
                type = 2;
                tvSenderUser.setText("已完成");
                break;
            case R.id.ll_choose_cancel:
                mPopupWindow.dismiss();
                break;
            case R.id.ll_choose_shot:
                mPopupWindow.dismiss();
                callCamera();
                break;
            case R.id.ll_choose_phone:
                // Album picking also requires camera and storage permission; when either is
                // missing, this branch requests both with code 200 and leaves the pop-up open.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, ChooseImageActivity.class);
                    startActivityForResult(intent, 2);
                    mPopupWindow.dismiss();

                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                }
                break;
        }
    }

    /**
     * Starts the camera only when both permissions are already held; otherwise it requests them
     * with code 200 and launches nothing from here.
     */
    private void callCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        }
    }

    /**
     * Creates a file under "images" on external storage, named from the current millisecond time,
     * and gives the camera a FileProvider content URI for it; the photo's path is read back from
     * newFile when request 1 returns.
     */
    private void startCamera() {
        File path = new File(Environment.getExternalStorageDirectory(), "images");
        if (!path.exists()) {
            path.mkdirs();
        }
        newFile = new File(path, System.currentTimeMillis() + "_image.jpg");

        Uri OutPutImageUri = FileProvider.getUriForFile(this, "com.telladex.yizhengcitymanagement.fileprovider", newFile);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Write access to the URI is granted differently by API level. From Lollipop the flag on
        // the intent is enough; on Jelly Bean the URI is also placed in ClipData so the flag
        // applies to it; below that, every activity able to handle the capture intent is granted
        // permission explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ClipData clipData = ClipData.newUri(getContentResolver(), "A photo", OutPutImageUri);
            intent.setClipData(clipData);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            List<ResolveInfo> resInfoList = getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                this.grantUriPermission(packageName, OutPutImageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, OutPutImageUri);
        startActivityForResult(intent, 1);
    }

    /**
     * Builds the multipart upload. Text fields go into a LinkedHashMap of RequestBody so they keep
     * insertion order, and each photo path is first passed through BitmapUtil.compressImage, whose
     * returned strings go to files2Parts as the image[] parts.
     */
    private void addProgress() {


        String task = edTaskContent.getText().toString().trim();
        if (task==null||task.length() == 0) {
            showToast("请输入进度详情");
            return;
        }

        // This loading pop-up is dismissed in both callbacks, but only while the activity is not
        // finishing.
        showLoadingPopupWindow("进度发布中...");
        //包装参数
        Map<String, RequestBody> params = new LinkedHashMap<>();
        RetrofitUtil.addParam(params, "task_id", id);
        RetrofitUtil.addParam(params, "content", task);
        // status is type - 1 as text, so in-progress (1) is sent as "0" and completed (2) is sent
        // as "1".
        RetrofitUtil.addParam(params, "status", type - 1 + "");
        RetrofitUtil.addParam(params, "access_token", userBean.getAccess_token());

        // With no photos the array is empty, and the upload still proceeds.
        String[] strarr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            strarr[i] = BitmapUtil.compressImage(this,list.get(i));
        }
        List<MultipartBody.Part> files = RetrofitUtil.files2Parts("image[]",
                strarr, MediaType.parse("image/*"));
        Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class)
                .addTaskSchedule(params, files);

        call.enqueue(new Callback<VcodeBean>() {
            @Override
            public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                // UI work is skipped if the activity is already finishing when the response
                // arrives. A code of 1 counts as success; any other code shows the server's
                // message, and a null body is reported as a network error.
                if (!isFinishing()) {

                    dismissLoadingPopupWindow();
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            mApp.setActivityIntent(REFRESH_ADDPROGRESS_0, 0);
                            mApp.setActivityIntent(REFRESH_ADDPROGRESS_1, 1);
                            showToast("添加成功");
                            finish();
                        } else {
                            showToast(response.body().getMessage());
                        }
                    } else {
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<VcodeBean> call, Throwable t) {
                if (!isFinishing()) {
                    dismissLoadingPopupWindow();
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled result, including a cancelled camera capture, leaves list unchanged.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case 1://相机
                if (newFile != null) {
                    // The limit is checked before adding, so with three photos already present (3
                    // + 1 > 3) a new capture is rejected with a toast.
                    if (list.size() + 1 > 3) {
                        showToast("最多添加三张图片");
                        return;
                    }
                    list.add(newFile.getAbsolutePath() + "");
                    initImage();
                }

                break;
            case 2://相册
                if (data != null) {
                    ArrayList<String> clickimages = data.getStringArrayListExtra("images");
                    if (clickimages == null || clickimages.size() == 0) {
                        return;
                    }
                    // The whole album selection is rejected rather than truncated when it would
                    // exceed three; for example, two existing photos plus two picked gives 4 > 3.
                    if (clickimages.size() + list.size() > 3) {
                        showToast("最多添加三张图片");
                        return;
                    }
                    list.addAll(clickimages);
                    initImage();

                }

                break;

            case 3:
                if (data != null) {
                    // Request 3 returns a status type that defaults to 1; any value other than 1
                    // gets the completed label.
                    type = data.getIntExtra("type", 1);
                    if (type==1){
                        tvSenderUser.setText("进行中");
                    }else{
                        tvSenderUser.setText("已完成");
                    }
                }
                break;


        }

    }

    /**
     * Redraws the three slots from list. Each filled slot loads its file with Glide and shows its
     * delete button, the slot right after the last photo shows the add icon, and later slots are
     * hidden. With one photo, slot 1 shows it, slot 2 shows the add icon without a delete button,
     * and slot 3 is gone.
     */
    private void initImage() {
        if (list.size() >= 1) {
            ivDeleteImage1.setVisibility(View.VISIBLE);
            Glide.with(this).load(new File(list.get(0))).error(R.drawable.pic_mortp_three).placeholder(R.drawable.pic_mortp_three).into(ivTaskImage1);
            if (list.size() >= 2) {
                ivTaskImage2.setVisibility(View.VISIBLE);
                ivDeleteImage2.setVisibility(View.VISIBLE);
                Glide.with(this).load(new File(list.get(1))).error(R.drawable.pic_mortp_three).placeholder(R.drawable.pic_mortp_three).into(ivTaskImage2);
                if (list.size() >= 3) {
                    ivTaskImage3.setVisibility(View.VISIBLE);
                    ivDeleteImage3.setVisibility(View.VISIBLE);
                    Glide.with(this).load(new File(list.get(2))).error(R.drawable.pic_mortp_three).placeholder(R.drawable.pic_mortp_three).into(ivTaskImage3);
                } else {
                    ivDeleteImage3.setVisibility(View.GONE);
                    ivTaskImage3.setImageResource(R.drawable.icon_add_to);
                    ivTaskImage3.setVisibility(View.VISIBLE);
                }

            } else {
                ivTaskImage2.setImageResource(R.drawable.icon_add_to);
                ivTaskImage2.setVisibility(View.VISIBLE);
                ivDeleteImage2.setVisibility(View.GONE);
                ivTaskImage3.setVisibility(View.GONE);
            }
        } else {
            ivTaskImage1.setImageResource(R.drawable.icon_add_to);
            ivTaskImage2.setVisibility(View.GONE);
            ivTaskImage3.setVisibility(View.GONE);
            ivDeleteImage1.setVisibility(View.GONE);
            ivDeleteImage2.setVisibility(View.GONE);
            ivDeleteImage3.setVisibility(View.GONE);
        }

    }
    /**
     * Opens the image pager at position num over the current photo list, with numbering shown and
     * downloading turned off; the cast relies on list being an ArrayList.
     */
    private void lookMoKuaiImage(int num, List<String> imageList){
        PictureConfig config = new PictureConfig.Builder()
                .setListData((ArrayList<String>) imageList)
                .setPosition(num)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(false)
                .build();
        ImagePagerActivity.startActivity(this, config);
    }


    /**
     * Uploads directly when no sub-tasks remain; otherwise it shows a confirm dialog whose confirm
     * button calls addProgress.
     */
    public void getMessage() {

        if (sonFinish == 0) {
            addProgress();
        }else{
            showLookAndCreat("你还有"+sonFinish+"个子任务未完成，是否添加进度？");
            mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
            backgroundAlpha(1f);
        }


    }
    /**
     * Builds the confirmation dialog around the given message. The backdrop listener is empty, so
     * taps on the backdrop do nothing, and only cancel (tv_look) or confirm (tv_agin) closes the
     * dialog.
     */
    private void showLookAndCreat(String info) {
        View contentView = (LayoutInflater.from(this).inflate(R.layout.pop_repair_back, null));
        contentView.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        TextView tv_pop_info = contentView.findViewById(R.id.tv_pop_info);
        tv_pop_info.setText(info);
        TextView tv_look = contentView.findViewById(R.id.tv_look);
        tv_look.setText("取消");
        TextView tv_agin = contentView.findViewById(R.id.tv_agin);
        tv_agin.setText("确定");
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        tv_agin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                addProgress();
            }
        });

    }
}
