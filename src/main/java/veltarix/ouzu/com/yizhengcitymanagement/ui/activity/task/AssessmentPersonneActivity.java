/*
 * Lists the people who can be assessed for one task and sends a chosen person to the right scoring
 * screen. initData fills the adapter's list from getAppraisePeoples. The adapter calls back into
 * click, which asks getAppraiseTask about that person. If entries come back, it opens
 * AppraiseActivity with them; otherwise it opens AppraiseListActivity. Both screens start with
 * request code 1, and any result carrying data reloads the list.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.AssessmentPersonneAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.AppraisePeoplesBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.AppraiseTaskBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class AssessmentPersonneActivity extends BaseActivity implements AssessmentPersonneAdapter.AssessmentListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recy_personnel)
    RecyclerView recyPersonnel;
    /**
     * This list is shared with the adapter and refilled in place, so it must not be reassigned.
     */
    List<AppraisePeoplesBean.DataBean> list = new ArrayList<>();
    AssessmentPersonneAdapter adapter;
    String task_id;
    /**
     * Holds the dialog for the latest lookup. Each click replaces it.
     */
    ProgressDialog mProDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_assessment_personne);
        ButterKnife.bind(this);
        initPutExtra();
        initView();
        initData();
    }

    private void initPutExtra() {
        task_id = getIntent().getStringExtra("task_id");
    }

    /**
     * 初始化网络
     */
    private void initData() {
        Call<AppraisePeoplesBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class)
                .getAppraisePeoples(task_id);
        call.enqueue(new Callback<AppraisePeoplesBean>() {
            @Override
            public void onResponse(Call<AppraisePeoplesBean> call, Response<AppraisePeoplesBean> response) {
                if (isFinishing()) {return;}
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        // The whole list is replaced, not appended to, so repeated reloads never
                        // duplicate people.
                        list.clear();
                        list.addAll(response.body().getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<AppraisePeoplesBean> call, Throwable t) {
                if (isFinishing()) {return;}
                showToast(R.string.network_anomaly);
            }
        });
    }

    /**
     * 初始化列表视图
     */
    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.icon_return);
        tvTitle.setText("选择考核人员");
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyPersonnel.setLayoutManager(layoutManager);
        adapter = new AssessmentPersonneAdapter(this, list, this);
        recyPersonnel.setAdapter(adapter);
    }

    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void click(final AppraisePeoplesBean.DataBean bean) {
        mProDialog = ProgressDialog.show(this, "提示", "正在获取考核信息...");
        Call<AppraiseTaskBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class)
                .getAppraiseTask(task_id, bean.getId() + "");
        call.enqueue(new Callback<AppraiseTaskBean>() {
            @Override
            public void onResponse(Call<AppraiseTaskBean> call, Response<AppraiseTaskBean> response) {
                if (isFinishing()) {return;}
                mProDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        // Non-empty data leads to AppraiseActivity. Null or empty data falls back
                        // to the item list for the person's d_id.
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            Intent intent = new Intent(AssessmentPersonneActivity.this, AppraiseActivity.class);
                            Bundle bundle = new Bundle();
                            // The cast needs the returned list object to be Serializable; if it is
                            // not, it throws ClassCastException.
                            bundle.putSerializable("list", (Serializable) response.body().getData());
                            // The keys "task", "d_id" and "id" are the ones AppraiseListActivity
                            // reads in initPutExtra.
                            intent.putExtra("task", task_id);
                            intent.putExtra("d_id", bean.getD_id() + "");
                            intent.putExtra("id", bean.getId() + "");
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 1);
                        } else {
                            Intent intent = new Intent(AssessmentPersonneActivity.this, AppraiseListActivity.class);
                            intent.putExtra("task", task_id);
                            intent.putExtra("d_id", bean.getD_id() + "");
                            intent.putExtra("id", bean.getId() + "");
                            startActivityForResult(intent, 1);
                        }

                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<AppraiseTaskBean> call, Throwable t) {
                if (isFinishing()) {return;}
                mProDialog.dismiss();
                showToast(R.string.network_anomaly);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AppraiseListActivity returns a non-null Intent on a successful submission, so that
        // triggers a reload. Leaving without setting a result gives null data, and the list is
        // kept as it is.
        if (requestCode == 1 && data != null) {
            initData();
        }
    }
}
