/*
 * Collects a leave request (type, forwarding person, leave span, description and up to three
 * photos) and posts it as one multipart call, closing the screen on success. Pickers are started
 * for result with request codes 1 (forwarding person), 2 (leave type), 3 (camera), 4 (gallery) and
 * 5 (leave span). onActivityResult writes their results into the shared fields forwardPeople,
 * attendanceType, list, star_time and end_time. createAttendance reads those fields, so each must
 * be set through its picker before a submit passes validation. Photo paths live in list, whose
 * size decides through initImage which of the three image slots shows a picture, an add icon or
 * nothing.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine;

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
import veltarix.ouzu.com.yizhengcitymanagement.modle.AttendanceTypeBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.LeavePeopleShowBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.ChooseDayTwoActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.ChooseImageActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.BitmapUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;
import veltarix.ouzu.com.yizhengcitymanagement.widget.TimeSelector;
import veltarix.ouzu.com.yizhengcitymanagement.widget.WheelStringView;

/**
 * Implements View.OnClickListener so that the three rows of the photo-source popup, wired in
 * showmPopupWindow, land in onClick; every other view goes through the ButterKnife handler
 * onViewClicked.
 */
public class AddAttendanceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Key handed to mApp.setActivityIntent with the value 0 after a successful submit, so this is
     * the name under which that event is recorded.
     */
    public static final String REFRESH_ADDATTENDANCE_0 = "REFRESH_ADDATTENDANCE_0";

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_forward_people)
    TextView tvForwardPeople;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ed_info)
    EditText edInfo;
    @BindView(R.id.iv_task_image1)
    ImageView ivTaskImage1;
    @BindView(R.id.iv_delete_image1)
    ImageView ivDeleteImage1;
    @BindView(R.id.tv_alltime)
    TextView tvAlltime;
    @BindView(R.id.ll_alltime)
    LinearLayout llAlltime;
    @BindView(R.id.ll_leave)
    LinearLayout llLeave;
    @BindView(R.id.tv_leave_title)
    TextView tvLeaveTitle;
    @BindView(R.id.tv_leave_time)
    TextView tvLeaveTime;
    @BindView(R.id.iv_task_image2)
    ImageView ivTaskImage2;
    @BindView(R.id.iv_delete_image2)
    ImageView ivDeleteImage2;
    @BindView(R.id.iv_task_image3)
    ImageView ivTaskImage3;
    @BindView(R.id.iv_delete_image3)
    ImageView ivDeleteImage3;

    /**
     * 弹窗
     */
    PopupWindow mPopupWindow;

    /**
     * 请假类型
     */
    AttendanceTypeBean.DataBean attendanceType;
    /**
     * 转发人员
     */
    LeavePeopleShowBean.UserBean forwardPeople;
    @BindView(R.id.ll_alltime_info)
    LinearLayout llAlltimeInfo;

    /**
     * Absolute photo paths in slot order; onActivityResult caps the list at three entries and
     * initImage renders slot n from index n.
     */
    List<String> list = new ArrayList<>();
    /**
     * Target file of the last camera launch; request 3 reads its path, so startCamera must have
     * set it before the camera result arrives.
     */
    File newFile;
    TimeSelector timeSelector;
    /**
     * Current wheel choice in the duration popup; reset to the first preset each time that popup
     * is built and kept up to date by WheelViewListener.
     */
    String newTime = "";
    /**
     * Leave span as numeric strings, assigned only in onActivityResult for request 5;
     * createAttendance parses both with Long.parseLong and refuses to submit while either is null.
     */
    String star_time, end_time;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addattendance);
        // Binding must come after setContentView so the BindView fields resolve against the
        // inflated layout, and before initView, which uses them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("请假申请");
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);

        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_qqd);
        // One selector serves both time rows; show writes the chosen value into whichever TextView
        // it is given, limited to this range and pattern.
        timeSelector = new TimeSelector(AddAttendanceActivity.this, "2000-01-01 00:01", "2099-12-31 23:59", "yyyy-MM-dd HH:mm", 1);
    }

    @OnClick({R.id.iv_delete_image1, R.id.iv_delete_image2, R.id.iv_delete_image3, R.id.ll_left, R.id.ll_right, R.id.ll_forward_people, R.id.ll_type, R.id.iv_task_image1, R.id.ll_start_time, R.id.ll_end_time, R.id.ll_alltime, R.id.iv_task_image2, R.id.iv_task_image3})
    public void onViewClicked(View view) {
        // The three image slots share one rule: slot n (0-based) acts as the add button when list
        // holds exactly n paths, and otherwise previews image n. Example: with two photos, tapping
        // slot 3 opens the source popup, while tapping slot 1 opens the viewer at position 0.
        switch (view.getId()) {
            case R.id.iv_delete_image1:
                // Removing shifts later paths down one index, so initImage re-renders every slot
                // rather than just clearing this one.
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
                if (list.size() == 0) {
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(new View(AddAttendanceActivity.this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1f);
                } else {
                    lookMoKuaiImage(0, list);
                }
                break;
            case R.id.iv_task_image2:
                if (list.size() == 1) {
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(new View(AddAttendanceActivity.this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1f);
                } else {
                    lookMoKuaiImage(1, list);
                }
                break;
            case R.id.iv_task_image3:
                if (list.size() == 2) {
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(new View(AddAttendanceActivity.this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1f);
                } else {
                    lookMoKuaiImage(2, list);
                }
                break;
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                createAttendance();
                break;
            case R.id.ll_forward_people:
                Intent intent = new Intent(this, LeavePeopleListActivity.class);
                // These request codes must match the cases in onActivityResult: 1 returns the
                // forwarding person, 2 the leave type and 5 the leave span.
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_type:
                Intent intent1 = new Intent(this, ChooseLeaveTypeActivity.class);
                startActivityForResult(intent1, 2);
                break;
            case R.id.ll_start_time:
                // Only the label text changes here; star_time and end_time stay as they were, so
                // these pickers alone do not satisfy the time check in createAttendance.
                timeSelector.show(tvStartTime, null);
                break;
            case R.id.ll_end_time:
                timeSelector.show(tvEndTime, null);
                break;
            case R.id.ll_alltime:
                Intent intent3 = new Intent(this, ChooseDayTwoActivity.class);
                startActivityForResult(intent3, 5);
                break;
        }
    }


    /**
     * Builds a full-screen popup with a wheel of preset durations. newTime follows the wheel and
     * is copied to tvAlltime on confirm. The popup is only built here, so a caller must still show
     * it.
     */
    private void showTimePopupWindow() {
        List<String> dataList = new ArrayList<>();
        newTime = "半小时";
        dataList.add("半小时");
        dataList.add("一小时");
        dataList.add("两小时");
        dataList.add("三小时");
        dataList.add("半天");
        dataList.add("一天");
        dataList.add("两天");
        dataList.add("三天");
        dataList.add("自定义");

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_time, null);
        mPopupWindow = new PopupWindow(contentView, -1, -1);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        contentView.findViewById(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        TextView tv_cancle = contentView.findViewById(R.id.tv_cancle);
        TextView tv_select = contentView.findViewById(R.id.tv_select);
        WheelStringView wheel = contentView.findViewById(R.id.wheel);
        // Selecting index 0 matches the reset of newTime above, so confirming without scrolling
        // yields the first preset.
        wheel.setOffset(1);
        wheel.setItems(dataList);
        wheel.setSeletion(0);
        wheel.setOnWheelViewListener(new WheelViewListener());

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                tvAlltime.setText(newTime);
                // The last preset reveals the start and end rows and seeds both labels with the
                // current time; any other preset hides those rows.
                if (newTime.equals("自定义")) {
                    llAlltimeInfo.setVisibility(View.VISIBLE);
                    tvStartTime.setText(DateUtils.getStrTimeThree(System.currentTimeMillis() + ""));
                    tvEndTime.setText(DateUtils.getStrTimeThree(System.currentTimeMillis() + ""));
                } else {
                    llAlltimeInfo.setVisibility(View.GONE);
                }

            }
        });

    }


    /**
     * 打开popwindow
     */
    private void showmPopupWindow() {
        // Tapping the dimmed backdrop, the root rl_main, dismisses the sheet.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_choosephotos, null);
        contentView.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // Replaces whatever popup mPopupWindow held before. The dismiss listeners read the field
        // at click time, so they act on this newest instance.
        mPopupWindow = new PopupWindow(contentView, -1, -1);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        LinearLayout llShot = contentView.findViewById(R.id.ll_choose_shot);
        LinearLayout llPhone = contentView.findViewById(R.id.ll_choose_phone);
        LinearLayout llCancel = contentView.findViewById(R.id.ll_choose_cancel);
        // All three rows are handled in this activity's onClick, which tells them apart by view
        // id.
        llShot.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        llCancel.setOnClickListener(this);

    }


    /**
     * 提交
     */
    private void createAttendance() {
        // Checks run in a fixed order and stop at the first failure with a toast, so only one
        // message shows per tap. Equal start and end times pass, since only an end earlier than
        // the start is refused.
        if (attendanceType == null) {
            showToast("请选择考勤类型");
            return;
        }
        if (forwardPeople == null) {
            showToast("请选择考勤转发人员");
            return;
        }
        if (star_time == null || end_time == null) {
            showToast("请选择时间");
            return;
        }

        String info = edInfo.getText().toString().trim();

        if (TextUtils.isEmpty(info)) {
            showToast("请填写考勤内容");
            return;
        }

        /**
         * 比较时间
         */
        if (Long.parseLong(end_time) < Long.parseLong(star_time)) {
            showToast("请假的结束时间要大于开始时间");
            return;
        }


        // Insertion-ordered map, so form fields go out in the order written below; numeric ids
        // become strings by concatenating them with an empty string.
        Map<String, RequestBody> params = new LinkedHashMap<>();
        RetrofitUtil.addParam(params, "leavetype_id", "" + attendanceType.getId());
        RetrofitUtil.addParam(params, "start_time", star_time);
        RetrofitUtil.addParam(params, "end_time", end_time);
        RetrofitUtil.addParam(params, "application_content", info);
        RetrofitUtil.addParam(params, "forward_id", "" + forwardPeople.getId());
        RetrofitUtil.addParam(params, "forward_did", "" + forwardPeople.getD_id());
        // The access token is sent as an ordinary form field alongside the request data.
        RetrofitUtil.addParam(params, "access_token", userBean.getAccess_token());


        showLoadingPopupWindow("数据提交中...");
        // Each path is passed through BitmapUtil.compressImage, and the returned paths are sent as
        // parts all named image[]. With no photos the array is empty and files2Parts receives zero
        // paths.
        String[] strarr = new String[list.size()];

        for (int i = 0; i < list.size(); i++) {
            strarr[i] = BitmapUtil.compressImage(this, list.get(i));
        }
        List<MultipartBody.Part> files = RetrofitUtil.files2Parts("image[]", strarr, MediaType.parse("image/*"));

        Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).createLeave(params, files);
        call.enqueue(new Callback<VcodeBean>() {
            @Override
            public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                // The callback can arrive after the screen has begun finishing; isFinishing guards
                // every UI call, so a late response is dropped without any toast.
                if (!isFinishing()) {
                    dismissLoadingPopupWindow();
                    if (response.body() != null) {
                        // Only code 1 counts as success. Any other code shows the server message
                        // and leaves the form open for another try, and a null body shows the
                        // generic network error.
                        if (response.body().getCode() == 1) {
                            mApp.setActivityIntent(REFRESH_ADDATTENDANCE_0, 0);
                            showToast("申请成功");
                            finish();
                        } else {
                            showToast(response.body().getMessage());
                        }
                    } else showToast(R.string.network_anomaly);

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
        // Dispatches on the request codes used in onViewClicked, onClick and startCamera; each
        // case writes into the shared fields that createAttendance later reads.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    // Both pickers return a Serializable under the key bean; a null result keeps
                    // the earlier choice and its label.
                    forwardPeople = (LeavePeopleShowBean.UserBean) data.getSerializableExtra("bean");
                    if (forwardPeople != null) {
                        tvForwardPeople.setText(forwardPeople.getUsername());
                    }
                }
                break;
            case 2:
                if (data != null) {
                    attendanceType = (AttendanceTypeBean.DataBean) data.getSerializableExtra("bean");
                    if (attendanceType != null) {
                        tvType.setText(attendanceType.getLeave_kind());
                    }
                }
                break;
            case 3:
                // The photo is read from newFile, whose path was fixed before the camera launched,
                // not from the returned data.
                if (newFile != null && resultCode == RESULT_OK) {
                    // A fourth photo is refused with a toast, and list stays unchanged.
                    if (list.size() + 1 > 3) {
                        showToast("最多添加三张图片");
                        return;
                    }
                    list.add("" + newFile.getAbsolutePath());
                    initImage();
                }
                break;
            case 4:
                if (data != null) {
                    ArrayList<String> clickimages = data.getStringArrayListExtra("images");
                    if (clickimages == null || clickimages.size() == 0)
                        return;

                    // The batch is taken whole or not at all: if it would push the total past
                    // three, none of it is added. Example: with two photos attached, choosing two
                    // more shows the toast and keeps the two.
                    if (clickimages.size() + list.size() > 3) {
                        showToast("最多添加三张图片");
                        return;
                    }
                    list.addAll(clickimages);
                    initImage();
                }
                break;
            case 5:
                if (data != null) {
                    llLeave.setVisibility(View.VISIBLE);
                    int isHour = data.getIntExtra("isHour", 0);
                    String starttime = data.getStringExtra("starttime");
                    String entime = data.getStringExtra("entime");
                    // The raw picker strings are shown joined by a slash, while the stored span is
                    // converted below.
                    tvAlltime.setText(starttime + "/" + entime);
                    if (isHour == 1) {
                        tvLeaveTitle.setText("请假小时");
                        star_time = DateUtils.dataOne(starttime);
                        end_time = DateUtils.dataOne(entime);
                        tvLeaveTime.setText(DateUtils.getDiff(Long.parseLong(star_time), Long.parseLong(end_time)));
                    } else {
                        tvLeaveTitle.setText("请假天数");
                        star_time = DateUtils.dataOne1(starttime);
                        // 结束日期取当天最后一秒
                        end_time = Long.parseLong(DateUtils.dataOne1(entime)) + 86400 - 1 + "";
                        // Example: if the start day converts to S and the end day to S + 86400,
                        // end_time becomes S + 172799, and 172799 / 86400 + 1 shows 2 days. A
                        // single day gives 86399 / 86400 + 1 = 1.
                        int day = (int) ((Long.parseLong(end_time) - Long.parseLong(star_time)) / 86400) + 1;
                        tvLeaveTime.setText(day + "天");
                    }

                }


                break;
        }
    }

    /**
     * Keeps newTime in step with the wheel; a null item leaves the previous choice in place.
     */
    class WheelViewListener extends WheelStringView.OnWheelViewListener {
        @Override
        public void onSelected(int selectedIndex, String item) {
            super.onSelected(selectedIndex, item);
            if (item != null) {
                newTime = item;
            }
        }
    }

    /**
     * Opens the full-screen viewer at index num with a numbered indicator and downloading turned
     * off; the cast holds because list is created as an ArrayList.
     */
    private void lookMoKuaiImage(int num, List<String> imageList) {
        PictureConfig config = new PictureConfig.Builder()
                .setListData((ArrayList<String>) imageList)
                .setPosition(num)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(false)
                .setPlacrHolder(R.drawable.icon_sjnd).build();
        ImagePagerActivity.startActivity(this, config);
    }

    /**
     * 拍照或者从相册选择，确定按钮
     */
    @Override
    public void onClick(View v) {

        // Gallery and camera both need CAMERA and WRITE_EXTERNAL_STORAGE. When either is missing,
        // a request is made with code 200 and nothing is launched. The gallery branch leaves the
        // popup open in that case, while the camera branch has already closed it.
        switch (v.getId()) {
            case R.id.ll_choose_cancel:
                //取消
                mPopupWindow.dismiss();
                break;
            case R.id.ll_choose_phone:
                //相册
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    //有权限
                    startActivityForResult(new Intent(this, ChooseImageActivity.class), 4);
                    mPopupWindow.dismiss();
                } else {
                    //无权限 进行权限请求
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            200);
                }
                break;
            case R.id.ll_choose_shot:
                //拍照
                mPopupWindow.dismiss();
                callCamera();

                break;
        }
    }


    /**
     * 打开相机
     */
    private void callCamera() {
        // Launches only when both permissions are already held; otherwise it asks for them with
        // code 200 and returns without starting the camera.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            //有权限
            startCamera();
        } else {
            //无权限 进行权限请求
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    200);
        }
    }

    private void startCamera() {
        // Photos go to an images folder at the root of shared external storage, created on first
        // use; the millisecond timestamp keeps each file name distinct.
        File imagePath = new File(Environment.getExternalStorageDirectory(), "images");
        if (!imagePath.exists()) imagePath.mkdirs();
        newFile = new File(imagePath, System.currentTimeMillis() + "_image.jpg");
        // The camera app receives a content URI rather than a file path; the authority string must
        // match the FileProvider declared for the app.
        Uri contentUri = FileProvider.getUriForFile(this, "com.telladex.yizhengcitymanagement.fileprovider", newFile);

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // How write access reaches the camera depends on API level. On Lollipop and later the flag
        // is added alone. On Jelly Bean the URI is also attached as ClipData so the flag applies
        // to it. Older releases grant the URI explicitly to every package that can handle the
        // intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ClipData clip =
                        ClipData.newUri(getContentResolver(), "A photo", contentUri);
                cameraIntent.setClipData(clip);
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, contentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }

            }
        }
        // Request code 3 routes the result to the branch that appends the path of newFile.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        startActivityForResult(cameraIntent, 3);
    }


    /**
     * Lays out the three slots from the size of list. The first slot always shows, holding either
     * the first photo or the add icon, and each later slot shows only when every slot before it
     * holds a photo. Example: with one photo, slot 1 shows it with a delete button, slot 2 becomes
     * the add button and slot 3 is hidden.
     */
    private void initImage() {
        if (list.size() >= 1) {
            ivDeleteImage1.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(new File(list.get(0)))
                    .error(R.drawable.pic_mortp_three)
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
                    // With exactly two photos, the third slot becomes the add button and has no
                    // delete button.
                    ivDeleteImage3.setVisibility(View.GONE);
                    ivTaskImage3.setImageResource(R.drawable.icon_add_to);
                    ivTaskImage3.setVisibility(View.VISIBLE); //添加

                }
            } else {
                ivTaskImage2.setImageResource(R.drawable.icon_add_to);
                ivTaskImage2.setVisibility(View.VISIBLE); //添加
                ivDeleteImage2.setVisibility(View.GONE);
                ivTaskImage3.setVisibility(View.GONE);
            }
        } else {
            // With an empty list only the first slot remains, as the add button, and all delete
            // buttons are hidden.
            ivTaskImage1.setImageResource(R.drawable.icon_add_to);//添加
            ivTaskImage2.setVisibility(View.GONE);
            ivTaskImage3.setVisibility(View.GONE);
            ivDeleteImage1.setVisibility(View.GONE);
            ivDeleteImage2.setVisibility(View.GONE);
            ivDeleteImage3.setVisibility(View.GONE);
        }
    }
}
