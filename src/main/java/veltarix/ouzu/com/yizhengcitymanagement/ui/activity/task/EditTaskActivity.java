/*
 * Lets the user edit or delete an existing task: its title, content, up to three images,
 * forwarding and review people, expiry time and file attachments. onCreate reads the task passed
 * under "data", fills the form and draws the image slots. Camera, gallery, people pickers and the
 * file chooser all report back through onActivityResult, which updates the shared fields `list`,
 * `filePath`, `senderUserList` and `reviewUserList`. Bottom popups reuse the single `mPopupWindow`
 * field, and their options go to onClick. creatTask sends those fields as one multipart edit
 * request, and deleteTask removes the task; both close the screen on success.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task;

import android.Manifest;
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
import android.text.Editable;
import android.text.Selection;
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
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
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
import veltarix.ouzu.com.yizhengcitymanagement.adapter.FilePathAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.NewTaskBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserListBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.BitmapUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;
import veltarix.ouzu.com.yizhengcitymanagement.utils.FileUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;
import veltarix.ouzu.com.yizhengcitymanagement.widget.TimeSelector;

/**
 * Handles both ButterKnife clicks (onViewClicked) and popup option clicks (onClick, as the
 * View.OnClickListener). It receives TimeSelector results through handle.
 */
public class EditTaskActivity extends BaseActivity implements View.OnClickListener, TimeSelector.ResultHandler {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ed_task_title)
    EditText edTaskTitle;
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
    @BindView(R.id.tv_sender_user)
    TextView tvSenderUser;
    @BindView(R.id.tv_review_user)
    TextView tvReviewUser;
    @BindView(R.id.tv_task_expiretime)
    TextView tvTaskExpiretime;
    @BindView(R.id.recy_file)
    RecyclerView recyFile;
    @BindView(R.id.ll_task_fujian)
    LinearLayout ll_task_fujian;
    /**
     * Shows `filePath`; it is told to refresh after each attachment is added in onActivityResult.
     */
    FilePathAdapter adapter;
    /**
     * Each popup builder replaces this field, so the dismiss calls always act on whichever popup
     * was built last.
     */
    PopupWindow mPopupWindow;
    /**
     * Target file for the last camera capture; onActivityResult request 1 adds its path to `list`.
     */
    File newFile;
    /**
     * Task being edited, read from the "data" extra. Most actions check it for null, but creatTask
     * and deleteTask use it directly.
     */
    TaskInfoBean.DataBean viewData;
    /**
     * Null until the people picker returns with request 3. Once it is set, creatTask uses it
     * instead of the task's original forwarding people.
     */
    ArrayList<UserListBean.UserBean> senderUserList;
    /**
     * Same role as `senderUserList`, for the review people (request 4).
     */
    ArrayList<UserListBean.UserBean> reviewUserList;
    /**
     * Flags set on `mApp` after a successful edit, with values 0 and 1.
     */
    public static final String REFRESH_EDITTASK_0 = "REFRESH_NEWTASKSON_0";
    public static final String REFRESH_EDITTASK_1 = "REFRESH_NEWTASKSON_1";
    //任务图片
    List<String> list = new ArrayList<>();
    //附件文件地址
    List<String> filePath = new ArrayList<>();
    //过期时间选择
    TimeSelector timeSelector;
    /**
     * Expiry label saved before the time selector opens, so that handle can put it back if the
     * user cancels.
     */
    String oldTime;
    //1 一天  2 三天  3 一周 4 其他时间
    int timeType = 4;

    /**
     * Binding has to come before initputExtra and initView, because initView writes into the bound
     * views and reads `viewData`.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_task);
        ButterKnife.bind(this);
        initputExtra();
        initView();
    }

    private void initputExtra() {
        viewData = (TaskInfoBean.DataBean) getIntent().getSerializableExtra("data");
    }

    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.icon_return);
        tvTitle.setText("修改任务");
        ivRight.setImageResource(R.drawable.icon_qqd);
        ivRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("确定");

        // The selector accepts times from 2000-01-01 00:01 to 2099-12-31 23:59 in "yyyy-MM-dd
        // HH:mm" format; it is shown later from onClick's ll_mysay case.
        timeSelector = new TimeSelector(EditTaskActivity.this, "2000-01-01 00:01", "2099-12-31 23:59",
                "yyyy-MM-dd HH:mm", 1);

        if (viewData != null) {
            edTaskTitle.setText(viewData.getTitle());
            // Moves the cursor to the end of the prefilled title.
            Editable etext = edTaskTitle.getText();
            Selection.setSelection(etext, etext.length());

            edTaskContent.setText(viewData.getTask_content());
            // Only the counts of review and forwarding people are shown; the people themselves are
            // rebuilt from `viewData` when a picker is opened or the task is saved.
            tvReviewUser.setText(viewData.getReview_people().size() + "人");
            tvSenderUser.setText(viewData.getForwarding_people().size() + "人");
            // The stored end time is multiplied by 1000 before formatting, so it is treated as
            // seconds. timeType stays 4, so unless a preset is chosen, creatTask parses this text
            // back.
            tvTaskExpiretime.setText(DateUtils.getStrTimeThree("" + viewData.getCountentEndTime() * 1000L));

            List<String> photoList = viewData.getContent_image();

            if (photoList.size() > 0) {
                list.clear();

                for (int i = 0; i < photoList.size(); i++) {
                    // Server image paths are relative, so the host image URL is put in front of
                    // each one.
                    String strURL = AppContents.getHostImageUrl() + photoList.get(i);
                    String name;

                    String[] patharry = photoList.get(i).split("\\/");

                    // A path split on "/" keeps its last segment as the file name. When the split
                    // is empty, a name is made from the current millis plus the index, added as
                    // numbers: millis 1000 and i 2 give "1002.png".
                    if (patharry == null || patharry.length == 0) {
                        name = (System.currentTimeMillis()) + i + ".png";
                    } else {
                        name = patharry[patharry.length - 1];
                    }

                    // Only the first three images get a view. Every entry, though, goes into
                    // `list` below.
                    switch (i) {
                        case 0:
                            BitmapUtil.savePicture(EditTaskActivity.this, name, strURL,
                                    ivTaskImage1);
                            break;
                        case 1:
                            BitmapUtil.savePicture(EditTaskActivity.this, name, strURL,
                                    ivTaskImage2);
                            break;
                        case 2:
                            BitmapUtil.savePicture(EditTaskActivity.this, name, strURL,
                                    ivTaskImage3);
                            break;
                    }

                    try {
                        // `list` records where the picture is expected locally: external storage
                        // plus "/download/" plus the same name given to savePicture. These local
                        // paths are what creatTask later uploads and what initImage loads.
                        String filePath = Environment.getExternalStorageDirectory().getCanonicalPath() +
                                "/download/" + name;
                        list.add(filePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // initImageTwo only sets slot visibility; it does not load images, because savePicture was
        // already given the views.
        initImageTwo();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyFile.setLayoutManager(layoutManager);
        adapter = new FilePathAdapter(this, filePath);
        recyFile.setAdapter(adapter);
    }

    @OnClick({R.id.bt_delete_task, R.id.iv_task_image1, R.id.iv_task_image2, R.id.iv_task_image3,
            R.id.ll_task_sender
            , R.id.ll_task_review, R.id.ll_task_expire, R.id.ll_right, R.id.ll_left,
            R.id.iv_delete_image3, R.id.ll_task_fujian, R.id.iv_delete_image1, R.id.iv_delete_image2})
    public void onViewClicked(View view) {
        // Runs before every click branch.
        hintKbTwo();
        switch (view.getId()) {
            case R.id.bt_delete_task:
                // Shows the confirm popup; its confirm button calls deleteTask.
                showLookAndCreat("是否删除此条任务?");
                mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                backgroundAlpha(1.0f);
                break;
            case R.id.iv_delete_image1:
                // Removing by index shifts later images down. Removing slot 1 of three moves image
                // 2 into slot 1, and initImage redraws every slot from the new `list`.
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
                // Slot n shows the add icon exactly when `list.size()` equals n (zero-based), so
                // tapping it opens the photo source popup. Any filled slot opens the viewer at
                // that index instead.
                if (list.size() == 0) {
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(new View(EditTaskActivity.this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1.0f);
                } else {
                    lookMoKuaiImage(0, list);
                }
                break;
            case R.id.iv_task_image2:
                if (list.size() == 1) {
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(new View(EditTaskActivity.this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1.0f);
                } else {
                    lookMoKuaiImage(1, list);
                }
                break;
            case R.id.iv_task_image3:
                if (list.size() == 2) {
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(new View(EditTaskActivity.this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1.0f);
                } else {
                    lookMoKuaiImage(2, list);
                }
                break;
            case R.id.ll_task_sender:
                if (viewData != null) {
                    // The picker is handed the current selection. That is the last result from
                    // request 3 if there is one, otherwise the task's original forwarding people,
                    // copied field by field into ForwardingPeopleBean.
                    List<TaskInfoBean.DataBean.ForwardingPeopleBean> peoplelist = new ArrayList<>();

                    if (senderUserList == null) {
                        for (int i = 0; i < viewData.getForwarding_people().size(); i++) {
                            TaskInfoBean.DataBean.ForwardingPeopleBean bean = new TaskInfoBean.DataBean.ForwardingPeopleBean();
                            bean.setId(viewData.getForwarding_people().get(i).getId());
                            bean.setD_id(viewData.getForwarding_people().get(i).getD_id());
                            bean.setName(viewData.getForwarding_people().get(i).getName());
                            bean.setUsername(viewData.getForwarding_people().get(i).getUsername());
                            peoplelist.add(bean);
                        }
                    } else {
                        for (int i = 0; i < senderUserList.size(); i++) {
                            TaskInfoBean.DataBean.ForwardingPeopleBean bean = new TaskInfoBean.DataBean.ForwardingPeopleBean();
                            bean.setId(senderUserList.get(i).getId());
                            bean.setD_id(senderUserList.get(i).getD_id());
                            bean.setName(senderUserList.get(i).getName());
                            bean.setUsername(senderUserList.get(i).getUsername());
                            peoplelist.add(bean);
                        }
                    }

                    Intent intent = new Intent(EditTaskActivity.this, PersonnelActivity.class);
                    intent.putExtra("type", "task");
                    intent.putExtra("isChoose", 1);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) peoplelist);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.ll_task_review:
                if (viewData != null) {
                    // Same as the sender branch but for review people. It adds the "isAppraise"
                    // extra and uses request code 4.
                    List<TaskInfoBean.DataBean.ForwardingPeopleBean> peoplelist = new ArrayList<>();

                    if (reviewUserList == null) {
                        for (int i = 0; i < viewData.getReview_people().size(); i++) {
                            TaskInfoBean.DataBean.ForwardingPeopleBean bean = new TaskInfoBean.DataBean.ForwardingPeopleBean();
                            bean.setId(viewData.getReview_people().get(i).getId());
                            bean.setD_id(viewData.getReview_people().get(i).getD_id());
                            bean.setName(viewData.getReview_people().get(i).getName());
                            bean.setUsername(viewData.getReview_people().get(i).getUsername());
                            peoplelist.add(bean);
                        }
                    } else {
                        for (int i = 0; i < reviewUserList.size(); i++) {
                            TaskInfoBean.DataBean.ForwardingPeopleBean bean = new TaskInfoBean.DataBean.ForwardingPeopleBean();
                            bean.setId(reviewUserList.get(i).getId());
                            bean.setD_id(reviewUserList.get(i).getD_id());
                            bean.setName(reviewUserList.get(i).getName());
                            bean.setUsername(reviewUserList.get(i).getUsername());
                            peoplelist.add(bean);
                        }
                    }

                    Intent intent = new Intent(EditTaskActivity.this, PersonnelActivity.class);
                    intent.putExtra("type", "task");
                    intent.putExtra("isAppraise", 1);
                    intent.putExtra("isChoose", 1);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) peoplelist);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 4);
                }
                break;
            case R.id.ll_task_expire:
                showTimeChoosePop();
                mPopupWindow.showAtLocation(new View(EditTaskActivity.this), Gravity.BOTTOM, 0, 0);
                backgroundAlpha(1.0f);
                break;
            case R.id.ll_right:
                creatTask();
                break;
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_task_fujian:
                // Opens a chooser for any openable file type. The result comes back as request 5,
                // and if no app can handle it a toast asks the user to install a file manager.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                try {
                    startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 5);
                } catch (ActivityNotFoundException ex) {
                    showToast("请安装文件管理器");
                }
                break;
        }
    }

    private void showLookAndCreat(String title) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_repair_back, null);
        // The empty listener swallows taps on the background. Unlike the other popups, tapping
        // outside does not dismiss this one; only its two buttons do.
        contentView.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Not focusable, unlike the photo and time popups.
        mPopupWindow.setFocusable(false);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        TextView tv_pop_info = contentView.findViewById(R.id.tv_pop_info);
        tv_pop_info.setText(title);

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
                deleteTask();
            }
        });
    }

    /**
     * Sends the task id to the delete endpoint. The isFinishing check stops UI work after the
     * screen has closed.
     */
    private void deleteTask() {
        Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).deleteTask(viewData.getId() + "");
        call.enqueue(new Callback<VcodeBean>() {
            @Override
            public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                if (!isFinishing()) {
                    if (response.body() != null) {
                        // Code 1 means success: it sets the "REFRESH_TASKINFO_0" flag, returns
                        // result code 1 to the caller and closes.
                        if (response.body().getCode() == 1) {
                            mApp.setActivityIntent("REFRESH_TASKINFO_0", 0);
                            showToast("删除成功");
                            Intent intent = new Intent();
                            setResult(1, intent);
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
                }
            }
        });
    }

    /**
     * Checks the form, works out the expiry time and the people strings, then posts text fields
     * and files together in one multipart request. The loading popup shown here is dismissed in
     * both callbacks.
     */
    private void creatTask() {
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

        showLoadingPopupWindow("任务修改中...");

        // timeType 1 to 3 adds a fixed number of seconds to DateUtils.getTime(): 86400, 259200 or
        // 604800. In those cases the label text ("一天后" etc.) is never parsed. timeType 4 parses
        // the displayed date text with DateUtils.dataOne.
        String time;
        /**
         * 1一天  2 三天  3 一周
         */
        if (timeType == 1) {
            time = (DateUtils.getTime() + 24 * 60 * 60) + "";
        } else if (timeType == 2) {
            time = (DateUtils.getTime() + 3 * 24 * 60 * 60) + "";
        } else if (timeType == 3) {
            time = (DateUtils.getTime() + 7 * 24 * 60 * 60) + "";
        } else {
            time = DateUtils.dataOne(tvTaskExpiretime.getText().toString().trim());
        }

        String sender = "";
        String review = "";
        String forward = "";

        // IDs are joined as "|id" and closed by the trailing "|" added below, so ids 5 and 8 give
        // "|5|8|". The latest picker result wins over the task's original people.
        if (senderUserList != null) {
            for (int i = 0; i < senderUserList.size(); i++) {
                sender += "|" + senderUserList.get(i).getId();

                String ward = senderUserList.get(i).getD_id() + "";

                // Department ids are added only once. A match is either "|d|" inside the string or
                // "|d" at its end, because the closing "|" is not added yet. d_ids 2, 3, 2 give
                // "|2|3", then "|2|3|" after the closing bar.
                if (forward.indexOf("|" + ward + "|") == -1 && !forward.endsWith("|" + ward)) {
                    forward += "|" + senderUserList.get(i).getD_id();
                }
            }
        } else {
            for (int i = 0; i < viewData.getForwarding_people().size(); i++) {
                sender += "|" + viewData.getForwarding_people().get(i).getId();

                String ward = viewData.getForwarding_people().get(i).getD_id() + "";

                if (forward.indexOf("|" + ward + "|") == -1 && !forward.endsWith("|" + ward)) {
                    forward += "|" + viewData.getForwarding_people().get(i).getD_id();
                }
            }
        }

        if (review != null) {
            if (reviewUserList != null) {
                for (int i = 0; i < reviewUserList.size(); i++) {
                    review += "|" + reviewUserList.get(i).getId();
                }
            } else {
                for (int i = 0; i < viewData.getReview_people().size(); i++) {
                    review += "|" + viewData.getReview_people().get(i).getId();
                }
            }
        }

        // Sender and department strings always get a closing bar, so an empty selection is sent as
        // "|".
        sender += "|";


        // Review gets a closing bar only when it is non-empty; with no reviewers it is sent as an
        // empty string.
        if (!TextUtils.isEmpty(review)) {
            review += "|";
        }

        forward += "|";

        // A LinkedHashMap keeps the form fields in the order they are added.
        Map<String, RequestBody> params = new LinkedHashMap<>();
        RetrofitUtil.addParam(params, "title", title);
        RetrofitUtil.addParam(params, "content", content);
        RetrofitUtil.addParam(params, "forwarding_people", sender);
        RetrofitUtil.addParam(params, "review_people", review);
        RetrofitUtil.addParam(params, "access_token", userBean.getAccess_token());
        RetrofitUtil.addParam(params, "countentEndTime", time);
        RetrofitUtil.addParam(params, "forwarding_depart", forward);
        RetrofitUtil.addParam(params, "task_id", viewData.getId() + "");

        String[] filestarr = new String[filePath.size()];

        for (int i = 0; i < filePath.size(); i++) {
            filestarr[i] = new File(filePath.get(i)).getAbsolutePath();
        }

        List<MultipartBody.Part> file;
        file = RetrofitUtil.files2Parts("file[]", filestarr, MediaType.parse("*/*"));

        String[] strarr = new String[list.size()];

        for (int i = 0; i < list.size(); i++) {
            strarr[i] = new File(list.get(i)).getAbsolutePath();
        }

        List<MultipartBody.Part> files;
        files = RetrofitUtil.files2Parts("image[]", strarr, MediaType.parse("image/*"));
        files.addAll(file);
        Call<NewTaskBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).editTask(params, files);
        call.enqueue(new Callback<NewTaskBean>() {
            @Override
            public void onResponse(Call<NewTaskBean> call, Response<NewTaskBean> response) {
                if (!isFinishing()) {
                    dismissLoadingPopupWindow();
                    // Only code 1 counts as success, which sets both refresh flags and closes. Any
                    // other code with a body is taken to mean the task already has progress and
                    // cannot be edited, and the screen also closes. A null body keeps the screen
                    // open so the user can retry.
                    if (response.body() != null && response.body().getCode() == 1) {
                        mApp.setActivityIntent(REFRESH_EDITTASK_0, 0);
                        mApp.setActivityIntent(REFRESH_EDITTASK_1, 1);
                        showToast("修改成功");
                        finish();
                    } else {
                        if (response.body() == null) {
                            showToast(R.string.network_anomaly);
                        } else {
                            showToast("此任务已添加进度，无法修改");
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<NewTaskBean> call, Throwable t) {
                if (!isFinishing()) {
                    dismissLoadingPopupWindow();
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    /**
     * Builds the photo source popup: camera, gallery or cancel, all routed to onClick. Tapping the
     * background dismisses it.
     */
    private void showmPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_choosephotos, null);
        contentView.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        LinearLayout ll_choose_shot = contentView.findViewById(R.id.ll_choose_shot);
        ll_choose_shot.setOnClickListener(this);
        LinearLayout ll_choose_phone = contentView.findViewById(R.id.ll_choose_phone);
        ll_choose_phone.setOnClickListener(this);
        LinearLayout ll_choose_cancel = contentView.findViewById(R.id.ll_choose_cancel);
        ll_choose_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Handles the options of both the photo source popup and the expiry popup, because both
        // register this activity as their listener.
        switch (v.getId()) {
            case R.id.ll_choose_shot:
                mPopupWindow.dismiss();
                callCamera();
                break;
            case R.id.ll_choose_phone:
                // The gallery picker needs camera and storage permission too. Without them,
                // permissions are requested with code 200 and the popup stays open, so the user
                // has to tap again after granting.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission
                                .WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(EditTaskActivity.this,
                                    ChooseImageActivity.class),
                            2);
                    mPopupWindow.dismiss();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                }
                break;
            case R.id.ll_choose_cancel:
                mPopupWindow.dismiss();
                break;
            case R.id.ll_mysay:
                mPopupWindow.dismiss();
                // The old label is saved first so handle can restore it on cancel.
                oldTime = tvTaskExpiretime.getText().toString().trim();

                // A preset label is not a date, so it is replaced with the current time, formatted
                // from millis, before the selector is shown on this view.
                if (oldTime.equals("一天后") || oldTime.equals("三天后") || oldTime.equals("一周后")) {
                    tvTaskExpiretime.setText(DateUtils.getStrTimeThree(System.currentTimeMillis() + ""));
                    timeSelector.show(tvTaskExpiretime, this);
                } else {
                    timeSelector.show(tvTaskExpiretime, this);
                }
                break;
            // Each preset option sets timeType to match its label: ll_choose_day to 3 ("一周后"),
            // ll_choose_moth to 2 ("三天后"), ll_choose_week to 1 ("一天后"). creatTask turns the type
            // into a second offset.
            case R.id.ll_choose_day:
                mPopupWindow.dismiss();
                timeType = 3;
                tvTaskExpiretime.setText("一周后");
                break;
            case R.id.ll_choose_moth:
                mPopupWindow.dismiss();
                timeType = 2;
                tvTaskExpiretime.setText("三天后");
                break;
            case R.id.ll_choose_week:
                mPopupWindow.dismiss();
                timeType = 1;
                tvTaskExpiretime.setText("一天后");
                break;
            case R.id.ll_cancel:
                mPopupWindow.dismiss();
                break;

        }
    }

    /**
     * Starts the camera only when both camera and storage write permissions are held; otherwise it
     * requests them with code 200 and does nothing more.
     */
    private void callCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest
                            .permission.WRITE_EXTERNAL_STORAGE},
                    200);
        }
    }

    private void startCamera() {
        // Photos go to an "images" folder on external storage, named with the current millis plus
        // "_image.jpg". The path is kept in `newFile` so the result for request 1 can add it.
        File imagePath = new File(Environment.getExternalStorageDirectory(), "images");

        if (!imagePath.exists()) {
            imagePath.mkdirs();
        }

        newFile = new File(imagePath, System.currentTimeMillis() + "_image.jpg");
        // The camera app gets a content URI through the FileProvider authority, not a file URI.
        // Each branch below then grants it write access in a way suited to the SDK level.
        Uri contentUri = FileProvider.getUriForFile(EditTaskActivity.this,
                "com.telladex.yizhengcitymanagement.fileprovider",
                newFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 兼容版本处理，授予相机应用写入输出 Uri 的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ClipData clip = ClipData.newUri(getContentResolver(), "A photo", contentUri);
            intent.setClipData(clip);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            // On the oldest levels, write access is granted to every app that can handle the
            // capture intent.
            List<ResolveInfo> resInfoList =getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, contentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any cancelled result is ignored for every request code.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                //拍照
                case 1:

                    if (newFile != null) {
                        // The image count is capped at 3. A capture that would make a fourth image
                        // is dropped with a toast.
                        if (list.size() + 1 > 3) {
                            showToast("最多添加三张图片");
                        } else {
                            list.add(newFile.getAbsolutePath() + "");
                            initImage();
                        }
                    }

                    break;

                //相册选择返回
                case 2:
                    if (data != null) {
                        ArrayList<String> clickimages = data.getStringArrayListExtra("images");

                        if (clickimages != null && clickimages.size() != 0) {
                            //超出了三张
                            if (clickimages.size() + list.size() > 3) {
                                showToast("最多添加三张图片");
                            } else {
                                list.addAll(clickimages);
                                initImage();
                            }
                        }
                    }

                    break;
                //人员选择返回
                case 3:
                    // The returned list replaces the old one even when it is empty. The label
                    // keeps its old count in that case, but creatTask will then send an empty
                    // forwarding list.
                    senderUserList = (ArrayList<UserListBean.UserBean>) data.getSerializableExtra("list");

                    if (senderUserList != null && senderUserList.size() > 0) {
                        tvSenderUser.setText(senderUserList.size() + "人");
                    }

                    break;
                case 4:
                    reviewUserList = (ArrayList<UserListBean.UserBean>) data.getSerializableExtra("list");

                    if (reviewUserList != null && reviewUserList.size() > 0) {
                        tvReviewUser.setText(reviewUserList.size() + "人");
                    }

                    break;

                //返回的是文件路径
                case 5:
                    if (data != null) {
                        Uri uri = data.getData();

                        if (uri != null) {
                            // The content URI is turned into a file path. URIs that give no path
                            // are ignored, and attachments have no count limit.
                            String pathurl = FileUtil.getRealFilePath(EditTaskActivity.this, uri);

                            if (!TextUtils.isEmpty(pathurl)) {
                                filePath.add(pathurl);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    break;

            }
        }
    }


    /**
     * Sets the visibility of the three slots and their delete buttons for the current `list` size.
     * It only draws the add icon and never loads an image; initView relies on savePicture for the
     * image views.
     */
    private void initImageTwo() {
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

    //加载图片
    private void initImage() {
        // Cascades by size: filled slots load their local file through Glide, the next slot shows
        // the add icon, and later slots are hidden. With one image, slot 1 shows it with a delete
        // button, slot 2 shows the add icon, and slot 3 is hidden.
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
     * Opens the full-screen pager at index num with no download option. The cast works because
     * `list` is created as an ArrayList.
     */
    private void lookMoKuaiImage(int num, List<String> imageList) {
        PictureConfig config = new PictureConfig.Builder()
                .setListData(((ArrayList<String>) imageList))
                .setPosition(num)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(false)
                .setPlacrHolder(R.drawable.icon_sjnd)
                .build();
        ImagePagerActivity.startActivity(this, config);
    }


    /**
     * Builds the expiry popup with three presets, a custom-time option (ll_mysay) and cancel.
     * Every option goes to onClick, and tapping the background dismisses it.
     */
    private void showTimeChoosePop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_new_task, null);
        contentView.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        LinearLayout ll_choose_week = contentView.findViewById(R.id.ll_choose_week);
        ll_choose_week.setOnClickListener(this);
        LinearLayout ll_choose_moth = contentView.findViewById(R.id.ll_choose_moth);
        ll_choose_moth.setOnClickListener(this);
        LinearLayout ll_mysay = contentView.findViewById(R.id.ll_mysay);
        ll_mysay.setOnClickListener(this);
        LinearLayout ll_choose_day = contentView.findViewById(R.id.ll_choose_day);
        ll_choose_day.setOnClickListener(this);
        LinearLayout ll_cancel = contentView.findViewById(R.id.ll_cancel);
        ll_cancel.setOnClickListener(this);
    }

    @Override
    public void handle(boolean isOK, Date date) {
        // A confirmed pick sets timeType to 4 so creatTask parses the chosen date. On cancel,
        // `oldTime` is restored and timeType is left alone, so a preset label still matches its
        // type.
        if (isOK) {
            timeType = 4;
        } else {
            tvTaskExpiretime.setText(oldTime);
        }
    }
}
