/*
 * Shows the signed-in user's avatar, name, department and phone, and lets the user replace the
 * avatar. Tapping the avatar row opens a full-screen popup. Choosing camera or gallery checks the
 * camera and storage permissions, then starts either the camera (request code 1, writing to
 * newFile) or ChooseImageActivity (request code 2). onActivityResult passes the chosen path to
 * setAvatar, which compresses and uploads it, stores the returned photo path on userBean and sets
 * REFRESH_MYUSERINFO_0.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeImageBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.ChooseImageActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.BitmapUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;
import veltarix.ouzu.com.yizhengcitymanagement.widget.GlideCircleTransform;

/**
 * 个人信息：头像（拍照或相册，user/set_avatar 上传）、姓名、部门、手机号。
 * 头像换成功后写 REFRESH_MYUSERINFO_0，MineFragment 回来时据此刷新头像
 */
public class MyUserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Used as a key for mApp.setActivityIntent, with 0 as the value.
     */
    public static final String REFRESH_MYUSERINFO_0 = "REFRESH_MYUSERINFO_0";

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_depart)
    TextView tvDepart;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    PopupWindow mPopupWindow;
    /**
     * Target file of the current camera shot; set just before the camera starts and read when
     * request code 1 returns.
     */
    File newFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myuserinfo);
        ButterKnife.bind(this);
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("个人信息");
        showHead();
        tvName.setText(userBean.getUsername());
        tvDepart.setText(userBean.getName());
        tvPhone.setText(userBean.getMobile_phone());
    }

    private void showHead() {
        // The stored head_photo is a path appended to the image host; the default picture shows
        // while loading and when loading fails.
        Glide.with(this).load(AppContents.getHostImageUrl() + userBean.getHead_photo()).error(R.drawable.pic_mortx).placeholder(R.drawable.pic_mortx).bitmapTransform(new GlideCircleTransform(this)).into(ivHead);
    }

    @OnClick({R.id.ll_left, R.id.ll_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_head:
                View contentView = LayoutInflater.from(this).inflate(R.layout.pop_choosephotos, null);
                // -1 is MATCH_PARENT, so the popup covers the whole window and its tinted
                // background dims the screen behind the choices.
                mPopupWindow = new PopupWindow(contentView, -1, -1);
                mPopupWindow.setFocusable(true);
                mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
                // The backdrop, both choices and cancel all go to onClick, which dismisses the
                // popup before anything else.
                contentView.findViewById(R.id.rl_main).setOnClickListener(this);
                contentView.findViewById(R.id.ll_choose_shot).setOnClickListener(this);
                contentView.findViewById(R.id.ll_choose_phone).setOnClickListener(this);
                contentView.findViewById(R.id.ll_choose_cancel).setOnClickListener(this);
                mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * 拍照 / 相册 / 取消；拍照和相册都要相机和存储权限，没有就先申请（200）
     */
    @Override
    public void onClick(View v) {
        mPopupWindow.dismiss();
        // The backdrop and cancel only close the popup.
        if (v.getId() != R.id.ll_choose_shot && v.getId() != R.id.ll_choose_phone) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The choice is not kept; after granting, the user has to tap the avatar and choose
            // again.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
            return;
        }
        if (v.getId() == R.id.ll_choose_phone) {
            startActivityForResult(new Intent(this, ChooseImageActivity.class), 2);
            return;
        }
        // The photo goes to an images folder on external storage and is named by the current time
        // in milliseconds, so each shot gets a new file.
        File imagePath = new File(Environment.getExternalStorageDirectory(), "images");
        if (!imagePath.exists()) imagePath.mkdirs();
        newFile = new File(imagePath, System.currentTimeMillis() + "_image.jpg");
        // The authority string must match the FileProvider declared in the manifest, or
        // getUriForFile throws.
        Uri contentUri = FileProvider.getUriForFile(this, "com.telladex.yizhengcitymanagement.fileprovider", newFile);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The write grant covers the URIs in the Intent's data and clip data, so putting the
        // content URI in clip data lets the camera app write the file.
        cameraIntent.setClipData(ClipData.newUri(getContentResolver(), "A photo", contentUri));
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        startActivityForResult(cameraIntent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With EXTRA_OUTPUT the image is written to newFile, so success is judged by the result
        // code and the file path is used.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && newFile != null) {
            setAvatar(newFile.getAbsolutePath());
        } else if (requestCode == 2 && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("images");
            if (images != null && images.size() != 0) {
                setAvatar(images.get(0));
            }
        }
    }

    private void setAvatar(String path) {
        Map<String, RequestBody> params = new HashMap<>();
        RetrofitUtil.addParam(params, "access_token", userBean.getAccess_token());
        // The copy returned by BitmapUtil.compressImage, not the original path, is uploaded as a
        // single part under "image[]".
        List<MultipartBody.Part> files = RetrofitUtil.files2Parts("image[]", new String[]{BitmapUtil.compressImage(this, path)}, MediaType.parse("image/*"));
        showLoadingPopupWindow("上传中...");
        Call<VcodeImageBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).setAvatar(params, files);
        call.enqueue(new Callback<VcodeImageBean>() {
            @Override
            public void onResponse(Call<VcodeImageBean> call, Response<VcodeImageBean> response) {
                // Skips UI work once the screen is closing; otherwise both callbacks dismiss the
                // loading popup first.
                if (!isFinishing()) {
                    dismissLoadingPopupWindow();
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            // The response data is the new photo path; it is saved on userBean
                            // before showHead runs, so showHead builds the new URL.
                            userBean.setHead_photo(response.body().getData());
                            mApp.setActivityIntent(REFRESH_MYUSERINFO_0, 0);
                            showHead();
                            showToast("头像修改成功");
                        } else {
                            showToast(response.body().getMessage());
                        }
                    } else {
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<VcodeImageBean> call, Throwable t) {
                if (!isFinishing()) {
                    dismissLoadingPopupWindow();
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }
}
