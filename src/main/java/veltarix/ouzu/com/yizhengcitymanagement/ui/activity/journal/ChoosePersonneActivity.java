/*
 * Lets the user pick people from an expandable list of departments and, in schedule mode, custom
 * groups, then returns the chosen users to the caller. onCreate reads the mode and builds the
 * header rows and adapter. Schedule mode first loads groups through getGroup(false), which
 * converts them with coverData and then calls initData; journal mode calls initData directly.
 * initData hands the user list to dealData, which rebuilds map, parents and isChoosed and
 * preselects ids remembered in preferences. MyAdapter holds these same collections, so they are
 * changed in place and each change is followed by notifyDataSetChanged.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.journal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import veltarix.ouzu.com.yizhengcitymanagement.modle.GroupListBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserListBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine.CustomGroupActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.ChoosePersonForGroupActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.PersonnerSearchActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.PreferencesUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class ChoosePersonneActivity extends BaseActivity {
    /**
     * Built in initView over the parents, map and isChoosed instances below, so those fields must
     * never be reassigned, only cleared and refilled.
     */
    public MyAdapter adapter;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.expandablelistview)
    ExpandableListView expandablelistview;
    /**
     * Last successful user-list response; null until initData succeeds, and the search header
     * ignores taps while it is null.
     */
    UserListBean userListBean;
    public static final String SCHEDULE_DATA = "schedule_data";
    public static final String DATA_TYPE = "data_type";
    public static final String JOURNAL_DATA = "journal_data";
    /**
     * Group-to-members table. A LinkedHashMap keeps insertion order, and parents is copied from
     * its keys, so the list shows custom groups first, then departments, in the order
     * createGroupData added them.
     */
    public Map<UserListBean.DepartmentBean, List<UserListBean.UserBean>> map = new LinkedHashMap<>();
    private List<UserListBean.DepartmentBean> parents = new ArrayList<>();
    /**
     * Custom-group members converted by coverData, each with its group id as d_id; cleared and
     * refilled on every group load.
     */
    private List<UserListBean.UserBean> tempGroupUsers = new ArrayList<>();
    /**
     * Custom groups converted to DepartmentBean by coverData; whether it is empty also decides
     * where dealData places the extra MIN_VALUE entry.
     */
    private List<UserListBean.DepartmentBean> tempGroup = new ArrayList<>();
    /**
     * Selected users per group. One user may be selected under several groups; the confirm handler
     * collapses them into a set.
     */
    public Map<UserListBean.DepartmentBean, List<UserListBean.UserBean>> isChoosed = new HashMap<>();


    /**
     * Result code passed to setResult on confirm; nothing here reassigns it, so callers always
     * receive 3.
     */
    int type = 3;
    /**
     * 默认为旬报模块人员数组  "journal_data"
     * 日程安排模块人员数组  "schedule_data"
     */
    private String dataType = JOURNAL_DATA;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosepersonne);
        ButterKnife.bind(this);
        initPutExtra();
        initView();
        // Schedule mode loads groups first because getGroup(false) calls initData on success; if
        // the group request fails, the user list is never requested.
        if (SCHEDULE_DATA.equals(dataType)) {//日程安排
            getGroup(false);
        } else {
            initData();
        }
    }

    private void initPutExtra() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves dataType null, which every check below treats as journal mode
            // because they call SCHEDULE_DATA.equals(dataType).
            dataType = intent.getStringExtra(DATA_TYPE);
        }
    }

    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.icon_return);
        tvTitle.setText("选择人员");
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_qqd);
        // The first header row opens the search screen with the full user list and the mode; its
        // selected ids return through onActivityResult with request code 1.
        View view = LayoutInflater.from(this).inflate(R.layout.item_choose, null);
        expandablelistview.addHeaderView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (userListBean != null) {
                    Intent intent = new Intent(ChoosePersonneActivity.this, PersonnerSearchActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("type", dataType);
                    bundle.putSerializable("userList", userListBean);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }

            }
        });


        // Only schedule mode gets the add-group header, which fetches groups with jump true so the
        // tap opens a group screen instead of reloading the list.
        if (SCHEDULE_DATA.equals(dataType)) {//日程安排
            View addGroup = LayoutInflater.from(this).inflate(R.layout.item_add_group, null);
            expandablelistview.addHeaderView(addGroup);
            addGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    getGroup(true);
                }
            });
        }

        adapter = new MyAdapter(this, parents, map, isChoosed);
        expandablelistview.setAdapter(adapter);
        expandablelistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Tapping a child toggles that user in isChoosed under its group: removed if
                // present, added otherwise, with a new list created on the first selection in that
                // group.
                UserListBean.UserBean user = (UserListBean.UserBean) adapter.getChild(groupPosition, childPosition);
                UserListBean.DepartmentBean dept = (UserListBean.DepartmentBean) adapter.getGroup(groupPosition);
                List<UserListBean.UserBean> users = null;
                if (dept != null && user != null) {
                    users = isChoosed.get(dept);

                    if (users == null) {
                        users = new ArrayList<UserListBean.UserBean>();
                    }

                    if (users.contains(user)) {
                        users.remove(user);
                    } else {
                        users.add(user);
                    }
                }

                isChoosed.put(dept, users);
                adapter.notifyDataSetChanged();
                // Returning false leaves the click unconsumed, so the list still applies its
                // default child-click handling.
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
            // Merges every group's selection into a HashSet so a user chosen under several groups
            // is returned once, according to UserBean equality; the resulting list order is not
            // tied to the display order.
            case R.id.ll_right:/*确定 人员 ID*/
                Set<UserListBean.UserBean> userSet = new HashSet<>();
               Set<UserListBean.DepartmentBean> keys = isChoosed.keySet();
                for (UserListBean.DepartmentBean key : keys) {

                    List<UserListBean.UserBean> userBeans = isChoosed.get(key);
                    if (userBeans != null) {
                        userSet.addAll(userBeans);
                    }
                }
                ArrayList<UserListBean.UserBean> list = new ArrayList<>(userSet);
                // Saved before returning, so the next time this screen opens the same people are
                // preselected.
                savePeopleHistory(list);

                Intent intent = new Intent();
                Bundle bundle = new Bundle();

                bundle.putSerializable("list", list);
                intent.putExtras(bundle);
                setResult(type, intent);
                finish();

                break;
        }
    }

    /**
     * Joins user ids with commas and stores them under a per-mode preference key. Example: ids 12
     * and 34 build "12,34,", and the trailing comma is deleted to give "12,34". An empty or null
     * list stores an empty string, which clears the remembered selection.
     */
    private void savePeopleHistory(List<UserListBean.UserBean> senderUserList) {
        StringBuilder sb = new StringBuilder();

        if (senderUserList != null) {
            for (UserListBean.UserBean bean : senderUserList) {
                sb.append(bean.getId() + "").append(",");
            }
        }

        if (sb.length() > 1) {
            sb = sb.delete(sb.length() - 1, sb.length());
        }
        if (SCHEDULE_DATA.equals(dataType)) {
            PreferencesUtil.saveWatchfulScheduleUserId(MyApplication.getAppInstance(), sb.toString());
        } else {
            PreferencesUtil.saveWatchfulUserId(MyApplication.getAppInstance(), sb.toString());
        }
    }

    /**
     * Fetches the selectable users. Schedule mode calls getUserList("0"); journal mode calls
     * journalWatchful with the current access token. Only a response whose code is 1 replaces
     * userListBean and rebuilds the list; otherwise the server message, or a network toast when
     * there is no body, is shown.
     */
    public void initData() {

        Call<UserListBean> call;
        if (SCHEDULE_DATA.equals(dataType)) {//日程安排
            call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getUserList("0");
        } else {
            call = RetrofitUtil.getInstance().create(RetrofitInterface.class).journalWatchful(MyApplication.getAppInstance().getUserInfo().getAccess_token());
        }


        call.enqueue(new Callback<UserListBean>() {
            @Override
            public void onResponse(Call<UserListBean> call, Response<UserListBean> response) {
                // The callback can arrive after the activity is closing, so UI work is skipped in
                // that case.
                if (!isFinishing()) {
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
        });
    }

    /**
     * @param jump 是否跳转
     */
    private void getGroup(final boolean jump) {

        if (jump) {
            showLoadingPopupWindow("加载中...");
        }
        Call<GroupListBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getGroup(MyApplication.getAppInstance().getUserInfo().getAccess_token());
        call.enqueue(new Callback<GroupListBean>() {
            @Override
            public void onResponse(Call<GroupListBean> call, Response<GroupListBean> response) {
                if (!isFinishing()) {
                    // Called on every response, including when jump was false and no popup was
                    // shown.
                    dismissLoadingPopupWindow();
                    if (response.body() != null && response.body().getCode() == 1) {
                        if (jump) {
                            if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                                Intent intent = new Intent(ChoosePersonneActivity.this, CustomGroupActivity.class);
                                intent.putExtra("groupData", (Parcelable) response.body());
                                startActivityForResult(intent, 3);
                            } else {
                                Intent intent = new Intent(ChoosePersonneActivity.this, ChoosePersonForGroupActivity.class);
                                intent.putExtra("type", "journal");
                                intent.putExtra("model", "model_new");
                                startActivityForResult(intent, 2);
                            }
                        } else {
                            coverData(response.body());
                            initData();
                        }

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
            public void onFailure(Call<GroupListBean> call, Throwable t) {
                if (!isFinishing()) {
                    dismissLoadingPopupWindow();
                    showToast(R.string.network_anomaly);
                }
            }
        });

    }

    /**
     * Rebuilds everything from tempGroup and userListBean: custom groups go in first, then
     * departments, both preselecting users whose ids were stored by savePeopleHistory. Since all
     * selections are cleared first, selections made before a reload are replaced by the stored
     * ids.
     */
    private void dealData() {
        parents.clear();
        map.clear();
        parents.clear();
        isChoosed.clear();

        List<String> openHistory = getChooseUserIds();


        createGroupData(true, openHistory, !tempGroup.isEmpty(), tempGroup, tempGroupUsers);
        createGroupData(false, openHistory, !tempGroup.isEmpty(), userListBean.getDepartment(), userListBean.getUser());

        // parents is a snapshot of the map keys in insertion order; it is what the adapter uses as
        // its group positions.
        parents.addAll(new ArrayList<>(map.keySet()));

        adapter.notifyDataSetChanged();
    }

    /**
     * Turns each custom group into a DepartmentBean carrying its id and name, and each member into
     * a UserBean. The last setD_id call assigns the group id, so createGroupData matches the
     * member to its group by d_id == group id.
     */
    private void coverData(GroupListBean data) {
        tempGroup.clear();
        tempGroupUsers.clear();
        List<GroupListBean.GroupBean> groups = data.getData();
        if (groups != null) {
            for (GroupListBean.GroupBean g : groups) {
                UserListBean.DepartmentBean dept = new UserListBean.DepartmentBean();
                dept.setId(g.getId());
                dept.setName(g.getGroup_name());
                tempGroup.add(dept);

                List<GroupListBean.GroupUsersBean> users = g.getGroup_users();
                if (users != null) {
                    for (GroupListBean.GroupUsersBean gu : users) {
                        UserListBean.UserBean user = new UserListBean.UserBean();
                        user.setD_id(gu.getId());
                        user.setId(gu.getId());
                        user.setHead_photo(gu.getHead_photo());
                        user.setUsername(gu.getUsername());
                        user.setD_id(g.getId());
                        user.setName(g.getGroup_name());

                        tempGroupUsers.add(user);
                    }
                }

            }
        }
    }

    //customGroup 是否自定义分组
    private void createGroupData(boolean customGroup, List<String> peopleIds, boolean hasCustomGroup, List<UserListBean.DepartmentBean> dept, List<UserListBean.UserBean> tempUsers) {

        List<String> openHistory = peopleIds;
        List<String> openHistoryCopy = new ArrayList<>();
        if (openHistory != null) {
            for (int i = 0; i < openHistory.size(); i++) {
                openHistoryCopy.add(openHistory.get(i));
            }
        }

        for (int i = 0; i < dept.size(); i++) {
            int groupId = dept.get(i).getId();
            List<UserListBean.UserBean> list = new ArrayList<>();
            if (customGroup) {
                map.put(dept.get(i), list);
                // After the last custom group an extra entry with id Integer.MIN_VALUE and a fixed
                // name is added, so it sits between the custom groups and the departments in map
                // order.
                if (i == dept.size() - 1) {
                    UserListBean.DepartmentBean deptGroup =  new UserListBean.DepartmentBean();
                    deptGroup.setId(Integer.MIN_VALUE);
                    deptGroup.setName("#233T_T!");
                    map.put(deptGroup, new ArrayList<UserListBean.UserBean>());

                }

            } else {
                // When schedule mode has no custom groups, the same MIN_VALUE entry is added
                // before the first department instead. An empty department list adds none.
                if (!hasCustomGroup && SCHEDULE_DATA.equals(dataType) && i == 0) {
                    UserListBean.DepartmentBean deptGroup = new UserListBean.DepartmentBean();
                    deptGroup.setId(Integer.MIN_VALUE);
                    deptGroup.setName("#233T_T!");
                    map.put(deptGroup, new ArrayList<UserListBean.UserBean>());
                }
            }
            // For custom groups this repeats the put above with the same key; a LinkedHashMap
            // keeps the key's original position, so the extra entry stays after the groups.
            map.put(dept.get(i), list);

            for (int j = 0; j < tempUsers.size(); j++) {
                if (tempUsers.get(j).getD_id() == groupId) {
                    if (openHistoryCopy.contains(tempUsers.get(j).getId() + "")) {
                        List<UserListBean.UserBean> choosdlist = isChoosed.get(dept.get(i));
                        if (choosdlist == null) {
                            choosdlist = new ArrayList<UserListBean.UserBean>();
                        }
                        choosdlist.add(tempUsers.get(j));
                        isChoosed.put(dept.get(i), choosdlist);
                    }
                    list.add(tempUsers.get(j));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 is the search screen returning selected ids. Every other request code,
        // including 2 and 3 from the group screens, reloads groups and users whatever the result
        // code is.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    ArrayList<String> chooedIdsList = data.getStringArrayListExtra("list");
                    if (chooedIdsList != null) {
                        upData(chooedIdsList);
                    }
                }
                break;
            default:
                getGroup(false);
        }
    }

    /**
     * Marks every user whose id string is in list as selected, in every group that contains that
     * user. Existing selections are kept, and the contains check stops the same user being added
     * twice to one group.
     */
    private void upData(ArrayList<String> list) {


        if (list != null && !list.isEmpty()) {
            Set<UserListBean.DepartmentBean> keys = map.keySet();
            for (UserListBean.DepartmentBean dept : keys) {
                if (dept != null && map.get(dept) != null) {
                    List<UserListBean.UserBean> users = map.get(dept);
                    for (UserListBean.UserBean user : users) {
                        if (list.contains(user.getId() + "")) {
                            List<UserListBean.UserBean> temp = isChoosed.get(dept);
                            if (temp == null) {
                                temp = new ArrayList<UserListBean.UserBean>();
                            }
                            if (!temp.contains(user)) {
                                temp.add(user);
                            }

                            isChoosed.put(dept, temp);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Reads the comma-joined ids saved for the current mode and splits them into strings. An empty
     * or missing value gives an empty list, so nothing is preselected.
     */
    private List<String> getChooseUserIds() {
        List<String> list = new ArrayList<>();


        String ids;
        if (SCHEDULE_DATA.equals(dataType)) {//日程安排
            ids = PreferencesUtil.getWatchfulScheduleUserId(this);
        } else {
            ids = PreferencesUtil.getWatchfulUserId(this);
        }

        if (!TextUtils.isEmpty(ids)) {
            String[] split = ids.split(",");
            if (null != split) {
                for (String id : split) {
                    list.add(id);
                }
            }
        }
        return list;

    }


}
