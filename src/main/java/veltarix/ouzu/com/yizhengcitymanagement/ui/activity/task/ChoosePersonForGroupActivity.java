/*
 * Lets the user pick people, grouped by department, and save them as a named group, either
 * creating a new one or editing the group passed in. onCreate reads the intent extras, sets up the
 * list and its header, then loads the department and user list. dealData sorts the users under
 * their departments in map and pre-ticks earlier recipients in isChoosed. The adapter shares map,
 * parents and isChoosed by reference, so every change is followed by notifyDataSetChanged. Saving
 * gathers isChoosed, records history, asks for a group name in a dialog and sends an add or edit
 * request. A separate button confirms and then deletes the current group.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.MyAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.BaseResult;
import veltarix.ouzu.com.yizhengcitymanagement.modle.GroupListBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserListBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.FileUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;
import veltarix.ouzu.com.yizhengcitymanagement.widget.CustomGroupDialog;
import veltarix.ouzu.com.yizhengcitymanagement.widget.QuestionDialog;

public class ChoosePersonForGroupActivity extends BaseActivity {
    public static final String MODEL = "model";
    public static final String MODEL_NEW = "model_new";
    public static final String MODEL_EDIT = "model_edit";
    public static final String CURRENT_GROUP = "currentGroup";
    public static final String EXIT = "exit";
    @BindView(R.id.expandablelistview)
    ExpandableListView expandablelistview;
    @BindView(R.id.btnDelGroup)
    Button btnDelGroup;
    public MyAdapter adapter;
    /**
     * Maps each department to its users, in server order because this is a LinkedHashMap. dealData
     * fills it once, and its key set becomes parents, so group positions in the list follow this
     * order.
     */
    public Map<UserListBean.DepartmentBean, List<UserListBean.UserBean>> map = new LinkedHashMap<>();
    private List<UserListBean.DepartmentBean> parents = new ArrayList<>();
    /**
     * Maps each department to the users ticked under it, and the adapter reads it to draw checks.
     * Keys are the same DepartmentBean instances stored in map, so lookups with the object
     * returned by adapter.getGroup find the right entry.
     */
    public Map<UserListBean.DepartmentBean, List<UserListBean.UserBean>> isChoosed = new HashMap<>();
    UserListBean userListBean;
    /**
     * Holds earlier recipients and, in edit mode, the group's members as well; dealData reads only
     * getId from these entries to decide what to pre-tick.
     */
    List<TaskInfoBean.DataBean.ForwardingPeopleBean> peopList;
    String choosetype;
    public static final String CHOOCE_TYPE = "type";
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    View llRight;
    /**
     * Used as the result code passed to setResult when the selection is saved.
     */
    int type = 3;
    /**
     * Only coverData fills this and tempGroup.
     */
    private List<UserListBean.UserBean> tempGroupUsers = new ArrayList<>();
    private List<UserListBean.DepartmentBean> tempGroup = new ArrayList<>();
    /**
     * 0 selects the regular user list request in initData; any other value selects the appraise
     * user list.
     */
    int isAppraise = 0;
    /**
     * This is only a default; initPutExtra overwrites it with the intent value and throws for
     * anything other than the two model constants.
     */
    private String model = MODEL_NEW;
    private GroupListBean.GroupBean currentGroup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseperson_for_group);
        ButterKnife.bind(this);
        // The order matters. initView hides the delete button based on model, and initData reads
        // currentGroup and peopList, all of which initPutExtra sets. The adapter is also created
        // in initView before the network response can reach dealData.
        initPutExtra();
        initView();
        initData();
    }

    private void initPutExtra() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            peopList = (List<TaskInfoBean.DataBean.ForwardingPeopleBean>) intent.getSerializableExtra("list");
            choosetype = intent.getStringExtra("type");
            isAppraise = intent.getIntExtra("isAppraise", 0);
            model = intent.getStringExtra(MODEL);
            // A missing extra gives null, which also fails this check and throws, so every caller
            // must pass MODEL explicitly.
            if (!MODEL_NEW.equals(model) && !MODEL_EDIT.equals(model)) {
                throw new IllegalStateException("MODEL的值错误，必须为:model_new、model_edit的其中一个");
            }
            // May be null. In that case initData adds no group members, saving in edit mode opens
            // no dialog, and deletion does nothing.
            currentGroup = intent.getParcelableExtra(CURRENT_GROUP);
        }
    }

    /**
     * 初始化
     */

    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.icon_return);
        tvTitle.setText("选择人员");
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_qqd);
        // The header row above the departments opens search. It ignores taps until the user list
        // has loaded, because the search screen is handed userListBean.
        View view = LayoutInflater.from(this).inflate(R.layout.item_choose, null);
        expandablelistview.addHeaderView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userListBean != null) {
                    Intent intent = new Intent(ChoosePersonForGroupActivity.this, PersonnerSearchActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("type", choosetype);
                    bundle.putSerializable("userList", userListBean);
                    intent.putExtras(bundle);
                    // Request code 1 is matched in onActivityResult, which reads back the ids
                    // chosen in search.
                    startActivityForResult(intent, 1);
                }
            }
        });
        // The adapter holds these same collection objects, so dealData and the click handler
        // change them in place rather than replacing them.
        adapter = new MyAdapter(this, parents, map, isChoosed);
        expandablelistview.setAdapter(adapter);
        expandablelistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                UserListBean.UserBean userBean = (UserListBean.UserBean) adapter.getChild(groupPosition, childPosition);
                UserListBean.DepartmentBean departmentBean = (UserListBean.DepartmentBean) adapter.getGroup(groupPosition);
                List<UserListBean.UserBean> list = null;
                if (departmentBean != null && userBean != null) {
                    list = isChoosed.get(departmentBean);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // Toggles the user. A user already ticked in this department is removed,
                    // otherwise added. For example, tapping user 7 twice leaves the department's
                    // list empty, but the department stays as a key.
                    if (list.contains(userBean)) {
                        list.remove(userBean);
                    } else {
                        list.add(userBean);
                    }
                }
                isChoosed.put(departmentBean, list);
                adapter.notifyDataSetChanged();
                // Returning false leaves the click unconsumed by this listener.
                return false;
            }
        });
        // No group exists yet in new mode, so there is nothing to delete.
        if (MODEL_NEW.equals(model)) {
            btnDelGroup.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                // Collecting into a set drops a user who shows up in more than one department
                // list, as judged by UserBean equality.
                Set<UserListBean.UserBean> userSet = new HashSet<>();//去重
                Set<UserListBean.DepartmentBean> keys = isChoosed.keySet();
                for (UserListBean.DepartmentBean key : keys) {
                    List<UserListBean.UserBean> users = isChoosed.get(key);
                    if (users != null) {
                        userSet.addAll(users);
                    }
                }
                final ArrayList<UserListBean.UserBean> list = new ArrayList<>(userSet);
                // Stops here with a prompt, so addGroup and editGroup never get an empty list.
                if (list.size() == 0) {
                    showToast("请选择人员");
                    return;
                }
                // Blocks repeat taps while the name dialog is coming up; the dialog's onShow
                // callback enables the button again.
                llRight.setEnabled(false);
                savePeopleHistory(list);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", list);
                intent.putExtras(bundle);
                // The result is set before any dialog opens, so the caller receives the list even
                // if the group request later fails.
                setResult(type, intent);
                if (MODEL_NEW.equals(model)) {
                    CustomGroupDialog customGroupDialog = new CustomGroupDialog();
                    customGroupDialog.setCallbackAdapter(new CustomGroupDialog.CallbackAdapter() {
                        @Override
                        public void onOK(String groupName) {
                            super.onOK(groupName);
                            addGroup(groupName, list);
                        }

                        @Override
                        public void onShow() {
                            super.onShow();
                            llRight.setEnabled(true);
                        }
                    });
                    customGroupDialog.show(getSupportFragmentManager(), "定义群组名称");
                } else if (currentGroup != null) {
                    CustomGroupDialog customGroupDialog = new CustomGroupDialog();
                    customGroupDialog.setCallbackAdapter(new CustomGroupDialog.CallbackAdapter() {
                        @Override
                        public void onOK(String groupName) {
                            super.onOK(groupName);
                            editGroup(currentGroup.getId() + "", groupName, list);
                        }

                        @Override
                        public void onShow() {
                            super.onShow();
                            llRight.setEnabled(true);
                        }
                    });
                    customGroupDialog.setGroupName(currentGroup.getGroup_name());
                    customGroupDialog.show(getSupportFragmentManager(), "定义群组名称");
                }
                break;

            default:
                break;
        }
    }

    /**
     * 保存最近发送人员历史
     *
     * @param senderUserList 本次选择的人员
     */
    private void savePeopleHistory(List<UserListBean.UserBean> senderUserList) {
        // History is read and written per choosetype, so each selection type keeps its own list.
        UserListBean bean = FileUtil.readPeopleHistory(this, choosetype);
        if (bean == null) {
            bean = new UserListBean();
        }
        List<UserListBean.UserBean> oldhistory = bean.getUser();
        if (oldhistory == null) {
            oldhistory = new ArrayList<>();
        }
        List<String> peopleIds = new ArrayList<>();
        List<UserListBean.UserBean> newhistory = new ArrayList<>();
        for (int i = 0; i < senderUserList.size(); i++) {
            peopleIds.add(senderUserList.get(i).getId() + "");
            newhistory.add(senderUserList.get(i));
        }
        // The newest selection goes first, followed by earlier entries whose id is not already
        // present, with ids compared as strings. For example, selecting ids 3 and 7 with a history
        // of 7 and 9 gives 3, 7, 9.
        for (int i = 0; i < oldhistory.size(); i++) {
            if (!peopleIds.contains(oldhistory.get(i).getId() + "")) {
                peopleIds.add(oldhistory.get(i).getId() + "");
                newhistory.add(oldhistory.get(i));
            }
        }
        bean.setUser(newhistory);
        FileUtil.fileSaveHistory(this, bean, choosetype);

    }


    public void initData() {
        // In edit mode the group's members are turned into recipient entries so that dealData
        // ticks them. Only the id is read later; the other fields set here are not used by
        // dealData.
        if (currentGroup != null) {
            if (peopList == null) {
                peopList = new ArrayList<>();
            }
            List<GroupListBean.GroupUsersBean> groupUsers = currentGroup.getGroup_users();
            if (groupUsers != null) {
                for (GroupListBean.GroupUsersBean user : groupUsers) {
                    TaskInfoBean.DataBean.ForwardingPeopleBean peopleBean = new TaskInfoBean.DataBean.ForwardingPeopleBean();
                    peopleBean.setD_id(currentGroup.getId());
                    peopleBean.setId(user.getId());
                    peopleBean.setName(currentGroup.getGroup_name());
                    peopleBean.setUsername(user.getUsername());
                    peopList.add(peopleBean);
                }
            }
        }
        // The same callback handles both request kinds, because both return a UserListBean.
        Call<UserListBean> call;
        if (isAppraise == 0) {
            call = RetrofitUtil.getInstance()
                    .create(RetrofitInterface.class).getUserList("0");
        } else {
            call = RetrofitUtil.getInstance()
                    .create(RetrofitInterface.class).getAppraiseUserList("0");
        }
        Callback<UserListBean> callback = new Callback<UserListBean>() {
            @Override
            public void onResponse(Call<UserListBean> call, Response<UserListBean> response) {
                // The response can arrive after the screen has started closing, so results are
                // dropped then.
                if (!isFinishing()) {
                    // A code of 1 counts as success. Otherwise the server message is shown, or a
                    // generic network message when there is no body.
                    if (response.body() != null && response.body().getCode() == 1) {
                        userListBean = response.body();
                        dealData();
                    } else {
                        if (response.body() == null) {
                            showToast(R.string.network_anomaly);
                        } else {
                            showToast(response.body().getMessage());
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<UserListBean> call, Throwable t) {
                if (!isFinishing()) {
                    showToast(R.string.network_anomaly);
                }
            }
        };
        call.enqueue(callback);
    }

    /**
     * Converts a group list into departments in tempGroup and users in tempGroupUsers. Each user
     * ends up tagged with its group's id as d_id, since the second setD_id overwrites the first.
     */
    @Deprecated
    private void coverData(GroupListBean groupListBean) {
        tempGroup.clear();
        tempGroupUsers.clear();
        List<GroupListBean.GroupBean> groups = groupListBean.getData();
        if (groups != null) {
            for (GroupListBean.GroupBean g :
                    groups) {
                UserListBean.DepartmentBean departmentBean = new UserListBean.DepartmentBean();
                departmentBean.setId(g.getId());
                departmentBean.setName(g.getGroup_name());
                tempGroup.add(departmentBean);
                List<GroupListBean.GroupUsersBean> users = g.getGroup_users();
                if (users != null) {
                    for (GroupListBean.GroupUsersBean gu :
                            users) {
                        UserListBean.UserBean userBean = new UserListBean.UserBean();
                        userBean.setD_id(gu.getId());
                        userBean.setId(gu.getId());
                        userBean.setHead_photo(gu.getHead_photo());
                        userBean.setUsername(gu.getUsername());
                        userBean.setD_id(g.getId());
                        tempGroupUsers.add(userBean);
                    }
                }
            }
        }
    }

    /**
     * 数据处理，有发送过人员则直接展示到界面
     * 没有则默认生成
     */
    private void dealData() {
        //选择上次发送过的人
        List<String> peopleIds = new ArrayList<>();
        // Ids are turned into strings so they compare equal to user ids converted the same way
        // below.
        if (peopList != null) {
            for (int i = 0; i < peopList.size(); i++) {
                peopleIds.add(peopList.get(i).getId() + "");
            }
        }
        // For each department, every user whose d_id equals the department id is listed under it,
        // and is also ticked when the id is in peopleIds. For example, department 4 with users 10
        // and 11 and a recipient id 11 gives map 4 → [10, 11] and isChoosed 4 → [11].
        for (int i = 0; i < userListBean.getDepartment().size(); i++) {
            UserListBean.DepartmentBean departmentBean = userListBean.getDepartment().get(i);
            int groupId = departmentBean.getId();
            List<UserListBean.UserBean> list = new ArrayList<>();
            for (int j = 0; j < userListBean.getUser().size(); j++) {
                //将人员添加到自己组群下
                if (userListBean.getUser().get(j).getD_id() == groupId) {
                    UserListBean.UserBean userBean = userListBean.getUser().get(j);
                    if (peopleIds.contains(userBean.getId() + "")) {
                        List<UserListBean.UserBean> choosdlist = isChoosed.get(departmentBean);
                        if (choosdlist == null) {
                            choosdlist = new ArrayList<>();
                        }
                        choosdlist.add(userBean);
                        isChoosed.put(departmentBean, choosdlist);
                    }
                    list.add(userListBean.getUser().get(j));
                }
            }
            map.put(departmentBean, list);
        }
        // parents follows map's insertion order, so group positions match the server's department
        // order.
        parents.addAll(new ArrayList<>(map.keySet()));
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Search returns the chosen ids as strings under "list". A result with no data
                // leaves the current selection unchanged.
                if (data != null) {
                    ArrayList<String> chooedIdsList = data.getStringArrayListExtra("list");
                    if (chooedIdsList != null) {
                        upData(chooedIdsList);
                    }
                }
                break;
        }
    }

    /**
     * 根据返回的inChooseList更新选中状态
     *
     * @param inChooseList 选中人员的id
     */

    private void upData(ArrayList<String> inChooseList) {
        // Adds matching users to the existing selection without unticking anyone. It skips users
        // already ticked, so returning the same ids again adds no duplicates.
        if (inChooseList != null && !inChooseList.isEmpty()) {
            Iterator<UserListBean.DepartmentBean> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {

                UserListBean.DepartmentBean departmentBean = iterator.next();
                if (departmentBean != null && map.get(departmentBean) != null) {
                    List<UserListBean.UserBean> userBeans = map.get(departmentBean);
                    for (UserListBean.UserBean userBean : userBeans) {
                        // Ids are compared as strings, in the same form search returns them.
                        if (inChooseList.contains(userBean.getId() + "")) {
                            List<UserListBean.UserBean> temp = isChoosed.get(departmentBean);
                            if (temp == null) {
                                temp = new ArrayList<>();
                            }
                            if (!temp.contains(userBean)) {
                                temp.add(userBean);
                            }
                            isChoosed.put(departmentBean, temp);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void addGroup(String groupName, List<UserListBean.UserBean> users) {
        showLoadingPopupWindow("正在操作...");

        // Builds a comma-separated id string. For example, users 3 and 7 give "3,7," and then
        // "3,7" once the trailing comma is removed.
        StringBuilder sb = new StringBuilder();
        for (UserListBean.UserBean userBean : users) {
            sb.append(userBean.getId()).append(",");
        }
        if (sb.length() > 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        String ids = sb.toString();


        // The request carries the access token taken from the application's stored user info.
        Call<BaseResult> call = RetrofitUtil.getInstance()
                .create(RetrofitInterface.class).addGroup(groupName, ids, MyApplication.getAppInstance().getUserInfo().getAccess_token());

        Callback<BaseResult> callback = new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                // Both isFinishing and isDestroyed are checked before touching the loading window
                // and toasts, which belong to this activity.
                if (!isFinishing() && !isDestroyed()) {
                    dismissLoadingPopupWindow();
                    if (response.body() != null && response.body().getCode() == 1) {
                        showToast("添加成功");
                        // The screen finishes one second later, so the success toast is seen
                        // first.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    } else {
                        if (response.body() == null) {
                            showToast(R.string.network_anomaly);
                        } else {
                            showToast(response.body().getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (!isFinishing() && !isDestroyed()) {
                    dismissLoadingPopupWindow();
                    showToast(R.string.network_anomaly);
                }
            }
        };
        call.enqueue(callback);
    }

    /**
     * Asks for confirmation first; only the dialog's OK calls the request method.
     */
    @OnClick(R.id.btnDelGroup)
    public void deleteGroup(View view) {
        QuestionDialog dialog = new QuestionDialog();
        dialog.setMessage("删除群组？");
        dialog.setCallbackAdapter(new QuestionDialog.CallbackAdapter() {
            @Override
            public void onOK() {
                super.onOK();
                deleteGroup();
            }
        });
        dialog.show(getSupportFragmentManager(), "删除组群");
    }

    private void deleteGroup() {
        // Without a current group there is no id to send, so nothing happens.
        if (currentGroup != null) {
            showLoadingPopupWindow("正在操作...");


            Call<BaseResult> call = RetrofitUtil.getInstance()
                    .create(RetrofitInterface.class).deleteGroup(currentGroup.getId() + "", MyApplication.getAppInstance().getUserInfo().getAccess_token());

            Callback<BaseResult> callback = new Callback<BaseResult>() {
                @Override
                public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                    if (!isFinishing() && !isDestroyed()) {
                        dismissLoadingPopupWindow();
                        if (response.body() != null && response.body().getCode() == 1) {
                            showToast("删除成功");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // EXIT set to true with RESULT_OK tells the caller the group
                                    // no longer exists, which differs from the save result code
                                    // set in onViewClicked.
                                    Intent intent = new Intent();
                                    intent.putExtra(EXIT, true);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }, 1000);
                        } else {
                            if (response.body() == null) {
                                showToast(R.string.network_anomaly);
                            } else {
                                showToast(response.body().getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResult> call, Throwable t) {
                    if (!isFinishing() && !isDestroyed()) {
                        dismissLoadingPopupWindow();
                        showToast(R.string.network_anomaly);
                    }
                }
            };
            call.enqueue(callback);
        }
    }

    private void editGroup(String groupId, String groupName, List<UserListBean.UserBean> users) {
        showLoadingPopupWindow("正在操作...");

        // Uses the same joining as addGroup. The whole selected list is sent, not just the users
        // that were added or removed.
        StringBuilder sb = new StringBuilder();
        for (UserListBean.UserBean userBean : users) {
            sb.append(userBean.getId()).append(",");
        }
        if (sb.length() > 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        String ids = sb.toString();


        Call<BaseResult> call = RetrofitUtil.getInstance()
                .create(RetrofitInterface.class).editGroup(groupId, groupName, ids, MyApplication.getAppInstance().getUserInfo().getAccess_token());

        Callback<BaseResult> callback = new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (!isFinishing() && !isDestroyed()) {
                    dismissLoadingPopupWindow();
                    if (response.body() != null && response.body().getCode() == 1) {
                        showToast("修改成功");
                        // As with adding, finishing is delayed by one second so the toast shows.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    } else {
                        if (response.body() == null) {
                            showToast(R.string.network_anomaly);
                        } else {
                            showToast(response.body().getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (!isFinishing() && !isDestroyed()) {
                    dismissLoadingPopupWindow();
                    showToast(R.string.network_anomaly);
                }
            }
        };
        call.enqueue(callback);
    }
}
