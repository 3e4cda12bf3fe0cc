/*
 * Loads one schedule by its "id" extra and shows its title, owner, start and end, up to three
 * image thumbnails, participants and replies. onCreate reads the extras, initView sets the title
 * bar and the other-user row, and initData fetches the schedule into data, renders it through
 * initViewData, clears the local unread record and sets REFRESH_SCHEDULEINFO_0. The image, edit,
 * follow and reply handlers read data or the extras. Follow and reply go through send; a
 * successful reply, or an edit flagged by EditSchduleActivity, runs initData again.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.bumptech.glide.Glide;
import com.telladex.yizhengcitymanagement.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.db.AgendaTable;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ScheduleInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * 日程详情：内容、参与人、回复；自己创建的可修改；他人的日程可看此人的日程、关注此人
 */
public class ScheduleInfoActivity extends BaseActivity {
    /**
     * 看过详情后本地未读已清除，列表需要重绘红点
     */
    public static final String REFRESH_SCHEDULEINFO_0 = "REFRESH_SCHEDULEINFO_0";

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_schedule_title)
    TextView tvScheduleTitle;
    @BindView(R.id.tv_schedule_user)
    TextView tvScheduleUser;
    @BindView(R.id.tv_schedule_time)
    TextView tvScheduleTime;
    @BindView(R.id.tv_schedule_content)
    TextView tvScheduleContent;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.iv_image2)
    ImageView ivImage2;
    @BindView(R.id.iv_image3)
    ImageView ivImage3;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.tv_other_schedule)
    TextView tvOtherSchedule;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.ed_reply)
    EditText edReply;

    /**
     * Schedule id from the "id" extra; used for loading, replying and clearing the unread record.
     */
    String id;
    boolean isOther;
    String otherUserId;
    String otherUserName;
    /**
     * Defaults to true, so the other-user row shows for someone else's schedule unless the caller
     * turns it off.
     */
    boolean isShowAction;
    /**
     * Null until the first successful load; the click handlers that use it check for null first.
     */
    ScheduleInfoBean.DataBean data;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_info);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        isOther = getIntent().getBooleanExtra("extra_is_other", false);
        otherUserId = getIntent().getStringExtra("extra_other_user_id");
        otherUserName = getIntent().getStringExtra("extra_other_user_name");
        isShowAction = getIntent().getBooleanExtra("extra_is_show_action", true);
        initView();
        initData();
    }

    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("日程详情");
        tvRight.setText("修改");
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.iocn_bji);
        ivRight.setVisibility(View.VISIBLE);
        // Hidden but still taking its space until the load shows whether the viewer created this
        // schedule.
        llRight.setVisibility(View.INVISIBLE);
        if (isOther && isShowAction) {
            llOther.setVisibility(View.VISIBLE);
            // With otherUserName "X" the row reads "X的日程".
            tvOtherSchedule.setText(String.format("%s的日程", otherUserName));
        } else {
            llOther.setVisibility(View.GONE);
        }
    }

    private void initData() {
        Call<ScheduleInfoBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getScheduleInfo(id);
        call.enqueue(new Callback<ScheduleInfoBean>() {
            @Override
            public void onResponse(Call<ScheduleInfoBean> call, Response<ScheduleInfoBean> response) {
                if (isFinishing()) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        // Replaced on every reload, so the edit button always passes the latest
                        // copy.
                        data = response.body().getData();
                        initViewData();
                        // 看过即已读：清掉本地未读记录，列表回来时重绘红点
                        AgendaTable.delete(getContentResolver(), "" + userBean.getId(), id);
                        mApp.setActivityIntent(REFRESH_SCHEDULEINFO_0, 0);
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<ScheduleInfoBean> call, Throwable t) {
                if (!isFinishing()) {
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    private void initViewData() {
        // Guards against a response whose code is 1 but whose data is null.
        if (data == null) {
            return;
        }
        tvScheduleTitle.setText(data.getTitle());
        tvScheduleUser.setText(data.getUsername());
        tvScheduleContent.setText(data.getContent());
        // The dates pass through nonNull, so a missing date adds an empty string rather than
        // "null".
        String time = "开始：" + DateUtils.getStrTimeTwo(data.getProcessing_times()) + " " + nonNull(data.getProcessing_date());
        // The end line is added when either end field is non-empty; trim removes the spaces left
        // at the edges when one part comes out empty.
        if (!TextUtils.isEmpty(data.getProcessing_times_end()) || !TextUtils.isEmpty(data.getProcessing_date_end())) {
            time = time + "\n结束：" + (DateUtils.getStrTimeTwo(data.getProcessing_times_end()) + " " + nonNull(data.getProcessing_date_end())).trim();
        }
        tvScheduleTime.setText(time);
        // A null list is treated as empty, which hides the whole image row.
        List<String> images = data.getContent_image() == null ? new ArrayList<String>() : data.getContent_image();
        llImage.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        ImageView[] imageViews = {ivImage1, ivImage2, ivImage3};
        // Only the first three images get thumbnails; slots past the list's size are hidden, so a
        // reload with fewer images leaves no old thumbnails visible.
        for (int i = 0; i < imageViews.length; i++) {
            if (i < images.size()) {
                imageViews[i].setVisibility(View.VISIBLE);
                Glide.with(this).load(AppContents.getHostImageUrl() + images.get(i)).error(R.drawable.pic_mortp_liebiao)
                        .placeholder(R.drawable.pic_mortp_liebiao).into(imageViews[i]);
            } else {
                imageViews[i].setVisibility(View.GONE);
            }
        }
        String people = "";
        if (data.getTo_people() != null) {
            for (ScheduleInfoBean.DataBean.ToPeopleBean person : data.getTo_people()) {
                // Names are joined with "、" and no separator before the first, so A, B, C becomes
                // "A、B、C"; with no participants the label ends after the colon.
                people = people + (people.isEmpty() ? "" : "、") + person.getUsername();
            }
        }
        tvPeople.setText("参与人：" + people);
        // 只有创建人可以修改
        llRight.setVisibility(data.getUser_id() == userBean.getId() ? View.VISIBLE : View.INVISIBLE);
        // Cleared first so a reload after a reply rebuilds the list instead of adding duplicates.
        llReply.removeAllViews();
        if (data.getReply() != null) {
            for (ScheduleInfoBean.DataBean.ReplyBean reply : data.getReply()) {
                TextView tv = new TextView(this);
                tv.setPadding(0, 8, 0, 8);
                // Each reply becomes one plain TextView holding the name, the content and the time
                // formatted by DateUtils.getAfterTimeThree.
                tv.setText(reply.getUsername() + "：" + reply.getContent() + "  " + DateUtils.getAfterTimeThree(reply.getCreatetime()));
                llReply.addView(tv);
            }
        }
    }

    private String nonNull(String s) {
        return s == null ? "" : s;
    }

    @OnClick({R.id.ll_left, R.id.ll_right, R.id.iv_image1, R.id.iv_image2, R.id.iv_image3,
            R.id.tv_other_schedule, R.id.tv_collect, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                // Before the first load finishes there is nothing to edit, so the tap is ignored.
                if (data != null) {
                    Intent intent = new Intent(this, EditSchduleActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole DataBean goes to the edit screen as a Serializable extra under
                    // "data".
                    bundle.putSerializable("data", data);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.iv_image1:
                lookImage(0);
                break;
            case R.id.iv_image2:
                lookImage(1);
                break;
            case R.id.iv_image3:
                lookImage(2);
                break;
            case R.id.tv_other_schedule:
                startActivity(new Intent(this, SpecifiedScheduleActivity.class)
                        .putExtra(SpecifiedScheduleActivity.EXTRA_USER_ID, otherUserId)
                        .putExtra(SpecifiedScheduleActivity.EXTRA_USER_NAME, otherUserName));
                break;
            case R.id.tv_collect:
                collect();
                break;
            case R.id.tv_send:
                String content = edReply.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入回复内容");
                } else {
                    reply(content);
                }
                break;
        }
    }

    private void lookImage(int num) {
        // Ignores taps before data is loaded and taps on a slot that has no image.
        if (data == null || data.getContent_image() == null || data.getContent_image().size() <= num) {
            return;
        }
        ArrayList<String> images = new ArrayList<>();
        for (String path : data.getContent_image()) {
            // Empty paths stay in the list as "" so positions still match the tapped thumbnail;
            // num is the starting page.
            images.add(TextUtils.isEmpty(path) ? "" : AppContents.getHostImageUrl() + path);
        }
        PictureConfig config = new PictureConfig.Builder().setListData(images)
                .setPosition(num)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(false)
                .setPlacrHolder(R.drawable.icon_sjnd)
                .build();
        ImagePagerActivity.startActivity(this, config);
    }

    /**
     * 关注此人的日程
     */
    private void collect() {
        // Follows otherUserId; on success the schedule list is flagged through
        // REFRESH_SCHEDULELIST_0.
        send(RetrofitUtil.getInstance().create(RetrofitInterface.class)
                .getCollectSchulde(userBean.getAccess_token(), otherUserId, "1"), new Runnable() {
            @Override
            public void run() {
                mApp.setActivityIntent(ScheduleListActivity.REFRESH_SCHEDULELIST_0, 0);
                showToast("关注成功");
            }
        });
    }

    private void reply(String content) {
        send(RetrofitUtil.getInstance().create(RetrofitInterface.class)
                .setAgendaReply(userBean.getAccess_token(), content, id), new Runnable() {
            @Override
            public void run() {
                showToast("回复成功");
                // Clears the input and reloads the schedule, so the new reply appears from the
                // server's copy.
                edReply.setText("");
                hintKbTwo();
                initData();
            }
        });
    }

    /**
     * 关注、回复共用：code 为 1 时执行 onSuccess，否则提示
     */
    private void send(Call<VcodeBean> call, final Runnable onSuccess) {
        // onSuccess runs only when the screen is not finishing and the server returned code 1; a
        // null body or a transport failure shows the network error instead.
        call.enqueue(new Callback<VcodeBean>() {
            @Override
            public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                if (isFinishing()) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        onSuccess.run();
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    showToast(R.string.network_anomaly);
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

    @Override
    protected void onResume() {
        super.onResume();
        // When mApp holds a value for EditSchduleActivity's refresh key, the schedule is fetched
        // again; this check also runs on the first resume right after onCreate.
        if (mApp.getActivityIntent(EditSchduleActivity.REFRESH_EDITSCHDULE_0) != null) {
            initData();
        }
    }
}
