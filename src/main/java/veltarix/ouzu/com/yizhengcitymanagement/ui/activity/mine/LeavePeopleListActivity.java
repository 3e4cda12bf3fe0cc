/*
 * Lets the user pick one person from lists grouped by department and returns that person to the
 * caller. initData fetches departments and users over Retrofit, and dealData sorts the users into
 * per-department lists behind an ExpandableListView. A tap on a child makes it the single
 * selection held in group and child. Confirming, or getting a person back from the search screen
 * opened by the list header, puts that person at the front of the stored history and finishes with
 * result code 1 and the person under "bean".
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.LeavePeopleAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.LeavePeopleShowBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.FileUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class LeavePeopleListActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.expandablelistview)
    ExpandableListView expandablelistview;
    @BindView(R.id.tv_right)
    TextView tvRight;
    LeavePeopleAdapter adapter;
    /**
     * Maps each department name to the users whose d_id equals that department's id. parentList
     * holds the names in response order, so group index i resolves to map.get(parentList.get(i)).
     */
    public Map<String, List<LeavePeopleShowBean.UserBean>> map = new HashMap<>();
    public List<String> parentList = new ArrayList<>();
    public Map<Integer, Integer> isChoosed = new HashMap<>();
    /**
     * Holds the last successful response; the header click checks it so the search screen opens
     * only once users have loaded.
     */
    LeavePeopleShowBean userListBean;
    /**
     * The selected group and child positions, both -1 while nothing is selected; onViewClicked
     * tests only group for that state.
     */
    int group = -1;
    int child = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_peoplelist);
        ButterKnife.bind(this);
        // initView must run before initData because the response callback calls
        // adapter.notifyDataSetChanged, and the adapter is created in initView.
        initView();
        initData();
    }

    private void initData() {
        Call<LeavePeopleShowBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getLeavePeople(userBean.getAccess_token());
        call.enqueue(new Callback<LeavePeopleShowBean>() {
            @Override
            public void onResponse(Call<LeavePeopleShowBean> call, Response<LeavePeopleShowBean> response) {
                // The callback can arrive after the user has left, so isFinishing skips the UI
                // work and toasts in that case.
                if (!isFinishing()) {
                    if (response.body() != null) {
                        // A code of 1 marks success; any other code shows the server's message and
                        // leaves the list empty.
                        if (response.body().getCode() == 1) {
                            userListBean = response.body();
                            dealData(response);
                        } else {
                            showToast(response.body().getMessage());
                        }
                    } else {
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<LeavePeopleShowBean> call, Throwable t) {
                if (!isFinishing()) {
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    /**
     * Builds one group per department. For example, departments {id 3, "A"} and {id 5, "B"} with
     * users whose d_id values are 3, 5 and 7 give A one user and B one user, and the user with
     * d_id 7 appears in no group. Groups are keyed by name, so two departments with the same name
     * leave a single map entry holding the later list.
     */
    private void dealData(Response<LeavePeopleShowBean> response) {
        for (int i = 0; i < response.body().getDepartment().size(); i++) {//拿出部门
            int groupId = response.body().getDepartment().get(i).getId();
            parentList.add(response.body().getDepartment().get(i).getName());
            List<LeavePeopleShowBean.UserBean> list = new ArrayList<>();
            for (int j = 0; j < response.body().getUser().size(); j++) {//拿到部门id相同的人
                if (response.body().getUser().get(j).getD_id() == groupId) {
                    list.add(response.body().getUser().get(j));
                }
            }
            map.put(response.body().getDepartment().get(i).getName(), list);
        }
        // parentList and map were passed to the adapter in initView and are filled in place here,
        // and then the adapter is told to redraw.
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.icon_return);
        tvTitle.setText("选择人员");
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_qqd);
        // The header row opens LeavePeopleSeachActivity with the full user list, and its choice
        // comes back through onActivityResult with request code 1.
        View view = LayoutInflater.from(this).inflate(R.layout.item_choose, null);
        expandablelistview.addHeaderView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userListBean != null && userListBean.getUser().size() != 0) {
                    Intent intent = new Intent(LeavePeopleListActivity.this, LeavePeopleSeachActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) userListBean.getUser());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
            }
        });
        adapter = new LeavePeopleAdapter(this, parentList, map, group, child);
        expandablelistview.setAdapter(adapter);
        expandablelistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Tapping the selected child again clears the selection, and tapping any other
                // child moves the selection there, so at most one person is selected.
                if (group == groupPosition && child == childPosition) {
                    group = -1;
                    child = -1;
                } else {
                    group = groupPosition;
                    child = childPosition;
                }
                adapter.setChildSelectable(group, child);
                adapter.notifyDataSetChanged();
                return false;
            }
        });
    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                if (group == -1) {
                    showToast("请选择转发审核人员");
                } else {
                    // Resolves the pick through the department name at the group index, then the
                    // child index within that department's list.
                    LeavePeopleShowBean.UserBean bean = map.get(parentList.get(group)).get(child);
                    saveHistory(bean);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    intent.putExtras(bundle);
                    // Result code 1 with the person under "bean" is what the caller receives, the
                    // same as on the search path in onActivityResult.
                    setResult(1, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen sets no result when closed with its OK button, so data is null and
        // nothing happens. A person chosen there is saved to history and passed straight back to
        // this screen's caller.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    LeavePeopleShowBean.UserBean bean = (LeavePeopleShowBean.UserBean) data.getSerializableExtra("bean");
                    saveHistory(bean);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    intent.putExtras(bundle);
                    setResult(1, intent);
                    finish();
                    break;
            }
        }
    }

    /**
     * Keeps a most-recent-first history with one entry per id: any existing entry with the same id
     * is removed, then the person is inserted at index 0. For example, history [B, A, C] becomes
     * [A, B, C] after choosing A, and [D, B, A, C] after choosing a new person D. A missing file
     * or a null user list starts an empty history.
     */
    public void saveHistory(LeavePeopleShowBean.UserBean oldbean) {
        LeavePeopleShowBean bean = FileUtil.readLeavePeopleHistory(this);
        if (bean == null) {
            bean = new LeavePeopleShowBean();
        }
        List<LeavePeopleShowBean.UserBean> oldhistory = bean.getUser();//拿到所有历史
        if (oldhistory == null) {
            oldhistory = new ArrayList<>();
        }
        for (int i = 0; i < oldhistory.size(); i++) {
            if (oldhistory.get(i).getId() == oldbean.getId()) {//如果有更新这条
                oldhistory.remove(i);
                break;
            }
        }
        oldhistory.add(0, oldbean);
        bean.setUser(oldhistory);
        FileUtil.saveLeavePeople(this, bean);
    }
}
