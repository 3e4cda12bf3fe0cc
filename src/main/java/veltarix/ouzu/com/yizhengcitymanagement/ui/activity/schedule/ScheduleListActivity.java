/*
 * Shows a paged schedule list in one of two modes chosen by the intent: one person's schedule when
 * an "id" extra is present, or search results built from the select and time extras otherwise.
 * onCreate binds views, reads the extras, builds the list UI and then requests the first page.
 * initData is run again by pull-to-refresh (page reset to 1) and by load-more (page raised), and
 * each reply is merged into the shared list that the adapter displays. Each successful reply also
 * carries a follow state kept in collect, and the right-hand button toggles it through guanzhu.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.MineScheduleAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ScheduleBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * @ClassName: ScheduleListActivity
 * @Description: 日程列表  或者 日程搜索结果列表
 */
public class ScheduleListActivity extends BaseActivity {
    /**
     * Key passed to mApp.setActivityIntent with value 0 each time a follow or unfollow succeeds in
     * guanzhu.
     */
    public static final String REFRESH_SCHEDULELIST_0 = "REFRESH_SCHEDULELIST_0";  //搜索日程界面刷新
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.xrecy_schedule)
    XRecyclerView xrecySchedule;

    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * 1-based page number sent to the server. Pull-to-refresh resets it to 1 and load-more raises
     * it before each request; a page 1 reply replaces list instead of appending to it.
     */
    int page = 1;
    MineScheduleAdapter adapter;
    /**
     * Handed to MineScheduleAdapter in initView and afterwards only changed in place (clear, add),
     * never reassigned, with notifyDataSetChanged called after each merge.
     */
    List<ScheduleBean.DataBean> list = new ArrayList<>();

    /**
     * A non-null value selects list mode everywhere: the title, the API call and whether the
     * follow button shows. It is also the target id sent when following.
     */
    String id; //userid 或者日程id
    /**
     * Search criteria, used only when id is null. Each is null if the caller did not put that
     * extra, and each is passed to the request unchanged.
     */
    String select_type;
    String select_value;
    String select_depart;
    String time_select;
    String start_time;
    String end_time;
    /**
     * Follow state as text from the last successful list reply, where "1" means followed. It stays
     * null until then, which keeps the follow button inert.
     */
    String collect;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedulelist);
        ButterKnife.bind(this);
        // Extras must be read before initView, which picks the title and button from id. initView
        // must create the adapter before initData's reply calls notifyDataSetChanged.
        initPutExtra();
        initView();
        initData();
    }

    /**
     * 获取传值
     * 1.日程列表  传递 this.id
     * 2.搜索日程列表 传递搜索内容
     */
    private void initPutExtra() {
        id = getIntent().getStringExtra("id");
        select_type = getIntent().getStringExtra("select_type");
        select_value = getIntent().getStringExtra("select_value");
        select_depart = getIntent().getStringExtra("select_depart");
        time_select = getIntent().getStringExtra("time_select");
        start_time = getIntent().getStringExtra("start_time");
        end_time = getIntent().getStringExtra("end_time");

    }

    /**
     * 初始化数据
     */
    private void initData() {
        Call<ScheduleBean> call;
        // id picks the endpoint: getAgendaIndex with the fixed arguments "1" and "" for a person's
        // list, otherwise getSearchSchedule with the search extras. Both take page as a string.
        if (id != null) {
            call = RetrofitUtil.getInstance().create(RetrofitInterface.class).
                    getAgendaIndex(MyApplication.getAppInstance().getUserInfo().getAccess_token(), "" + page, id, "1", "");
        } else {
            call = RetrofitUtil.getInstance().create(RetrofitInterface.class).
                    getSearchSchedule(userBean.getAccess_token(), "" + page, select_type, select_value, select_depart, time_select, start_time, end_time);

        }
        call.enqueue(new Callback<ScheduleBean>() {
            @Override
            public void onResponse(Call<ScheduleBean> call, Response<ScheduleBean> response) {
                // A reply that arrives after the activity is finishing is dropped, so no views or
                // toasts are touched.
                if (!ScheduleListActivity.this.isFinishing()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            // Concatenating with "" turns whatever getCollect returns into text,
                            // so only exactly "1" counts as followed and any other value shows the
                            // unfollowed state.
                            collect = ""+response.body().getCollect();
                            if(collect.equals("1")){
                                tvRight.setText("已关注");
                                ivRight.setImageResource(R.drawable.icon_sch);
                            }else{
                                tvRight.setText("关注");
                                ivRight.setImageResource(R.drawable.icon_scq);
                            }
                            // Page 1 replaces the whole list, as after a refresh; later pages are
                            // appended in the order received.
                            if (page == 1) {
                                list.clear();
                                list.addAll(response.body().getData());
                            } else {
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    list.add(response.body().getData().get(i));
                                }
                            }

                            // Ten items is treated as a full page. Exactly 10 keeps load-more on;
                            // anything else, such as 7 or 0, means the last page was reached and
                            // turns it off.
                            if (response.body().getData().size() == 10) {
                                xrecySchedule.setLoadingMoreEnabled(true);
                            } else {
                                xrecySchedule.setLoadingMoreEnabled(false);
                            }
                            adapter.notifyDataSetChanged();
                            // The empty-state view follows the merged list, not the page, so an
                            // empty later page keeps the existing rows and keeps the view hidden.
                            if (list.size() == 0) {
                                llNodata.setVisibility(View.VISIBLE);
                            } else {
                                llNodata.setVisibility(View.GONE);
                            }
                        } else {
                            // A code other than 1 shows the server's message and leaves list,
                            // collect and paging unchanged.
                            showToast(response.body().getMessage());
                        }
                    } else {
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<ScheduleBean> call, Throwable t) {
                if (!ScheduleListActivity.this.isFinishing()) {
                    if (page > 1) {
                        page--;
                    }
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        //区分跳转
        if (id != null) {
            tvTitle.setText("日程列表");
        } else {
            tvTitle.setText("搜索结果");
        }
        // The follow button is hidden for search results and for one's own list, where id equals
        // userBean's id as text. Another person's list shows it in the unfollowed state until the
        // first reply sets the real one.
        if(id==null||id.equals(userBean.getId()+"")){
            llRight.setVisibility(View.INVISIBLE);
        }else{
            llRight.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            tvRight.setText("关注");
            ivRight.setImageResource(R.drawable.icon_scq);
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        xrecySchedule.setLayoutManager(layoutManager);
        xrecySchedule.setPullRefreshEnabled(true);
        xrecySchedule.setLoadingMoreEnabled(true);
        xrecySchedule.setLoadingMoreProgressStyle(2);
        adapter = new MineScheduleAdapter(ScheduleListActivity.this, list);
        xrecySchedule.setAdapter(adapter);

        xrecySchedule.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both listeners wait one second on a Handler created here, close the library's
                // indicator, then change page and call initData. The new rows arrive later in that
                // request's reply.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrecySchedule.refreshComplete();
                        page = 1;
                        initData();
                    }
                }, 1000);
            }


            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrecySchedule.loadMoreComplete();
                        // page is raised before the request, so the reply sees a page other than 1
                        // and appends.
                        page++;
                        initData();
                    }
                }, 1000);
            }
        });
    }


    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                // Taps are ignored until a list reply has filled collect, because guanzhu needs
                // the current state to choose which way to toggle.
                if(!TextUtils.isEmpty(collect)){
                    guanzhu();
                }

                break;
        }
    }

    /**
     * Sends the opposite of collect ("1" becomes "0", anything else becomes "1") for id. collect,
     * the label and the icon flip only after the server answers with code 1, so the screen does
     * not show a state the server rejected.
     */
    private void guanzhu(){
        String collectType;
        if(collect.equals("1")){
            collectType = "0";
        }else{
            collectType = "1";
        }
        Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).
                getCollectSchulde(userBean.getAccess_token(),id,collectType);
        call.enqueue(new Callback<VcodeBean>() {
            @Override
            public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                if (!ScheduleListActivity.this.isFinishing()) {
                    if (response.body() != null) {
                        if(response.body().getCode()==1){

                            //通知刷新
                            mApp.setActivityIntent(REFRESH_SCHEDULELIST_0,0);
                            if(collect.equals("1")){
                                collect = "0";
                                showToast("已取消关注");
                                tvRight.setText("关注");
                                ivRight.setImageResource(R.drawable.icon_scq);
                            }else{
                                collect = "1";
                                showToast("关注成功");
                                tvRight.setText("已关注");
                                ivRight.setImageResource(R.drawable.icon_sch);
                            }
                        }else{
                            // A rejected toggle keeps the old collect, so the next tap sends the
                            // same request again.
                            showToast(response.body().getMessage());
                        }
                    } else {
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<VcodeBean> call, Throwable t) {
                if (!ScheduleListActivity.this.isFinishing()) {
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }
}
