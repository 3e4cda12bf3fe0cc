/*
 * Shows the people attached to a task as ForwardingPeopleBean rows and, when isChoose is non-zero,
 * shows an edit button that opens ChoosePersonneActivity. onCreate reads the extras, builds the
 * adapter over the shared list with isShowRead and task_review, and then copies the incoming
 * "list" extra into it. A chooser result under request code 1 comes back as UserBean objects.
 * These are converted to ForwardingPeopleBean for display, while the unconverted UserBean list is
 * kept in newList. finish returns that list with result code 4 only once a chooser result has
 * arrived.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.PersonnelAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserListBean;

/**
 * 人员列表界面，isChoose 不为 0 时可编辑选择
 */
public class PersonnelActivity extends BaseActivity {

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
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    /**
     * Holds the raw extra. Only its contents are copied into list, which is the instance the
     * adapter renders.
     */
    List<TaskInfoBean.DataBean.ForwardingPeopleBean> datalist;
    List<TaskInfoBean.DataBean.ForwardingPeopleBean> list = new ArrayList<>();
    PersonnelAdapter adapter;
    String type;   //区分判断派发人， 接收人

    /**
     * 0 makes the edit area INVISIBLE rather than GONE, so it keeps its space in the title bar.
     * Any other value shows it.
     */
    int isChoose = 0;  //是否显示编辑按钮
    int isAppraise = 0;   //传给选择人员界面

    int isShowRead = 0;    //传给列表适配器

    /**
     * Can end up null, because getStringExtra overwrites this default with null when the extra is
     * missing, and that value goes straight to the adapter.
     */
    String task_review = "";   //传给列表适配器

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnel);
        ButterKnife.bind(this);
        initPutExtra();
        initView();
        initData();
    }

    private void initPutExtra() {
        isChoose = getIntent().getIntExtra("isChoose", 0);
        type = getIntent().getStringExtra("type");
        isAppraise = getIntent().getIntExtra("isAppraise", 0);
        isShowRead = getIntent().getIntExtra("isShowRead", 0);
        task_review = getIntent().getStringExtra("task_review");
    }

    private void initData() {
        datalist = (List<TaskInfoBean.DataBean.ForwardingPeopleBean>) getIntent().getSerializableExtra("list");
        if (datalist != null) {
            // A null or empty extra is skipped, so the adapter is only notified when there are
            // rows to add.
            if (datalist.size() != 0) {
                list.addAll(datalist);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.icon_return);
        tvTitle.setText("人员");
        tvRight.setText("编辑");
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.iocn_bji);
        ivRight.setVisibility(View.VISIBLE);
        if (isChoose == 0) {
            llRight.setVisibility(View.INVISIBLE);
        } else {
            llRight.setVisibility(View.VISIBLE);
        }
        // The adapter is created here, before initData runs, because initData calls
        // notifyDataSetChanged on it.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyPersonnel.setLayoutManager(layoutManager);
        adapter = new PersonnelAdapter(this, list,isShowRead,task_review);
        recyPersonnel.setAdapter(adapter);
    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                Intent intent = new Intent(this, ChoosePersonneActivity.class);
                Bundle bundle = new Bundle();
                // The displayed list is already of type ForwardingPeopleBean, so it is passed to
                // the chooser without any conversion.
                bundle.putSerializable("list", (Serializable) list);
                intent.putExtra("isAppraise", isAppraise);
                intent.putExtra("type", type);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null) {
                    // The result code is ignored. The chooser's answer is read as UserBean objects
                    // and kept in newList before conversion, so finish can pass the unconverted
                    // list back.
                    newList = (ArrayList<UserListBean.UserBean>) data.getSerializableExtra("list");
                    if (newList != null) {
                        // Copies d_id, username, id and name into fresh display beans. A returned
                        // list of three users gives three rows, and an empty returned list clears
                        // the screen.
                        List<TaskInfoBean.DataBean.ForwardingPeopleBean> showList = new ArrayList<>();
                        for (int i = 0; i < newList.size(); i++) {
                            TaskInfoBean.DataBean.ForwardingPeopleBean bean = new TaskInfoBean.DataBean.ForwardingPeopleBean();
                            bean.setD_id(newList.get(i).getD_id());
                            bean.setUsername(newList.get(i).getUsername());
                            bean.setId(newList.get(i).getId());
                            bean.setName(newList.get(i).getName());
                            showList.add(bean);
                        }
                        list.clear();
                        list.addAll(showList);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Null means the chooser never returned a list. It is read by finish even though it is
     * declared after onActivityResult.
     */
    List<UserListBean.UserBean> newList;   //先存起来，返回的时候在传回去

    @Override
    public void finish() {
        // Without a chooser result no result is set, so the caller receives no "list".
        if (newList != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) newList);
            intent.putExtras(bundle);
            setResult(4, intent);
        }
        super.finish();
    }
}
