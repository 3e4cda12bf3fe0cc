package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.telladex.yizhengcitymanagement.R;
import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.db.TaskTable;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * 任务详情：显示任务，进入子任务、进度、考核、编辑，审核人可以审核
 */
public class TaskInfoActivity extends BaseActivity {
    public static final String REFRESH_TASKINFO_1 = "REFRESH_TASKINFO_1";
    public static final String REFRESH_TASKINFO_3 = "REFRESH_TASKINFO_3";

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_task_stasts)
    TextView tvTaskStasts;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_task_address)
    TextView tvTaskAddress;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_task_content)
    TextView tvTaskContent;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.iv_image2)
    ImageView ivImage2;
    @BindView(R.id.iv_image3)
    ImageView ivImage3;
    @BindView(R.id.tv_expiretiem)
    TextView tvExpiretiem;
    @BindView(R.id.tv_task_time)
    TextView tvTaskTime;
    @BindView(R.id.tv_surplustiem)
    TextView tvSurplustiem;
    @BindView(R.id.tv_nember)
    TextView tvNember;
    @BindView(R.id.tv_pregrss)
    TextView tvPregrss;
    @BindView(R.id.ll_examine)
    LinearLayout llExamine;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;

    String id;
    TaskInfoBean.DataBean viewData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_info);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("任务详情");
        tvRight.setText("编辑");
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.iocn_bji);
        ivRight.setVisibility(View.VISIBLE);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 编辑、新建子任务或添加进度之后重新加载
        if (mApp.getActivityIntent("REFRESH_NEWTASKSON_0") != null || mApp.getActivityIntent("REFRESH_ADDPROGRESS_0") != null) {
            initData();
        }
    }

    private void initData() {
        Call<TaskInfoBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getTaskInfo(id, userBean.getAccess_token());
        call.enqueue(new Callback<TaskInfoBean>() {
            @Override
            public void onResponse(Call<TaskInfoBean> call, Response<TaskInfoBean> response) {
                if (!isFinishing()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            viewData = response.body().getData();
                            setViewData();
                            // 已读：清掉本地的未读记录
                            TaskTable.delete(getContentResolver(), "" + userBean.getId(), id, "" + viewData.getP_id());
                            mApp.setActivityIntent(REFRESH_TASKINFO_1, 1);
                        } else {
                            showToast(response.body().getMessage());
                        }
                    } else {
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<TaskInfoBean> call, Throwable t) {
                if (!isFinishing()) {
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    private void setViewData() {
        tvTaskStasts.setText(viewData.getStatus() == 0 ? "进行中" : "已完成");
        tvTaskTitle.setText(viewData.getTitle());
        tvTaskAddress.setText(viewData.getName());
        tvTaskName.setText(viewData.getUsername());
        tvTaskContent.setText(viewData.getTask_content());
        List<String> images = viewData.getContent_image();
        ImageView[] imageViews = {ivImage1, ivImage2, ivImage3};
        llImage.setVisibility(images.size() == 0 ? View.GONE : View.VISIBLE);
        for (int i = 0; i < imageViews.length; i++) {
            if (i < images.size()) {
                imageViews[i].setVisibility(View.VISIBLE);
                Glide.with(this).load(AppContents.getHostImageUrl() + images.get(i)).error(R.drawable.pic_mortp_liebiao)
                        .placeholder(R.drawable.pic_mortp_liebiao).into(imageViews[i]);
            } else {
                imageViews[i].setVisibility(View.INVISIBLE);
            }
        }
        tvExpiretiem.setText(DateUtils.getStrTimeThree(viewData.getCountentEndTime() * 1000L + ""));
        tvTaskTime.setText(DateUtils.getAfterTimeThree(viewData.getCreatetime()));
        tvSurplustiem.setText(DateUtils.getAfterTimeTwo(viewData.getCountentEndTime()));
        tvNember.setText("" + viewData.getForwarding_people().size());
        tvPregrss.setText("" + viewData.getReview_people().size());
        llExamine.setVisibility(View.GONE);
        for (TaskInfoBean.DataBean.ForwardingPeopleBean people : viewData.getReview_people()) {
            if (people.getId() == userBean.getId()) {
                llExamine.setVisibility(View.VISIBLE);
            }
        }
        setCollection();
    }

    private void setCollection() {
        if (viewData.getTask_collect() == 0) {
            tvCollection.setText("收藏");
            ivCollection.setImageResource(R.drawable.icon_shoucg);
        } else {
            tvCollection.setText("已收藏");
            ivCollection.setImageResource(R.drawable.icon_shouck);
        }
    }

    @OnClick({R.id.ll_left, R.id.ll_right, R.id.iv_image1, R.id.iv_image2, R.id.iv_image3, R.id.ll_personnel,
            R.id.ll_personnel_review, R.id.ll_task_son, R.id.ll_progress, R.id.ll_examine, R.id.ll_assessment, R.id.ll_collection})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_left) {
            finish();
            return;
        }
        if (viewData == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_right:
                startActivityForResult(new Intent(this, EditTaskActivity.class).putExtra("data", viewData), 2);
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
            case R.id.ll_personnel:  //流转人员
                lookPeople(viewData.getForwarding_people());
                break;
            case R.id.ll_personnel_review:  //审核人员
                lookPeople(viewData.getReview_people());
                break;
            case R.id.ll_task_son:
                startActivity(new Intent(this, TaskSonActivity.class).putExtra("id", id).putExtra("data", viewData));
                break;
            case R.id.ll_progress:
                startActivity(new Intent(this, TaskProgressActivity.class).putExtra("id", id)
                        .putExtra("finish_content", viewData.getFinish_content()));
                break;
            case R.id.ll_examine:
                startActivityForResult(new Intent(this, ChooseTaskCompletionActivity.class).putExtra("type", 1), 1);
                break;
            case R.id.ll_assessment:
                startActivity(new Intent(this, AssessmentPersonneActivity.class).putExtra("task_id", id));
                break;
            case R.id.ll_collection:
                collectionTask();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 3) {
            taskReview(data.getIntExtra("type", 1));
        } else if (requestCode == 2 && resultCode == 1) {
            //任务已删除
            finish();
        }
    }

    private void lookPeople(List<TaskInfoBean.DataBean.ForwardingPeopleBean> people) {
        if (people.size() != 0) {
            startActivity(new Intent(this, PersonnelActivity.class).putExtra("list", (Serializable) people)
                    .putExtra("isShowRead", 1));
        }
    }

    private void lookImage(int num) {
        List<String> imageList = viewData.getContent_image();
        if (imageList.size() <= num) {
            return;
        }
        ArrayList<String> images = new ArrayList<>();
        for (String image : imageList) {
            images.add(TextUtils.isEmpty(image) ? "" : AppContents.getHostImageUrl() + image);
        }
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

    private void taskReview(int type) {
        Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).taskReview(userBean.getAccess_token(), "" + type, id);
        call.enqueue(new Callback<VcodeBean>() {
            @Override
            public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                if (!isFinishing()) {
                    if (response.body() != null) {
                        showToast(response.body().getMessage());
                        if (response.body().getCode() == 1) {
                            mApp.setActivityIntent(REFRESH_TASKINFO_3, 3);
                            initData();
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

    private void collectionTask() {
        Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).setCollectTask(id, userBean.getAccess_token());
        call.enqueue(new Callback<VcodeBean>() {
            @Override
            public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                if (!isFinishing()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            viewData.setTask_collect(viewData.getTask_collect() == 0 ? 1 : 0);
                            setCollection();
                        }
                        showToast(response.body().getMessage());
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
}
