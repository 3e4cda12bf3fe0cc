/*
 * Builds a search form for tasks, schedules, journals or notices, chosen by the integer "type"
 * extra, and then opens the matching result screen with the chosen filters as extras. Department
 * chips come from one of two sources: the "power" extra, used only for task searches, or a
 * getUserList("1") network call. Both paths fill Alllist with every department and list with a
 * short preview. The same two List objects are handed to the adapter, so both are only ever
 * changed in place here. Chip taps update taskType, timeType and stastType and repaint their chip
 * group. startSearchTask reads those fields and the adapter's selected departments to build the
 * Intent.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

import veltarix.ouzu.com.yizhengcitymanagement.adapter.SearchDepartmentAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.PowerDepartmentBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserListBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.NoticeListActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.journal.JournalListActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule.ScheduleListActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;
import veltarix.ouzu.com.yizhengcitymanagement.widget.MyLayoutManager;
import veltarix.ouzu.com.yizhengcitymanagement.widget.TimeSelector;

/**
 * Passes itself to SearchDepartmentAdapter as its ShowAllListlistener, so adapter events arrive in
 * showAll.
 */
public class SearchActivity extends BaseActivity implements SearchDepartmentAdapter.ShowAllListlistener {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_search_title)
    TextView tvSearchTitle;
    @BindView(R.id.tv_search_content)
    TextView tvSearchContent;
    @BindView(R.id.tv_search_publisher)
    TextView tvSearchPublisher;
    @BindView(R.id.ed_search_info)
    EditText edSearchInfo;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_mysay_time)
    TextView tv_mysay_time;
    @BindView(R.id.ll_mysay_time)
    LinearLayout ll_mysay_time;
    @BindView(R.id.tv_task_stasts_0)
    TextView tvTaskStasts0;
    @BindView(R.id.tv_task_stasts_1)
    TextView tvTaskStasts1;
    @BindView(R.id.tv_task_stasts_2)
    TextView tvTaskStasts2;
    @BindView(R.id.tv_task_stasts_3)
    TextView tvTaskStasts3;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.rexy_search_department)
    RecyclerView rexySearchDepartment;
    @BindView(R.id.ll_type12)
    LinearLayout llType12;
    @BindView(R.id.tv_show_type)
    TextView tvShowType;

    @BindView(R.id.tv_is_all_choose)
    TextView tv_is_all_choose;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.ll_joural_no)
    LinearLayout ll_joural_no;
    /**
     * Search-field chip in use: 1, 2 and 3 follow tvSearchTitle, tvSearchContent and
     * tvSearchPublisher, whatever labels initView gave them.
     */
    int taskType = 1;
    /**
     * Time-range chip: 1 is tvReleaseTime, 2 is tvExpireTime and 3 is the custom range shown in
     * ll_mysay_time. startSearchTask turns it into start and end values.
     */
    int timeType = 1;
    /**
     * Status chip 0 to 3, one per tvTaskStasts view; it is forwarded only for task searches (type
     * 0).
     */
    int stastType = 3;
    TimeSelector timeSelector;
    /**
     * Padding of tvSearchTitle, captured in initView and reapplied to every chip after
     * setBackgroundResource, which can replace a view's padding with that of the new drawable.
     */
    int top;
    int left;
    int right;
    int buttom;
    SearchDepartmentAdapter adapter;
    @BindView(R.id.ll_group_choose)
    LinearLayout ll_group_choose;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Departments the adapter shows: either all of them, or the first two plus a placeholder with
     * id 0 when there are more than three.
     */
    List<UserListBean.DepartmentBean> list = new ArrayList<>();
    /**
     * Every department loaded. showAll copies it into list to expand the preview, and both loaders
     * append to it without clearing it first.
     */
    List<UserListBean.DepartmentBean> Alllist = new ArrayList<>();
    int type = 0;//0为任务
    /**
     * Set only when the caller passed the "power" extra. For task searches it replaces the network
     * department list and makes task_type 2.
     */
    PowerDepartmentBean powerDepartmentBean;
    /**
     * Mirrors the select-all button. onViewClicked toggles it, and showAll resyncs it from
     * adapter.isAll().
     */
    boolean isAll = true;

    /**
     * Main-thread handler, used only to delay the scroll after the custom time range is revealed.
     */
    Handler mHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Extras must be read before initView, because type sets the labels, and before the branch
        // below, which tests type and powerDepartmentBean.
        initPutExtra();
        initView();
        // Only task searches use the permitted departments. Every other case loads departments
        // from the server, including a task search with no "power" extra.
        if (type == 0 && powerDepartmentBean != null) {
            getDepartment();
        } else {
            initData();
        }

    }

    public void initPutExtra() {
        type = getIntent().getIntExtra("type", 0);
        powerDepartmentBean = (PowerDepartmentBean) getIntent().getSerializableExtra("power");

    }

    public void initData() {

        // Asynchronous call. The callback runs later, so the adapter created in initView already
        // exists when it is notified.
        Call<UserListBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getUserList("1");
        call.enqueue(new Callback<UserListBean>() {
            @Override
            public void onResponse(Call<UserListBean> call, Response<UserListBean> response) {
                // Skips all UI work if the activity is already closing when the response arrives.
                if (!isFinishing()) {
                    if (response.body() != null && response.body().getCode() == 1) {
                        Alllist.addAll(response.body().getDepartment());
                        list.clear();
                        // Example: five departments give list = [dept0, dept1, placeholder].
                        // Inserting index 1 and then index 0 at the front keeps the server order
                        // ahead of the placeholder.
                        if (response.body().getDepartment().size() > 3) {
                            UserListBean.DepartmentBean bean = new UserListBean.DepartmentBean();
                            bean.setName("更多");
                            bean.setId(0);
                            list.add(bean);
                            list.add(0, response.body().getDepartment().get(1));
                            list.add(0, response.body().getDepartment().get(0));
                        } else {
                            list.addAll(Alllist);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // A missing body shows the generic network message. A body with a code
                        // other than 1 shows the server's own message.
                        if (response.body() == null) {
                            showToast(R.string.network_anomaly);
                        } else {
                            showToast(response.body().getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserListBean> call, Throwable t) {
                if (!isFinishing()) {
                    showToast(R.string.network_anomaly);
                }
            }
        });

    }

    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_return);
        tvTitle.setText("搜索");
        // Read before any chip background is changed, so these are the padding values from the
        // layout.
        top = tvSearchTitle.getPaddingTop();
        left = tvSearchTitle.getPaddingLeft();
        right = tvSearchTitle.getPaddingRight();
        buttom = tvSearchTitle.getPaddingBottom();
        MyLayoutManager layout = new MyLayoutManager();
        // Auto-measure lets the RecyclerView take the height of its content inside the ScrollView.
        layout.setAutoMeasureEnabled(true);
        rexySearchDepartment.setLayoutManager(layout);
        // The adapter receives both lists. Later changes to them are published through
        // notifyDataSetChanged.
        adapter = new SearchDepartmentAdapter(this, list, this, Alllist);
        rexySearchDepartment.setAdapter(adapter);
        // Both custom-range fields start at the current date: getStrTimeFour formats the
        // millisecond clock, which is passed as a string.
        tvStartTime.setText(DateUtils.getStrTimeFour(System.currentTimeMillis() + ""));
        tvEndTime.setText(DateUtils.getStrTimeFour(System.currentTimeMillis() + ""));
        // One selector serves both custom dates. Each click in onViewClicked passes the TextView
        // to fill.
        timeSelector = new TimeSelector(this, "2000-01-01 00:01", "2099-12-31 23:59", "yyyy-MM-dd", -1);
        // Type 0 keeps the default task layout. Other types hide llType12 and relabel the type
        // header and the first two search chips.
        if (type != 0) {
            llType12.setVisibility(View.GONE);
            if (type == 1) {
                tvShowType.setText("日程类型");
                tvSearchTitle.setText("按日程标题");
                tvSearchContent.setText("按日程内容");
            } else if (type == 2) {
                tvShowType.setText("日志类型");
                tvSearchTitle.setText("按日志内容");
                tvSearchContent.setText("按发布人");
                // INVISIBLE rather than GONE, so the row keeps its space in the layout.
                ll_joural_no.setVisibility(View.INVISIBLE);
            } else {
                tvShowType.setText("通知类型");
                tvSearchTitle.setText("按通知标题");
                tvSearchContent.setText("按发布人");
                ll_joural_no.setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick({R.id.ll_close,R.id.tv_release_time, R.id.tv_expire_time, R.id.ll_start_time, R.id.ll_end_time, R.id.ll_left,
            R.id.ll_start, R.id.tv_task_stasts_0, R.id.tv_task_stasts_1, R.id.tv_task_stasts_2, R.id.tv_task_stasts_3, R.id.tv_search_title,
            R.id.tv_search_content, R.id.tv_search_publisher,R.id.tv_mysay_time,R.id.ll_group_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                // Collapses or expands the department chips and swaps the arrow icon to match.
                if(rexySearchDepartment.getVisibility() == View.VISIBLE){
                    rexySearchDepartment.setVisibility(View.GONE);
                    ivClose.setImageResource(R.drawable.icon_more);
                }else{
                    rexySearchDepartment.setVisibility(View.VISIBLE);
                    ivClose.setImageResource(R.drawable.icon_down);
                }
                break;
            case R.id.tv_mysay_time:
                // Every chip case follows one pattern. If the chip is already selected, nothing
                // happens; otherwise the group is reset to the unselected drawable, the new value
                // is stored, and this chip is marked and its padding restored.
                if (timeType != 3) {
                    initTimeType();
                    timeType = 3;
                    tv_mysay_time.setBackgroundResource(R.drawable.xuanz);
                    tv_mysay_time.setPadding(left, top, right, buttom);
                    ll_mysay_time.setVisibility(View.VISIBLE);
                    // The scroll waits 500 ms so the newly shown custom range is laid out first.
                    // Scrolling to the child's full height then moves to the bottom of the form.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.smoothScrollTo(0,scrollView.getChildAt(0).getHeight());
                        }
                    },500);

                }
                break;
            case R.id.ll_group_choose:
                // The button flips from the previous isAll value, setAll passes the new value to
                // the adapter, and the chips are redrawn.
                adapter.setChoosed();
                if (!isAll) {
                    isAll = true;
                    ll_group_choose.setBackgroundResource(R.drawable.choosed_group);
                    tv_is_all_choose.setTextColor(Color.parseColor("#FFFFFF"));
                    adapter.setAll(true);
                } else {
                    isAll = false;
                    ll_group_choose.setBackgroundResource(R.drawable.frame_background);
                    tv_is_all_choose.setTextColor(Color.parseColor("#5A8FE7"));
                    adapter.setAll(false);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_task_stasts_0:
                if (stastType != 0) {
                    initStatsType();
                    stastType = 0;
                    tvTaskStasts0.setBackgroundResource(R.drawable.xuanz);
                    tvTaskStasts0.setPadding(left, top, right, buttom);
                }
                break;
            case R.id.tv_task_stasts_1:
                if (stastType != 1) {
                    initStatsType();
                    stastType = 1;
                    tvTaskStasts1.setBackgroundResource(R.drawable.xuanz);
                    tvTaskStasts1.setPadding(left, top, right, buttom);
                }
                break;
            case R.id.tv_task_stasts_2:
                if (stastType != 2) {
                    initStatsType();
                    stastType = 2;
                    tvTaskStasts2.setBackgroundResource(R.drawable.xuanz);
                    tvTaskStasts2.setPadding(left, top, right, buttom);
                }
                break;
            case R.id.tv_task_stasts_3:
                if (stastType != 3) {
                    initStatsType();
                    stastType = 3;
                    tvTaskStasts3.setBackgroundResource(R.drawable.xuanz);
                    tvTaskStasts3.setPadding(left, top, right, buttom);
                }
                break;
            case R.id.tv_search_title:
                if (taskType != 1) {
                    initTaskType();
                    taskType = 1;
                    tvSearchTitle.setBackgroundResource(R.drawable.xuanz);
                    tvSearchTitle.setPadding(left, top, right, buttom);
                }
                break;
            case R.id.tv_search_content:
                if (taskType != 2) {
                    initTaskType();
                    taskType = 2;
                    tvSearchContent.setBackgroundResource(R.drawable.xuanz);
                    tvSearchContent.setPadding(left, top, right, buttom);
                }
                break;
            case R.id.tv_search_publisher:
                if (taskType != 3) {
                    initTaskType();
                    taskType = 3;
                    tvSearchPublisher.setBackgroundResource(R.drawable.xuanz);
                    tvSearchPublisher.setPadding(left, top, right, buttom);
                }
                break;
            // Opens the shared date selector with tvStartTime as its target; the end-time case
            // below uses tvEndTime.
            case R.id.ll_start_time:
                timeSelector.show(tvStartTime, null);
                break;
            case R.id.ll_end_time:
                timeSelector.show(tvEndTime, null);
                break;
            case R.id.ll_start:
                startSearchTask();
                break;
            case R.id.tv_release_time:
                if (timeType != 1) {
                    initTimeType();
                    timeType = 1;
                    tvReleaseTime.setBackgroundResource(R.drawable.xuanz);
                    tvReleaseTime.setPadding(left, top, right, buttom);
                    // Choosing a preset range hides the custom date row again.
                    ll_mysay_time.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_expire_time:
                if (timeType != 2) {
                    initTimeType();
                    timeType = 2;
                    tvExpireTime.setBackgroundResource(R.drawable.xuanz);
                    tvExpireTime.setPadding(left, top, right, buttom);
                    ll_mysay_time.setVisibility(View.GONE);
                }

                break;
            case R.id.ll_left:
                finish();
                break;
        }
    }

    /**
     * 开始搜索
     */
    private void startSearchTask() {
        // With no department selected, no screen is opened; the toast is the only result.
        if (TextUtils.isEmpty(adapter.getSelectDepart())) {
            showToast("请选择部门");
            return;
        }
        String taskinfo = edSearchInfo.getText().toString().trim();
        if (taskinfo == null) {
            taskinfo = "";
        }
        // type picks the result screen: 0 tasks, 1 schedules, 2 journals, anything else notices.
        // Every branch computes the time range the same way.
        if (type == 0) {
            Intent intent = new Intent(this, SearchTaskResultActivity.class);
            intent.putExtra("taskStasts", stastType);
            intent.putExtra("taskType", taskType);
            intent.putExtra("timeType", 1);
            // task_type is 2 when the permitted-department list supplied the chips, otherwise 1.
            if (powerDepartmentBean != null) {
                intent.putExtra("task_type", 2);
            } else {
                intent.putExtra("task_type", 1);
            }
            String starttime;
            String endtime;
            // Preset ranges end at DateUtils.getTime(). 604800 is 7 × 86400 and 2592000 is 30 ×
            // 86400, so the window is seven or thirty of the 86400 steps. The custom branch adds
            // one such step to the parsed end date, so the range extends one step past that value.
            if (timeType == 1) {
                starttime = "" + (DateUtils.getTime() - 604800);
                endtime = "" + DateUtils.getTime();
            } else if (timeType == 2) {
                starttime = "" + (DateUtils.getTime() - 2592000);
                endtime = "" + DateUtils.getTime();
            } else {
                starttime = DateUtils.dataOneThree(tvStartTime.getText().toString().trim());
                endtime = (Long.parseLong(DateUtils.dataOneThree(tvEndTime.getText().toString().trim())) + 86400) + "";
            }
            intent.putExtra("StartTime", starttime);
            intent.putExtra("EndTime", endtime);
            intent.putExtra("depart", adapter.getSelectDepart());
            intent.putExtra("taskinfo", taskinfo);
            startActivity(intent);

        } else if (type == 1) {
            Intent intent = new Intent(this, ScheduleListActivity.class);
            // Schedule and journal screens take the chip number as a string, so 1, 2 or 3 arrive
            // as "1", "2" or "3".
            intent.putExtra("select_type", taskType + "");
            intent.putExtra("select_value", taskinfo);
            intent.putExtra("select_depart", adapter.getSelectDepart());
            intent.putExtra("time_select", "1");
            String starttime;
            String endtime;
            if (timeType == 1) {
                starttime = "" + (DateUtils.getTime() - 604800);
                endtime = "" + DateUtils.getTime();
            } else if (timeType == 2) {
                starttime = "" + (DateUtils.getTime() - 2592000);
                endtime = "" + DateUtils.getTime();
            } else {
                starttime = DateUtils.dataOneThree(tvStartTime.getText().toString().trim());
                endtime = (Long.parseLong(DateUtils.dataOneThree(tvEndTime.getText().toString().trim())) + 86400) + "";
            }
            intent.putExtra("start_time", starttime);
            intent.putExtra("end_time", endtime);
            startActivity(intent);
        } else if (type == 2) {
            // Same extras and time logic as the schedule branch; only the target screen differs.
            Intent intent = new Intent(this, JournalListActivity.class);
            intent.putExtra("select_type", taskType + "");
            intent.putExtra("select_value", taskinfo);
            intent.putExtra("select_depart", adapter.getSelectDepart());
            intent.putExtra("time_select", "1");
            String starttime;
            String endtime;
            if (timeType == 1) {
                starttime = "" + (DateUtils.getTime() - 604800);
                endtime = "" + DateUtils.getTime();
            } else if (timeType == 2) {
                starttime = "" + (DateUtils.getTime() - 2592000);
                endtime = "" + DateUtils.getTime();
            } else {
                starttime = DateUtils.dataOneThree(tvStartTime.getText().toString().trim());
                endtime = (Long.parseLong(DateUtils.dataOneThree(tvEndTime.getText().toString().trim())) + 86400) + "";
            }
            intent.putExtra("start_time", starttime);
            intent.putExtra("end_time", endtime);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, NoticeListActivity.class);
            // Notices have two search modes: taskType 1 sends "1", while 2 and 3 both send "3".
            // For example, after tapping tvSearchContent (taskType 2) the notice screen receives
            // "3".
            if (taskType == 1) {
                intent.putExtra("select_type", "1");
            } else {
                intent.putExtra("select_type", "3");
            }
            intent.putExtra("select_value", taskinfo);
            intent.putExtra("select_depart", adapter.getSelectDepart());
            intent.putExtra("time_select", "1");
            String starttime;
            String endtime;
            if (timeType == 1) {
                starttime = "" + (DateUtils.getTime() - 604800);
                endtime = "" + DateUtils.getTime();
            } else if (timeType == 2) {
                starttime = "" + (DateUtils.getTime() - 2592000);
                endtime = "" + DateUtils.getTime();
            } else {
                starttime = DateUtils.dataOneThree(tvStartTime.getText().toString().trim());
                endtime = (Long.parseLong(DateUtils.dataOneThree(tvEndTime.getText().toString().trim())) + 86400) + "";
            }
            intent.putExtra("start_time", starttime);
            intent.putExtra("end_time", endtime);
            startActivity(intent);
        }
    }

    /**
     * Resets all three search-field chips to the unselected drawable, with their original padding,
     * before one is marked.
     */
    private void initTaskType() {
        tvSearchTitle.setBackgroundResource(R.drawable.wxanz_click);
        tvSearchTitle.setPadding(left, top, right, buttom);
        tvSearchContent.setBackgroundResource(R.drawable.wxanz_click);
        tvSearchContent.setPadding(left, top, right, buttom);
        tvSearchPublisher.setBackgroundResource(R.drawable.wxanz_click);
        tvSearchPublisher.setPadding(left, top, right, buttom);
    }

    /**
     * Same reset for the three time-range chips; it does not hide ll_mysay_time, which the callers
     * handle.
     */
    private void initTimeType() {
        tvReleaseTime.setBackgroundResource(R.drawable.wxanz_click);
        tvReleaseTime.setPadding(left, top, right, buttom);
        tvExpireTime.setBackgroundResource(R.drawable.wxanz_click);
        tvExpireTime.setPadding(left, top, right, buttom);
        tv_mysay_time.setBackgroundResource(R.drawable.wxanz_click);
        tv_mysay_time.setPadding(left, top, right, buttom);
    }

    /**
     * Same reset for the four status chips.
     */
    private void initStatsType() {
        tvTaskStasts0.setBackgroundResource(R.drawable.wxanz_click);
        tvTaskStasts0.setPadding(left, top, right, buttom);
        tvTaskStasts1.setBackgroundResource(R.drawable.wxanz_click);
        tvTaskStasts1.setPadding(left, top, right, buttom);
        tvTaskStasts2.setBackgroundResource(R.drawable.wxanz_click);
        tvTaskStasts2.setPadding(left, top, right, buttom);
        tvTaskStasts3.setBackgroundResource(R.drawable.wxanz_click);
        tvTaskStasts3.setPadding(left, top, right, buttom);
    }

    /**
     * Adapter callback. isShowAll true expands the preview to every department. false only resyncs
     * the select-all button with adapter.isAll() and leaves both lists untouched.
     */
    @Override
    public void showAll(boolean isShowAll, boolean isAllchose) {
        // With no departments loaded there is nothing to expand or sync, so the call is ignored.
        if (Alllist.size() == 0) {
            return;
        }
        if (isShowAll) {
            list.clear();
            list.addAll(Alllist);
            adapter.notifyDataSetChanged();
        } else {
            if (adapter.isAll()) {
                isAll = true;
                ll_group_choose.setBackgroundResource(R.drawable.choosed_group);
                tv_is_all_choose.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                isAll = false;
                ll_group_choose.setBackgroundResource(R.drawable.frame_background);
                tv_is_all_choose.setTextColor(Color.parseColor("#5A8FE7"));
            }
        }

    }

    /**
     * Builds the department chips from the permitted departments in the "power" extra instead of
     * the network, using the same preview rule as initData.
     */
    public void getDepartment() {
        // Null or empty data leaves both lists empty, so later showAll calls return early.
        if (powerDepartmentBean.getData() == null||powerDepartmentBean.getData().size() ==0) {
            list.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        List<UserListBean.DepartmentBean> powerList = new ArrayList<>();
        // Copies only the name and id of each permitted department into the DepartmentBean type
        // that the adapter uses.
        for (int i = 0; i < powerDepartmentBean.getData().size(); i++) {
            PowerDepartmentBean.DataBean bean = powerDepartmentBean.getData().get(i);
            UserListBean.DepartmentBean departmentgbean = new UserListBean.DepartmentBean();
            departmentgbean.setName(bean.getName());
            departmentgbean.setId(bean.getId());
            powerList.add(departmentgbean);
        }
        Alllist.addAll(powerList);

        // Example: with four permitted departments, list becomes [first, second, placeholder with
        // id 0] while Alllist keeps all four.
        if (powerList.size() > 3) {
            list.clear();
            UserListBean.DepartmentBean bean = new UserListBean.DepartmentBean();
            bean.setName("更多");
            bean.setId(0);
            list.add(bean);
            list.add(0, powerList.get(1));
            list.add(0, powerList.get(0));
            adapter.notifyDataSetChanged();
        } else {
            list.clear();
            list.addAll(powerList);
            adapter.notifyDataSetChanged();
        }
    }
}
