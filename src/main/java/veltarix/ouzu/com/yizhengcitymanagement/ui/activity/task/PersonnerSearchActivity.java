/*
 * Lets the user search a full user list passed in as the "userList" extra, pick people by id, and
 * keep a per-type history of people picked before. The search results and the history are shown by
 * two PersonnerSearchAdapter instances that share one choosedList of id strings, so a toggle in
 * either view shows in both. Typing filters by name or username substring and swaps the history
 * panel for the results, and an empty query swaps back. Confirming writes the picked users to the
 * front of the history through FileUtil and returns the adapter's chosen ids under "list" with
 * result code 1.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;

import java.util.ArrayList;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.PersonnerSearchAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserListBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.FileUtil;

/**
 * Implements the adapter's choose callback, so row taps in both lists arrive at choosed.
 */
public class PersonnerSearchActivity extends BaseActivity implements PersonnerSearchAdapter.PersonnerChooseListener {

    @BindView(R.id.ed_personne_search)
    EditText edPersonneSearch;
    @BindView(R.id.recy_personnel_search)
    RecyclerView recyPersonnelSearch;
    @BindView(R.id.recy_history_personnel)
    RecyclerView recyHistoryPersonnel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.tv_qingkong)
    TextView tv_qingkong;
    List<UserListBean.UserBean> list = new ArrayList<>();
    List<UserListBean.UserBean> historyList = new ArrayList<>();
    UserListBean userListBean;
    PersonnerSearchAdapter adapter;
    PersonnerSearchAdapter adapterHistory;
    String type;
    /**
     * Ids are stored as strings built with "" + id, so contains and remove compare by text value.
     * Both adapters are handed this same list.
     */
    ArrayList<String> choosedList = new ArrayList<>();    //做个临时存储，点确认再传回去
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnersearch);
        ButterKnife.bind(this);
        initPutExtra();
        iniyView();
        initData();
    }

    private void initData() {
        // History is read per type, so each caller type sees its own history. A missing file or a
        // null user list leaves the history empty.
        UserListBean bean = FileUtil.readPeopleHistory(this, type);
        if (bean != null) {
            if (bean.getUser() != null) {
                historyList.clear();
                historyList.addAll(bean.getUser());
                adapterHistory.notifyDataSetChanged();
            }
        }
    }

    private void iniyView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyPersonnelSearch.setLayoutManager(layoutManager);
        adapter = new PersonnerSearchAdapter(this, list, choosedList, this);
        recyPersonnelSearch.setAdapter(adapter);
        // The watcher runs on every edit and reruns the whole filter each time.
        edPersonneSearch.addTextChangedListener(new TextChangeWatch());
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(this);
        recyHistoryPersonnel.setLayoutManager(layoutManager1);
        adapterHistory = new PersonnerSearchAdapter(this, historyList, choosedList, this);
        recyHistoryPersonnel.setAdapter(adapterHistory);
    }

    private void initPutExtra() {
        type = getIntent().getStringExtra("type");
        userListBean = (UserListBean) getIntent().getSerializableExtra("userList");
    }

    class TextChangeWatch implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The query is trimmed, so input of only spaces counts as empty and brings the history
            // back.
            String info = s.toString().trim();
            if (info != null) {
                if (info.length() != 0) {
                    List<UserListBean.UserBean> searchList = lookupData(info);
                    list.clear();
                    list.addAll(searchList);
                    // The adapter gets the query as its key together with the filtered rows.
                    adapter.setKey(info);
                    adapter.notifyDataSetChanged();
                    llHistory.setVisibility(View.GONE);
                    recyPersonnelSearch.setVisibility(View.VISIBLE);
                } else {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    llHistory.setVisibility(View.VISIBLE);
                    recyPersonnelSearch.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public void choosed(UserListBean.UserBean bean  ) {
        // Tapping toggles the id: an id already present is removed, otherwise it is appended, so
        // choosedList keeps tap order.
        if (choosedList.contains("" + bean.getId())) {
            choosedList.remove("" + bean.getId());
        } else {
            choosedList.add("" + bean.getId());
        }
        // Both adapters are given the list and refreshed, so a row picked in the history is also
        // marked in the search results and the other way round.
        adapter.setChoosedList(choosedList);
        adapterHistory.setChoosedList(choosedList);
        adapter.notifyDataSetChanged();
        adapterHistory.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_ok, R.id.tv_qingkong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // The returned ids are whatever the search adapter reports as chosen, while the
                // saved history is built from choosedList through getChoosedList.
                List<String> datalist = adapter.getChoosedList();
                List<UserListBean.UserBean> choosed = getChoosedList();
                savePeopleHistory(choosed);
                Intent intent = new Intent();
                intent.putStringArrayListExtra("list", (ArrayList<String>) datalist);
                // Result code 1, with a string ArrayList of ids under "list".
                setResult(1, intent);
                finish();
                break;
            case R.id.tv_qingkong:
                // Clearing also writes an empty UserListBean for this type, so the next
                // readPeopleHistory finds no users.
                historyList.clear();
                adapterHistory.notifyDataSetChanged();
                UserListBean bean = new UserListBean();
                FileUtil.fileSaveHistory(this, bean, type);
                break;
        }
    }

    private List<UserListBean.UserBean> lookupData(String info) {
        List<UserListBean.UserBean> searchList = new ArrayList<>();
        // Scans every user. Rows with a null name are skipped, and a match on either name or
        // username is enough, so query "03" matches username "zh03" even when the name lacks it.
        for (int i = 0; i < userListBean.getUser().size(); i++) {
            UserListBean.UserBean bean = userListBean.getUser().get(i);
            if (bean.getName() != null) {
                if (bean.getName().indexOf(info) != -1 || bean.getUsername().indexOf(info) != -1) {
                    searchList.add(bean);
                }
            }
        }
        return searchList;
    }

    private List<UserListBean.UserBean> getChoosedList() {
        List<UserListBean.UserBean> searchList = new ArrayList<>();
        // Maps chosen ids back to full UserBean objects in userListBean order, not tap order. Ids
        // not found in the full list are dropped.
        for (int i = 0; i < userListBean.getUser().size(); i++) {
            UserListBean.UserBean bean = userListBean.getUser().get(i);
            if (choosedList.contains("" + bean.getId())) {
                searchList.add(bean);
            }
        }
        return searchList;
    }

    private void savePeopleHistory(List<UserListBean.UserBean> senderUserList) {
        //跟着选择提交保存额历史人员信息
        UserListBean bean = FileUtil.readPeopleHistory(this, type);
        if (bean == null) {
            bean = new UserListBean();
        }
        List<UserListBean.UserBean> oldhistory = bean.getUser();
        if (oldhistory == null) {
            oldhistory = new ArrayList<>();
        }
        List<String> peopleIds = new ArrayList<>();
        List<UserListBean.UserBean> newhistory = new ArrayList<>();
        // Newly chosen users go first, then older entries whose id is not yet present, so the
        // history runs most recent first with no duplicates. For example, old [A,B,C] with chosen
        // [C,D] gives [C,D,A,B].
        for (int i = 0; i < senderUserList.size(); i++) {
            peopleIds.add(senderUserList.get(i).getId()+"");
            newhistory.add(senderUserList.get(i));
        }
        for (int i = 0; i < oldhistory.size(); i++) {
            if (!peopleIds.contains(oldhistory.get(i).getId()+"")) {
                peopleIds.add(oldhistory.get(i).getId()+"");
                newhistory.add(oldhistory.get(i));
            }
        }
        bean.setUser(newhistory);
        FileUtil.fileSaveHistory(this, bean, type);  //保存历史人员信息
    }
}
