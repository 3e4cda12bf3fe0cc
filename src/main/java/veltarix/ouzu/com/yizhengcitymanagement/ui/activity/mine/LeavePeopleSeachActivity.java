/*
 * Searches the user list handed over by LeavePeopleListActivity and shows the saved history while
 * the query is empty. Each text change filters the full list into showList for the results
 * RecyclerView. Clearing the query switches back to the history RecyclerView, which is loaded
 * through FileUtil. Tapping any result or history row calls choosedLeave, which returns that
 * person under "bean" with result code 1.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;

import java.util.ArrayList;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.LeaveSeachAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.modle.LeavePeopleShowBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.FileUtil;

public class LeavePeopleSeachActivity extends BaseActivity implements LeaveSeachAdapter.LeaveClick {

    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.ed_personne_search)
    EditText edPersonneSearch;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.recy_personnel_search)
    RecyclerView recyPersonnelSearch;
    @BindView(R.id.recy_history_personnel)
    RecyclerView recyHistoryPersonnel;
    @BindView(R.id.tv_qingkong)
    TextView tvQingkong;
    LeaveSeachAdapter adapter;
    LeaveSeachAdapter historyadapter;
    /**
     * The full user list from the "list" extra; showList holds the current matches and is the list
     * the results adapter was created with.
     */
    List<LeavePeopleShowBean.UserBean> list = new ArrayList<>();
    List<LeavePeopleShowBean.UserBean> showList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_peopleseach);
        ButterKnife.bind(this);
        initPutExtra();
        initView();
    }

    private void initPutExtra() {
        list = (List<LeavePeopleShowBean.UserBean>) getIntent().getSerializableExtra("list");
    }

    private void initView() {
        Handler handler = new Handler();
        // After a 500 ms delay on the main thread, the soft keyboard is toggled so the user can
        // type into the search field.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                edPersonneSearch.setFocusable(true);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }, 500);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        recyPersonnelSearch.setLayoutManager(manager);
        // This activity is the LeaveClick listener for both adapters, so result rows and history
        // rows both go through choosedLeave.
        adapter = new LeaveSeachAdapter(this, showList, this);
        recyPersonnelSearch.setAdapter(adapter);
        LeavePeopleShowBean historyBean = FileUtil.readLeavePeopleHistory(this);
        // With no stored history, or a stored bean whose user list is null, the history list stays
        // empty.
        if (historyBean != null && historyBean.getUser() != null) {
            showhistoryList = historyBean.getUser();
        }
        RecyclerView.LayoutManager manager1 = new LinearLayoutManager(this);
        recyHistoryPersonnel.setLayoutManager(manager1);
        historyadapter = new LeaveSeachAdapter(this, showhistoryList, this);
        recyHistoryPersonnel.setAdapter(historyadapter);
        edPersonneSearch.addTextChangedListener(new TextChangeWatch());
    }

    @Override
    public void choosedLeave(LeavePeopleShowBean.UserBean bean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        intent.putExtras(bundle);
        setResult(1, intent);
        finish();
    }

    @OnClick({R.id.tv_ok, R.id.tv_qingkong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closing here sets no result, so LeavePeopleListActivity receives null data and stays
            // open.
            case R.id.tv_ok:
                finish();
                break;
            case R.id.tv_qingkong:
                // Clears the shown rows and overwrites the stored history with a fresh bean. Both
                // readers of that history here treat a null user list as empty.
                showhistoryList.clear();
                historyadapter.notifyDataSetChanged();
                LeavePeopleShowBean leave = new LeavePeopleShowBean();
                FileUtil.saveLeavePeople(this, leave);
                break;
        }
    }

    List<LeavePeopleShowBean.UserBean> showhistoryList = new ArrayList<>();

    /**
     * A case-sensitive substring match against name or username, skipping entries with a null
     * name. For example, the query "zhang" matches username "zhangsan" but not "Zhangsan".
     */
    private List<LeavePeopleShowBean.UserBean> lookupData(String info) {
        List<LeavePeopleShowBean.UserBean> searchList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            LeavePeopleShowBean.UserBean bean = list.get(i);
            if (bean.getName() != null && (bean.getName().indexOf(info) != -1 || bean.getUsername().indexOf(info) != -1)) {
                searchList.add(bean);
            }
        }
        return searchList;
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
            // The query is trimmed, so a query of only spaces counts as empty and brings the
            // history back.
            String info = s.toString().trim();
            if (info != null && info.length() != 0) {
                List<LeavePeopleShowBean.UserBean> searchList = lookupData(info);
                showList.clear();
                showList.addAll(searchList);
                // The adapter receives the query along with the refreshed matches before it
                // redraws.
                adapter.setInfoKey(info);
                adapter.notifyDataSetChanged();
                recyPersonnelSearch.setVisibility(View.VISIBLE);
                llHistory.setVisibility(View.GONE);
            } else {
                showList.clear();
                adapter.notifyDataSetChanged();
                recyPersonnelSearch.setVisibility(View.GONE);
                llHistory.setVisibility(View.VISIBLE);
            }
        }
    }
}
