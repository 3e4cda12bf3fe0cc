/*
 * Shows one day's journals from other users in an expandable pull-to-refresh list, grouped by
 * department. initView wires up the adapter and the day controls once. initData then sends the
 * day's timestamp in seconds and the stored watched-user ids to getOtherJournal. A successful
 * reply goes through initViewData, which refills the shared parentList and map, and then every
 * group is expanded. The today field is the state the day controls change: previous/next, the day
 * picker result and onRefreshToday each update it and the label, then start a reload through the
 * pull layout.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telladex.yizhengcitymanagement.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.OtherJournalAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseFragment;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.OtherJournalBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.ChooseDayActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.journal.JournalInfoActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.PreferencesUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;
import veltarix.ouzu.com.yizhengcitymanagement.widget.PullToRefreshLayout;
import veltarix.ouzu.com.yizhengcitymanagement.widget.PullableExpandableListView;

/**
 * Implements JournalFragment.IRefreshDate so the parent can call onRefresh and onRefreshToday on
 * this fragment.
 */
public class OtherJournalFragment extends BaseFragment implements JournalFragment.IRefreshDate {

    @BindView(R.id.expandablelistview)
    PullableExpandableListView expandablelistview;
    @BindView(R.id.pull_refefresh)
    PullToRefreshLayout pullRefefresh;
    @BindView(R.id.tvToday)
    TextView tvToday;
    @BindView(R.id.llPerDay)
    View llPerDay;
    @BindView(R.id.llNextDay)
    View llNextDay;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * Cached root view, built once in onCreateView.
     */
    View view;
    /**
     * Department groups shown by the adapter. They pair with map, whose keys are each department
     * id as text and whose values are that department's journals.
     */
    public List<OtherJournalBean.DepartmentBean> parentList = new ArrayList<>();
    public Map<String, List<OtherJournalBean.DepartmentBean.JournalData>> map = new HashMap<>();
    OtherJournalAdapter adapter;
    /**
     * Watched user ids, read again from preferences on each load and sent with the request as they
     * are.
     */
    private String userIds = "";
    /**
     * Label pattern: month and day numbers without leading zeros, each followed by its character.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("M月d日");
    /**
     * Day being viewed. It starts at the moment the fragment is created, time of day included, and
     * every request is built from its value.
     */
    private Date today = new Date();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the cached view exists it is returned as is, so initView and initData do not run
        // again and the loaded list stays.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_otherhournal, null);
            ButterKnife.bind(this, view);
            initView();
            initData();
        }
        return view;
    }


    private void initData() {
        JournalFragment parentFragment = (JournalFragment) getParentFragment();
        // The request time is whole seconds, so integer division drops the milliseconds: 1234567
        // ms becomes "1234".
        String time = today.getTime() / 1000 + "";
        userIds = PreferencesUtil.getWatchfulUserId(MyApplication.getAppInstance());
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().create(RetrofitInterface.class);
        // Sends the current user's access token with the time and the ids. enqueue runs the call
        // asynchronously and reports back through the callback below.
        Call<OtherJournalBean> call = retrofitInterface.getOtherJournal(
                MyApplication.getAppInstance().getUserInfo().getAccess_token(), time, userIds);
        call.enqueue(new Callback<OtherJournalBean>() {
            @Override
            public void onResponse(Call<OtherJournalBean> call, Response<OtherJournalBean> response) {
                // The reply may arrive after the user has left; without a live activity, all view
                // and toast work is skipped.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // The pull spinner is closed before the result is handled, so it stops whether the
                // reply brings data, an error code or no body.
                pullRefefresh.refreshFinish(0);
                if (response.body() != null) {
                    // Only code 1 together with a non-null department list counts as success; any
                    // other code, or a null list, shows the server's message instead.
                    if (response.body().getCode() == 1&&response.body().getDepartment()!=null) {
                        initViewData(response.body().getDepartment());
                        // Groups are expanded after the adapter has been refreshed, so every
                        // department opens showing its journals; with zero groups the loop does
                        // nothing.
                        int count = adapter.getGroupCount();
                        for (int i = 0; i < count; i++)
                            expandablelistview.expandGroup(i);
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    // Retrofit gives no body for non-success HTTP statuses, and that case is shown
                    // as a network problem.
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<OtherJournalBean> call, Throwable t) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                showToast(R.string.network_anomaly);
                // The spinner is also closed here, so a failed request does not leave it running.
                pullRefefresh.refreshFinish(0);
            }
        });
    }

    private void initViewData(List<OtherJournalBean.DepartmentBean> department) {
        // The adapter was built with these exact list and map objects, so they are emptied and
        // refilled rather than reassigned.
        parentList.clear();
        map.clear();
        if (department != null)
            parentList.addAll(department);
        if (department != null)
            for (int i = 0; i < department.size(); i++) {
                // The key is the department id as text. If two departments share an id, the later
                // one's journals replace the earlier entry, while both stay in parentList.
                map.put(department.get(i).getId() + "", department.get(i).getJournalData());
            }
        adapter.notifyDataSetChanged();
        // The no-data panel shows exactly when the adapter reports zero groups, for example after
        // an empty department list.
        if (adapter.getGroupCount() == 0)
            llNodata.setVisibility(View.VISIBLE);
        else
            llNodata.setVisibility(View.GONE);

    }

    private void initView() {
        // The adapter receives parentList and map themselves, which initViewData later refills in
        // place.
        adapter = new OtherJournalAdapter(getContext(), parentList, map);
        expandablelistview.setAdapter(adapter);
        expandablelistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The child is looked up through the adapter, so the click positions map onto the
                // current department and journal lists.
                OtherJournalBean.DepartmentBean.JournalData jour = (OtherJournalBean.DepartmentBean.JournalData) adapter.getChild(groupPosition, childPosition);
                // The journal id is passed as the text extra "id". Returning false leaves the
                // click unconsumed.
                startActivity(new Intent(getContext(), JournalInfoActivity.class).putExtra("id", "" + jour.getJournal_id()));
                return false;
            }
        });

        pullRefefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pulling down reloads the same day; load-more does nothing.
                initData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }
        });

        tvToday.setText(dateFormat.format(today));

        tvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 is the one onActivityResult matches to read the picked day.
                startActivityForResult(new Intent(getContext(),ChooseDayActivity.class),1);
            }
        });

        llPerDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(today);
                // Calendar.add rolls across month and year boundaries, so stepping back from the
                // first of a month lands on the previous month's last day.
                calendar.add(Calendar.DATE,-1);
                today = calendar.getTime();
                tvToday.setText(dateFormat.format(today));

                // The reload goes through onRefresh, the same path the parent uses.
                onRefresh();
            }
        });

        llNextDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(today);
                calendar.add(Calendar.DATE,1);
                today = calendar.getTime();
                tvToday.setText(dateFormat.format(today));
                onRefresh();
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1:
                // Nothing changes when no data intent comes back or when its time extra is empty.
                if(data!=null){
                    String time = data.getStringExtra("time");
                    if(TextUtils.isEmpty(time)){

                    }else{
                        // The picked day arrives as year-month-day text and parses to midnight of
                        // that day, unlike the initial today, which carries the current time of
                        // day.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            // If parse throws, the assignment never happens, so today, the label
                            // and the list stay as they were.
                            today = sdf.parse(time);
                            tvToday.setText(dateFormat.format(today));
                            onRefresh();
                        } catch (ParseException e) {
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Hands the reload to the pull layout's autoRefresh instead of calling initData directly.
        pullRefefresh.autoRefresh();
    }

    @Override
    public void onRefreshToday() {
        // Resets to the current moment, time of day included, before updating the label and
        // reloading.
        today = new Date();
        tvToday.setText(dateFormat.format(today));
        pullRefefresh.autoRefresh();
    }
}
