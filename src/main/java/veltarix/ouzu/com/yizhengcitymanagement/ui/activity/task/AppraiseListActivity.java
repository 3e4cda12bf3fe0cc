/*
 * Lists the assessment items for one department in separate deduction and bonus tabs, collects one
 * score per item, and submits all scores in a single request. initData loads the items into
 * reduceList and plusList, and the shared list behind the adapter is refilled from whichever tab
 * is active. Scores come back through onActivityResult into mapScore, which both the running total
 * and the final submission read. Confirming opens a popup whose confirm button calls releaseScore.
 * On success, releaseScore closes the screen with result code 1.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.AppraiseListAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.AppraiseBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class AppraiseListActivity extends BaseActivity {
    @BindView(R.id.tv_reduce)
    TextView                  tvReduce;
    @BindView(R.id.view_my)
    View                      viewMy;
    @BindView(R.id.tv_plus)
    TextView                  tvPlus;
    @BindView(R.id.view_other)
    View                      viewOther;
    @BindView(R.id.recy_appraislist)
    RecyclerView              recyAppraislist;
    /**
     * This is the adapter's backing list. It is changed in place and never reassigned, because the
     * adapter holds this same reference.
     */
    List<AppraiseBean.DataBean> list             = new ArrayList<>();
    AppraiseListAdapter       adapter;
    String id;
    String                      d_id;
    String                      task_id;
    /**
     * Both lists stay null until the first successful load, which is why the tab handlers check
     * them before switching.
     */
    List<AppraiseBean.DataBean> reduceList;
    List<AppraiseBean.DataBean> plusList;
    /**
     * 0 submits through addAppraise; any other value resubmits through againAppraise.
     */
    int                         isAgain          = 0;
    /**
     * Maps an item key to its signed score. A second result for the same key overwrites the first,
     * so each item counts once in the total and in the submission.
     */
    Map<String, Double>         mapScore         = new HashMap<>();
    @BindView(R.id.tv_score)
    TextView                    tvScore;
    /**
     * Tracks the active tab: 0 is deductions (the initial tab) and 1 is bonuses.
     */
    int                         type             = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appraislist);
        ButterKnife.bind(this);
        initPutExtra();
        initView();
        initData();
    }

    private void initPutExtra() {
        id = getIntent().getStringExtra("id");
        d_id = getIntent().getStringExtra("d_id");
        task_id = getIntent().getStringExtra("task");
        isAgain = getIntent().getIntExtra("isAgain", 0);
    }

    /**
     * 获取考核的列表
     */
    private void initData() {
        Call<AppraiseBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class)
                .getAppraiseList(d_id);
        call.enqueue(new Callback<AppraiseBean>() {
            @Override
            public void onResponse(Call<AppraiseBean> call, Response<AppraiseBean> response) {
                if (isFinishing()) {
                    return;
                }
                if (response.body() != null) {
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
            public void onFailure(Call<AppraiseBean> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                showToast(R.string.network_anomaly);
            }
        });
    }

    /**
     * 设置加分和减分
     *
     * @param data 请求完数据的返回的结果
     */
    private void initViewData(List<AppraiseBean.DataBean> data) {
        // Fresh lists are built on each load. Any score_type other than "reduce" is filed as a
        // bonus.
        reduceList = new ArrayList<>();
        plusList = new ArrayList<>();
        if (data != null) {
            reduceList.clear();
            plusList.clear();
            for (int i = 0; i < data.size(); i++) {
                AppraiseBean.DataBean bean = data.get(i);
                if (bean.getScore_type().equals("reduce")) {
                    reduceList.add(bean);
                } else {
                    plusList.add(bean);
                }
            }
            // After loading, the deduction items are shown. Tabs cannot switch before the lists
            // exist, so this matches type still being 0.
            list.clear();
            list.addAll(reduceList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化列表视图
     */
    private void initView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyAppraislist.setLayoutManager(layoutManager);
        adapter = new AppraiseListAdapter(this, list);
        recyAppraislist.setAdapter(adapter);
    }

    @OnClick({R.id.ll_left, R.id.ll_right, R.id.ll_plus, R.id.ll_reduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_plus:
                // Switching only happens when the tab changes, which avoids needless refreshes.
                // The null check ignores taps made before the data has loaded.
                if (type != 1 && plusList != null) {
                    type = 1;
                    tvPlus.setTextColor(Color.parseColor("#5A8FE7"));
                    tvReduce.setTextColor(Color.parseColor("#666666"));
                    viewMy.setBackgroundColor(Color.parseColor("#C6C9D3"));
                    viewOther.setBackgroundColor(Color.parseColor("#5A8FE7"));
                    list.clear();
                    list.addAll(plusList);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll_reduce:
                if (type != 0 && reduceList != null) {
                    type = 0;
                    tvPlus.setTextColor(Color.parseColor("#666666"));
                    tvReduce.setTextColor(Color.parseColor("#5A8FE7"));
                    viewMy.setBackgroundColor(Color.parseColor("#5A8FE7"));
                    viewOther.setBackgroundColor(Color.parseColor("#C6C9D3"));
                    list.clear();
                    list.addAll(reduceList);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll_right:
                // Submission requires at least one recorded score.
                if (mapScore.size() == 0) {
                    showToast("请进行考核");
                    return;
                }
                // The popup is rebuilt on every confirm tap, so mPopupWindow always refers to the
                // latest one.
                showLookAndCreat();
                mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
                backgroundAlpha(1f);
                break;

        }
    }

    PopupWindow mPopupWindow;

    /**
     * 开始考核
     */
    private void releaseScore() {
        // Builds one JSON object per scored item; the sign of each score selects its type, and its
        // absolute value is sent as text. For example, {a: -2.0, b: 3.0} gives a, "reduce", "2.0"
        // and b, "plus", "3.0", with a total of "1.0". HashMap iteration order is unspecified, so
        // the order of the array is not fixed.
        double            moneyAll = 0;
        Set<String>       set      = mapScore.keySet();
        Iterator<String>  iter     = set.iterator();
        JSONArray         jsonArry = new JSONArray();
        while (iter.hasNext()) {
            String     key  = iter.next();
            JSONObject json = new JSONObject();
            try {
                json.put("appraise_id", key);
                String result;
                // A score of zero is sent as a bonus.
                if (mapScore.get(key) >= 0) {
                    json.put("people_score_type", "plus");
                    result = String.valueOf(mapScore.get(key));
                } else {
                    json.put("people_score_type", "reduce");
                    // Stripping "-" from the text of a negative score leaves its absolute value,
                    // so -2.0 becomes "2.0".
                    result = String.valueOf(mapScore.get(key)).replace("-", "");
                }
                json.put("appraise_people_score", result);
                jsonArry.put(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The total is a signed sum, so deductions lower it.
            moneyAll += mapScore.get(key);
        }
        Call<VcodeBean> call;
        // The same payload goes to either endpoint; isAgain alone decides which one is used.
        if (isAgain == 0) {
            call = RetrofitUtil.getInstance().create(RetrofitInterface.class)
                    .addAppraise(userBean.getAccess_token(), id, task_id, moneyAll + "",
                            jsonArry.toString());
        } else {
            call = RetrofitUtil.getInstance().create(RetrofitInterface.class)
                    .againAppraise(userBean.getAccess_token(), id, task_id, moneyAll + "",
                            jsonArry.toString());
        }
        call.enqueue(new Callback<VcodeBean>() {
            @Override
            public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                if (isFinishing()) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        showToast("考核成功");
                        Intent intent = new Intent();
                        // The returned Intent is empty but non-null, so a caller that checks for
                        // non-null data still sees the success.
                        setResult(1, intent);
                        finish();
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<VcodeBean> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                showToast(R.string.network_anomaly);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String title = data.getStringExtra("title");
            String score = data.getStringExtra("score");
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(score)) {
                mapScore.put(title, Double.parseDouble(score));
                getAllScore();
            }
        }
    }

    /**
     * Recomputes the total from every entry rather than adjusting it, so an overwritten score is
     * not counted twice. For example, -2.0 and 3.0 display as "1.0" in Java's double text form.
     */
    private void getAllScore() {
        double            moneyAll = 0;
        Set<String>       set      = mapScore.keySet();
        Iterator<String>  iter     = set.iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            moneyAll += mapScore.get(key);
        }
        tvScore.setText("" + moneyAll);
    }

    private void showLookAndCreat() {
        LayoutInflater inflater    = LayoutInflater.from(this);
        View           contentView = inflater.inflate(R.layout.pop_repair_back, null);

        View rl_main = contentView.findViewById(R.id.rl_main);
        // Consume clicks on the popup body so they do nothing
        rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mPopupWindow = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0xb0, 0, 0, 0)));
        AppraiseListActivity.this.getWindow().addFlags(2);
        TextView tv_pop_info = contentView.findViewById(R.id.tv_pop_info);
        tv_pop_info.setText("确认提交考核?");
        TextView tv_look = contentView.findViewById(R.id.tv_look);
        tv_look.setText("取消");
        TextView tv_agin = contentView.findViewById(R.id.tv_agin);
        tv_agin.setText("确定");
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // Confirm closes the popup and then submits, while cancel above only closes it.
        tv_agin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                releaseScore();
            }
        });
    }


}
