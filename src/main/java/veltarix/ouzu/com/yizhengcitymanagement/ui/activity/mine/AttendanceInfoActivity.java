/*
 * Shows one leave request fetched by its id and lets the viewer approve it, reject it with a
 * reason, forward it to another person, or withdraw it. onCreate reads the intent extras, prepares
 * the title bar and log list, and then asks the server for the record. A successful reply is
 * stored in dataView and rendered by initViewData, so the click handlers check dataView before
 * acting. Approve and reject build a bottom popup kept in mPopupWindow, and confirming calls
 * setExamine with status 1 or 2; withdrawal sends 3 after a confirm dialog. Forwarding opens a
 * picker with request code 1, and onActivityResult posts the chosen person.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.adapter.LeaveOptLogAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.db.LeaveTable;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.AttendanceInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.LeavePeopleShowBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignInBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;
import veltarix.ouzu.com.yizhengcitymanagement.widget.AutoLinearLayoutManager;
import veltarix.ouzu.com.yizhengcitymanagement.widget.GlideCircleTransform;
import veltarix.ouzu.com.yizhengcitymanagement.widget.QuestionDialog;

public class AttendanceInfoActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivAvatar)
    AppCompatImageView ivAvatar;
    @BindView(R.id.tvJob)
    AppCompatTextView tvJob;
    @BindView(R.id.tv_creatpeople)
    TextView tvCreatpeople;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_how_long)
    TextView tvHowLong;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.iv_image2)
    ImageView ivImage2;
    @BindView(R.id.iv_image3)
    ImageView ivImage3;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    /**
     * The title bar's right-hand text view is used as the withdraw button; initView sets its text,
     * style and click handler, and initViewData decides whether it is visible.
     */
    @BindView(R.id.tv_right)
    TextView tvCancel;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.rvLog)
    RecyclerView rvLog;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;

    /**
     * Only the _0 key is used in this class: setExamine writes it through mApp after a successful
     * status change.
     */
    public static String REFRESH_ATTENDANCEINFO_0 = "REFRESH_ATTENDANCEINFO_0";
    public static String REFRESH_ATTENDANCEINFO_1 = "REFRESH_ATTENDANCEINFO_1";
    public static String REFRESH_ATTENDANCEINFO_2 = "REFRESH_ATTENDANCEINFO_2";
    public static String REFRESH_ATTENDANCEINFO_3 = "REFRESH_ATTENDANCEINFO_3";
    /**
     * Record id from the intent extra "id"; it is the key for the detail request, the forward
     * request and the status change.
     */
    String id;
    /**
     * Only used to build the key of the local LeaveTable row deleted in initViewData; string
     * concatenation turns a missing extra into the text "null".
     */
    String type;
    /**
     * Lets the title show the applicant's name before the network reply arrives.
     */
    String userName;
    public static String USER_NAME = "user_name";
    /**
     * Stays null until initData gets a reply with code 1; the click handlers test it so taps
     * before loading do nothing.
     */
    AttendanceInfoBean.DataBean dataView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_info);
        // Binding must happen before initView, which configures the bound views.
        ButterKnife.bind(this);
        // Extras are read first because the request in initData sends id.
        initPutExtra();
        initView();
        initData();
    }

    private void initData() {
        // Retrofit on Android runs these callbacks on the main thread, so they can update views
        // directly.
        Call<AttendanceInfoBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getAttendanceInfo(userBean.getAccess_token(), id);
        call.enqueue(new Callback<AttendanceInfoBean>() {
            @Override
            public void onResponse(Call<AttendanceInfoBean> call, Response<AttendanceInfoBean> response) {
                // Skips all UI work when the screen is already closing, for example after the user
                // pressed back while the request was running.
                if (!isFinishing()) {
                    if (response.body() != null) {
                        // Code 1 means success; any other code shows the server's own message and
                        // leaves the views empty.
                        if (response.body().getCode() == 1) {
                            dataView = response.body().getData();
                            initViewData();
                        } else {
                            showToast(response.body().getMessage());
                        }
                    } else {
                        showToast(R.string.network_anomaly);
                    }

                }
            }

            @Override
            public void onFailure(Call<AttendanceInfoBean> call, Throwable t) {
                if (!isFinishing()) {
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    /**
     * Requires a non-null dataView. It appends to the log adapter, so running it twice would
     * repeat every log entry.
     */
    private void initViewData() {
        Glide.with(this).load(AppContents.getHostImageUrl() + dataView.getHead_photo())
                .placeholder(R.drawable.pic_mortx)
                .bitmapTransform(new GlideCircleTransform(this))
                .into(ivAvatar);
        tvJob.setText(dataView.getDepartname());
        tvCreatpeople.setText(dataView.getUsername());
        // Replaces the title set from the intent extra, but only when the server sends a name, so
        // an empty name keeps the earlier title.
        if (!TextUtils.isEmpty(dataView.getUsername()))
            tvTitle.setText(String.format("%s的请假", dataView.getUsername()));
        tvType.setText(dataView.getLeave_kind());
        tvStartTime.setText(DateUtils.getStrTimeSix(dataView.getStart_time()));
        tvEndTime.setText(DateUtils.getStrTimeSix(dataView.getEnd_time()));
        // The duration is computed only when both timestamps are present. A parse failure is
        // swallowed: if end fails, begin keeps its parsed value and end stays 0; if begin fails,
        // both stay 0. getDiff still receives both values.
        if (!TextUtils.isEmpty(dataView.getStart_time()) && !TextUtils.isEmpty(dataView.getEnd_time())) {
            long begin = 0;
            long end = 0;
            try {
                begin = Long.parseLong(dataView.getStart_time());
                end = Long.parseLong(dataView.getEnd_time());
            } catch (Exception e) {

            }
            tvHowLong.setText(DateUtils.getDiff(begin, end));
        }
        // Status 0, 1 and 2 each pick an icon, and only 2 shows the reason row. Any other value,
        // such as 3 after a withdrawal, gets icon_rev and leaves llReason as the layout sets it.
        if (dataView.getStatus() == 0) {
            llReason.setVisibility(View.GONE);
            ivImage.setImageResource(R.drawable.icon_two);
        } else if (dataView.getStatus() == 1) {
            ivImage.setImageResource(R.drawable.icon_three);
            llReason.setVisibility(View.GONE);
        } else if (dataView.getStatus() == 2) {
            ivImage.setImageResource(R.drawable.icon_one);
            llReason.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(dataView.getReason())) {
                tvReason.setText(dataView.getReason());
            }
        } else {
            ivImage.setImageResource(R.drawable.icon_rev);
        }
        ivImage.setVisibility(View.VISIBLE);
        // Only a pending record (status 0) changes the operation bar: show_status 1 hides it and
        // any other value shows it. For the other statuses the bar keeps its layout visibility.
        if (dataView.getStatus() == 0) {
            if (dataView.getShow_status() == 1) {
                llOperation.setVisibility(View.GONE);
            } else {
                llOperation.setVisibility(View.VISIBLE);
            }
        }
        tvContent.setText(dataView.getApplication_content());
        // Fills up to three thumbnails in order. For example, two URLs load image1 and image2 and
        // hide image3; with five URLs only three thumbnails show, but lookMoKuaiImage still gets
        // the whole list.
        if (dataView.getImage_url().size() == 0) {
            llImage.setVisibility(View.GONE);
        } else {
            llImage.setVisibility(View.VISIBLE);
            if (dataView.getImage_url().size() >= 1) {
                Glide.with(this).load(AppContents.getHostImageUrl() + dataView.getImage_url().get(0))
                        .error(R.drawable.pic_mortp_liebiao)
                        .placeholder(R.drawable.pic_mortp_liebiao)
                        .into(ivImage1);
                if (dataView.getImage_url().size() >= 2) {
                    Glide.with(this).load(AppContents.getHostImageUrl() + dataView.getImage_url().get(1))
                            .error(R.drawable.pic_mortp_liebiao)
                            .placeholder(R.drawable.pic_mortp_liebiao)
                            .into(ivImage2);
                    if (dataView.getImage_url().size() >= 3) {
                        Glide.with(this).load(AppContents.getHostImageUrl() + dataView.getImage_url().get(2))
                                .error(R.drawable.pic_mortp_liebiao)
                                .placeholder(R.drawable.pic_mortp_liebiao)
                                .into(ivImage3);
                    } else {
                        ivImage3.setVisibility(View.GONE);
                    }
                } else {
                    ivImage2.setVisibility(View.GONE);
                    ivImage3.setVisibility(View.GONE);
                }
            } else {
                ivImage1.setVisibility(View.GONE);
                ivImage2.setVisibility(View.GONE);
                ivImage3.setVisibility(View.GONE);
            }
        }
        // A local first log entry stands for the application itself, using the applicant's name,
        // photo and create time. The server's operation log and end log are then appended after it
        // in that order.
        AttendanceInfoBean.OptLog optLog = new AttendanceInfoBean.OptLog();
        optLog.setAction("发起申请");
        optLog.setUsername(dataView.getUsername());
        optLog.setHead_photo(dataView.getHead_photo());
        if (!TextUtils.isEmpty(dataView.getCreatetime()))
            optLog.setCreatetime(Long.valueOf(dataView.getCreatetime()));
        adapter.addData(optLog);
        adapter.addData(dataView.getOperarion_log());
        adapter.addData(dataView.getOperarion_end_log());
        // The withdraw button is shown only to the applicant (logged-in id equals u_id) and only
        // while status is 0. When the user info is null, userId stays "". INVISIBLE keeps the
        // button's space in the title bar.
        String userId = "";
        SignInBean.DataBean userInfo = MyApplication.getAppInstance().getUserInfo();
        if (userInfo != null) userId = String.valueOf(userInfo.getId());
        if (userId.equals(String.valueOf(dataView.getU_id())) && dataView.getStatus() == 0) {
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.INVISIBLE);
        }
        // Deletes the local LeaveTable row for this user, record id and type once the record has
        // been shown.
        LeaveTable.delete(getContentResolver(), userId, String.valueOf(dataView.getId()), "" + type);

    }

    /**
     * Created in initView before any request, so initViewData can append entries to it.
     */
    LeaveOptLogAdapter adapter;

    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(userName))
            tvTitle.setText(String.format("%s的请假", userName));
        adapter = new LeaveOptLogAdapter(this);
        LinearLayoutManager layoutManager = new AutoLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLog.setLayoutManager(layoutManager);
        rvLog.setAdapter(adapter);
        // Fixed size is declared because adding log entries does not change the list view's own
        // bounds.
        rvLog.setHasFixedSize(true);
        rvLog.setNestedScrollingEnabled(true);

        // Only styling and the click handler are set here; the button stays hidden or shown
        // according to the check in initViewData.
        tvCancel.setText("撤销");
        tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvCancel.setTextColor(0xff1e90ff);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionDialog questionDialog = new QuestionDialog();
                questionDialog.setMessage("撤销请假？");
                questionDialog.setPositiveText("是的");
                questionDialog.setNegativeText("不了");
                questionDialog.setCallbackAdapter(new QuestionDialog.CallbackAdapter() {
                    @Override
                    public void onOK() {
                        super.onOK();
                        // Withdrawal sends status 3 with empty content. The loading popup opened
                        // here is dismissed in setExamine's callbacks, whether the request
                        // succeeds or fails.
                        showLoadingPopupWindow("操作中...");
                        setExamine(3, "");
                    }
                });
                questionDialog.show(getSupportFragmentManager(), "撤销不咯");
            }
        });

    }

    /**
     * getStringExtra returns null for missing extras; id is later sent as-is in every request.
     */
    private void initPutExtra() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        userName = getIntent().getStringExtra(USER_NAME);
    }

    /**
     * ButterKnife routes these view ids here. Each action case waits for dataView, and each image
     * case also checks that the list has an entry at that index.
     */
    @OnClick({R.id.ll_left, R.id.tv_forward, R.id.tv_pass, R.id.tv_no_pass, R.id.iv_image1, R.id.iv_image2, R.id.iv_image3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_pass:
                if (dataView != null) {
                    // The popup is built first so that mPopupWindow refers to the approve popup
                    // before it is shown at the bottom.
                    showLookAndCreat(1);
                    mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1.0f);
                }
                break;
            case R.id.tv_no_pass:
                if (dataView != null) {
                    // Builds the reject popup, which reassigns mPopupWindow before the show call
                    // below.
                    showNoPassPop();
                    mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1.0f);
                }
                break;
            case R.id.tv_forward:
                if (dataView != null) {
                    // Request code 1 is the one onActivityResult handles to forward the record.
                    startActivityForResult(new Intent(this, LeavePeopleListActivity.class), 1);
                }
                break;
            case R.id.iv_image1:
                if (dataView != null && dataView.getImage_url().size() >= 1) {
                    // The tapped thumbnail's index becomes the viewer's starting page; for
                    // example, tapping image2 opens at position 1.
                    lookMoKuaiImage(0, dataView.getImage_url());
                }
                break;
            case R.id.iv_image2:
                if (dataView != null && dataView.getImage_url().size() >= 2) {
                    lookMoKuaiImage(1, dataView.getImage_url());
                }
                break;
            case R.id.iv_image3:
                if (dataView != null && dataView.getImage_url().size() >= 3) {
                    lookMoKuaiImage(2, dataView.getImage_url());
                }
                break;
        }

    }

    //查看图片列表
    private void lookMoKuaiImage(int num, List<String> imageList) {
        // Builds the full list with the host prefix, keeping empty entries as "". Because nothing
        // is dropped, positions stay aligned with the thumbnail indices passed as num.
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            if (!TextUtils.isEmpty(imageList.get(i))) {
                images.add(AppContents.getHostImageUrl() + imageList.get(i));
            } else {
                images.add("");
            }
        }
        // Download is turned off, and the download path is set only as a builder value.
        PictureConfig config = new PictureConfig.Builder()
                .setListData(images)
                .setPosition(num)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(false)
                .setPlacrHolder(R.drawable.icon_sjnd)
                .build();
        ImagePagerActivity.startActivity(this, config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the picker closes without a result, is ignored. resultCode is not
        // checked, so any returned Intent with a "bean" extra triggers the forward.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    LeavePeopleShowBean.UserBean bean = (LeavePeopleShowBean.UserBean) data.getSerializableExtra("bean");
                    if (bean != null) {
                        forwarding(bean);
                    }
                    break;
            }
        }
    }

    private void forwarding(LeavePeopleShowBean.UserBean bean) {
        // Sends the record id together with the chosen person's id and d_id, each converted to a
        // string.
        Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).sendForwardPeople(userBean.getAccess_token(), id, bean.getId() + "", bean.getD_id() + "");
        call.enqueue(new Callback<VcodeBean>() {
            @Override
            public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                if (!isFinishing()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            showToast("转发成功");
                            // A successful forward closes the screen without writing the refresh
                            // flag that setExamine writes.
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
     * Builds the confirm popup: 1 gives the approve prompt and any other value the reject prompt,
     * though this class only calls it with 1. The popup is full screen, not focusable, and has a
     * translucent dark background.
     */
    private void showLookAndCreat(int status) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_repair_back, null);
        mPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        TextView info = (TextView) contentView.findViewById(R.id.tv_pop_info);
        if (status == 1) {
            info.setText("是否审核通过？");
        } else {
            info.setText("是否审核不通过？");
        }
        TextView tv_look = (TextView) contentView.findViewById(R.id.tv_look);
        tv_look.setText("取消");
        TextView tv_agin = (TextView) contentView.findViewById(R.id.tv_agin);
        tv_agin.setText("确定");
        // A tap on the dim backdrop dismisses the popup. The empty listener on ll_item consumes
        // taps on the card, so they do not fall through to rl_main.
        contentView.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        tv_agin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike withdrawal, no loading popup is shown before this request; the popup is
                // dismissed right after the call is queued.
                setExamine(status, "");
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Posts a status change for the current record: 1 approves, 2 rejects with content as the
     * reason, and 3 withdraws with empty content. On code 1 it sets the refresh flag and closes;
     * otherwise the screen stays open so the user can retry.
     */
    public void setExamine(int examine, String content) {
        Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).editStatus(id, "" + examine, userBean.getAccess_token(), content);
        call.enqueue(new Callback<VcodeBean>() {
            @Override
            public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                if (!isFinishing()) {
                    dismissLoadingPopupWindow();
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            // Written on the application object before finish, so it is already in
                            // place while this screen closes.
                            mApp.setActivityIntent(REFRESH_ATTENDANCEINFO_0, 0);
                            showToast("操作成功");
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

    /**
     * Shared by both popup builders; each build replaces the previous reference, and onViewClicked
     * shows whichever one was built last.
     */
    PopupWindow mPopupWindow;
    /**
     * Holds the reason field of the most recent reject popup; the confirm handler reads it.
     */
    EditText ed_nopass;

    private void showNoPassPop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_nopass, null);
        mPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Focusable, unlike the approve popup, so the reason field can get the soft keyboard.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        TextView tv_look = (TextView) contentView.findViewById(R.id.tv_look);
        TextView tv_agin = (TextView) contentView.findViewById(R.id.tv_agin);
        ed_nopass = (EditText) contentView.findViewById(R.id.ed_napass);
        // Sets the keyboard's action key to "done" instead of moving to a next field.
        ed_nopass.setImeOptions(EditorInfo.IME_ACTION_DONE);
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod(v);
                mPopupWindow.dismiss();
            }
        });
        tv_agin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String conetent = ed_nopass.getText().toString();
                // TextUtils.isEmpty tests only for null or zero length, so a reason of just spaces
                // is accepted; an empty field shows a prompt and keeps the popup open.
                if (!TextUtils.isEmpty(conetent)) {
                    hideInputMethod(v);
                    mPopupWindow.dismiss();
                    // The popup is closed before the request, and the typed reason goes to
                    // setExamine as content with status 2.
                    setExamine(2, conetent);
                } else {
                    showToast("请填写拒绝理由");
                }
            }
        });
    }
}
