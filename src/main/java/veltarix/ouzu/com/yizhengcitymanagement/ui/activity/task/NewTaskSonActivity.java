/*
 * Builds and publishes either a top-level task or a sub-task under an existing task, depending on
 * whether the intent carries an "id" extra. The form collects several things: a title and content,
 * up to three photos in list, any number of attached files in filePath, forward and review users,
 * and an expiry. The expiry is either a preset offset or a TimeSelector date, and timeType records
 * which. onViewClicked and onClick route taps. onActivityResult merges returned data by request
 * code: 1 camera, 2 gallery, 3 senders, 4 reviewers, 5 attachment. creatTask turns the gathered
 * state into one multipart Retrofit request. One mPopupWindow field is reused for every popup, so
 * each show call must come right after the builder that assigned it.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.FilePathAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.NewTaskBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserListBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.BitmapUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;
import veltarix.ouzu.com.yizhengcitymanagement.utils.FileUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;
import veltarix.ouzu.com.yizhengcitymanagement.widget.TimeSelector;

/**
 * 新建子任务
 */
public class NewTaskSonActivity extends BaseActivity implements View.OnClickListener, TimeSelector.ResultHandler {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ed_task_title)
    EditText edTaskTitle;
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
    @BindView(R.id.ll_task_fujian)
    LinearLayout ll_task_fujian;
    @BindView(R.id.tv_sender_user)
    TextView tvSenderUser;
    @BindView(R.id.tv_review_user)
    TextView tvReviewUser;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_task_expiretime)
    TextView tvTaskExpiretime;
    @BindView(R.id.recy_file)
    RecyclerView recyFile;
    @BindView(R.id.iv_taskson_rever)
    TextView ivTasksonRever;
    @BindView(R.id.iv_taskson_people)
    TextView ivTasksonPeople;

    /**
     * Keys passed to mApp.setActivityIntent after a successful publish. Keys 0, 3 and 4 are always
     * set; key 1 is set only when publishing a sub-task.
     */
    public final static String REFRESH_NEWTASKSON_0 = "REFRESH_NEWTASKSON_0";
    public final static String REFRESH_NEWTASKSON_3 = "REFRESH_NEWTASKSON_3";
    public final static String REFRESH_NEWTASKSON_4 = "REFRESH_NEWTASKSON_4";
    public final static String REFRESH_NEWTASKSON_1 = "REFRESH_NEWTASKSON_1";
    /**
     * Parent task id from the intent, where null means a top-level task. creatTask turns null into
     * "0" before sending, and the success callback and showLookAndCreat then test for "0".
     */
    String id;
    /**
     * Parent task details, read only by the two copy-people buttons, which do nothing while this
     * is null.
     */
    TaskInfoBean.DataBean viewData;

    /**
     * 选择完成时间
     */
    TimeSelector timeSelector;
    /**
     * Local paths of chosen photos, capped at three by onActivityResult; entry i is drawn in image
     * slot i+1 by initImage.
     */
    List<String> list = new ArrayList<>();
    /**
     * Shared by the image-source popup, the expiry popup and the success popup; each builder
     * replaces it, so dismiss calls act on the most recently built one.
     */
    PopupWindow mPopupWindow;
    /**
     * Target file of the latest camera capture; result code 1 adds its absolute path to list.
     */
    File newFile;
    /**
     * Chosen forward users, replaced as a whole by result 3 or by copying from viewData; creatTask
     * refuses to publish while it is empty.
     */
    ArrayList<UserListBean.UserBean> senderUserList = new ArrayList<>();
    ArrayList<UserListBean.UserBean> reviewUserList = new ArrayList<>();
    /**
     * Attachment paths; the adapter is built on this same list, so it must be changed in place and
     * followed by notifyDataSetChanged.
     */
    List<String> filePath = new ArrayList<>();
    FilePathAdapter adapter;
    /**
     * Expiry mode: 1, 2 and 3 are the one-day, three-day and one-week presets, and 4 means the
     * date text in tvTaskExpiretime. It starts at 1 to match the "一天后" label set in initView.
     */
    int timeType = 1;
    /**
     * Label text saved before the TimeSelector opens, so handle can put it back on cancel.
     */
    String oldTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newtaskson);
        ButterKnife.bind(this);
        // Extras must be read before initView, because initView uses id to pick the title and to
        // show or hide the copy-from-parent buttons.
        initputExtra();
        initView();
    }


    private void initputExtra() {

        id = getIntent().getStringExtra("id");
        viewData = (TaskInfoBean.DataBean) getIntent().getSerializableExtra("data");

    }


    /**
     * 初始化页面
     */
    private void initView() {


        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.icon_return);
        // With no parent id there is no parent to copy people from, so both copy buttons are
        // hidden.
        if (id == null) {
            tvTitle.setText("新建任务");
            ivTasksonPeople.setVisibility(View.GONE);
            ivTasksonRever.setVisibility(View.GONE);
        } else {
            tvTitle.setText("新建子任务");
            ivTasksonPeople.setVisibility(View.VISIBLE);
            ivTasksonRever.setVisibility(View.VISIBLE);
        }

        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_fauy);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发布");
        tvTaskExpiretime.setText("一天后");

        // Dates are limited to 2000-01-01 00:01 through 2099-12-31 23:59 in the given pattern; the
        // last argument is passed to TimeSelector unchanged.
        timeSelector = new TimeSelector(this, "2000-01-01 00:01", "2099-12-31 23:59",
                "yyyy-MM-dd HH:mm", 1);


        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyFile.setLayoutManager(layoutManager);
        // The adapter keeps a reference to filePath, so later additions only need a notify call.
        adapter = new FilePathAdapter(this, filePath);
        recyFile.setAdapter(adapter);


    }


    @OnClick({R.id.iv_task_image1, R.id.iv_task_image2, R.id.iv_task_image3, R.id.iv_delete_image1,
            R.id.iv_delete_image2, R.id.iv_delete_image3,
            R.id.ll_right, R.id.ll_left, R.id.ll_task_expire, R.id.ll_task_sender, R.id.ll_task_review,
            R.id.ll_task_fujian, R.id.iv_taskson_people, R.id.iv_taskson_rever})
    public void onViewClicked(View view) {
        // Runs first for every tap routed here, before any popup or activity opens.
        hintKbTwo();
        switch (view.getId()) {
            case R.id.iv_task_image1:
                //打开大图
                if (list.size() == 0) {
                    showmPopupWindow();
                    // Must follow showmPopupWindow, which just assigned the popup shown here.
                    mPopupWindow.showAtLocation(new View(this),
                            Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1.0f);
                } else {
                    lookMoKuaiImage(0, list);
                }
                break;

            case R.id.iv_task_image2:
                //打开大图
                if (list.size() == 1) {
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(new View(this),
                            Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1.0f);
                } else {
                    lookMoKuaiImage(1, list);

                }
                break;
            case R.id.iv_task_image3:
                if (list.size() == 2) {
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(new View(this),
                            Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1.0f);
                } else {
                    //打开大图
                    lookMoKuaiImage(2, list);

                }
                break;
            case R.id.iv_delete_image1:
                //删除
                list.remove(0);
                initImage();
                break;
            case R.id.iv_delete_image2:
                //删除
                list.remove(1);
                initImage();
                break;
            case R.id.iv_delete_image3:
                //删除
                list.remove(2);
                initImage();
                break;


            case R.id.iv_taskson_rever:
                //上级审核人
                if (viewData != null) {
                    // Replaces any current reviewers with copies of the parent's review people,
                    // carrying only name, id, d_id and username. The label then shows the count,
                    // for example "2人".
                    reviewUserList.clear();
                    for (int i = 0; i < viewData.getReview_people().size(); i++) {
                        TaskInfoBean.DataBean.ForwardingPeopleBean oldBean = viewData.getReview_people().get(i);
                        UserListBean.UserBean bean = new UserListBean.UserBean();
                        bean.setName(oldBean.getName());
                        bean.setId(oldBean.getId());
                        bean.setD_id(oldBean.getD_id());
                        bean.setUsername(oldBean.getUsername());
                        reviewUserList.add(bean);

                    }
                    tvReviewUser.setText(reviewUserList.size() + "人");
                }
                break;
            case R.id.iv_taskson_people:
                if (viewData != null) {
                    // Same copy as for reviewers, but from the parent's forwarding people into the
                    // sender list.
                    senderUserList.clear();
                    for (int i = 0; i < viewData.getForwarding_people().size(); i++) {
                        TaskInfoBean.DataBean.ForwardingPeopleBean oldBean = viewData.getForwarding_people().get(i);
                        UserListBean.UserBean bean = new UserListBean.UserBean();
                        bean.setName(oldBean.getName());
                        bean.setId(oldBean.getId());
                        bean.setD_id(oldBean.getD_id());
                        bean.setUsername(oldBean.getUsername());
                        senderUserList.add(bean);

                    }
                    tvSenderUser.setText(senderUserList.size() + "人");
                }
                break;

            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                //发布
                creatTask();

                break;
            case R.id.ll_task_expire:
                //选择过期时间
                showTimeChoosePop();
                mPopupWindow.showAtLocation(new View(this),
                        Gravity.BOTTOM, 0, 0);
                backgroundAlpha(1.0f);
                break;
            case R.id.ll_task_sender:
                // With a current selection, NewPersonActivity opens seeded with it; otherwise
                // ChoosePersonneActivity starts empty. Either one returns a "list" extra under
                // request 3.
                if (senderUserList != null && senderUserList.size() > 0) {
                    Intent intent = new Intent(this, NewPersonActivity.class);
                    intent.putExtra("type", "task");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", senderUserList);
                    intent.putExtras(bundle);

                    startActivityForResult(intent, 3);
                } else {
                    startActivityForResult(new Intent(this, ChoosePersonneActivity.class).putExtra("type", "task"), 3);

                }
                break;
            case R.id.ll_task_review:
                // Same flow as for senders, with isAppraise set to 1; the result comes back under
                // request 4.
                if (reviewUserList != null && reviewUserList.size() > 0) {
                    Intent intent = new Intent(this, NewPersonActivity.class);
                    intent.putExtra("type", "task");
                    intent.putExtra("isAppraise", 1);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", reviewUserList);
                    intent.putExtras(bundle);

                    startActivityForResult(intent, 4);
                } else {
                    startActivityForResult(new Intent(this, ChoosePersonneActivity.class).putExtra("type", "task").putExtra("isAppraise", 1), 4);

                }
                break;
            case R.id.ll_task_fujian:
                //选择附件
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");//设置类型
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                try {
                    startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 5);
                } catch (ActivityNotFoundException ex) {
                    showToast("请安装文件管理器");
                }

                break;
            default:
                break;
        }
    }

    /**
     * 创建任务
     */
    private void creatTask() {

        // Checks run in order: title, content, then senders. The first failure shows a toast and
        // returns before the loading popup appears.
        String title = edTaskTitle.getText().toString().trim();
        String content = edTaskContent.getText().toString().trim();

        if (title == null || title.length() == 0) {
            showToast("请填写任务标题");
            return;
        }
        if (content == null || content.length() == 0) {
            showToast("请填写任务内容");

            return;
        }

        if (senderUserList == null || senderUserList.size() == 0) {
            showToast("请选择发送人员");

            return;
        }

        showLoadingPopupWindow("任务发布中...");
        String sender = "";
        String review = "";
        String forward = "";
        String time;
        // The presets add a fixed offset to DateUtils.getTime(): 86400, 259200 or 604800. Mode 4
        // converts the label text through DateUtils.dataOne instead.
        if (timeType == 1) {
            time = DateUtils.getTime() + (24 * 60 * 60) + "";

        } else if (timeType == 2) {
            time = (DateUtils.getTime() + (3 * 24 * 60 * 60)) + "";

        } else if (timeType == 3) {
            time = DateUtils.getTime() + (7 * 24 * 60 * 60) + "";

        } else {
            //日期转码时间戳
            time = DateUtils.dataOne(tvTaskExpiretime.getText().toString().trim());

        }

        // Sender ids are joined as "|a|b", and the closing bar is added after the loop. Department
        // ids are collected once each. Because the closing bar is not there yet, a match is looked
        // for both as "|d|" inside the string and as "|d" at its end. For d_ids 5, 7, 5 the text
        // after the loop is "|5|7". The second 5 is found as "|5|" and skipped, and the final
        // value is "|5|7|".
        for (int i = 0; i < senderUserList.size(); i++) {
            sender = sender + "|" + senderUserList.get(i).getId();

            String ward = senderUserList.get(i).getD_id() + "";

            if (forward.indexOf("|" + ward + "|") == -1 && !forward.endsWith(("|" + ward))) {
                forward = forward + "|" + senderUserList.get(i).getD_id();
            }
        }
        if (review != null) {
            for (int i = 0; i < reviewUserList.size(); i++) {
                review = review + "|" + reviewUserList.get(i).getId();
            }
        }

        //部门格式转换
        forward = forward + "|";

        sender = sender + "|";

        // With no reviewers chosen, the current user becomes the only reviewer, for example
        // "|12|"; otherwise the joined list gets its closing bar, giving "|3|4|".
        if (TextUtils.isEmpty(review)) {
            review = "|" + userBean.getId() + "|";
        } else {
            review += "|";
        }

        Map<String, RequestBody> params = new LinkedHashMap<>();
        RetrofitUtil.addParam(params, "title", title);
        RetrofitUtil.addParam(params, "content", content);
        RetrofitUtil.addParam(params, "forwarding_people", sender);
        RetrofitUtil.addParam(params, "review_people", review);
        RetrofitUtil.addParam(params, "access_token", userBean.getAccess_token());
        RetrofitUtil.addParam(params, "countentEndTime", time);
        RetrofitUtil.addParam(params, "forwarding_depart", forward);
        // "0" marks a top-level task. It is written back into the field, so the success callback
        // sees it too.
        if (id == null) {
            id = "0";
        }
        RetrofitUtil.addParam(params, "task_id", id);

        // Attachments are sent as "file[]" parts with a wildcard type, using each path's absolute
        // form.
        String[] filestarr = new String[filePath.size()];
        for (int i = 0; i < filePath.size(); i++) {
            filestarr[i] = new File(filePath.get(i)).getAbsolutePath();
        }

        List<MultipartBody.Part> file = RetrofitUtil.files2Parts("file[]", filestarr, MediaType.parse("*/*"));


        String[] strarr = new String[list.size()];

        // Each photo is passed through BitmapUtil.compressImage, and the returned path is what
        // gets uploaded.
        for (int i = 0; i < list.size(); i++) {
            strarr[i] = BitmapUtil.compressImage(this, list.get(i));
        }

        List<MultipartBody.Part> files = RetrofitUtil.files2Parts("image[]", strarr, MediaType.parse("image/*"));

        // Photo parts come first and attachment parts follow, all in one list handed to
        // createTask.
        files.addAll(file);


        // The request runs asynchronously, and both callbacks skip all UI work once the activity
        // is finishing.
        Call<NewTaskBean> call = RetrofitUtil.getInstance().
                create(RetrofitInterface.class).createTask(params, files);

        call.enqueue(new retrofit2.Callback<NewTaskBean>() {
            @Override
            public void onResponse(Call<NewTaskBean> call, Response<NewTaskBean> response) {
                if (!isFinishing()) {
                    dismissLoadingPopupWindow();
                    // A missing body, such as from a response that could not be parsed, is
                    // reported the same way as a network failure.
                    if (response.body() == null) {
                        showToast("网络异常");
                    } else {
                        // Code 1 means success, and the refresh keys are set first. A top-level
                        // task then shows the view-or-create-again popup with the returned
                        // task_id. A sub-task also sets key 1, shows a toast and closes.
                        if (response.body().getCode() == 1) {
                            //成功
                            mApp.setActivityIntent(REFRESH_NEWTASKSON_0, 0);
                            mApp.setActivityIntent(REFRESH_NEWTASKSON_3, 3);
                            mApp.setActivityIntent(REFRESH_NEWTASKSON_4, 4);
                            if (id.equals("0")) {
                                showLookAndCreat(response.body().getTask_id());
                                mPopupWindow.showAtLocation(new View(NewTaskSonActivity.this),
                                        Gravity.BOTTOM, 0, 0);
                                backgroundAlpha(1.0f);
                            } else {
                                mApp.setActivityIntent(REFRESH_NEWTASKSON_1, 1);
                                showToast("创建成功");
                                finish();
                            }
                        } else {
                            //失败
                            showToast(response.body().getMessage());
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<NewTaskBean> call, Throwable t) {
                if (!isFinishing()) {
                    dismissLoadingPopupWindow();
                    showToast("网络异常");
                }

            }
        });

    }

    /**
     * 选择发图片的方式
     */
    private void showmPopupWindow() {
        //设置contentView

        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.pop_choosephotos, null);

        // Tapping the dimmed backdrop closes the source picker without choosing anything.
        contentView.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mPopupWindow.dismiss();
            }
        });


        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        mPopupWindow.setFocusable(true);
        //这段代码让点击popupwindow之外的位置可以关闭我们的窗口
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Adds a dim flag to the activity window itself, not only to the popup.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


        ((LinearLayout) contentView.findViewById(R.id.ll_choose_shot)).setOnClickListener(this);
        ((LinearLayout) contentView.findViewById(R.id.ll_choose_phone)).setOnClickListener(this);
        ((LinearLayout) contentView.findViewById(R.id.ll_choose_cancel)).setOnClickListener(this);

    }

    /**
     * Serves the rows of both the image-source popup and the expiry popup, since both builders
     * register this activity as their click listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel:
                mPopupWindow.dismiss();
                break;
            // The row ids are used as they stand: ll_choose_week sets mode 1 (one day),
            // ll_choose_moth sets mode 2 (three days), and ll_choose_day sets mode 3 (one week).
            case R.id.ll_choose_week:
                mPopupWindow.dismiss();
                timeType = 1;
                tvTaskExpiretime.setText("一天后");
                break;
            case R.id.ll_choose_moth:
                mPopupWindow.dismiss();
                timeType = 2;
                tvTaskExpiretime.setText("三天后");
                break;
            case R.id.ll_choose_day:
                mPopupWindow.dismiss();
                timeType = 3;
                tvTaskExpiretime.setText("一周后");
                break;
            // Saves the current label first. If the label shows preset text, it is replaced with
            // the current time formatted by DateUtils.getStrTimeThree, so it holds a date string.
            // The selector opens anchored to the label, and the outcome arrives in handle.
            case R.id.ll_mysay:
                mPopupWindow.dismiss();
                oldTime = tvTaskExpiretime.getText().toString().trim();
                if (oldTime.equals("一天后") || oldTime.equals("三天后") || oldTime.equals("一周后")) {
                    tvTaskExpiretime.setText(DateUtils.getStrTimeThree(System.currentTimeMillis() + ""));
                }
                timeSelector.show(tvTaskExpiretime, this);

                break;
            case R.id.ll_choose_shot:
                mPopupWindow.dismiss();
                callCamera();
                break;
            // The two permission results are summed. PERMISSION_GRANTED is 0 and a denial is
            // negative, so the sum equals PERMISSION_GRANTED only when both permissions are
            // granted.
            case R.id.ll_choose_phone:
                //从相册选择
                if ((ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) + ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                } else {

                    startActivityForResult(new Intent(this, ChooseImageActivity.class), 2);
                    mPopupWindow.dismiss();
                }
                break;

            case R.id.ll_choose_cancel:
                mPopupWindow.dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * 调用相机,拍照
     */
    private void callCamera() {
        // Same combined check as for the gallery. Without both permissions, the camera is not
        // started in this call.
        if ((ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) + ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        } else {
            startCamera();
        }

    }

    /**
     * 开启拍照
     */
    private void startCamera() {
        // The photo goes into an "images" folder at the external storage root, named from the
        // current milliseconds plus "_image.png". Missing folders are created first.
        String file = Environment.getExternalStorageDirectory() + "/" + "images";
        File rootFile = new File(file);
        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }
        String path = file + "/" + System.currentTimeMillis() + "_image.png";
        newFile = new File(path);
        // The camera app receives a content URI from FileProvider rather than the raw file path.
        Uri uri = FileProvider.getUriForFile(this,
                "com.telladex.yizhengcitymanagement.fileprovider", newFile);//通过FileProvider创建一个content类型的Uri


        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Write access to the URI is granted in a different way for each API range. From 5.0 the
        // flag alone is enough. From 4.1 the URI is also attached as ClipData so the flag applies
        // to it. Below that, each package that can handle the intent gets an explicit grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {   //5.0 及以上
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {// 4.1 - 5.0
            ClipData clip = ClipData.newUri(getContentResolver(), "A photo", uri);

            intent.setClipData(clip);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {                                                 //4.1 以下
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);

            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The result comes back as request 1, and newFile holds where the photo was written.
        startActivityForResult(intent, 1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result other than a cancel is processed, so a picker that returns no data still
        // reaches these branches.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 1:
                    //图片文件存在
                    if (newFile != null) {

                        // A new photo is refused if it would make four. Gallery picks are
                        // all-or-nothing: with 2 stored, picking 2 gives 4, which is over 3, so
                        // none are added.
                        if (list.size() + 1 > 3) {
                            showToast("最多添加三张图片");
                            return;
                        }

                        list.add("" + newFile.getAbsolutePath());

                        initImage();
                    }
                    break;
                case 2:
                    if (data != null) {

                        ArrayList<String> clickimages = data.getStringArrayListExtra("images");
                        if (clickimages != null && clickimages.size() != 0) {

                            if ((clickimages.size() + list.size()) > 3) {
                                showToast("最多添加三张图片");
                                return;
                            }
                            list.addAll(clickimages);
                            initImage();

                        }

                    }

                    break;
                case 3:
                    // The sender list is replaced with whatever list comes back, and the label is
                    // updated only when that list is non-empty.
                    senderUserList = (ArrayList<UserListBean.UserBean>) data.getSerializableExtra("list");
                    if (senderUserList != null && senderUserList.size() > 0) {

                        tvSenderUser.setText(senderUserList.size() + "人");

                    }
                    break;
                case 4:
                    // Reviewers follow the same replace-then-relabel rule as senders.
                    reviewUserList = (ArrayList<UserListBean.UserBean>) data.getSerializableExtra("list");
                    if (reviewUserList != null && reviewUserList.size() > 0) {

                        tvReviewUser.setText(reviewUserList.size() + "人");

                    }
                    break;
                case 5:
//添加附件
                    if (data != null) {
                        // The returned URI is turned into a path by FileUtil, and an empty result
                        // is ignored without a message.
                        Uri uri = data.getData();
                        if (uri != null) {
                            String pathurl = FileUtil.getRealFilePath(this, uri);
                            if (!TextUtils.isEmpty(pathurl)) {
                                filePath.add(pathurl);
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }
                    break;
                default:
                    break;
            }


        }
    }

    /**
     * 展示图片 根据list展示
     */
    private void initImage() {
        // The nested checks show one "add" slot right after the last filled one. Size 0 shows the
        // add icon in slot 1 and hides 2 and 3. Size 1 puts the add icon in slot 2 and hides slot
        // 3. Size 2 puts it in slot 3. Size 3 fills all three. Delete buttons appear only on
        // filled slots.
        if (list.size() >= 1) {
            ivDeleteImage1.setVisibility(View.VISIBLE);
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
     * 展示  查看任务，再次新增
     */
    private void showLookAndCreat(String task_id) {
        //设置contentView
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.pop_repair_back, null);

        // The empty listener takes taps on the backdrop without closing anything, so the user has
        // to choose one of the two actions.
        contentView.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Unlike the other popups this one is not focusable, and it resizes for the soft keyboard.
        mPopupWindow.setFocusable(false);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        TextView tv_look = (TextView) contentView.findViewById(R.id.tv_look);
        TextView tv_agin = (TextView) contentView.findViewById(R.id.tv_agin);


        // Opens the detail screen for the returned task_id, choosing the screen by whether id is
        // "0", and then closes this form.
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent;
                //id等于0例表示创建的是 总任务
                if (id.equals("0")) {
                    intent = new Intent(NewTaskSonActivity.this, TaskInfoActivity.class);

                } else {
                    //否则创建子任务

                    intent = new Intent(NewTaskSonActivity.this, TaskSonInfoActivity.class);
                }
                intent.putExtra("id", task_id);
                startActivity(intent);
                finish();
            }
        });


        // Restarts this screen with no extras, so the new instance has a null id and begins a
        // fresh top-level task.
        tv_agin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(NewTaskSonActivity.this, NewTaskSonActivity.class);

                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * 查看图片
     */
    private void lookMoKuaiImage(int num, List<String> imageList) {

        // The list is cast to ArrayList, which holds because callers pass the list field. The
        // viewer opens at num, shows page numbers, and has downloading turned off.
        PictureConfig config = new PictureConfig.Builder().
                setListData((ArrayList<String>) imageList).
                setPosition(num).
                setDownloadPath("pictureviewer").
                setIsShowNumber(true).
                needDownload(false).
                setPlacrHolder(R.drawable.icon_sjnd).build();
        ImagePagerActivity.startActivity(this, config);

    }

    /**
     * 展示时间选择
     */
    private void showTimeChoosePop() {
        //设置contentView

        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.pop_new_task, null);

        // Tapping the backdrop closes the expiry choices and leaves timeType unchanged.
        contentView.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mPopupWindow.dismiss();
            }
        });


        // The five rows registered below are handled in onClick, which dismisses this popup and
        // updates timeType.
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        mPopupWindow.setFocusable(true);
        //这段代码让点击popupwindow之外的位置可以关闭我们的窗口
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        ((LinearLayout) contentView.findViewById(R.id.ll_choose_week)).setOnClickListener(this);
        ((LinearLayout) contentView.findViewById(R.id.ll_choose_moth)).setOnClickListener(this);
        ((LinearLayout) contentView.findViewById(R.id.ll_mysay)).setOnClickListener(this);
        ((LinearLayout) contentView.findViewById(R.id.ll_choose_day)).setOnClickListener(this);
        ((LinearLayout) contentView.findViewById(R.id.ll_cancel)).setOnClickListener(this);


    }

    /**
     * TimeSelector result callback. Confirming sets mode 4, so creatTask parses the label text.
     * Cancelling restores the label saved in oldTime and keeps the earlier mode.
     */
    @Override
    public void handle(boolean isOK, Date date) {
        if (isOK) {
            //其他情况
            timeType = 4;
        } else {
            tvTaskExpiretime.setText(oldTime);
        }
    }


}
