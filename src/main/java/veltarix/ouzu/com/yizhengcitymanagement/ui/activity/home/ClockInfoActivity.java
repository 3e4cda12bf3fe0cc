/*
 * Shows one record's clock entries in a list. The id from the launching intent is sent to the
 * server, and the reply's end and start entries are merged, with start entries tagged as type 1,
 * then sorted by time with the latest first and handed to the adapter. onCreate must bind views
 * before initView builds the adapter over the shared list field, and that adapter must exist
 * before initData's callback notifies it. The list object is never replaced, only cleared and
 * refilled, so the adapter always sees the same instance.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home;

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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.ClockInfoAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ClockInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class ClockInfoActivity extends BaseActivity {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.recy_clock)
    RecyclerView recyClock;

    /**
     * Read from the intent extra "id" in initPutExtra. It is null when the extra is absent, and it
     * is passed unchanged to getClockInfo.
     */
    String id;


    ClockInfoAdapter adapter;
    /**
     * Backing list shared with ClockInfoAdapter; initViewData swaps its contents in place.
     */
    List<ClockInfoBean.DataBean.StartInfoBean> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clockinfo);
        ButterKnife.bind(this);
        initPutExtra();
        initView();
        initData();
    }

    /**
     * Fires one asynchronous request. A code of 1 means success and its data is rendered, any
     * other code shows the server's message, and a missing body or a transport failure shows the
     * network_anomaly toast. The isFinishing checks drop replies that arrive while the screen is
     * closing, so no view or adapter is touched then.
     */
    private void initData() {
        Call<ClockInfoBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getClockInfo(id);
        call.enqueue(new Callback<ClockInfoBean>() {
            @Override
            public void onResponse(Call<ClockInfoBean> call, Response<ClockInfoBean> response) {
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
            public void onFailure(Call<ClockInfoBean> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                showToast(R.string.network_anomaly);
            }
        });
    }

    /**
     * Builds a fresh merged list before touching the shared one, so the adapter never sees a
     * half-filled list. End entries go in as they come, and each start entry gets setType(1)
     * first; that call is the only mark that tells the two kinds apart after merging. Either group
     * may be null and is then skipped.
     */
    private void initViewData(ClockInfoBean.DataBean data) {
        List<ClockInfoBean.DataBean.StartInfoBean> dataList = new ArrayList<>();
        if (data.getEnd_info() != null) {
            dataList.addAll(data.getEnd_info());
        }
        if (data.getStart_info() != null) {
            for (int i = 0; i < data.getStart_info().size(); i++) {
                ClockInfoBean.DataBean.StartInfoBean bean = data.getStart_info().get(i);
                bean.setType(1);
                dataList.add(bean);
            }
        }

        // Sorting needs every getTime() to be a decimal integer string, or Integer.parseInt throws
        // during the sort. For example, times "900" and "1200" end up ordered 1200, then 900.
        Comparator comp = new ClockInfoActivity.SortComparator();
        Collections.sort(dataList, comp);

        list.clear();
        list.addAll(dataList);
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("打卡记录");
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyClock.setLayoutManager(layoutManager);
        adapter = new ClockInfoAdapter(this, list);
        recyClock.setAdapter(adapter);
    }

    private void initPutExtra() {
        id = getIntent().getStringExtra("id");
    }

    /**
     * Bound to the ll_left container rather than iv_left itself, so a tap anywhere in that header
     * area closes the screen.
     */
    @OnClick({R.id.ll_left})
    public void onViewClicked() {

        finish();

    }

    //排序内部类（重写排序比较方法 ）
    public class SortComparator implements Comparator {
        /**
         * Returns b's time minus a's time, so a larger time sorts earlier. With a=900 and b=1200
         * the result is 300, which places b before a.
         */
        @Override
        public int compare(Object lhs, Object rhs) {
            ClockInfoBean.DataBean.StartInfoBean a = (ClockInfoBean.DataBean.StartInfoBean) lhs;
            ClockInfoBean.DataBean.StartInfoBean b = (ClockInfoBean.DataBean.StartInfoBean) rhs;
            return (Integer.parseInt(b.getTime()) - Integer.parseInt(a.getTime()));
            //这里是降序，想升序的话，做相反操作就行，即前减后
        }
    }
}
