/*
 * Collects a new schedule entry (title, content, participants, a start date and time, an optional
 * end date and time, and up to three photos) and posts it as one multipart request. Pickers for
 * dates, times, participants and photos each write back into activity fields: the date and time
 * handlers set beginDate, endDate, startTime and endTime, onActivityResult fills reviewUserList
 * and the path list, and initImage redraws the three photo slots from that list. creatSchdule
 * validates those fields in a fixed order, turns them into form parameters and compressed image
 * parts, and enqueues the call. On a success code it stores a refresh marker in mApp and finishes.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule;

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
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserListBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.ChooseImageActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.ChoosePersonneActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.NewPersonActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.BitmapUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;
import veltarix.ouzu.com.yizhengcitymanagement.widget.TimeSelector;

public class NewSchduleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Key handed to mApp.setActivityIntent after a schedule is created successfully.
     */
    public static final String REFRESH_NEWSCHDULE_0 = "REFRESH_NEWSCHDULE_0";
    /**
     * Photo-source menu; a new instance replaces this reference each time showmPopupWindow runs,
     * and the option handlers in onClick dismiss whichever instance is current.
     */
    PopupWindow mPopupWindow;
    /**
     * Output file of the most recent camera launch; onActivityResult reads its path under request
     * code 1, since the camera writes to this file instead of returning the image in the result
     * intent.
     */
    File newFile;
    /**
     * Local paths of the attached photos, at most three; index i is drawn in slot i+1 by initImage
     * and is uploaded in this order.
     */
    List<String> list = new ArrayList<>();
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
    @BindView(R.id.tv_task_startDate)
    TextView tvTaskStartDate;
    @BindView(R.id.tv_task_startTime)
    TextView tvTaskStartTime;
    @BindView(R.id.tv_task_endDate)
    TextView tvTaskEndDate;
    @BindView(R.id.tv_task_endTime)
    TextView tvTaskEndTime;
    @BindView(R.id.tv_review_user)
    TextView tvReviewUser;
    @BindView(R.id.ed_task_content)
    EditText edTaskContent;
    /**
     * Midnight of the chosen start day; preset to today's midnight by initView and set to null
     * when a pick is rejected, which makes creatSchdule ask for it again.
     */
    private Date beginDate;
    /**
     * Midnight of the chosen end day, or null; it is optional for submission and is sent as an
     * empty string when absent.
     */
    private Date endDate;
    TimeSelector timeSelector;
    /**
     * Chosen participants; sent back to NewPersonActivity for editing once non-empty, and replaced
     * wholesale by the list returned under request code 4.
     */
    ArrayList<UserListBean.UserBean> reviewUserList = new ArrayList<>();
    /**
     * Only the hour and minute of startTime and endTime are read when submitting; the other
     * calendar fields are zeroed by the time pickers.
     */
    private Date startTime;
    private Date endTime;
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newschdule);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Sets up the title bar, pre-fills the start date with today, and builds the one TimeSelector
     * that all four date and time rows share.
     */
    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_return);
        tvTitle.setText("新建日程");
        tvRight.setText("发布");
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_fauy);


        // Zeroing the time fields makes beginDate the start of the current day, so it compares on
        // equal terms with the midnight-normalized end date chosen later.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 00);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);
        calendar.set(Calendar.MILLISECOND, 00);
        beginDate = calendar.getTime();
        tvTaskStartDate.setText(DateUtils.getStrTimeFour("" + beginDate.getTime()));

        timeSelector = new TimeSelector(this, "2000-01-01 00:01", "2099-12-31 23:59", "yyyy-MM-dd HH:mm", 1);
    }

    @OnClick({R.id.ll_left, R.id.ll_right, R.id.ll_task_startDate, R.id.ll_task_endDate, R.id.ll_task_startTime, R.id.ll_task_endTime, R.id.ll_task_review, R.id.iv_task_image1, R.id.iv_task_image2, R.id.iv_task_image3, R.id.iv_delete_image1, R.id.iv_delete_image2, R.id.iv_delete_image3})
    public void onViewClicked(View view) {
        hintKbTwo();
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                creatSchdule();
                break;
            case R.id.ll_task_startDate:
                timeSelector.show(tvTaskStartDate, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(boolean isOK, Date date) {
                        // Truncates the pick to midnight before comparing, so choosing the same
                        // day as endDate passes (equal values are not greater) and only a strictly
                        // later day is rejected.
                        if (date != null) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            calendar.set(Calendar.HOUR_OF_DAY, 00);
                            calendar.set(Calendar.MINUTE, 00);
                            calendar.set(Calendar.SECOND, 00);
                            calendar.set(Calendar.MILLISECOND, 00);
                            Date temp = calendar.getTime();
                            if (endDate != null) {
                                // A start day after endDate clears beginDate and resets the label,
                                // rather than keeping the previous valid value.
                                if (temp.getTime() > endDate.getTime()) {
                                    showToast("开始时间不能大于结束时间");
                                    beginDate=null;
                                    tvTaskStartDate.setText("请选择");
                                } else {
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                    tvTaskStartDate.setText(formatter.format(temp));
                                    beginDate = temp;
                                }
                            } else {
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                tvTaskStartDate.setText(formatter.format(temp));
                                beginDate = temp;
                            }
                        }
                    }
                }, TimeSelector.YEAR_MONTH);
                break;
            case R.id.ll_task_endDate:
                timeSelector.show(tvTaskEndDate, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(boolean isOK, Date date) {
                        if (date != null) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            calendar.set(Calendar.HOUR_OF_DAY, 00);
                            calendar.set(Calendar.MINUTE, 00);
                            calendar.set(Calendar.SECOND, 00);
                            calendar.set(Calendar.MILLISECOND, 00);
                            Date temp = calendar.getTime();
                            if (beginDate != null) {
                                // Mirror of the start-date rule: an end day strictly before
                                // beginDate clears endDate and resets its label; equal days are
                                // accepted.
                                if (temp.getTime() < beginDate.getTime()) {
                                    showToast("结束时间不能小于开始时间");
                                    endDate=null;
                                    tvTaskEndDate.setText("请选择");
                                } else {
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                    tvTaskEndDate.setText(formatter.format(temp));
                                    endDate = temp;
                                }
                            } else {
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                tvTaskEndDate.setText(formatter.format(temp));
                                endDate = temp;
                            }
                        }
                    }
                }, TimeSelector.YEAR_MONTH);
                break;

            case R.id.ll_task_startTime:
                timeSelector.show(tvTaskStartTime, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(boolean isOK, Date date) {
                        // Year, month and day are overwritten here; creatSchdule reads only
                        // HOUR_OF_DAY and MINUTE from startTime, so the date part does not reach
                        // the request, and no ordering check is made against endTime.
                        if (date != null) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            calendar.set(Calendar.YEAR, 0);
                            calendar.set(Calendar.MONTH, 0);
                            calendar.set(Calendar.DAY_OF_MONTH, 0);
                            Date temp = calendar.getTime();
                            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                            tvTaskStartTime.setText(formatter.format(temp));
                            startTime = temp;
                        }
                    }
                }, TimeSelector.TIME);
                break;
            case R.id.ll_task_endTime:
                timeSelector.show(tvTaskEndTime, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(boolean isOK, Date date) {
                        if (date != null) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            calendar.set(Calendar.YEAR, 0);
                            calendar.set(Calendar.MONTH, 0);
                            calendar.set(Calendar.DAY_OF_MONTH, 0);
                            Date temp = calendar.getTime();
                            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                            tvTaskEndTime.setText(formatter.format(temp));
                            endTime = temp;
                        }
                    }
                }, TimeSelector.TIME);
                break;


            case R.id.ll_task_review:
                // Once participants exist, the current list travels to NewPersonActivity for
                // editing; otherwise ChoosePersonneActivity starts an empty selection. Both return
                // under request code 4.
                if (reviewUserList != null && reviewUserList.size() > 0) {
                    Intent mIntent = new Intent(this, NewPersonActivity.class);
                    mIntent.putExtra("type", "schdule");
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("list", reviewUserList);
                    mIntent.putExtras(mBundle);
                    startActivityForResult(mIntent, 4);
                } else {
                    startActivityForResult(new Intent(this, ChoosePersonneActivity.class).putExtra("type", "schdule"), 4);
                }
                break;
            case R.id.iv_task_image1:
                // A slot acts as the add button when its index equals the number of photos, e.g.
                // with one photo slot 2 opens the source menu while slot 1 opens the viewer at
                // index 0.
                if (list.size() == 0) {
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1);
                } else {
                    lookMoKuaiImage(0, list);
                }
                break;
            case R.id.iv_task_image2:
                if (list.size() == 1) {
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1);
                } else {
                    lookMoKuaiImage(1, list);
                }
                break;
            case R.id.iv_task_image3:
                if (list.size() == 2) {
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1);
                } else {
                    lookMoKuaiImage(2, list);
                }
                break;
            case R.id.iv_delete_image1:
                // Removing by index shifts later paths forward, and initImage then redraws every
                // slot so the thumbnails match the shortened list.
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

        }
    }

    /**
     * Validates the form, builds the multipart request and sends it asynchronously behind a
     * loading popup that both callbacks dismiss.
     */
    private void creatSchdule() {
        String title = edTaskTitle.getText().toString().trim();
        String content = edTaskContent.getText().toString().trim();
        // Checks run in this order and stop at the first failure with a toast: title, content,
        // participants, start date, start time. End date and end time are optional.
        if (title == null || title.length() == 0) {
            showToast("请填写日程标题");
        } else if (content == null || content.length() == 0) {
            showToast("请填写日程内容");
        } else if (reviewUserList == null || reviewUserList.size() == 0) {
            showToast("请选择参与人员");
        } else if (beginDate == null) {
            showToast("请选择开始日期");
        } else if (startTime == null) {
            showToast("请选择开始时间");
        } else {
            showLoadingPopupWindow("日程发布中...");
            Calendar tempTime = Calendar.getInstance();
            tempTime.setTime(startTime);
            // Dates go out as whole seconds since the epoch, e.g. a getTime() of 86400000 ms
            // becomes "86400".
            String startDateStr = "" + beginDate.getTime() / 1000;
            // Hour and minute are joined without zero padding, e.g. 9 hours and 5 minutes gives
            // "9:5".
            String startTimeStr = "" + (tempTime.get(Calendar.HOUR_OF_DAY) + ":" + tempTime.get(Calendar.MINUTE));
            String endDateStr = "";
            String endTimeStr = "";
            // A missing end date or end time leaves its parameter as an empty string, so both keys
            // are still sent.
            if (endDate != null) {
                endDateStr = "" + endDate.getTime() / 1000;
            }
            if (endTime != null) {
                tempTime.setTime(endTime);
                endTimeStr = tempTime.get(Calendar.HOUR_OF_DAY) + ":" + tempTime.get(Calendar.MINUTE);
            }
            // "|"-separated user ids and distinct department ids
            String review = "";
            String forward = "";
            for (int i = 0; i < reviewUserList.size(); i++) {
                review += "|" + reviewUserList.get(i).getId();
                String ward = reviewUserList.get(i).getD_id() + "";
                // The endsWith test is needed because the closing "|" is added only after the
                // loop; e.g. two users with d_id 3 give forward "|3" after the first, the second
                // is skipped, and the result is "|3|", while review for ids 7 and 9 is "|7|9|".
                if (forward.indexOf("|" + ward + "|") == -1 && !forward.endsWith("|" + ward)) {
                    forward += "|" + reviewUserList.get(i).getD_id();
                }
            }
            review += "|";
            forward += "|";
            // LinkedHashMap keeps the parameters in the order they are added below.
            Map<String, RequestBody> params = new LinkedHashMap<>();
            RetrofitUtil.addParam(params, "title", title);
            RetrofitUtil.addParam(params, "content", content);
            RetrofitUtil.addParam(params, "to_people", review);
            RetrofitUtil.addParam(params, "access_token", userBean.getAccess_token());
            RetrofitUtil.addParam(params, "processing_times", startDateStr);
            RetrofitUtil.addParam(params, "processing_times_end", endDateStr);
            RetrofitUtil.addParam(params, "processing_date", startTimeStr);
            RetrofitUtil.addParam(params, "processing_date_end", endTimeStr);
            RetrofitUtil.addParam(params, "people_dept", forward);

            // Every stored path is passed through BitmapUtil.compressImage before upload, and the
            // results are sent together under the part name image[]; with no photos the array is
            // empty.
            String[] compressedImages = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                compressedImages[i] = BitmapUtil.compressImage(this, list.get(i));
            }
            List<MultipartBody.Part> files = RetrofitUtil.files2Parts("image[]", compressedImages, MediaType.parse("image/*"));

            Call<VcodeBean> call = RetrofitUtil.getInstance()
                    .create(RetrofitInterface.class)
                    .createAgenda(params, files);
            call.enqueue(new retrofit2.Callback<VcodeBean>() {
                @Override
                public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                    // The isFinishing guard stops a late response from touching views or finishing
                    // again after the user has already left the screen.
                    if (!isFinishing()) {
                        dismissLoadingPopupWindow();
                        if (response.body() != null) {
                            // Only code 1 counts as success; any other code shows the server
                            // message and keeps the form open so it can be resubmitted.
                            if (response.body().getCode() == 1) {
                                mApp.setActivityIntent(REFRESH_NEWSCHDULE_0,0);
                                showToast("创建日程成功");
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
                        showToast(R.string.network_anomaly);
                        dismissLoadingPopupWindow();
                    }
                }
            });
        }
    }

    /**
     * Builds a full-screen menu whose translucent background covers the activity; tapping that
     * background dismisses it, and the three options are routed to this activity's onClick.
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
        mPopupWindow.setFocusable(true);
        // A background drawable must be set for the popup to draw the semi-transparent dark
        // backdrop.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((LinearLayout) contentView.findViewById(R.id.ll_choose_shot)).setOnClickListener(this);
        ((LinearLayout) contentView.findViewById(R.id.ll_choose_phone)).setOnClickListener(this);
        ((LinearLayout) contentView.findViewById(R.id.ll_choose_cancel)).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose_shot:
                mPopupWindow.dismiss();
                callCamera();
                break;
            case R.id.ll_choose_phone:
                // The gallery picker is gated on camera and storage permission; without them the
                // menu stays open and permission request 200 is issued instead.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(this, ChooseImageActivity.class), 2);
                    mPopupWindow.dismiss();
                } else {
                    // Request code 200 is shared with callCamera, and neither path resumes its
                    // action here after the request.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                }
                break;
            case R.id.ll_choose_cancel:
                mPopupWindow.dismiss();
                break;
        }
    }

    /**
     * Starts the camera only when both camera and storage permission are held; otherwise it issues
     * the same request 200 as the gallery option.
     */
    private void callCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        }
    }

    /**
     * Creates a uniquely named output file under an images folder on external storage and asks a
     * camera app to write there through a FileProvider URI.
     */
    private void startCamera() {
        File imagePath = new File(Environment.getExternalStorageDirectory(), "images");
        if (!imagePath.exists()) {
            imagePath.mkdirs();
        }
        // The file name carries the current time in milliseconds, so successive captures do not
        // overwrite one another.
        newFile = new File(imagePath, System.currentTimeMillis() + "_image.jpg");
        Uri contentUri = FileProvider.getUriForFile(this, "com.telladex.yizhengcitymanagement.fileprovider", newFile);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The capture app needs write access to the content URI: from Lollipop the platform copies
        // EXTRA_OUTPUT into the intent's ClipData so the flag alone covers it, on Jelly Bean the
        // ClipData is set here, and on older releases each matching camera app is granted access
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ClipData clip = ClipData.newUri(getContentResolver(), "A photo", contentUri);
            intent.setClipData(clip);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, contentUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        // Request code 1 tells onActivityResult to take the photo from newFile.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 1:
                    if (newFile != null) {
                        // The three-photo limit is checked before adding, e.g. with three photos
                        // already attached the capture is not added and a toast is shown.
                        if (list.size() + 1 > 3) {
                            showToast("最多添加三张图片");
                        } else {
                            list.add("" + newFile.getAbsolutePath());
                            initImage();

                        }
                    }
                    break;
                case 2:
                    if (null != data) {
                        ArrayList<String> clickimages = data.getStringArrayListExtra("images");
                        if (clickimages != null && clickimages.size() != 0) {

                            // Gallery picks are accepted all or nothing: with two attached and two
                            // picked, 4 is over 3, so none are added.
                            if (clickimages.size() + list.size() > 3) {
                                showToast("最多添加三张图片");
                            } else {
                                list.addAll(clickimages);
                                initImage();
                            }
                        }
                    }
                    break;
                case 4:
                    if (null != data) {
                        // The returned list replaces the current selection, and the label shows
                        // how many participants were chosen.
                        reviewUserList = (ArrayList) data.getSerializableExtra("list");
                        if (reviewUserList != null && reviewUserList.size() > 0) {
                            tvReviewUser.setText(reviewUserList.size() + "");
                        }
                    }
                    break;

            }
        }
    }

    /**
     * Redraws the three slots from list: each filled slot shows its thumbnail and delete icon, the
     * slot after the last photo shows the add icon, and later slots are hidden.
     */
    private void initImage() {
        if (list.size() >= 1) {
            ivDeleteImage1.setVisibility(View.VISIBLE);
            // Thumbnails load from the local file, with the same drawable shown while loading and
            // on failure.
            Glide.with(this)
                    .load(new File(list.get(0)))
                    .error(R.drawable.pic_mortp_three)
                    .placeholder(R.drawable.pic_mortp_three)
                    .into(ivTaskImage1);
            if (list.size() >= 2) {
                ivTaskImage2.setVisibility(View.VISIBLE);
                ivDeleteImage2.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(new File(list.get(1)))
                        .error(R.drawable.pic_mortp_three)
                        .placeholder(R.drawable.pic_mortp_three)
                        .into(ivTaskImage2);
                if (list.size() >= 3) {
                    ivTaskImage3.setVisibility(View.VISIBLE);
                    ivDeleteImage3.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(new File(list.get(2)))
                            .error(R.drawable.pic_mortp_three)
                            .placeholder(R.drawable.pic_mortp_three)
                            .into(ivTaskImage3);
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
     * Opens the full-screen image pager on the given list, starting at index num, with downloading
     * turned off; the ArrayList cast holds because list is always an ArrayList.
     */
    private void lookMoKuaiImage(int num, List<String> imageList) {
        PictureConfig config = new PictureConfig.Builder()
                .setListData((ArrayList) imageList)
                .setPosition(num)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(false)
                .setPlacrHolder(R.drawable.icon_sjnd)
                .build();
        ImagePagerActivity.startActivity(this, config);
    }
}
