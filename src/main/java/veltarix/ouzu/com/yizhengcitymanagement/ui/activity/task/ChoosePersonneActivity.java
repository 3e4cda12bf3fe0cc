/*
 * Lets the user pick people from custom groups and departments in an expandable list, then returns
 * them to the caller. onCreate reads the incoming extras, builds the headers and adapter, and
 * calls getGroup(false). That reply fills tempGroup and tempGroupUsers through coverData, then
 * initData fetches the department user list, and dealData rebuilds map, parents and isChoosed from
 * both sources. The adapter shares those collections by reference, so each rebuild clears and
 * refills them in place and only calls notifyDataSetChanged. Child taps, search results and the
 * pre-selected list all feed isChoosed, and the confirm button turns it into the returned list and
 * a saved history.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import veltarix.ouzu.com.yizhengcitymanagement.modle.GroupListBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserListBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine.CustomGroupActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.FileUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * 选人
 */

public class ChoosePersonneActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.expandablelistview)
    ExpandableListView expandablelistview;

    /**
     * Last successful user-list response. It stays null until initData succeeds, which keeps the
     * search header from opening anything.
     */
    UserListBean userListBean;

    public MyAdapter adapter;

    /**
     * Every group shown, mapped to all its users. It is a LinkedHashMap so the insertion order set
     * by createGroupData (custom groups, the extra Integer.MIN_VALUE entry, then departments)
     * becomes the list order.
     */
    public Map<UserListBean.DepartmentBean, List<UserListBean.UserBean>> map = new LinkedHashMap<>();
    /**
     * Ordered copy of map's keys that the adapter reads group positions from; refilled at the end
     * of dealData.
     */
    private List<UserListBean.DepartmentBean> parents = new ArrayList<>();
    /**
     * Custom-group members built by coverData, each carrying its group's id as D_id so
     * createGroupData can match them.
     */
    private List<UserListBean.UserBean> tempGroupUsers = new ArrayList<>();
    /**
     * Custom groups converted to DepartmentBean by coverData; whether it is empty decides where
     * the extra entry is placed.
     */
    private List<UserListBean.DepartmentBean> tempGroup = new ArrayList<>();
    /**
     * Selected users per group, shared with the adapter. Each reload rebuilds it from peopList and
     * the people ticked before the reload.
     */
    public  Map<UserListBean.DepartmentBean,List<UserListBean.UserBean>> isChoosed = new HashMap<>();
    public List<String> parentList = new ArrayList<>();

    /**
     * People already chosen by the caller; their ids mark matching users as selected when groups
     * are built.
     */
    List<TaskInfoBean.DataBean.ForwardingPeopleBean> peopList ;

    /**
     * Passed on to the search screen and used as the key for reading and saving the people
     * history.
     */
    String choosetype;

    View allPersonHeader;

    /**
     * Result code sent back with the chosen list.
     */
    int type=3;
    /**
     * Chooses which user-list endpoint initData calls: 0 gives the normal list, any other value
     * the appraise list.
     */
    int isAppraise = 0;
    boolean isShowAddGroup = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosepersonne);
        ButterKnife.bind(this);
        // Extras must be read before getGroup runs, because createGroupData uses peopList and
        // initData uses isAppraise.
        initPutExtra();
        initView();
        getGroup(false);
    }

    private void initPutExtra() {
        peopList = (List<TaskInfoBean.DataBean.ForwardingPeopleBean>) getIntent().getSerializableExtra("list");
        choosetype = getIntent().getStringExtra("type");
        isAppraise = getIntent().getIntExtra("isAppraise", 0);
    }

    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.icon_return);
        tvTitle.setText("选择人员");
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_qqd);

        // First header opens the search screen with the whole user list; the chosen ids come back
        // under request code 1 and are merged by upData.
        View view = LayoutInflater.from(this).inflate(R.layout.item_choose,null);
        expandablelistview.addHeaderView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (userListBean != null) {
                    Intent intent = new Intent(ChoosePersonneActivity.this, PersonnerSearchActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("type",choosetype);
                    bundle.putSerializable("userList", userListBean);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
            }
        });

        // Second header fetches groups again with jump set, which opens a group screen instead of
        // reloading the list.
        View addGroup = LayoutInflater.from(this).inflate(R.layout.item_add_group,null);
        expandablelistview.addHeaderView(addGroup);
        addGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGroup(true);
            }
        });

        // The adapter receives the live collections, so a later clear-and-refill plus
        // notifyDataSetChanged is enough to redraw.
        adapter = new MyAdapter(this,parents,map,isChoosed);
        expandablelistview.setAdapter(adapter);
        expandablelistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Toggles the tapped user in its group's selection: a list is created on the first
                // pick, and a second tap removes the user again.
                UserListBean.UserBean user = (UserListBean.UserBean) adapter.getChild(groupPosition, childPosition);
                UserListBean.DepartmentBean dept = (UserListBean.DepartmentBean) adapter.getGroup(groupPosition);
                List<UserListBean.UserBean> users = null;
                if (dept != null && user != null){
                    users = isChoosed.get(dept);
                    if (users == null){
                        users = new ArrayList<>();
                    }
                    if (users.contains(user)){
                        users.remove(user);
                    }else {
                        users.add(user);
                    }
                }
                isChoosed.put(dept,users);
                adapter.notifyDataSetChanged();
                // Returning false leaves the click unconsumed by this listener.
                return false;
            }
        });
        allPersonHeader = LayoutInflater.from(this).inflate(R.layout.item_all_person,null);

    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                // Gathers the selections of every group into one set; an empty set shows a toast
                // and keeps the screen open.
                Set<UserListBean.UserBean> userSet = new HashSet<>();
                Set<UserListBean.DepartmentBean> keys = isChoosed.keySet();
                Iterator<UserListBean.DepartmentBean> it = keys.iterator();
                while (it.hasNext()){
                    UserListBean.DepartmentBean dept = it.next();
                    List<UserListBean.UserBean> users = isChoosed.get(dept);
                    if (users != null){
                        userSet.addAll(users);
                    }
                }
                if (userSet.size() == 0){
                    showToast("请选择人员");
                    return;
                }
                ArrayList<UserListBean.UserBean> list = new ArrayList<>(userSet);
                // History is written before returning, so the next visit lists these people first.
                savePeopleHistory(list);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("list",list);
                intent.putExtras(bundle);
                setResult(type, intent);
                finish();
                break;
        }
    }

    /**
     * Puts the new choice in front of the stored history and drops older entries with the same id;
     * ids are compared as strings. Example: chosen [5, 7] and stored [7, 9] saves [5, 7, 9].
     */
    private void savePeopleHistory(List<UserListBean.UserBean> senderUserList){
        UserListBean bean = FileUtil.readPeopleHistory(this,choosetype);
        if (bean == null){
            bean = new UserListBean();
        }
        List<UserListBean.UserBean> oldhistory = bean.getUser();
        if (oldhistory == null){
            oldhistory = new ArrayList<>();
        }
        List<String> peopleIds = new ArrayList<>();
        List<UserListBean.UserBean> newhistory = new ArrayList<>();
        int i;
        for (i =0; i< senderUserList.size();i++){
            peopleIds.add(senderUserList.get(i).getId() + "");
            newhistory.add(senderUserList.get(i));
        }

        for (i = 0; i< oldhistory.size();i++){
            if (!peopleIds.contains(oldhistory.get(i).getId() + "")){
                peopleIds.add(oldhistory.get(i).getId() + "");
                newhistory.add(oldhistory.get(i));
            }
        }
        bean.setUser(newhistory);
        FileUtil.fileSaveHistory(this,bean,choosetype);
    }

    /**
     * Loads all departments and users. It runs only after getGroup(false) has refreshed the custom
     * groups, so dealData can place them first.
     */
    public void initData() {
        Call<UserListBean> call;
        if (isAppraise == 0) {
            call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getUserList("0");
        }else {
            call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getAppraiseUserList("0");
        }
        call.enqueue(new Callback<UserListBean>() {
            @Override
            public void onResponse(Call<UserListBean> call, Response<UserListBean> response) {
                // Replies that arrive after the screen has started closing are ignored.
                if (isFinishing()) {
                    return;
                }
                // Code 1 means success; a missing body and a server message get different toasts.
                if (response.body() != null && response.body().getCode() == 1) {
                    userListBean = response.body();
                    dealData();
                } else if (response.body() == null) {
                    showToast(R.string.network_anomaly);
                } else {
                    showToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<UserListBean> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                showToast(R.string.network_anomaly);
            }
        });
    }

    /**
     * Clears the shared collections and rebuilds them with custom groups first, then departments,
     * then copies the keys into parents in map order; the people ticked before are ticked again.
     */
    private void dealData() {
        ArrayList<String> ticked = new ArrayList<>();
        for (List<UserListBean.UserBean> users : isChoosed.values()) {
            for (int i = 0; users != null && i < users.size(); i++) {
                ticked.add(users.get(i).getId() + "");
            }
        }
        parentList.clear();
        map.clear();
        parents.clear();
        isChoosed.clear();
        // The second flag tells both passes whether custom groups exist, so the extra entry is
        // added exactly once.
        createGroupData(true,!tempGroup.isEmpty(),tempGroup,tempGroupUsers);
        createGroupData(false,!tempGroup.isEmpty(),userListBean.getDepartment(),userListBean.getUser());
        parents.addAll(new ArrayList<UserListBean.DepartmentBean>(map.keySet()));

        adapter.notifyDataSetChanged();
        upData(ticked);

    }

    /**
     * Adds each group in dept to map with the users whose D_id equals its id, and records users
     * whose id is in peopList under isChoosed. The extra Integer.MIN_VALUE entry with an empty
     * list goes after the last custom group, or before the first department when there are no
     * custom groups. Example: two custom groups and three departments give the order G1, G2,
     * extra, D1, D2, D3.
     */
    private void createGroupData(boolean customGroup, boolean hasCustomGroup, List<UserListBean.DepartmentBean> dept, List<UserListBean.UserBean> users) {
        List<String> peopleIds = new ArrayList<>();
        if (peopList != null) {
            for (int i = 0; i < peopList.size(); i++) {
                peopleIds.add(peopList.get(i).getId() + "");
            }
        }
        for (int i=0;i<dept.size();i++){
            int groupId = dept.get(i).getId();
            List<UserListBean.UserBean> list = new ArrayList<>();
            if (customGroup){
                map.put(dept.get(i), list);
                if (i == dept.size() - 1){
                    UserListBean.DepartmentBean deptGroup = new UserListBean.DepartmentBean();
                    deptGroup.setId(Integer.MIN_VALUE);
                    deptGroup.setName("#233T_T!");
                    map.put(deptGroup, new ArrayList<>());
                }
            }else{
                if (!hasCustomGroup && i == 0) {
                    UserListBean.DepartmentBean deptGroup = new UserListBean.DepartmentBean();
                    deptGroup.setId(Integer.MIN_VALUE);
                    deptGroup.setName("#233T_T!");
                    map.put(deptGroup, new ArrayList<>());
                }
            }
            // The list is filled below after being stored; this works because map holds the same
            // list object.
            map.put(dept.get(i), list);

            // Scans all users for every group, so the work grows with groups times users.
            for (int j=0;j<users.size();j++){
                if (users.get(j).getD_id() == groupId){
                    if (peopleIds.contains(users.get(j).getId() + "")) {
                        List<UserListBean.UserBean> choosdlist = isChoosed.get(dept.get(i));
                        if (choosdlist == null) {
                            choosdlist = new ArrayList<>();
                        }
                        choosdlist.add(users.get(j));
                        isChoosed.put(dept.get(i), choosdlist);
                    }
                    list.add(users.get(j));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
                break;
        }
    }

    /**
     * 搜索选人后更新选中数据
     */
    private void upData(ArrayList<String> peopleIds) {

        // Adds every user whose id is in the search result to the selection of every group that
        // contains them. Users already selected stay selected, nothing is removed, and an empty id
        // list changes nothing.
        if (peopleIds != null && !peopleIds.isEmpty()){
            Iterator<UserListBean.DepartmentBean> it = map.keySet().iterator();
            while (it.hasNext()){
                UserListBean.DepartmentBean dept = it.next();
                if (dept != null && map.get(dept) != null) {
                    List<UserListBean.UserBean> users = map.get(dept);
                    for (UserListBean.UserBean user:users){
                        if (peopleIds.contains(user.getId() + "")){
                            List<UserListBean.UserBean> temp= isChoosed.get(dept);
                            if (temp == null){
                                temp = new ArrayList<>();
                            }
                            if (!temp.contains(user)){
                                temp.add(user);
                            }
                            isChoosed.put(dept,temp);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * With jump false, a successful reply converts the groups and then loads users. With jump true
     * it opens the group-creation screen (request 2) when there are no groups, or the group list
     * screen (request 3) otherwise.
     */
    private void getGroup(boolean jump) {
        if (jump) {
            // The loading popup is shown only on the jump path, yet both callbacks dismiss it.
            showLoadingPopupWindow("加载中...");
        }
        Call<GroupListBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getGroup(MyApplication.getAppInstance().getUserInfo().getAccess_token());
        call.enqueue(new Callback<GroupListBean>() {
            @Override
            public void onResponse(Call<GroupListBean> call, Response<GroupListBean> response) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingPopupWindow();
                if (response.body() != null && response.body().getCode() == 1) {

                    boolean isPointJump = jump;
                    if (!isPointJump) {
                        coverData(response.body());
                        initData();
                    } else {
                        if (response.body().getData() == null || response.body().getData().isEmpty()) {
                            Intent intent = new Intent(ChoosePersonneActivity.this, ChoosePersonForGroupActivity.class);
                            intent.putExtra("model", "model_new");
                            startActivityForResult(intent, 2);
                        } else {
                            Intent intent = new Intent(ChoosePersonneActivity.this, CustomGroupActivity.class);
                            intent.putExtra("groupData", (Parcelable)response.body());
                            startActivityForResult(intent, 3);
                        }
                    }
                } else if (response.body() == null) {
                    showToast(R.string.network_anomaly);
                } else {
                    showToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<GroupListBean> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingPopupWindow();
                showToast(R.string.network_anomaly);
            }
        });
    }

    /**
     * 将自定义分组转换为部门和人员数据
     */
    private void coverData(GroupListBean groupListBean) {
        // Rebuilds tempGroup and tempGroupUsers from scratch; a null group list or member list
        // adds nothing.
        tempGroup.clear();
        tempGroupUsers.clear();
        List<GroupListBean.GroupBean> groups = groupListBean.getData();
        if (groups != null){
            for (GroupListBean.GroupBean g : groups) {
                UserListBean.DepartmentBean dept = new UserListBean.DepartmentBean();
                dept.setId(g.getId());
                dept.setName(g.getGroup_name());
                tempGroup.add(dept);
                List<GroupListBean.GroupUsersBean> users = g.getGroup_users();
                if (users != null){
                    for (GroupListBean.GroupUsersBean gu: users) {
                        UserListBean.UserBean user = new UserListBean.UserBean();
                        user.setD_id(gu.getId());
                        user.setId(gu.getId());
                        user.setHead_photo(gu.getHead_photo());
                        user.setUsername(gu.getUsername());
                        // This second setD_id replaces the member id set above, so D_id holds the
                        // group id and createGroupData files the user under this group.
                        user.setD_id(g.getId());
                        user.setName(g.getGroup_name());
                        tempGroupUsers.add(user);
                    }
                }
            }
        }
    }

}
