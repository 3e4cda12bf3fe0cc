/*
 * Searches the contact directory locally, without the network. initPutExtra flattens every
 * department's user list from the intent into datalist once. Each text change filters datalist
 * into list, which is shared with the adapter and refilled in place. The soft keyboard is raised
 * shortly after the screen opens.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;

import java.util.ArrayList;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.MailSeachAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.modle.MailBean;

public class MailSeachActivity extends BaseActivity {

    @BindView(R.id.ed_personne_search)
    EditText edPersonneSearch;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.recy_personnel_search)
    RecyclerView recyPersonnelSearch;

    /**
     * The adapter holds this same list object, so it is always cleared and refilled rather than
     * replaced, and then notifyDataSetChanged is called.
     */
    List<MailBean.DataBean.UserDataBean> list = new ArrayList<>();
    /**
     * The full search set, filled once in initPutExtra and never changed afterwards.
     */
    List<MailBean.DataBean.UserDataBean> datalist = new ArrayList<>();

    MailSeachAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mailseach);
        ButterKnife.bind(this);
        initPutExtra();
        initView();
    }

    private void initView() {
        Handler handler = new Handler();
        // Waits 500 ms after onCreate before toggling the soft input for the search field.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                edPersonneSearch.setFocusable(true);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //得到InputMethodManager的实例
                imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
            }
        },500);


        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyPersonnelSearch.setLayoutManager(layoutManager);
        adapter = new MailSeachAdapter(this,list);
        recyPersonnelSearch.setAdapter(adapter);

        edPersonneSearch.addTextChangedListener(new TextChangeWatch());
    }

    private void initPutExtra() {
        // The "list" extra must be a serialized List of DataBean. If it is null or empty, datalist
        // stays empty and every search returns nothing.
        List<MailBean.DataBean> userListBean = (List<MailBean.DataBean>) getIntent().getSerializableExtra("list");
        if (userListBean != null && userListBean.size() != 0){
            List<MailBean.DataBean.UserDataBean> data = new ArrayList<>();
            for (int i = 0 ; i < userListBean.size() ; i++){
                // Departments are concatenated in their given order, so search results keep that
                // order.
                data.addAll(userListBean.get(i).getUserData());
            }
            if (data.size() != 0){
                datalist.addAll(data);
            }
        }
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        finish();
    }

    private List<MailBean.DataBean.UserDataBean> lookupData(String info){
        List<MailBean.DataBean.UserDataBean> searchList = new ArrayList<>();
        MailBean.DataBean.UserDataBean bean ;
        for (int i =0 ; i < datalist.size(); i++){
            bean = datalist.get(i);
            // The match is a case-sensitive substring test on the username or department name. For
            // example, info "张" matches any username containing 张. Entries with a null username
            // never match, even when their department does.
            if ((bean.getUsername() != null &&
                    ((bean.getDepart_name() != null && bean.getDepart_name().indexOf(info) != -1)  ||  bean.getUsername().indexOf(info) != -1 )
            )){
                searchList.add(bean);
            }
        }
        return searchList;
    }

    class TextChangeWatch implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming makes whitespace-only input clear the results, just like empty input.
            String info = s.toString().trim();
            if (info == null || info.length() == 0){
                list.clear();
                adapter.notifyDataSetChanged();
            }else {
                List<MailBean.DataBean.UserDataBean> searchList = lookupData(info);
                list.clear();
                list.addAll(searchList);
                // The key reaches the adapter only for non-empty input; clearing the results
                // leaves the previous key set.
                adapter.setKey(info);
                adapter.notifyDataSetChanged();
            }

        }
    }
}
