/*
 * Extends the sub-task detail screen for a full task: it adds the edit button and the task panel,
 * and shows the review button only when the current user is a reviewer. Data comes from the
 * inherited initData into viewData, then setViewData. Clicks other than back are ignored until
 * viewData is set. A review choice made on ChooseTaskCompletionActivity is posted through
 * taskReview, and a successful review reloads the task through the same inherited initData.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.db.TaskTable;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * 任务详情：子任务详情的内容、留言和收藏，另外进入子任务、进度、考核、编辑，审核人可以审核
 */
public class TaskInfoActivity extends TaskSonInfoActivity {
    /**
     * These are keys this screen stores through mApp.setActivityIntent: _1 after each display of
     * the task, and _3 after a successful review.
     */
    public static final String REFRESH_TASKINFO_1 = "REFRESH_TASKINFO_1";
    public static final String REFRESH_TASKINFO_3 = "REFRESH_TASKINFO_3";

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_task_info)
    LinearLayout llTaskInfo;
    @BindView(R.id.ll_examine)
    LinearLayout llExamine;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("任务详情");
        tvRight.setText("编辑");
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.iocn_bji);
        ivRight.setVisibility(View.VISIBLE);
        llTaskInfo.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 编辑、新建子任务或添加进度之后重新加载
        if (mApp.getActivityIntent("REFRESH_NEWTASKSON_0") != null || mApp.getActivityIntent("REFRESH_ADDPROGRESS_0") != null) {
            initData();
        }
    }

    @Override
    public void setViewData() {
        super.setViewData();
        // Hidden first so that a previous load that showed it does not carry over. The loop then
        // shows it if any reviewer id equals the user's id.
        llExamine.setVisibility(View.GONE);
        for (TaskInfoBean.DataBean.ForwardingPeopleBean people : viewData.getReview_people()) {
            if (people.getId() == userBean.getId()) {
                llExamine.setVisibility(View.VISIBLE);
            }
        }
        // 已读：清掉本地的未读记录
        TaskTable.delete(getContentResolver(), "" + userBean.getId(), id, "" + viewData.getP_id());
        mApp.setActivityIntent(REFRESH_TASKINFO_1, 1);
    }

    @OnClick({R.id.ll_right, R.id.ll_task_son, R.id.ll_progress, R.id.ll_examine, R.id.ll_assessment})
    @Override
    public void onViewClicked(View view) {
        // While the task is unloaded, viewData is null and every case but back would dereference
        // it, so those clicks are dropped. Back reaches the superclass through default.
        if (viewData == null && view.getId() != R.id.ll_left) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_right:
                // Request code 2 pairs with the resultCode 1 check in onActivityResult, which
                // closes this screen.
                startActivityForResult(new Intent(this, EditTaskActivity.class).putExtra("data", viewData), 2);
                break;
            case R.id.ll_personnel:  //流转人员
                lookPeople(viewData.getForwarding_people());
                break;
            case R.id.ll_task_progress:  //审核人员
                lookPeople(viewData.getReview_people());
                break;
            case R.id.ll_task_son:
                startActivity(new Intent(this, TaskSonActivity.class).putExtra("id", id).putExtra("data", viewData));
                break;
            case R.id.ll_progress:
                startActivity(new Intent(this, TaskProgressActivity.class).putExtra("id", id)
                        .putExtra("finish_content", viewData.getFinish_content()));
                break;
            case R.id.ll_addprogress:
                startActivity(new Intent(this, AddProgressActivity.class).putExtra("id", id)
                        .putExtra("finish_content", viewData.getFinish_content()));
                break;
            case R.id.ll_examine:
                // Request code 1 pairs with the resultCode 3 check in onActivityResult, which
                // posts the review.
                startActivityForResult(new Intent(this, ChooseTaskCompletionActivity.class).putExtra("type", 1), 1);
                break;
            case R.id.ll_assessment:
                startActivity(new Intent(this, AssessmentPersonneActivity.class).putExtra("task_id", id));
                break;
            default:
                super.onViewClicked(view);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 3) {
            // The chosen review type comes back in the "type" extra; 1 is used when it is absent.
            taskReview(data.getIntExtra("type", 1));
        } else if (requestCode == 2 && resultCode == 1) {
            //任务已删除
            finish();
        }
    }

    private void lookPeople(List<TaskInfoBean.DataBean.ForwardingPeopleBean> people) {
        // An empty list opens nothing. The cast requires the list's runtime class to implement
        // Serializable to travel as an extra.
        if (people.size() != 0) {
            startActivity(new Intent(this, PersonnelActivity.class).putExtra("list", (Serializable) people)
                    .putExtra("isShowRead", 1));
        }
    }

    private void taskReview(int type) {
        // The type is sent as a string; id is the inherited task id.
        Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).taskReview(userBean.getAccess_token(), "" + type, id);
        call.enqueue(new Callback<VcodeBean>() {
            @Override
            public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                // The call is asynchronous, so results that arrive after the screen starts
                // finishing are dropped instead of toasting from a closing activity.
                if (!isFinishing()) {
                    if (response.body() != null) {
                        // The server message is shown whatever the code; only code 1 counts as
                        // success.
                        showToast(response.body().getMessage());
                        if (response.body().getCode() == 1) {
                            // On success the key is set and the task reloaded so the reviewed
                            // state appears here.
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
}
