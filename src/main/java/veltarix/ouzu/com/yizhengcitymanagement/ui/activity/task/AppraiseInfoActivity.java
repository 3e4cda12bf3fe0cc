/*
 * Shows the details of one assessment rule and lets the user pick one score for it, then returns
 * that choice to the caller. onCreate reads the extras first, because initView needs isClose and
 * initData sends id. The detail request then feeds initViewData, which builds one radio button per
 * score option. The confirm control hands the checked text back through setResult, and the back
 * control only closes the screen.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.AppraiseInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class AppraiseInfoActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView                  ivLeft;
    @BindView(R.id.tv_right)
    TextView                   tvRight;
    @BindView(R.id.iv_right)
    ImageView                  ivRight;
    @BindView(R.id.tvTitle)
    TextView                   tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout               llRight;
    @BindView(R.id.tv_content)
    TextView                   tvContent;
    @BindView(R.id.group_count)
    RadioGroup                 groupCount;
    /**
     * Sent to getAppraiseInfo, and also returned to the caller as the result's "title" extra.
     */
    String id;
    String                     title;
    @BindView(R.id.ll_dafen)
    LinearLayout               llDafen;
    /**
     * A value of 1 makes the screen view-only by hiding the confirm bar and the scoring area. Any
     * other value, including the default 0 when the extra is absent, leaves both visible.
     */
    int isClose = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appraiseinfo);
        ButterKnife.bind(this);
        initPutExtra();
        initView();
        initData();
    }

    /**
     * 初始化网络数据
     */
    private void initData() {
        Call<AppraiseInfoBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class)
                .getAppraiseInfo(id);
        call.enqueue(new Callback<AppraiseInfoBean>() {
            @Override
            public void onResponse(Call<AppraiseInfoBean> call,
                                   final Response<AppraiseInfoBean> response) {
                // The callback can arrive after the screen has begun closing, so it returns early
                // instead of touching views that are going away.
                if (isFinishing()) {
                    return;
                }
                if (response.body() != null) {
                    // A code of 1 means success. Any other code shows the server's message instead
                    // of filling the view.
                    if (response.body().getCode() == 1) {
                        initViewData(response.body().getData());
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<AppraiseInfoBean> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                showToast(R.string.network_anomaly);
            }
        });
    }

    private void initViewData(AppraiseInfoBean.DataBean data) {
        tvContent.setText(data.getAppraise_details());
        String str = data.getAppraise_score();
        // Options are separated by "|", so "1|2|5" gives three entries. Empty pieces are skipped
        // further down, so "1||2" still gives only two buttons.
        String[] numms = str.split("\\|");
        boolean isReduce = false;
        // Only an exact "reduce" makes the options negative; any other type leaves them as sent.
        // With "1|2|5" and "reduce", the buttons read "-1", "-2" and "-5".
        if (data.getScore_type().equals("reduce")) {
            isReduce = true;
        }
        if (numms != null && numms.length > 0) {
            for (int i = 0; i < numms.length; i++) {
                String num = numms[i];
                if (num != null && num.length() != 0) {
                    if (isReduce) {
                        num = "-" + num;
                    }
                    final RadioButton RadioButton =
                            new RadioButton(AppraiseInfoActivity.this);
                    RadioGroup.LayoutParams   params =
                            new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                                    RadioGroup.LayoutParams.MATCH_PARENT);
                    params.setMargins(15, 0, 0, 0);
                    RadioButton.setButtonDrawable(R.drawable.radio_bg);
                    RadioButton.setPadding(10, 0, 0, 0);
                    RadioButton.setText(num);
                    // Buttons are appended to the group, so each call adds to any children already
                    // present.
                    groupCount.addView(RadioButton, params);
                }
            }
        }
    }

    private void initPutExtra() {
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        isClose = getIntent().getIntExtra("isClose", 0);
    }

    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("考核细则详情");
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_qqd);
        // With 1, the user can read the details but cannot submit a score from this screen.
        if (isClose == 1) {
            llRight.setVisibility(View.INVISIBLE);
            llDafen.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                getClicked();
                break;
        }
    }

    /**
     * Takes the text of the first checked button in child order. Because the buttons share one
     * RadioGroup, at most one can be checked, so this is the selection.
     */
    public void getClicked() {
        String cuntSocre = "";
        for (int i = 0; i < groupCount.getChildCount(); i++) {
            RadioButton RadioButton = (RadioButton) groupCount.getChildAt(i);
            if (RadioButton.isChecked()) {
                cuntSocre = RadioButton.getText().toString().trim();
                break;
            }
        }
        // When nothing is checked, the screen stays open and only shows a prompt.
        if (cuntSocre.length() == 0) {
            showToast("请选择考试分数");
        } else {
            Intent intent = new Intent();
            // The detail id goes under the "title" key and the signed score text goes under
            // "score". A deduction such as "-2" keeps its minus sign, so the receiver can tell it
            // apart from a bonus. The result code is 1.
            intent.putExtra("title", id);
            intent.putExtra("score", cuntSocre);
            setResult(1, intent);
            finish();
        }
    }
}
