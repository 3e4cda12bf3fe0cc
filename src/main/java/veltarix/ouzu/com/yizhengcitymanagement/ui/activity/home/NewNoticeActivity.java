/*
 * Lets the user write a notice with a title, body, up to three photos and optional recipients,
 * then posts it to the server as one multipart request. Photos come from the camera (request 1) or
 * from ChooseImageActivity (request 2), and recipients come from a person picker (request 4);
 * onActivityResult folds these results into the shared `list` and `forwardingList`. initImage
 * re-renders the three image slots whenever `list` changes. createNotic checks the inputs,
 * compresses each photo, uploads everything and, on success, sets two refresh flags on `mApp`
 * before finishing.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home;

import android.Manifest;
import android.app.Activity;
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
import android.text.TextUtils;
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
import java.io.Serializable;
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
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserListBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.ChooseImageActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.ChoosePersonneActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.NewPersonActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.BitmapUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

import static android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION;

/**
 * Handles its own popup rows through onClick, while the bound views are routed to onViewClicked by
 * ButterKnife, so the two click paths never overlap.
 */
public class NewNoticeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ed_task_title)
    EditText edTaskTitle;
    @BindView(R.id.ed_task_xiao_title)
    EditText edTaskXiaoTitle;
    @BindView(R.id.ed_task_content)
    EditText edTaskContent;
    @BindView(R.id.iv_task_image1)
    ImageView ivTaskImage1;
    @BindView(R.id.iv_delete_image1)
    ImageView ivDeleteImage1;
    @BindView(R.id.iv_task_image2)
    ImageView ivTaskImage2;
    @BindView(R.id.iv_delete_image2)
    ImageView ivDeleteImage2;
    @BindView(R.id.iv_task_image3)
    ImageView ivTaskImage3;
    @BindView(R.id.iv_delete_image3)
    ImageView ivDeleteImage3;
    @BindView(R.id.tv_forwarding)
    TextView tvForwarding;
    @BindView(R.id.ll_forwarding)
    LinearLayout llForwarding;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**
     * Path of the photo the camera was last asked to write. It is set before the capture intent
     * starts and read when request 1 returns.
     */
    File  newFile;
    /**
     * Rebuilt by showmPopupWindow on every "add" tap, so onClick always dismisses the most recent
     * instance.
     */
    PopupWindow mPopupWindow;
    /**
     * Recipients returned by the person picker, or null before any choice. It is also passed back
     * to NewPersonActivity so the user can edit an earlier selection.
     */
    List<UserListBean.UserBean> forwardingList;
    /**
     * 1 is the default, shown with the open icon; 0 makes at least one recipient mandatory in
     * createNotic.
     */
    int share=1;
    /**
     * Absolute file paths of the chosen photos in slot order, kept at three or fewer by the checks
     * in onActivityResult.
     */
    List<String> list=new ArrayList<>();
    /**
     * Keys handed to mApp.setActivityIntent with value 1 after a notice is created successfully.
     */
    public static final String REFRESH_NEWTASKSON_1 = "REFRESH_NEWNOTICE_1";
    public static final String REFRESH_NEWTASKSON_2 = "REFRESH_NEWNOTICE_2";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newnotice);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("新建通知");
        tvRight.setText("发布");
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_fauy);
        ivRight.setVisibility(View.VISIBLE);
    }

    /**
     * Slot N (0-based) acts as the "add" button only when exactly N photos exist; otherwise it
     * opens the viewer at index N. With two photos, tapping slot 3 opens the popup, while tapping
     * slot 1 or 2 previews the picture.
     */
    @OnClick({R.id.iv_delete_image1, R.id.iv_delete_image2, R.id.iv_delete_image3, R.id.iv_task_image1, R.id.iv_task_image2, R.id.iv_task_image3, R.id.ll_forwarding, R.id.ll_left, R.id.ll_right, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_image1:
                // Removing an index shifts the later paths left, and initImage then redraws every
                // slot. Deleting the first of three photos therefore moves photos 2 and 3 into
                // slots 1 and 2.
                list.remove(0);
                initImage();
                break;
            case R.id.iv_delete_image2:
                list.remove(1);
                initImage();
                break;
            case R.id.iv_delete_image3:
                list.remove(2);
                initImage();
                break;
            case R.id.iv_task_image1:
                if(list.size()==0){
                    showmPopupWindow();
                    // The popup must be built before showAtLocation, because showmPopupWindow
                    // replaces mPopupWindow each time.
                    mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1f);
                }else{
                    lookMoKuaiImage(0,list);
                }
                break;
            case R.id.iv_task_image2:
                if(list.size()==1) {
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1f);
                }else{
                    lookMoKuaiImage(1,list);
                }
                break;
            case R.id.iv_task_image3:
                if(list.size()==2) {
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1f);
                }else{
                    lookMoKuaiImage(2,list);
                }
                break;
            case R.id.ll_forwarding:
                // If recipients already exist, they go to NewPersonActivity for editing; otherwise
                // ChoosePersonneActivity starts from scratch. Both return under request code 4.
                if(forwardingList!=null&&forwardingList.size()>0){
                    Intent intent=new Intent(this, NewPersonActivity.class);
                    intent.putExtra("type","notice");
                    Bundle   bundle=new Bundle();
                    bundle.putSerializable("list", (Serializable) forwardingList);
                    intent.putExtras(bundle);
                    startActivityForResult(intent,4);
                }else{
                    startActivityForResult(new Intent(this,ChoosePersonneActivity.class).putExtra("type","notice"), 4);
                }
                break;
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                createNotic();
                break;
            case R.id.iv_share:
                // Flips between 1 and 0 and swaps the icon to match, so the icon always reflects
                // the value sent as "share".
                if(share==1){
                    share=0;
                    ivShare.setImageResource(R.drawable.icon_close31);
                }else{
                    share=1;
                    ivShare.setImageResource(R.drawable.icon_open31);
                }
                break;
        }
    }
    /**
     * Checks title, then content, then the recipient rule, stopping at the first failure with a
     * toast. Only after all three pass does it show the loading popup and send the request.
     */
    private void createNotic() {
        String  title= edTaskTitle.getText().toString().trim();
        String  content= edTaskContent.getText().toString().trim();
        if(TextUtils.isEmpty(title)){
            showToast("请填写通知标题");
            return;
        }
        if(TextUtils.isEmpty(content)){
            showToast("请填写通知内容");
            return;
        }
        // Recipients are optional while share is 1 but required when share is 0.
        if(share==0){
            if(forwardingList==null||forwardingList.size()==0){
                showToast("请选择发送人员");
                return;
            }
        }
        showLoadingPopupWindow("通知发布中...");
        // Joins recipient ids with a leading, separating and trailing bar, so ids 5 and 9 give
        // "|5|9|". With no recipients it stays an empty string.
        String   forwarding_people="";
        if(forwardingList!=null&&forwardingList.size()>0){
            for (int i=0;i<forwardingList.size();i++){
                forwarding_people=forwarding_people+"|"+forwardingList.get(i).getId();
            }
            forwarding_people=forwarding_people+"|";
        }else{
            forwarding_people="";
        }
        // LinkedHashMap keeps the text fields in the order they were added when the multipart body
        // is built.
        Map<String, RequestBody> params = new LinkedHashMap<>();
        RetrofitUtil.addParam(params, "title",title);
        RetrofitUtil.addParam(params, "share",share+"");
        RetrofitUtil.addParam(params, "content", content);
        RetrofitUtil.addParam(params, "access_token", userBean.getAccess_token());
        RetrofitUtil.addParam(params, "forwarding_people", forwarding_people);
        // Each photo is run through BitmapUtil.compressImage, and the returned paths are uploaded
        // under the part name "image[]". With no photos, the array is empty.
        String  []strarr =new String[list.size()];
        for (int i=0;i<list.size();i++){
            String    strpics=BitmapUtil.compressImage(this,list.get(i));
            strarr[i]=strpics;
        }
        List<MultipartBody.Part>  files= RetrofitUtil.files2Parts("image[]",
                strarr,
                MediaType.parse("image/*"));
        Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).createNotice(params,files);
        call.enqueue(new Callback<VcodeBean>() {
            @Override
            public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                // The response may arrive after the user has left the screen, so the dialog and
                // toasts are touched only while the activity is not finishing.
                if(!NewNoticeActivity.this.isFinishing()){
                    dismissLoadingPopupWindow();
                    if (response.body() != null) {
                        // Only code 1 counts as success. Any other code shows the server's message
                        // and keeps the form open so the user can retry.
                        if (response.body().getCode() == 1) {
                            // The flags are set before finish() so whichever screens read these
                            // keys can reload when they resume.
                            mApp.setActivityIntent(REFRESH_NEWTASKSON_1, 1);
                            mApp.setActivityIntent(REFRESH_NEWTASKSON_2, 1);
                            finish();
                        } else {
                            showToast(response.body().getMessage());
                        }
                    } else {
                        // A response with no parsed body is treated like a network failure.
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<VcodeBean> call, Throwable t) {
                if(!NewNoticeActivity.this.isFinishing()){
                    dismissLoadingPopupWindow();
                    showToast(R.string.network_anomaly);
                }
            }

        });
    }

    /**
     * Tapping the dimmed background (rl_main) dismisses the popup. The three option rows are wired
     * to this activity's onClick.
     */
    private void showmPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_choosephotos, null);
        view.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        // Fills the full-screen popup with a translucent black, so the screen behind it looks
        // dimmed.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        LinearLayout ll_choose_shot = (LinearLayout) view.findViewById(R.id.ll_choose_shot);
        ll_choose_shot.setOnClickListener(this);
        LinearLayout ll_choose_phone = (LinearLayout) view.findViewById(R.id.ll_choose_phone);
        ll_choose_phone.setOnClickListener(this);
        LinearLayout ll_choose_cancel = (LinearLayout) view.findViewById(R.id.ll_choose_cancel);
        ll_choose_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_cancel:
                mPopupWindow.dismiss();
                break;
            case R.id.ll_choose_shot:
                mPopupWindow.dismiss();
                callCamera();
                break;
            case R.id.ll_choose_phone:
                // If either camera or storage permission is missing, it requests both with code
                // 200 and leaves the popup open. The gallery picker opens only when both are
                // already granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                } else {
                    startActivityForResult(new Intent(this, ChooseImageActivity.class), 2);
                    mPopupWindow.dismiss();
                }
                break;
        }
    }
    /**
     * Uses the same permission check and request code as the gallery path, so both sources need
     * the same pair of permissions.
     */
    private void callCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        } else {
            startCamera();
        }

    }

    /**
     * Prepares an empty target file and passes its content URI to the camera app, which writes the
     * photo there. onActivityResult then adds newFile's path for request 1.
     */
    private void startCamera() {
        File imagePath = new File(Environment.getExternalStorageDirectory(), "images");
        if (!imagePath.exists()) {
            imagePath.mkdirs();
        }
        // The millisecond timestamp gives each capture its own file name, so a new photo does not
        // overwrite an earlier one still in `list`.
        newFile = new File(imagePath, System.currentTimeMillis() + "_image.jpg");
        // The authority string must match a FileProvider declared by the app, or getUriForFile
        // throws.
        Uri cameraUri = FileProvider.getUriForFile(this, "com.telladex.yizhengcitymanagement.fileprovider", newFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 授予目录临时共享权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, the flag on the intent is enough to grant write access to the
            // URI in EXTRA_OUTPUT.
            intent.addFlags(FLAG_GRANT_WRITE_URI_PERMISSION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ClipData clip = ClipData.newUri(getContentResolver(), "A photo", cameraUri);
            intent.setClipData(clip);
            intent.addFlags(FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            // On releases before Jelly Bean, write access is granted separately to every activity
            // that can handle the capture intent.
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, cameraUri, FLAG_GRANT_WRITE_URI_PERMISSION);
            }

        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every request code. Any other result code is
        // processed, not only RESULT_OK.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 1:
                    if (newFile != null) {
                        // Enforces the three-photo limit. A fourth capture is rejected with a
                        // toast and `list` is left unchanged.
                        if (list.size() + 1 > 3) {
                            showToast("最多添加三张图片");
                            return;
                        }
                        list.add("" + newFile.getAbsolutePath());
                        initImage();
                    }
                    break;
                case 2:
                    if(data!=null){
                        ArrayList<String> clickimages = data.getStringArrayListExtra("images");
                        if (clickimages == null || clickimages.size() == 0)
                            return;
                        // A batch from the picker is accepted whole or not at all. With two photos
                        // already present, picking two more is refused, not trimmed to one.
                        if (clickimages.size() + list.size() > 3) {
                            showToast("最多添加三张图片");
                            return;
                        }
                        list.addAll(clickimages);
                        initImage();
                    }
                    break;
                case 4:
                    // Replaces the previous recipient set with whatever the picker returned. The
                    // label is updated only when the new set is non-empty.
                    forwardingList= (ArrayList<UserListBean.UserBean>) data.getSerializableExtra("list");
                    if(forwardingList!=null&&forwardingList.size()>0){
                        tvForwarding.setText(""+forwardingList.size()+"人");
                    }
                    break;
            }
        }
    }
    /**
     * Shows each filled slot's image and delete button, and shows the add icon in the first empty
     * slot; slots after it are hidden. With two paths, slots 1 and 2 show photos with delete
     * buttons, and slot 3 shows the add icon without one.
     */
    private void initImage() {
        if(list.size()>=1){
            ivDeleteImage1.setVisibility(View.VISIBLE);
            Glide.with(this).load(new File(list.get(0))).error(R.drawable.pic_mortp_three).placeholder(R.drawable.pic_mortp_three).into(ivTaskImage1);
            if(list.size()>=2){
                ivTaskImage2.setVisibility(View.VISIBLE);
                ivDeleteImage2.setVisibility(View.VISIBLE);
                Glide.with(this).load(new File(list.get(1))).error(R.drawable.pic_mortp_three).placeholder(R.drawable.pic_mortp_three).into(ivTaskImage2);
                if(list.size()>=3){
                    ivTaskImage3.setVisibility(View.VISIBLE);
                    ivDeleteImage3.setVisibility(View.VISIBLE);
                    Glide.with(this).load(new File(list.get(2))).error(R.drawable.pic_mortp_three).placeholder(R.drawable.pic_mortp_three).into(ivTaskImage3);
                }else {
                    ivDeleteImage3.setVisibility(View.GONE);
                    ivTaskImage3.setImageResource(R.drawable.icon_add_to);
                    ivTaskImage3.setVisibility(View.VISIBLE);
                }
            }else{
                ivTaskImage2.setImageResource(R.drawable.icon_add_to);
                ivTaskImage2.setVisibility(View.VISIBLE);
                ivDeleteImage2.setVisibility(View.GONE);
                ivTaskImage3.setVisibility(View.GONE);
            }
        }else{
            // With an empty list, slot 1 reverts to the add icon and everything else is hidden.
            // This is the state after the last photo is deleted.
            ivTaskImage1.setImageResource(R.drawable.icon_add_to);
            ivTaskImage2.setVisibility(View.GONE);
            ivTaskImage3.setVisibility(View.GONE);
            ivDeleteImage1.setVisibility(View.GONE);
            ivDeleteImage2.setVisibility(View.GONE);
            ivDeleteImage3.setVisibility(View.GONE);
        }
    }
    /**
     * Opens the full-screen pager at index num over every chosen photo. The cast holds because
     * `list` is created as an ArrayList.
     */
    private void lookMoKuaiImage(int num, List<String> imageList) {
        PictureConfig pictureConfig = new PictureConfig.Builder()
                .setListData((ArrayList<String>) imageList)               //图片数据List<String> list
                .setPosition(num)                                //图片下标（从第position张图片开始浏览）
                .setDownloadPath("pictureviewer")           //图片下载地址
                .setIsShowNumber(true)                             //是否显示数字下标
                .needDownload(false)                                //是否开启图片下载功能
                .setPlacrHolder(R.drawable.icon_sjnd)             //占位图
                .build();
        ImagePagerActivity.startActivity(this, pictureConfig);
    }

}
