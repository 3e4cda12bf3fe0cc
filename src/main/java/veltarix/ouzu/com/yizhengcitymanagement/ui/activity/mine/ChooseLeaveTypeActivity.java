/*
 * Shows the leave types fetched from the server in a single-choice list and returns the picked one
 * to the caller. onCreate binds the views, builds the list and its adapter, then starts the async
 * request whose callback refills that same list in place. The confirm button reads the adapter's
 * selected position. Only when one is set does it return that item under "bean" with result code 2
 * and close.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.LeaveTypeAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.AttendanceTypeBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class ChooseLeaveTypeActivity extends BaseActivity {

    @BindView(R.id.recy_leavtype)
    RecyclerView recyLeavtype;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * Handed to the adapter in initView. The network callback clears and refills this same
     * instance instead of assigning a new list, then notifies the adapter.
     */
    List<AttendanceTypeBean.DataBean> list = new ArrayList<>();
    LeaveTypeAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_leavetype);
        // Views must be bound before initView touches them. initView must run before initData
        // because the response callback calls the adapter it creates.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        Call<AttendanceTypeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getLeaveType("");
        call.enqueue(new Callback<AttendanceTypeBean>() {
            @Override
            public void onResponse(Call<AttendanceTypeBean> call, Response<AttendanceTypeBean> response) {
                // Skips all UI work once the screen is closing, since the reply can arrive after
                // the user has backed out.
                if (!ChooseLeaveTypeActivity.this.isFinishing()) {
                    if (response.body() != null) {
                        // Code 1 is the success case. Any other code shows the server's message
                        // and leaves the current list as it is.
                        if (response.body().getCode() == 1) {
                            list.clear();
                            list.addAll(response.body().getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast(response.body().getMessage());
                        }
                    } else {
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<AttendanceTypeBean> call, Throwable t) {
                if (!ChooseLeaveTypeActivity.this.isFinishing()) {
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("选择请假类型");
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_qqd);
        ivRight.setVisibility(View.VISIBLE);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyLeavtype.setLayoutManager(layoutManager);
        // The -1 starting position is the same value onViewClicked treats as nothing chosen.
        adapter = new LeaveTypeAdapter(this, list, -1);
        recyLeavtype.setAdapter(adapter);
    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                // With no row picked, nothing is returned. Otherwise the position indexes straight
                // into list, so list must stay in step with what the adapter shows.
                if (adapter.getmPosition() == -1) {
                    showToast("请选择请假类型");
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", list.get(adapter.getmPosition()));
                    intent.putExtras(bundle);
                    // Result code 2 and the "bean" key are what the calling screen checks for. The
                    // chosen DataBean travels as a Serializable.
                    setResult(2, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
