/*
 * Shows a seven-day duty roster. onCreate builds an ExpandableListView adapter over parentList and
 * map, then fetches the day list. showTime fills the seven day tabs, sets each tab to a quarter of
 * the screen width and requests duty for the first day. Tapping a tab sets type, highlights the
 * tab through setColor, and either reuses that day's cached DutyBean or requests it. initDutyShow
 * caches each reply in the slot of the tab that asked, and initDutyInfo refills parentList and map in
 * place so the adapter, which holds those same objects, redraws.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.BeOnDutyAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.DutyBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TimeShowBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * 值班
 */
public class BeOnDutyActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * For each day n, week_n and daily_n show the day's getChina_weeks and getChina_times text,
     * ll_n is the clickable tab, and view_n is a marker shown only on the selected tab.
     */
    @BindView(R.id.week_1)
    TextView week1;
    @BindView(R.id.daily_1)
    TextView daily1;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.week_2)
    TextView week2;
    @BindView(R.id.daily_2)
    TextView daily2;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.week_3)
    TextView week3;
    @BindView(R.id.daily_3)
    TextView daily3;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.week_4)
    TextView week4;
    @BindView(R.id.daily_4)
    TextView daily4;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.week_5)
    TextView week5;
    @BindView(R.id.daily_5)
    TextView daily5;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.week_6)
    TextView week6;
    @BindView(R.id.daily_6)
    TextView daily6;
    @BindView(R.id.ll_6)
    LinearLayout ll6;
    @BindView(R.id.week_7)
    TextView week7;
    @BindView(R.id.daily_7)
    TextView daily7;
    @BindView(R.id.ll_7)
    LinearLayout ll7;
    @BindView(R.id.expandablelistview)
    ExpandableListView expandablelistview;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * 1-based index of the selected tab, 1 to 7. It starts at 1 to match the first-day request
     * made from showTime, and each request takes its cache slot from it.
     */
    int type = 1;
    TimeShowBean timeShowBean;
    /**
     * Per-day caches of duty replies for tabs 1 to 7; null means that day has not been loaded yet,
     * and tapping its tab triggers a request.
     */
    DutyBean bean1;
    DutyBean bean2;
    DutyBean bean3;
    DutyBean bean4;
    DutyBean bean5;
    DutyBean bean6;
    DutyBean bean7;
    /**
     * Group titles in display order; map links each title to the people listed under it. Both are
     * passed to the adapter once and only mutated afterwards.
     */
    public List<String> parentList = new ArrayList<>();
    public Map<String, List<DutyBean.DataBean.DutyInfoBean.DepartPeopleBean>> map = new HashMap<>();

    BeOnDutyAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_be_on_duty);
        ButterKnife.bind(this);

        initView();
        initTimeData();
    }

    private void initTimeData() {
        // Every duty request depends on this reply: tab taps return early while timeShowBean is
        // still null.
        Call<TimeShowBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getTimeShow("");
        call.enqueue(new Callback<TimeShowBean>() {
            @Override
            public void onResponse(Call<TimeShowBean> call, Response<TimeShowBean> response) {
                if (isFinishing()){
                    return;
                }
                if (response.body()!=null){
                    if (response.body().getCode()==1){
                        timeShowBean = response.body();
                        showTime();
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<TimeShowBean> call, Throwable t) {
                if (isFinishing()){
                    return;
                }
                showToast(R.string.network_anomaly);
            }
        });
    }

    private void showTime() {
        if (timeShowBean!=null){
            // The reply must hold at least seven entries; indices 0 to 6 map to tabs 1 to 7, and
            // the duty request for entry 0 goes out while type is still 1.
            initDutyShow(""+timeShowBean.getData().get(0).getTimes());
            week1.setText(timeShowBean.getData().get(0).getChina_weeks());
            week2.setText(timeShowBean.getData().get(1).getChina_weeks());
            week3.setText(timeShowBean.getData().get(2).getChina_weeks());
            week4.setText(timeShowBean.getData().get(3).getChina_weeks());
            week5.setText(timeShowBean.getData().get(4).getChina_weeks());
            week6.setText(timeShowBean.getData().get(5).getChina_weeks());
            week7.setText(timeShowBean.getData().get(6).getChina_weeks());

            daily1.setText(timeShowBean.getData().get(0).getChina_times());
            daily2.setText(timeShowBean.getData().get(1).getChina_times());
            daily3.setText(timeShowBean.getData().get(2).getChina_times());
            daily4.setText(timeShowBean.getData().get(3).getChina_times());
            daily5.setText(timeShowBean.getData().get(4).getChina_times());
            daily6.setText(timeShowBean.getData().get(5).getChina_times());
            daily7.setText(timeShowBean.getData().get(6).getChina_times());

            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            // Each tab gets a quarter of the display width, so seven tabs together span 7/4 of it.
            // For example, on a 1080 px display each tab is 270 px and the row totals 1890 px.
            int width = wm.getDefaultDisplay().getWidth();
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ll1.getLayoutParams();
            params1.width=width/4;
            ll1.setLayoutParams(params1);
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ll2.getLayoutParams();
            params2.width=width/4;
            ll2.setLayoutParams(params2);
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ll3.getLayoutParams();
            params3.width=width/4;
            ll3.setLayoutParams(params3);
            LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ll4.getLayoutParams();
            params4.width=width/4;
            ll4.setLayoutParams(params4);
            LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ll5.getLayoutParams();
            params5.width=width/4;
            ll5.setLayoutParams(params5);
            LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) ll6.getLayoutParams();
            params6.width=width/4;
            ll6.setLayoutParams(params6);
            LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) ll7.getLayoutParams();
            params7.width=width/4;
            ll7.setLayoutParams(params7);
        }
    }

    private void initDutyShow(String times) {
        Call<DutyBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getDutyShow(times);
        final int slot = type;
        call.enqueue(new Callback<DutyBean>() {
            @Override
            public void onResponse(Call<DutyBean> call, Response<DutyBean> response) {
                if (isFinishing()){
                    return;
                }
                if (response.body()!=null){
                    if (response.body().getCode()==1){
                        // The slot is the tab that sent the request, even if another tab is
                        // selected by the time the reply arrives.
                        switch (slot){
                            case 1:
                                bean1 = response.body();
                                break;
                            case 2:
                                bean2 = response.body();
                                break;
                            case 3:
                                bean3 = response.body();
                                break;
                            case 4:
                                bean4 = response.body();
                                break;
                            case 5:
                                bean5 = response.body();
                                break;
                            case 6:
                                bean6 = response.body();
                                break;
                            case 7:
                                bean7 = response.body();
                                break;
                        }
                        // The reply is displayed if its tab is still selected; later visits to
                        // the same tab reuse the cached bean through initDutyInfo without a new request.
                        if (slot == type) initDutyInfo(response.body());
                    } else {
                        if (slot == type) initDutyInfo(null);
                        showToast(response.body().getMessage());
                    }
                } else {
                    if (slot == type) initDutyInfo(null);
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<DutyBean> call, Throwable t) {
                if (isFinishing()){
                    return;
                }
                if (slot == type) initDutyInfo(null);
                showToast(R.string.network_anomaly);
            }
        });
    }

    /**
     * Rebuilds the groups from one day's duty data: the leader group comes first under a fixed
     * title, then one group per department in server order. Because map is keyed by title, a
     * repeated department name appears twice in parentList but both entries show the last people
     * list stored under that name.
     */
    private void initDutyInfo(DutyBean body) {
        if (body!=null&&body.getData()!=null){
            parentList.clear();
            map.clear();
            //值班局领导
            if (body.getData().getDuty_leads()!=null&&body.getData().getDuty_leads().size()>0){
                parentList.add("值班局领导");
                List<DutyBean.DataBean.DutyInfoBean.DepartPeopleBean> leaders = new ArrayList<>();
                for (int i=0;i<body.getData().getDuty_leads().size();i++){
                    // Only phone and username are copied, into new DepartPeopleBean objects, so
                    // leaders share the item type used by department groups.
                    DutyBean.DataBean.DutyInfoBean.DepartPeopleBean bean = new DutyBean.DataBean.DutyInfoBean.DepartPeopleBean();
                    bean.setMobile_phone(body.getData().getDuty_leads().get(i).getMobile_phone());
                    bean.setUsername(body.getData().getDuty_leads().get(i).getUsername());
                    leaders.add(bean);
                }
                map.put("值班局领导",leaders);
            }
            //值班信息
            if (body.getData().getDuty_info()!=null){
                for (int i=0;i<body.getData().getDuty_info().size();i++){
                    parentList.add(body.getData().getDuty_info().get(i).getDepart_name());
                    // The department's people list is stored as the reply's own list object, not a
                    // copy, so cached beans and map share it.
                    map.put(body.getData().getDuty_info().get(i).getDepart_name(),body.getData().getDuty_info().get(i).getDepart_people());
                }
            }
            // The adapter is told to refresh before the no-data view is toggled, so it never shows
            // groups from the previous day.
            adapter.notifyDataSetChanged();
            // The no-data view appears when there are no leaders and duty_info is null or empty,
            // even though the reply succeeded.
            if (parentList.size()==0){
                llNodata.setVisibility(View.VISIBLE);
            } else {
                llNodata.setVisibility(View.GONE);
            }
        } else {
            // A null body or null data still clears the previous day's groups, so stale entries
            // never stay on screen.
            parentList.clear();
            map.clear();
            adapter.notifyDataSetChanged();
            llNodata.setVisibility(View.VISIBLE);
        }
    }


    private void initView() {
    ivLeft.setImageResource(R.drawable.icon_return);
    ivLeft.setVisibility(View.VISIBLE);
    tvTitle.setText("值班");

    // The adapter gets the same parentList and map instances that initDutyInfo clears and refills,
    // which is why those fields are never reassigned.
    adapter = new BeOnDutyAdapter(this,parentList,map);
    expandablelistview.setAdapter(adapter);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Taps before the day list arrives are ignored. Tapping the already-selected tab does nothing,
     * and only a change of tab updates the highlight and loads data.
     */
    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6, R.id.ll_7})
    public void onViewClicked(View view) {
        if (timeShowBean==null){
            return;
        }
        switch (view.getId()) {
            case R.id.ll_1:
                if (type!=1){
                    type=1;
                    setColor(1);
                    // A cached bean is shown without a network call; tab n reads day entry n-1
                    // when it must request.
                    if (bean1==null){
                        initDutyShow(""+timeShowBean.getData().get(0).getTimes());
                    } else {
                        initDutyInfo(bean1);
                    }
                }
                break;
            case R.id.ll_2:
                if (type!=2){
                    type=2;
                    setColor(2);
                    if (bean2==null){
                        initDutyShow(""+timeShowBean.getData().get(1).getTimes());
                    } else {
                        initDutyInfo(bean2);
                    }
                }
                break;
            case R.id.ll_3:
                if (type!=3){
                    type=3;
                    setColor(3);
                    if (bean3==null){
                        initDutyShow(""+timeShowBean.getData().get(2).getTimes());
                    } else {
                        initDutyInfo(bean3);
                    }
                }
                break;
            case R.id.ll_4:
                if (type!=4){
                    type=4;
                    setColor(4);
                    if (bean4==null){
                        initDutyShow(""+timeShowBean.getData().get(3).getTimes());
                    } else {
                        initDutyInfo(bean4);
                    }
                }
                break;
            case R.id.ll_5:
                if (type!=5){
                    type=5;
                    setColor(5);
                    if (bean5==null){
                        initDutyShow(""+timeShowBean.getData().get(4).getTimes());
                    } else {
                        initDutyInfo(bean5);
                    }
                }
                break;
            case R.id.ll_6:
                if (type!=6){
                    type=6;
                    setColor(6);
                    if (bean6==null){
                        initDutyShow(""+timeShowBean.getData().get(5).getTimes());
                    } else {
                        initDutyInfo(bean6);
                    }
                }
                break;
            case R.id.ll_7:
                if (type!=7){
                    type=7;
                    setColor(7);
                    if (bean7==null){
                        initDutyShow(""+timeShowBean.getData().get(6).getTimes());
                    } else {
                        initDutyInfo(bean7);
                    }
                }
                break;
        }
    }

    /**
     * First resets all seven tabs to the default colour with markers hidden, then highlights only
     * the tab at index. An index outside 1 to 7 leaves every tab unselected.
     */
    public void setColor(int index) {
        week1.setTextColor(Color.parseColor("#323232"));
        daily1.setTextColor(Color.parseColor("#323232"));
        view1.setVisibility(View.GONE);
        week2.setTextColor(Color.parseColor("#323232"));
        daily2.setTextColor(Color.parseColor("#323232"));
        view2.setVisibility(View.GONE);
        week3.setTextColor(Color.parseColor("#323232"));
        daily3.setTextColor(Color.parseColor("#323232"));
        view3.setVisibility(View.GONE);
        week4.setTextColor(Color.parseColor("#323232"));
        daily4.setTextColor(Color.parseColor("#323232"));
        view4.setVisibility(View.GONE);
        week5.setTextColor(Color.parseColor("#323232"));
        daily5.setTextColor(Color.parseColor("#323232"));
        view5.setVisibility(View.GONE);
        week6.setTextColor(Color.parseColor("#323232"));
        daily6.setTextColor(Color.parseColor("#323232"));
        view6.setVisibility(View.GONE);
        week7.setTextColor(Color.parseColor("#323232"));
        daily7.setTextColor(Color.parseColor("#323232"));
        view7.setVisibility(View.GONE);
        // The reset above guarantees that exactly one tab, the one at index, carries the highlight
        // and marker afterwards.
        switch (index){
            case 1:
                week1.setTextColor(Color.parseColor("#5a8fe7"));
                daily1.setTextColor(Color.parseColor("#5a8fe7"));
                view1.setVisibility(View.VISIBLE);
                break;
            case 2:
                week2.setTextColor(Color.parseColor("#5a8fe7"));
                daily2.setTextColor(Color.parseColor("#5a8fe7"));
                view2.setVisibility(View.VISIBLE);
                break;
            case 3:
                week3.setTextColor(Color.parseColor("#5a8fe7"));
                daily3.setTextColor(Color.parseColor("#5a8fe7"));
                view3.setVisibility(View.VISIBLE);
                break;
            case 4:
                week4.setTextColor(Color.parseColor("#5a8fe7"));
                daily4.setTextColor(Color.parseColor("#5a8fe7"));
                view4.setVisibility(View.VISIBLE);
                break;
            case 5:
                week5.setTextColor(Color.parseColor("#5a8fe7"));
                daily5.setTextColor(Color.parseColor("#5a8fe7"));
                view5.setVisibility(View.VISIBLE);
                break;
            case 6:
                week6.setTextColor(Color.parseColor("#5a8fe7"));
                daily6.setTextColor(Color.parseColor("#5a8fe7"));
                view6.setVisibility(View.VISIBLE);
                break;
            case 7:
                week7.setTextColor(Color.parseColor("#5a8fe7"));
                daily7.setTextColor(Color.parseColor("#5a8fe7"));
                view7.setVisibility(View.VISIBLE);
                break;
        }
    }
}
