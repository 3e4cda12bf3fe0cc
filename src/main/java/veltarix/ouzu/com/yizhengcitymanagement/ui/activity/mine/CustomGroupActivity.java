/*
 * Lists the user's custom groups, seeded from a GroupListBean passed in the launching intent. The
 * user can open a group for editing or start a new one on ChoosePersonForGroupActivity. Both paths
 * use request code 1, and when that screen returns, onActivityResult either closes this screen or
 * reloads the groups from the server. A reload replaces groupListBean and pushes its data through
 * initData, so the passed-in bean and the server reply share one display path.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.GroupListAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.GroupListBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.ChoosePersonForGroupActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class CustomGroupActivity extends BaseActivity {

    /**
     * Intent extra key under which callers pass the GroupListBean. It is read with
     * getParcelableExtra, so the bean must be Parcelable.
     */
    public static final String GROUP_DATA = "groupData";
    View scanView, hasGropuView;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.btnAddGroup)
    Button btAddGroup;
    @BindView(R.id.lv_group)
    ListView lvGroup;
    /**
     * Current group data. It starts as the intent extra and is replaced by each successful
     * refresh.
     */
    GroupListBean groupListBean;
    GroupListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_group);
        ButterKnife.bind(this);
        // Must run before initData, which reads groupListBean. If the intent is missing, finish
        // only schedules the close and the remaining setup still runs with a null bean, which
        // initData ignores.
        initPutExtra();
        initView();
        initData();
    }

    private void initPutExtra() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            groupListBean = intent.getParcelableExtra(GROUP_DATA);
        }
    }

    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.icon_return);

        tvTitle.setText("选择人员");
        scanView = LayoutInflater.from(this).inflate(R.layout.item_choose, null);
        hasGropuView = LayoutInflater.from(this).inflate(R.layout.item_has_group_tips, null);
        // The tips header is added before setAdapter, which ListView requires on older platform
        // versions.
        lvGroup.addHeaderView(hasGropuView);
        adapter = new GroupListAdapter(this);
        lvGroup.setAdapter(adapter);
        adapter.setOnEditClickListener(new GroupListAdapter.OnEditClickListener() {
            @Override
            public void onClick(GroupListBean.GroupBean groupBean) {
                //进入编辑部门页面
                Intent intent = new Intent(CustomGroupActivity.this, ChoosePersonForGroupActivity.class);
                // The "model_edit" mode plus the tapped group tell the chooser to edit. The shared
                // request code 1 lets one result branch handle both edit and new.
                intent.putExtra("model", "model_edit");
                intent.putExtra("currentGroup", groupBean);
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initData() {
        if (groupListBean != null) {
            if (groupListBean.getData() != null) {
                List<GroupListBean.GroupBean> groupBeans = groupListBean.getData();
                // Nothing is pushed when the bean or its data is null, so the adapter keeps
                // whatever it already shows.
                adapter.setData(groupBeans);
            }
        }
    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                showToast("保存？");
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btnAddGroup)
    public void btnClicked(View view) {
        Intent intent = new Intent(this, ChoosePersonForGroupActivity.class);
        intent.putExtra("model", "model_new");
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            //新建或编辑部门页面回来
            if (data != null) {
                // A returned "exit" flag closes this screen only when at most one group was known.
                // For example, size 1 gives 1 - 1 = 0 <= 0 and finishes, while size 3 gives 2 and
                // refreshes instead. A missing bean or missing data also falls through to a
                // refresh.
                if (data.getBooleanExtra("exit", false) && groupListBean != null && groupListBean.getData() != null && (groupListBean.getData().size() - 1) <= 0) {
                    //清空部门
                    finish();
                } else {
                    //刷新部门
                    getGroup();
                }
            } else {
                //刷新部门
                getGroup();
            }
        }
    }

    private void getGroup() {
        showLoadingPopupWindow("刷新群组...");
        // Needs a logged-in user, because the access token comes from the application's stored
        // user info.
        Call<GroupListBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getGroup(MyApplication.getAppInstance().getUserInfo().getAccess_token());
        call.enqueue(new Callback<GroupListBean>() {
            @Override
            public void onResponse(Call<GroupListBean> call, Response<GroupListBean> response) {
                // The loading popup is dismissed and toasts are shown only while the activity is
                // neither finishing nor destroyed, since the reply may arrive late.
                if (!CustomGroupActivity.this.isFinishing() && !CustomGroupActivity.this.isDestroyed()) {
                    dismissLoadingPopupWindow();
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            // Replacing the whole bean and calling initData reuses the
                            // intent-extra path to hand the new group list to the adapter.
                            groupListBean = response.body();
                            initData();
                        } else {
                            showToast(response.body().getMessage());
                        }
                    } else {
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<GroupListBean> call, Throwable t) {
                if (!CustomGroupActivity.this.isFinishing() && !CustomGroupActivity.this.isDestroyed()) {
                    dismissLoadingPopupWindow();
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }
}
