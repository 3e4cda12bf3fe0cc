/*
 * Lets the user compose a journal entry and post it to the server. On start it fetches attendance
 * records grouped by kind into the expandable list and gathers their unique ids. The user can pick
 * a day and attach up to three photos from the camera or a picker screen. On publish it sends the
 * text, the day as epoch seconds, the joined attendance ids and compressed copies of the images as
 * one multipart request. The image path list drives the three image slots through initImage,
 * attendance_id is filled by dealData and read by createJournal, and journalTime is set by
 * initView and selectJournalTime.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.journal;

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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.JournalSignAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.AttendanceByJournalBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.ChooseImageActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.BitmapUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;
import veltarix.ouzu.com.yizhengcitymanagement.widget.FullExpandableListView;
import veltarix.ouzu.com.yizhengcitymanagement.widget.TimeSelector;

/**
 * 新建日志页面
 */
public class NewJournalActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 发布成功后通知刷新的标记
     */
    public static final String REFRESH_NEWJOURNAL_0 = "REFRESH_NEWJOURNAL_0";
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.expandablelistview)
    FullExpandableListView expandablelistview;
    /**
     * Built in initView over parentList and map themselves, so dealData refills those collections
     * in place and only has to notify the adapter.
     */
    JournalSignAdapter adapter;
    /**
     * Paths of the attached images in slot order; index i is shown in image slot i+1.
     * onActivityResult keeps the size at three or fewer.
     */
    List<String> list = new ArrayList<>();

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
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ed_task_content)
    EditText edTaskContent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Replaced with a new instance on every showmPopupWindow call; onClick dismisses whichever
     * instance is current.
     */
    PopupWindow mPopupWindow;
    /**
     * Target file for the camera capture, set in startCamera and read back when request code 1
     * returns.
     */
    File newFile;
    @BindView(R.id.tvJournalTime)
    TextView tvJournalTime;
    @BindView(R.id.llJournalTime)
    LinearLayout llJournalTime;
    private long journalTime;//日志时间

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newjournal);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Loads the attendance groups for this user; a body code of 1 means success, and any other
     * code shows the server message. The isFinishing checks stop a late callback from touching a
     * closing screen.
     */
    private void initData() {
        final Call<AttendanceByJournalBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getAttendanceByJournalCreat(userBean.getAccess_token());
        call.enqueue(new Callback<AttendanceByJournalBean>() {
            @Override
            public void onResponse(Call<AttendanceByJournalBean> call, Response<AttendanceByJournalBean> response) {
                if (isFinishing()) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        dealData(response.body().getData());
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<AttendanceByJournalBean> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                showToast(R.string.network_anomaly);
            }
        });
    }

    /**
     * Group headers for the expandable list, in the order the server returned them.
     */
    public List<String> parentList = new ArrayList<>();
    /**
     * Child rows for each header, keyed by attendance kind.
     */
    public Map<String, List<AttendanceByJournalBean.DataBean.AttendanceListBean>> map = new HashMap<>();

    /**
     * Pipe-delimited id list where the bare "|" means no ids; for example ids 5 and 7 become
     * "|5|7|". createJournal sends it only when it differs from "|".
     */
    String attendance_id = "|";

    /**
     * Null data leaves the list and ids unchanged. Ids are deduplicated across all groups, and
     * each new id is appended to the current attendance_id value, which is never reset here.
     */
    private void dealData(List<AttendanceByJournalBean.DataBean> data) {
        if (data != null) {
            parentList.clear();
            map.clear();
            List<String> attendanceIds = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                parentList.add(data.get(i).getAttendance_kind());
                map.put(data.get(i).getAttendance_kind(), data.get(i).getAttendance_list());
                for (int j = 0; j < data.get(i).getAttendance_list().size(); j++) {
                    // Ids are turned into strings first, so contains compares them by value.
                    if (!attendanceIds.contains(data.get(i).getAttendance_list().get(j).getAttendance_id() + "")) {
                        attendanceIds.add(data.get(i).getAttendance_list().get(j).getAttendance_id() + "");
                    }
                }
            }
            // Called only after both parentList and map are filled, so the adapter never sees a
            // header without its children.
            adapter.notifyDataSetChanged();
            for (int i = 0; i < attendanceIds.size(); i++) {
                attendance_id = attendance_id + attendanceIds.get(i) + "|";
            }
        }
    }


    /**
     * Sets up the title bar and the attendance list, then defaults the journal day to today.
     */
    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("添加日志");
        tvRight.setText("发布");
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_fauy);
        adapter = new JournalSignAdapter(this, parentList, map);
        expandablelistview.setAdapter(adapter);
        // 默认日志时间为当天零点
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Dividing by 1000 turns milliseconds into the seconds sent as journal_time; for example
        // 86,400,000 ms becomes 86400.
        journalTime = calendar.getTime().getTime() / 1000;
        // Shows only the date part, since the time was zeroed above.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        tvJournalTime.setText(format.format(calendar.getTime()));
    }

    @OnClick({R.id.iv_delete_image1, R.id.ll_left, R.id.ll_right, R.id.iv_delete_image2, R.id.iv_delete_image3, R.id.iv_task_image1, R.id.iv_task_image2, R.id.iv_task_image3})
    public void onViewClicked(View view) {
        hintKbTwo();
        switch (view.getId()) {
            case R.id.iv_delete_image1:
                // Removing index 0 of two paths moves the second path to index 0; initImage then
                // shows it in slot 1 and turns slot 2 back into the add button.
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
            case R.id.iv_task_image1:
                // Slot 1 is the add button only while no image is attached.
                if (list.size() == 0) {
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(new View(NewJournalActivity.this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1f);
                } else {
                    lookMoKuaiImage(0, list);
                }
                break;
            case R.id.iv_task_image2:
                if (list.size() == 1) {
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(new View(NewJournalActivity.this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1f);
                } else {
                    lookMoKuaiImage(1, list);
                }
                break;
            case R.id.iv_task_image3:
                if (list.size() == 2) {
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(new View(NewJournalActivity.this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1f);
                } else {
                    lookMoKuaiImage(2, list);
                }
                break;
        }
    }

    /**
     * Trimmed empty text stops the request with a toast. Parameters go in a LinkedHashMap so they
     * keep insertion order. Each attached path is passed through BitmapUtil.compressImage before
     * upload, and the results are sent as parts named image[].
     */
    private void createJournal() {
        String content = edTaskContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入日志内容");
        } else {
            showLoadingPopupWindow("日志发布中...");
            Map<String, RequestBody> params = new LinkedHashMap<>();
            RetrofitUtil.addParam(params, "access_token", userBean.getAccess_token());
            RetrofitUtil.addParam(params, "journal_content", content);
            RetrofitUtil.addParam(params, "journal_time", String.valueOf(journalTime));
            // The field is omitted entirely when dealData collected no ids.
            if (!attendance_id.equals("|")) {
                RetrofitUtil.addParam(params, "attendance_id", attendance_id);
            }
            // Sized to the list, so with no attachments an empty array goes to files2Parts.
            String[] strarr = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                strarr[i] = BitmapUtil.compressImage(this, list.get(i));
            }
            List<MultipartBody.Part> files = RetrofitUtil.files2Parts("image[]", strarr, MediaType.parse("image/*"));
            final Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).addJournal(params, files);
            call.enqueue(new Callback<VcodeBean>() {
                @Override
                public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                    if (isFinishing()) {
                        return;
                    }
                    // The loading popup is dismissed on every response path, and in onFailure too,
                    // so it never stays up after the request ends.
                    dismissLoadingPopupWindow();
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            // Stores the refresh flag on the application object before finishing,
                            // so another screen can know a journal was added.
                            mApp.setActivityIntent(REFRESH_NEWJOURNAL_0, 0);
                            showToast("发布成功");
                            finish();
                        } else {
                            showToast(response.body().getMessage());
                        }
                    } else {
                        showToast(R.string.network_anomaly);
                    }
                }

                @Override
                public void onFailure(Call<VcodeBean> call, Throwable t) {
                    if (isFinishing()) {
                        return;
                    }
                    showToast(R.string.network_anomaly);
                    dismissLoadingPopupWindow();
                }
            });
        }
    }

    /**
     * Builds a full-screen photo source menu. A tap on the rl_main backdrop dismisses it, and the
     * three option rows are routed to this activity's onClick.
     */
    private void showmPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_choosephotos, null);
        contentView.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);//设置可以获取焦点
        // Semi-transparent black fill behind the menu options.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        LinearLayout ll_choose_shot = (LinearLayout) contentView.findViewById(R.id.ll_choose_shot);
        ll_choose_shot.setOnClickListener(this);
        LinearLayout ll_choose_phone = (LinearLayout) contentView.findViewById(R.id.ll_choose_phone);
        ll_choose_phone.setOnClickListener(this);
        LinearLayout ll_choose_cancel = (LinearLayout) contentView.findViewById(R.id.ll_choose_cancel);
        ll_choose_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose_shot:
                mPopupWindow.dismiss();
                callCamera();
                break;
            case R.id.ll_choose_phone:
                // The picker opens with request code 2 only when both camera and storage
                // permissions are already granted.
                if (ContextCompat.checkSelfPermission(NewJournalActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(NewJournalActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(NewJournalActivity.this, ChooseImageActivity.class), 2);
                    mPopupWindow.dismiss();
                } else {
                    // The popup is left open here, so the user can tap the option again once the
                    // permissions are granted.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                }
                break;
            case R.id.ll_choose_cancel:
                mPopupWindow.dismiss();
                break;
        }
    }

    /**
     * Checks the same two permissions as the gallery option and asks for both with request code
     * 200 when either is missing.
     */
    private void callCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        }
    }

    /**
     * Creates an images folder on external storage and a new file named after the current
     * millisecond. It exposes that file through FileProvider and asks a camera app to write the
     * photo into it. The authority string must match the provider declared for the app, or
     * getUriForFile throws.
     */
    private void startCamera() {
        File imagePath = new File(Environment.getExternalStorageDirectory(), "images");
        if (!imagePath.exists()) {  //如果不存在，那就建立这个文件夹
            imagePath.mkdirs();
        }
        newFile = new File(imagePath, System.currentTimeMillis() + "_image.jpg");//随便起了个名字
        // A content URI is passed instead of a file URI, so the camera app needs the write grant
        // added in the branches below.
        Uri contentUri = FileProvider.getUriForFile(this, "com.telladex.yizhengcitymanagement.fileprovider", newFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // On Lollipop and later the flag alone is enough, because the platform copies EXTRA_OUTPUT
        // into the intent's clip data for image capture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // On Jelly Bean the URI has to be placed in ClipData by hand, or the write flag has
            // nothing to apply to.
            ClipData clip =
                    ClipData.newUri(getContentResolver(), "A photo", contentUri);
            intent.setClipData(clip);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            // On older versions each app that can handle the capture intent is granted write
            // access to the URI by package.
            List<ResolveInfo> resInfoList =
                    getPackageManager()
                            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, contentUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        // The camera writes the full image to newFile, and the result intent may carry no data, so
        // case 1 in onActivityResult reads newFile instead.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 0) {
            return;
        }
        switch (requestCode) {
            case 1:
                if (newFile != null) {
                    // With three images already attached, a fourth capture is refused with a toast
                    // and the path is not added.
                    if ((list.size()) + 1 > 3) {
                        showToast("最多添加三张图片");
                        return;
                    }
                    list.add(newFile.getAbsolutePath() + "");
                    initImage();
                }
                break;
            case 2:
                if (data != null) {
                    ArrayList<String> clickimages = data.getStringArrayListExtra("images");
                    if (clickimages != null && clickimages.size() != 0) {
                        // The whole batch is rejected rather than trimmed; for example, two
                        // attached plus two picked makes four, so nothing is added.
                        if ((clickimages.size() + list.size()) > 3) {
                            showToast("最多添加三张图片");
                            return;
                        }
                        list.addAll(clickimages);
                        initImage();
                    }
                }
                break;
        }
    }

    /**
     * Redraws the three slots from list: slots below the size show images with delete buttons, the
     * slot at index size shows the add icon, and later slots are hidden. For example, size 1 shows
     * the image in slot 1, the add icon in slot 2, and hides slot 3. At size 3 there is no add
     * slot.
     */
    private void initImage() {
        if (list.size() >= 1) {
            ivDeleteImage1.setVisibility(View.VISIBLE);
            // Glide shows the placeholder while the file loads and the same drawable if loading
            // fails.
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
     * 查看所有新上传的图片
     *
     * @param pos
     */
    private void lookMoKuaiImage(int pos, List<String> imagelist) {
        // The cast holds because list is always the ArrayList created with the field. pos is the
        // tapped slot, so the viewer opens on that image.
        PictureConfig config = new PictureConfig.Builder()//图片集合
                .setListData((ArrayList) imagelist)
                .setPosition(pos)//当前位置
                .setDownloadPath("pictureviewer")//保存路径
                .setIsShowNumber(true)//显示多少分之多少
                .needDownload(false)//不需要下载
                .setPlacrHolder(R.drawable.icon_sjnd)//图片为空时默认占位图
                .build();
        ImagePagerActivity.startActivity(NewJournalActivity.this, config);
    }

    @OnClick(R.id.llJournalTime)
    public void selectJournalTime() {
        TimeSelector timeSelector = new TimeSelector(this, "2000-01-01 00:01", "2099-12-31 23:59", "yyyy-MM-dd HH:mm", TimeSelector.YEAR_MONTH);
        timeSelector.show(tvJournalTime, new TimeSelector.ResultHandler() {
            @Override
            public void handle(boolean isOk, Date selectTime) {
                if (selectTime != null) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar selectCalendar = Calendar.getInstance();
                    selectCalendar.setTime(selectTime);
                    selectCalendar.set(Calendar.HOUR_OF_DAY, 0);
                    selectCalendar.set(Calendar.MINUTE, 0);
                    selectCalendar.set(Calendar.SECOND, 0);
                    selectCalendar.set(Calendar.MILLISECOND, 0);
                    Date tempTime = selectCalendar.getTime();
                    tvJournalTime.setText(dateFormat.format(tempTime));
                    journalTime = tempTime.getTime() / 1000;
                }
            }
        }, TimeSelector.YEAR_MONTH);
    }
}
