/*
 * Shows a list of chosen people and lets the user replace it through ChoosePersonneActivity.
 * onCreate reads the isAppraise and type extras, builds the adapter over the shared list, and then
 * fills that list from the incoming "list" extra, so initView must run before initData. Tapping
 * the right button converts each UserBean to a ForwardingPeopleBean and starts the chooser with
 * request code 1. A returned list replaces the shown one and is kept in newList, and finish hands
 * it back with result code 4 only if such a result arrived.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task;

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

import veltarix.ouzu.com.yizhengcitymanagement.adapter.NewPersonnelAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserListBean;

/**
 * 选择人员界面
 */
public class NewPersonActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recy_personnel)
    RecyclerView recyPersonnel;
    /**
     * Backs the adapter. It is cleared and refilled in place rather than reassigned, so the
     * adapter keeps rendering the same instance.
     */
    List<UserListBean.UserBean> list = new ArrayList<>();
    NewPersonnelAdapter adapter;

    /**
     * Read from the launching intent with a default of 0 and only forwarded to the chooser.
     */
    int isAppraise = 0;
    String type;   //区分判断派发人， 接收人

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newperson);
        ButterKnife.bind(this);
        initPutExtra();
        initView();
        initData();
    }

    private void initData() {
        // Unchecked cast of the "list" extra. When the extra is absent nothing is copied and the
        // screen stays empty.
        List<UserListBean.UserBean> oldList = (List<UserListBean.UserBean>) getIntent().getSerializableExtra("list");
        if (oldList != null) {
            list.clear();
            list.addAll(oldList);
            adapter.notifyDataSetChanged();
        }
    }

    private void initPutExtra() {
        isAppraise = getIntent().getIntExtra("isAppraise", 0);
        type = getIntent().getStringExtra("type");
    }

    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.icon_return);
        tvTitle.setText("人员");
        tvRight.setText("添加");
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_ttj);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyPersonnel.setLayoutManager(layoutManager);
        adapter = new NewPersonnelAdapter(this, list);
        recyPersonnel.setAdapter(adapter);
    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                // Only d_id, name, id and username are copied, so the chooser receives the current
                // people in its own bean type. An empty list forwards an empty list.
                List<TaskInfoBean.DataBean.ForwardingPeopleBean> forwlist = new ArrayList<>();  //根据需求整理出想要的数据类型
                for (int i = 0; i < list.size(); i++) {
                    TaskInfoBean.DataBean.ForwardingPeopleBean bean = new TaskInfoBean.DataBean.ForwardingPeopleBean();
                    UserListBean.UserBean userBean = list.get(i);
                    bean.setD_id(userBean.getD_id());
                    bean.setName(userBean.getName());
                    bean.setId(userBean.getId());
                    bean.setUsername(userBean.getUsername());
                    forwlist.add(bean);
                }
                Intent intent = new Intent(this, ChoosePersonneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) forwlist);
                intent.putExtra("isAppraise", isAppraise);
                intent.putExtra("type", type);
                intent.putExtras(bundle);
                // Request code 1 is the only code onActivityResult reacts to.
                startActivityForResult(intent, 1);

                break;
        }
    }

    /**
     * Stays null until a chooser result with a list arrives. finish uses that null to decide
     * whether to report anything back.
     */
    List<UserListBean.UserBean> newList;  //先存起来，返回的时候在传回去

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked. Any return carrying a "list" extra replaces the shown
        // people, while a null intent or a missing extra leaves them unchanged.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    newList = (ArrayList<UserListBean.UserBean>) data.getSerializableExtra("list");
                    if (newList != null) {
                        list.clear();
                        list.addAll(newList);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void finish() {
        // If the user leaves without a chooser result, setResult is never called here, so the
        // caller gets no list.
        if (newList != null) {  //返回人员的列表给上一页
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) newList);
            intent.putExtras(bundle);
            setResult(4, intent);
        }
        super.finish();
    }
}
