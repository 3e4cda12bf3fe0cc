/*
 * A screen for editing an existing journal entry: it shows the entry's text, up to three photos
 * and a date, and lets the user change them and submit. onCreate reads the entry passed in the
 * intent and fills the views. The shared list of local image paths drives everything else: three
 * image slots, delete buttons, photo preview, the camera and gallery results, and the multipart
 * upload. journalTime is held in milliseconds at local midnight and sent to the server in seconds.
 * On a successful upload two refresh flags are set on the application object and the screen
 * closes.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.journal;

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
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.JournalInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.ChooseImageActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.BitmapUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;
import veltarix.ouzu.com.yizhengcitymanagement.widget.TimeSelector;

public class EditJournalActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View fields are injected by ButterKnife.bind in onCreate, so they are null until that call.
     */
    @BindView(R.id.ed_task_content)
    EditText edTaskContent;
    @BindView(R.id.iv_task_image1)
    ImageView ivTaskImage1;
    @BindView(R.id.iv_task_image2)
    ImageView ivTaskImage2;
    @BindView(R.id.iv_task_image3)
    ImageView ivTaskImage3;
    @BindView(R.id.iv_delete_image1)
    ImageView ivDeleteImage1;
    @BindView(R.id.iv_delete_image2)
    ImageView ivDeleteImage2;
    @BindView(R.id.iv_delete_image3)
    ImageView ivDeleteImage3;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.llJournalTime)
    LinearLayout llJournalTime;
    @BindView(R.id.tvJournalTime)
    TextView tvJournalTime;
    /**
     * Journal date in epoch milliseconds, always at local midnight; divided by 1000 when sent.
     */
    private long journalTime;//选择时间


    /**
     * A fresh popup is built on every showmPopupWindow call, so this holds the most recent one;
     * onClick dismisses it.
     */
    PopupWindow mPopupWindow;//pop
    /**
     * Target file of the last camera capture; onActivityResult request 1 reads it once the camera
     * returns.
     */
    File newFile;
    /**
     * Local file paths for the image slots, in slot order: index 0 feeds slot 1, and so on. Adds
     * made in onActivityResult are refused if they would take it past three.
     */
    List<String> list = new ArrayList<>();

    /**
     * Entry being edited, read from the "data" extra; if it is null the screen keeps today's date
     * and no text or images.
     */
    JournalInfoBean.DataBean data;

    /**
     * Keys that the success callback writes with values 0 and 1 through mApp.setActivityIntent.
     */
    public static final String REFRESH_EDITJOURNAL_0="REFRESH_EDITJOURNAL_0";
    public static final String REFRESH_EDITJOURNAL_1="REFRESH_EDITJOURNAL_1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_journal);
        // Binding must come before initView, which uses the bound views and the entry loaded by
        // initPutExtra.
        ButterKnife.bind(this);
        initPutExtra();
        initView();
    }

    private void initPutExtra() {
        data = (JournalInfoBean.DataBean) getIntent().getSerializableExtra("data");
    }

    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("修改日志");
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_qqd);

        //设置当前选中时间
        Calendar currentData = Calendar.getInstance();
        // Default date is today truncated to midnight; a date stored on the entry replaces it
        // below.
        currentData.set(Calendar.HOUR_OF_DAY, 0);
        currentData.set(Calendar.MINUTE, 0);
        currentData.set(Calendar.SECOND, 0);
        currentData.set(Calendar.MILLISECOND, 0);
        journalTime = currentData.getTime().getTime();
        //设置数据
        if(data!=null){
            edTaskContent.setText(data.getJournal_content());
            Editable etext = edTaskContent.getText();
            // Places the cursor after the prefilled text so typing continues at the end.
            Selection.setSelection(etext, etext.length());
            List<String> photoList = data.getJournal_image();
            if(photoList.size()>0){
                list.clear();
                for(int i=0;i<photoList.size();i++){
                    String strURL = photoList.get(i);
                    String pathHeader = AppContents.getHostImageUrl() + strURL;
                    // The last path segment becomes the local file name, e.g. "up/2/a.png" gives
                    // "a.png".
                    String[] patharry = strURL.split("\\/");
                    String name = "";
                    if (patharry == null || patharry.length == 0) {
                        // currentTimeMillis() + i is long addition done before the string concat,
                        // so millis 1000 with i 2 gives "1002.png".
                        name = System.currentTimeMillis() + i + ".png";
                    } else {
                        name = patharry[patharry.length - 1];
                    }
                    // Only the first three photos get a slot view; a fourth or later photo still
                    // has its path added to list.
                    switch (i){
                        case 0:
                            BitmapUtil.savePicture(EditJournalActivity.this, name, pathHeader, ivTaskImage1);
                            break;
                        case 1:
                            BitmapUtil.savePicture(EditJournalActivity.this, name, pathHeader, ivTaskImage2);
                            break;
                        case 2:
                            BitmapUtil.savePicture(EditJournalActivity.this, name, pathHeader, ivTaskImage3);
                            break;
                    }
                    try {
                        // The list records the path under the download folder with the same name
                        // that was passed to BitmapUtil.savePicture, so later previews and the
                        // upload use that local path.
                        String filePath = Environment.getExternalStorageDirectory().getCanonicalPath() + "/download/" + name;
                        list.add(filePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if(data.getJournalTime()>0){
                // The stored date is in seconds; multiplying by 1000L keeps the product in long
                // arithmetic, e.g. 1500000000 becomes 1500000000000 ms.
                journalTime=data.getJournalTime()*1000L;
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                tvJournalTime.setText(dateFormat.format(new Date(journalTime)));

            }
        }
        // initImageTwo sets only visibility and add icons, because the saved photos are drawn into
        // the slots by savePicture above.
        initImageTwo();
    }

    @OnClick({R.id.iv_task_image1, R.id.iv_task_image2, R.id.iv_task_image3,
            R.id.ll_left, R.id.ll_right,R.id.iv_delete_image1,R.id.iv_delete_image2,R.id.iv_delete_image3})
    public void onViewClicked(View view) {
        hintKbTwo();
        // A slot opens the photo chooser when its index equals list.size(), since that is the slot
        // with the add icon; otherwise it previews the image at that index. With two images, slot
        // 3 opens the chooser and slot 1 previews image 0.
        switch (view.getId()) {
            case R.id.iv_task_image1:
                if (list.size() == 0) {
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1f);
                } else {
                    lookMoKuaiImage(0,list);
                }
                break;
            case R.id.iv_task_image2:
                if (list.size() == 1) {
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1f);
                } else {
                    lookMoKuaiImage(1,list);
                }
                break;
            case R.id.iv_task_image3:
                if (list.size() == 2) {
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1f);
                } else {
                    lookMoKuaiImage(2, list);
                }
                break;
            case R.id.iv_delete_image1:
                // Removing an entry shifts later paths down one index, and initImage then redraws
                // every slot from the shortened list.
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
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                createJournal();
                break;
        }
    }

    //修改日志
    private void createJournal() {
        // Blank or whitespace-only content is rejected before any request is built.
        String content = edTaskContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入日志内容");
        } else {
            showLoadingPopupWindow("日志修改中...");
            // LinkedHashMap keeps the form fields in insertion order.
            Map<String, RequestBody> params = new LinkedHashMap<>();
            RetrofitUtil.addParam(params, "access_token", userBean.getAccess_token());
            RetrofitUtil.addParam(params, "journal_id", data.getJournal_id() + "");
            RetrofitUtil.addParam(params, "journal_content", content);
            // Converts milliseconds back to seconds, e.g. 1500000000000 becomes "1500000000".
            RetrofitUtil.addParam(params, "journal_time", String.valueOf(journalTime / 1000));
            String[] strarr = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                strarr[i] = new File(list.get(i)).getAbsolutePath();
            }
            // Every path in list, including photos the entry already had, is uploaded again under
            // the "image[]" field.
            List<MultipartBody.Part> files = RetrofitUtil.files2Parts("image[]", strarr, MediaType.parse("image/*"));
            Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).editJournal(params, files);
            call.enqueue(new Callback<VcodeBean>() {
                @Override
                public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                    // The reply can arrive after the user has left; isFinishing() skips toasts and
                    // dialog changes in that case.
                    if (!isFinishing()) {
                        dismissLoadingPopupWindow();
                        if (response.body() != null) {
                            // Only code 1 counts as success. Any other code shows the server's
                            // message and keeps the screen open for another try.
                            if (response.body().getCode() == 1) {
                                mApp.setActivityIntent(REFRESH_EDITJOURNAL_0,0);
                                mApp.setActivityIntent(REFRESH_EDITJOURNAL_1,1);
                                showToast("修改成功");
                                finish();

                            } else {
                                showToast(response.body().getMessage());
                            }
                        } else {
                            // A null body, as in an HTTP error response, is reported as a network
                            // problem.
                            showToast(R.string.network_anomaly);
                        }
                    }
                }

                @Override
                public void onFailure(Call<VcodeBean> call, Throwable t) {
                    if (!isFinishing()) {
                        showToast(R.string.network_anomaly);
                        dismissLoadingPopupWindow();
                    }
                }
            });
        }
    }

    //pop
    private void showmPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_choosephotos, null);
        // Tapping the dimmed area outside the menu items closes the popup.
        contentView.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow是否能响应外部点击事件
        mPopupWindow.setFocusable(true);
        //设置背景  如果不设置背景 将不能以外部点击事件取消PopupWindow
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Dims the activity window behind the popup; the popup's own translucent background also
        // covers the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((LinearLayout) contentView.findViewById(R.id.ll_choose_shot)).setOnClickListener(this);
        ((LinearLayout) contentView.findViewById(R.id.ll_choose_phone)).setOnClickListener(this);
        ((LinearLayout) contentView.findViewById(R.id.ll_choose_cancel)).setOnClickListener(this);
    }

    /**
     * Click handler for the three popup items, which showmPopupWindow wires to this activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose_shot://拍照
                mPopupWindow.dismiss();
                callCamera();
                break;
            case R.id.ll_choose_phone:
                // The gallery path checks camera and storage permission as well. When either is
                // missing it only requests them with code 200 and leaves the popup open.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                    //申请相机权限
                } else {
                    //权限已经有了
                    Intent intent1 = new Intent(this, ChooseImageActivity.class);
                    // Request code 2 is matched in onActivityResult, which expects an "images"
                    // string list in the result.
                    startActivityForResult(intent1, 2);
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.ll_choose_cancel:
                //取消
                mPopupWindow.dismiss();
                break;
        }
    }

    /**
     * 调用摄像头
     */
    private void callCamera() {
        // The popup is already dismissed at this point, so without permission only the request
        // with code 200 runs and no capture starts.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
            //申请相机权限
        } else {
            //权限已经有了
            startCamera();
        }
    }

    //调用系统相机
    private void startCamera() {
        // Photos go to an "images" folder at the root of external storage, created on first use.
        File path = new File(Environment.getExternalStorageDirectory(), "images");
        if (!path.exists()) {
            path.mkdirs();
        }
        newFile = new File(path, System.currentTimeMillis() + "_image.jpg");
        // The authority string must match the FileProvider declared for the app, or getUriForFile
        // throws.
        Uri imageUri = FileProvider.getUriForFile(this, "com.telladex.yizhengcitymanagement.fileprovider", newFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // On API 21+ the grant flag reaches the EXTRA_OUTPUT URI by itself. API 16–20 needs it
        // wrapped in ClipData for the flag to apply. Older versions grant write access to every
        // camera app that can handle the intent.
        if (Build.VERSION.SDK_INT >= 21) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else if (Build.VERSION.SDK_INT >= 16) {
            ClipData clipData = ClipData.newUri(getContentResolver(), "A photo", imageUri);
            intent.setClipData(clipData);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, imageUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Request code 1 tells onActivityResult to add newFile to the list.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than cancel is handled, so the code does not require RESULT_OK.
        if (resultCode != Activity.RESULT_CANCELED) {
                switch (requestCode) {
                    case 1:
                        if (newFile != null) {
                            // With two images a capture makes three and is accepted; with three it
                            // is refused with a toast.
                            if (list.size() + 1 > 3) {
                                showToast("最多添加三张图片");
                            } else {
                                list.add("" + newFile.getAbsolutePath());
                                initImage();
                            }
                        }
                        break;
                    case 2:
                        if (data != null) {
                            ArrayList<String> clickimages = data.getStringArrayListExtra("images");
                            if (clickimages != null && clickimages.size() != 0) {
                                // A gallery pick is all or nothing: with two images already held,
                                // picking two gives four, so none are added.
                                if (clickimages.size() + list.size() > 3) {
                                    showToast("最多添加三张图片");
                                } else {
                                    list.addAll(clickimages);
                                    initImage();
                                }
                            }
                        }
                        break;
                }
        }
    }

    //刷新上传图片
    private void initImage() {
        // Redraws slots from list using Glide file loads. Every filled slot shows its delete
        // button, and the slot after the last image shows the add icon. Slots past that one are
        // hidden, e.g. with one image slot 2 shows the add icon and slot 3 is gone.
        if (list.size() >= 1) {
            ivDeleteImage1.setVisibility(View.VISIBLE);
            Glide.with(this).load(new File(list.get(0))).error(R.drawable.pic_mortp_three)
                    .placeholder(R.drawable.pic_mortp_three).into(ivTaskImage1);
            if (list.size() >= 2) {
                ivTaskImage2.setVisibility(View.VISIBLE);
                ivDeleteImage2.setVisibility(View.VISIBLE);
                Glide.with(this).load(new File(list.get(1))).error(R.drawable.pic_mortp_three)
                        .placeholder(R.drawable.pic_mortp_three).into(ivTaskImage2);
                if (list.size() >= 3) {
                    ivTaskImage3.setVisibility(View.VISIBLE);
                    ivDeleteImage3.setVisibility(View.VISIBLE);
                    Glide.with(this).load(new File(list.get(2))).error(R.drawable.pic_mortp_three)
                            .placeholder(R.drawable.pic_mortp_three).into(ivTaskImage3);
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
            // With no images, slot 1 becomes the add slot and every other control is hidden.
            ivTaskImage1.setImageResource(R.drawable.icon_add_to);
            ivTaskImage2.setVisibility(View.GONE);
            ivTaskImage3.setVisibility(View.GONE);
            ivDeleteImage1.setVisibility(View.GONE);
            ivDeleteImage2.setVisibility(View.GONE);
            ivDeleteImage3.setVisibility(View.GONE);
        }
    }

    //设置UI
    private void initImageTwo() {
        // Applies the same visibility rules as initImage but leaves slot drawables alone, because
        // initView has already sent the photos to the slots through savePicture.
        if (list.size() >= 1) {
            ivDeleteImage1.setVisibility(View.VISIBLE);
            if (list.size() >= 2) {
                ivTaskImage2.setVisibility(View.VISIBLE);
                ivDeleteImage2.setVisibility(View.VISIBLE);
                if (list.size() >= 3) {
                    ivTaskImage3.setVisibility(View.VISIBLE);
                    ivDeleteImage3.setVisibility(View.VISIBLE);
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

    //查看图片
    private void lookMoKuaiImage(int num,List<String> imageList) {
        // The cast holds because list is created as an ArrayList. The viewer opens at position num
        // with downloads turned off.
        PictureConfig config = new PictureConfig.Builder()
                .setListData((ArrayList<String>) imageList)
                .setPosition(num)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(false)
                .setPlacrHolder(R.drawable.icon_sjnd)
                .build();
        ImagePagerActivity.startActivity(this, config);
    }


    //选择日期
    @OnClick(R.id.llJournalTime)
    public void selectJournalTime() {
        // The selectable range is 2000 to 2099. Whatever time is picked, the handler below keeps
        // only the date.
        TimeSelector timeSelector = new TimeSelector(this, "2000-01-01 00:01", "2099-12-31 23:59", "yyyy-MM-dd HH:mm", TimeSelector.YEAR_MONTH);
        timeSelector.show(tvJournalTime, new TimeSelector.ResultHandler() {
            @Override
            public void handle(boolean isOk, Date date) {
                // A null date leaves journalTime and the label unchanged; isOk is not consulted.
                if (date != null) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // Truncating to midnight keeps the same form as initView's default, so the
                    // value sent is the day's start in seconds.
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    Date temp = calendar.getTime();
                    tvJournalTime.setText(dateFormat.format(temp));
                    journalTime = temp.getTime();
                }
            }
        }, TimeSelector.YEAR_MONTH);
    }
}
