/*
 * Shows a read-only list of assessment entries passed in through the "list" extra, and lets the
 * user start a new assessment. initView must create the adapter before initData fills the shared
 * list, which is why onCreate calls them in that order. The right-hand action opens
 * AppraiseListActivity with the task, d_id and id extras plus isAgain = 1. When that screen
 * returns any data, this one reports result code 1 to its caller and closes.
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

import java.util.ArrayList;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.AppraiseAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.modle.AppraiseTaskBean;

public class AppraiseActivity extends BaseActivity {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recy_apprais)
    RecyclerView recyApprais;
    AppraiseAdapter adapter;
    /**
     * Backing list handed to AppraiseAdapter; it is refilled in place so the adapter keeps holding
     * the same reference.
     */
    List<AppraiseTaskBean.DataBean> list = new ArrayList<>();
    String task;
    String d_id;
    String id;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appraise);
        ButterKnife.bind(this);
        initPutExtra();
        initView();
        initData();
    }

    private void initData() {
        // A missing extra leaves the list empty; the unchecked cast assumes the sender put a List
        // of DataBean under "list".
        List<AppraiseTaskBean.DataBean> oldList = (List<AppraiseTaskBean.DataBean>) getIntent().getSerializableExtra("list");
        if (oldList != null) {
            list.clear();
            list.addAll(oldList);
            adapter.notifyDataSetChanged();
        }
    }

    private void initPutExtra() {
        task = getIntent().getStringExtra("task");
        d_id = getIntent().getStringExtra("d_id");
        id = getIntent().getStringExtra("id");
    }

    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_return);
        tvTitle.setText("考核详情");

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("重新考核");
        ivRight.setImageResource(R.drawable.icon_ccq);
        ivRight.setVisibility(View.VISIBLE);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyApprais.setLayoutManager(layoutManager);
        adapter = new AppraiseAdapter(this, list);
        recyApprais.setAdapter(adapter);
    }


    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();

                break;
            case R.id.ll_right:
                Intent intent = new Intent(this, AppraiseListActivity.class);
                intent.putExtra("task", task);
                intent.putExtra("d_id", d_id);
                intent.putExtra("id", id);
                intent.putExtra("isAgain", 1);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked: any non-null data from request 1 counts as done, and
        // this activity passes result code 1 upward with an empty intent.
        if (requestCode == 1) {
            if (data != null) {
                Intent intent = new Intent();
                setResult(1, intent);
                finish();
            }
        }
    }
}
