package veltarix.ouzu.com.yizhengcitymanagement.ui.fragment;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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

import veltarix.ouzu.com.yizhengcitymanagement.adapter.TaskAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseFragment;
import veltarix.ouzu.com.yizhengcitymanagement.db.TaskTable;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.DepartBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.PowerDepartmentBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskListBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.NewTaskSonActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.SearchActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;
import veltarix.ouzu.com.yizhengcitymanagement.widget.WheelView;

public class TaskFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tv_right) TextView tvRight;
    @BindView(R.id.iv_right) ImageView ivRight;
    @BindView(R.id.tv_whole) TextView tvWhole;
    @BindView(R.id.view_whole) View viewWhole;
    @BindView(R.id.ll_whole_unread) LinearLayout llWholeUnread;
    @BindView(R.id.tv_dealt) TextView tvDealt;
    @BindView(R.id.view_dealt) View viewDealt;
    @BindView(R.id.ll_dealt_unread) LinearLayout llDealtUnread;
    @BindView(R.id.tv_review) TextView tvReview;
    @BindView(R.id.view_review) View viewReview;
    @BindView(R.id.ll_review_unread) LinearLayout llReviewUnread;
    @BindView(R.id.tv_complete) TextView tvComplete;
    @BindView(R.id.view_complete) View viewComplete;
    @BindView(R.id.ll_complete_unread) LinearLayout llCompleteUnread;
    @BindView(R.id.xrcy_task) XRecyclerView xrcyTask;
    @BindView(R.id.ll_nodata) LinearLayout llNodata;
    @BindView(R.id.ll_power) LinearLayout llPower;
    @BindView(R.id.iv_power) ImageView ivPower;
    @BindView(R.id.tv_task) TextView tv_task;

    PopupWindow mPopupWindow;
    List<TaskListBean.DataBean> list = new ArrayList<>();
    List<TaskListBean.DataBean> allList = new ArrayList<>();
    List<TaskListBean.DataBean> needList = new ArrayList<>();
    List<TaskListBean.DataBean> recheckList = new ArrayList<>();
    List<TaskListBean.DataBean> completedList = new ArrayList<>();
    TaskAdapter adapter;
    //全部3，待处理0，待复核2，已完成1
    int type = 3;
    int page = 1;
    int time_type = 1;
    ProgressDialog mProDialog;

    PowerDepartmentBean powerDepartmentBean;
    String powerDepartments = "";//授权部门ID，格式 |id|
    int task_type = 1;
    DepartBean.DataBean newDepart;

    List<DepartBean.DataBean> wheelDataList = new ArrayList<>();
    View view;

    int all_timeType = 1;
    int all_page = 1;
    int need_timeType = 1;
    int need_page = 1;
    int recheck_timeType = 1;
    int recheck_page = 1;
    int completed_timeType = 1;
    int completed_page = 1;

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_task, null);
            ButterKnife.bind(this, view);
            initView();
            initData();

            registerContentObserver();
        }
        return view;
    }

    private void initData() {
        switch (type) {
            //全部3，待处理0，待复核2，已完成1
            case 0:
                initAllList(false);
                initNeedList(true);
                initRecheckList(false);
                initCompletedList(false);
                break;
            case 1:
                initAllList(false);
                initNeedList(false);
                initRecheckList(false);
                initCompletedList(true);
                break;
            case 2:
                initAllList(false);
                initNeedList(false);
                initRecheckList(true);
                initCompletedList(false);
                break;
            case 3:
                initAllList(true);
                initNeedList(false);
                initRecheckList(false);
                initCompletedList(false);
                break;
        }
    }

    //请求全部任务
    private void initAllList(final boolean isShow) {
        //全部3，待处理0，待复核2，已完成1
        Call<TaskListBean> call = RetrofitUtil.getInstance()
                .create(RetrofitInterface.class)
                .getTaskList(all_page, 3, MyApplication.getAppInstance().getUserInfo().getAccess_token(), "0", all_timeType + "");
        call.enqueue(new Callback<TaskListBean>() {
            @Override public void onResponse(Call<TaskListBean> call, Response<TaskListBean> response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                } else {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            if (all_page == 1) {
                                allList.clear();
                            }
                            allList.addAll(response.body().getData());

                            if (type == 3) {
                                list.clear();
                                list.addAll(allList);
                                adapter.notifyDataSetChanged();

                                if (list.size() == 0) {
                                    llNodata.setVisibility(View.VISIBLE);
                                } else {
                                    llNodata.setVisibility(View.GONE);
                                }
                                //设置是否可以加载
                                if (response.body().getData().size() == 10) {
                                    xrcyTask.setLoadingMoreEnabled(true);
                                } else {
                                    xrcyTask.setLoadingMoreEnabled(false);
                                }
                            }
                            setShowHead(allList, 3);
                        }
                    }
                }
            }

            @Override public void onFailure(Call<TaskListBean> call, Throwable t) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (all_page > 1) {
                    all_page--;
                }
            }
        });
    }

    //请求待处理任务
    private void initNeedList(final boolean isShow) {
        //全部3，待处理0，待复核2，已完成1
        Call<TaskListBean> call = RetrofitUtil.getInstance()
                .create(RetrofitInterface.class)
                .getTaskList(need_page, 0, MyApplication.getAppInstance().getUserInfo().getAccess_token(), "0", need_timeType + "");
        call.enqueue(new Callback<TaskListBean>() {
            @Override public void onResponse(Call<TaskListBean> call, Response<TaskListBean> response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                } else {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            if (need_page == 1) {
                                needList.clear();
                            }
                            needList.addAll(response.body().getData());

                            if (type == 0) {
                                list.clear();
                                list.addAll(needList);
                                adapter.notifyDataSetChanged();

                                if (list.size() == 0) {
                                    llNodata.setVisibility(View.VISIBLE);
                                } else {
                                    llNodata.setVisibility(View.GONE);
                                }
                                //设置是否可以加载
                                if (response.body().getData().size() == 10) {
                                    xrcyTask.setLoadingMoreEnabled(true);
                                } else {
                                    xrcyTask.setLoadingMoreEnabled(false);
                                }
                            }
                            setShowHead(needList, 0);
                        }
                    }
                }
            }

            @Override public void onFailure(Call<TaskListBean> call, Throwable t) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (need_page > 1) {
                    need_page--;
                }
            }
        });
    }

    //请求待复核任务
    private void initRecheckList(final boolean isShow) {
        //全部3，待处理0，待复核2，已完成1
        Call<TaskListBean> call = RetrofitUtil.getInstance()
                .create(RetrofitInterface.class)
                .getTaskList(recheck_page, 2, MyApplication.getAppInstance().getUserInfo().getAccess_token(), "0", recheck_timeType + "");
        call.enqueue(new Callback<TaskListBean>() {
            @Override public void onResponse(Call<TaskListBean> call, Response<TaskListBean> response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                } else {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            if (recheck_page == 1) {
                                recheckList.clear();
                            }
                            recheckList.addAll(response.body().getData());

                            if (type == 2) {
                                list.clear();
                                list.addAll(recheckList);
                                adapter.notifyDataSetChanged();

                                if (list.size() == 0) {
                                    llNodata.setVisibility(View.VISIBLE);
                                } else {
                                    llNodata.setVisibility(View.GONE);
                                }
                                //设置是否可以加载
                                if (response.body().getData().size() == 10) {
                                    xrcyTask.setLoadingMoreEnabled(true);
                                } else {
                                    xrcyTask.setLoadingMoreEnabled(false);
                                }
                            }
                            setShowHead(recheckList, 2);
                        }
                    }
                }
            }

            @Override public void onFailure(Call<TaskListBean> call, Throwable t) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (recheck_page > 1) {
                    recheck_page--;
                }
            }
        });
    }

    //请求已完成任务
    private void initCompletedList(final boolean isShow) {
        //全部3，待处理0，待复核2，已完成1
        Call<TaskListBean> call = RetrofitUtil.getInstance()
                .create(RetrofitInterface.class)
                .getTaskList(completed_page, 1, MyApplication.getAppInstance().getUserInfo().getAccess_token(), "0", completed_timeType + "");
        call.enqueue(new Callback<TaskListBean>() {
            @Override public void onResponse(Call<TaskListBean> call, Response<TaskListBean> response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                } else {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            if (completed_page == 1) {
                                completedList.clear();
                            }
                            completedList.addAll(response.body().getData());

                            if (type == 1) {
                                list.clear();
                                list.addAll(completedList);
                                adapter.notifyDataSetChanged();

                                if (list.size() == 0) {
                                    llNodata.setVisibility(View.VISIBLE);
                                } else {
                                    llNodata.setVisibility(View.GONE);
                                }
                                //设置是否可以加载
                                if (response.body().getData().size() == 10) {
                                    xrcyTask.setLoadingMoreEnabled(true);
                                } else {
                                    xrcyTask.setLoadingMoreEnabled(false);
                                }
                            }
                            setShowHead(completedList, 1);
                        }
                    }
                }
            }

            @Override public void onFailure(Call<TaskListBean> call, Throwable t) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (completed_page > 1) {
                    completed_page--;
                }
            }
        });
    }

    private void initView() {
        if (mApp.getUserInfo().getTask_role() == 1) {
            ivPower.setVisibility(View.VISIBLE);
        } else {
            ivPower.setVisibility(View.GONE);
        }

        ivRight.setImageResource(R.drawable.ic_more_circle);
        ivRight.setVisibility(View.VISIBLE);
        tvRight.setText("更多");
        tvRight.setVisibility(View.VISIBLE);

        tvWhole.getPaint().setFakeBoldText(false);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        xrcyTask.setLayoutManager(layoutManager);
        xrcyTask.setPullRefreshEnabled(true);
        xrcyTask.setLoadingMoreEnabled(true);
        xrcyTask.setLoadingMoreProgressStyle(2);
        //全部3，待处理0，待复核2，已完成1
        adapter = new TaskAdapter(getContext(), list, type, true);
        xrcyTask.setAdapter(adapter);

        xrcyTask.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        xrcyTask.refreshComplete();

                        switch (type) {
                            case 0:
                                need_page = 1;
                                if (task_type == 1) {
                                    initNeedList(true);
                                } else {
                                    initPowerNeedList(true);
                                }
                                break;
                            case 1:
                                completed_page = 1;
                                if (task_type == 1) {
                                    initCompletedList(true);
                                } else {
                                    initPowerCompletedList(true);
                                }
                                break;
                            case 2:
                                recheck_page = 1;
                                if (task_type == 1) {
                                    initRecheckList(true);
                                } else {
                                    initPowerRecheckList(true);
                                }
                                break;
                            case 3:
                                all_page = 1;
                                if (task_type == 1) {
                                    initAllList(true);
                                } else {
                                    initPowerAllList(true);
                                }
                                break;
                        }
                    }
                }, 1000);
            }

            @Override public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        xrcyTask.loadMoreComplete();

                        switch (type) {
                            case 0:
                                need_page++;
                                if (task_type == 1) {
                                    initNeedList(true);
                                } else {
                                    initPowerNeedList(true);
                                }
                                break;
                            case 1:
                                completed_page++;
                                if (task_type == 1) {
                                    initCompletedList(true);
                                } else {
                                    initPowerCompletedList(true);
                                }
                                break;
                            case 2:
                                recheck_page++;
                                if (task_type == 1) {
                                    initRecheckList(true);
                                } else {
                                    initPowerRecheckList(true);
                                }
                                break;
                            case 3:
                                all_page++;
                                if (task_type == 1) {
                                    initAllList(true);
                                } else {
                                    initPowerAllList(true);
                                }
                                break;
                        }
                    }
                }, 1000);
            }
        });
    }

    @OnClick({ R.id.tv_whole, R.id.tv_dealt, R.id.tv_review, R.id.tv_complete, R.id.ll_right, R.id.ll_power })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_whole:
                //全部3，待处理0，待复核2，已完成1
                if (type != 3) {
                    type = 3;
                    initType();
                    tvWhole.setTextColor(Color.parseColor("#5A8FE7"));
                    tvWhole.getPaint().setFakeBoldText(true);
                    viewWhole.setBackgroundResource(R.color.c_5A8FE7);
                    adapter.setType(3);
                    list.clear();
                    list.addAll(allList);
                    adapter.notifyDataSetChanged();
                    setNoData();
                }
                break;
            case R.id.tv_dealt:
                if (type != 0) {
                    type = 0;
                    initType();
                    tvDealt.setTextColor(Color.parseColor("#5A8FE7"));
                    tvDealt.getPaint().setFakeBoldText(true);
                    viewDealt.setBackgroundResource(R.color.c_5A8FE7);
                    adapter.setType(0);
                    list.clear();
                    list.addAll(needList);
                    adapter.notifyDataSetChanged();
                    setNoData();
                }
                break;
            case R.id.tv_review:
                if (type != 2) {
                    type = 2;
                    initType();
                    tvReview.setTextColor(Color.parseColor("#5A8FE7"));
                    tvReview.getPaint().setFakeBoldText(true);
                    viewReview.setBackgroundResource(R.color.c_5A8FE7);
                    adapter.setType(2);
                    list.clear();
                    list.addAll(recheckList);
                    adapter.notifyDataSetChanged();
                    setNoData();
                }
                break;
            case R.id.tv_complete:
                if (type != 1) {
                    type = 1;
                    initType();
                    tvComplete.setTextColor(Color.parseColor("#5A8FE7"));
                    tvComplete.getPaint().setFakeBoldText(true);
                    viewComplete.setBackgroundResource(R.color.c_5A8FE7);
                    adapter.setType(1);
                    list.clear();
                    list.addAll(completedList);
                    adapter.notifyDataSetChanged();
                    setNoData();
                }
                break;
            case R.id.ll_right:
                showmPopupWindow();
                mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_power:
                if (mApp.getUserInfo().getTask_role() == 1) {
                    if (powerDepartmentBean == null) {
                        mProDialog = ProgressDialog.show(getContext(), "提示", "正在获取授权部门...");
                        new Handler().postDelayed(new Runnable() {
                            @Override public void run() {
                                getDepartment();
                            }
                        }, 1000);
                    } else {
                        showPowerPopupWindow();
                        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    }
                }
                break;
        }
    }

    private void initType() {
        tvWhole.setTextColor(Color.parseColor("#333333"));
        tvWhole.getPaint().setFakeBoldText(false);
        tvDealt.setTextColor(Color.parseColor("#333333"));
        tvDealt.getPaint().setFakeBoldText(false);
        tvReview.setTextColor(Color.parseColor("#333333"));
        tvReview.getPaint().setFakeBoldText(false);
        tvComplete.setTextColor(Color.parseColor("#333333"));
        tvComplete.getPaint().setFakeBoldText(false);
        viewWhole.setBackgroundResource(R.color.C6C9D3);
        viewDealt.setBackgroundResource(R.color.C6C9D3);
        viewReview.setBackgroundResource(R.color.C6C9D3);
        viewComplete.setBackgroundResource(R.color.C6C9D3);
    }

    private void setNoData() {
        if (list.size() == 0) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.GONE);
        }
        //设置是否可以加载
        if (list.size() % 10 == 0) {
            xrcyTask.setLoadingMoreEnabled(true);
        } else {
            xrcyTask.setLoadingMoreEnabled(false);
        }
    }

    private void showmPopupWindow() {

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_choose, null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // 背景变暗
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        contentView.findViewById(R.id.rl_main).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type1).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type2).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type3).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type4).setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_main:
                mPopupWindow.dismiss();
                break;
            case R.id.ll_type1:
                mPopupWindow.dismiss();
                startActivity(new Intent(getContext(), NewTaskSonActivity.class));
                break;
            case R.id.ll_type2:
                mPopupWindow.dismiss();
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.ll_type3:
                mPopupWindow.dismiss();
                //全部3，待处理0，待复核2，已完成1
                switch (type) {
                    case 0:
                        need_page = 1;
                        need_timeType = 1;
                        if (task_type == 1) {
                            initNeedList(true);
                        } else {
                            initPowerNeedList(true);
                        }
                        break;
                    case 1:
                        completed_page = 1;
                        completed_timeType = 1;
                        if (task_type == 1) {
                            initCompletedList(true);
                        } else {
                            initPowerCompletedList(true);
                        }
                        break;
                    case 2:
                        recheck_page = 1;
                        recheck_timeType = 1;
                        if (task_type == 1) {
                            initRecheckList(true);
                        } else {
                            initPowerRecheckList(true);
                        }
                        break;
                    case 3:
                        all_page = 1;
                        all_timeType = 1;
                        if (task_type == 1) {
                            initAllList(true);
                        } else {
                            initPowerAllList(true);
                        }
                        break;
                }
                break;
            case R.id.ll_type4:
                mPopupWindow.dismiss();
                //全部3，待处理0，待复核2，已完成1
                switch (type) {
                    case 0:
                        need_page = 1;
                        need_timeType = 2;
                        if (task_type == 1) {
                            initNeedList(true);
                        } else {
                            initPowerNeedList(true);
                        }
                        break;
                    case 1:
                        completed_page = 1;
                        completed_timeType = 2;
                        if (task_type == 1) {
                            initCompletedList(true);
                        } else {
                            initPowerCompletedList(true);
                        }
                        break;
                    case 2:
                        recheck_page = 1;
                        recheck_timeType = 2;
                        if (task_type == 1) {
                            initRecheckList(true);
                        } else {
                            initPowerRecheckList(true);
                        }
                        break;
                    case 3:
                        all_page = 1;
                        all_timeType = 2;
                        if (task_type == 1) {
                            initAllList(true);
                        } else {
                            initPowerAllList(true);
                        }
                        break;
                }
                break;
            case R.id.rl_pop:
                mPopupWindow.dismiss();
                break;
            case R.id.tv_cancle:
                mPopupWindow.dismiss();
                break;
            case R.id.tv_select:
                mPopupWindow.dismiss();
                if (newDepart == null) {
                    newDepart = wheelDataList.get(0);
                }

                all_page = 1;
                all_timeType = 1;
                need_page = 1;
                need_timeType = 1;
                recheck_page = 1;
                recheck_timeType = 1;
                completed_page = 1;
                completed_timeType = 1;

                if (newDepart.getDepart_id() == -1) {
                    tv_task.setText("我的任务");
                    task_type = 1;
                    initData();
                } else {
                    tv_task.setText(newDepart.getName());
                    task_type = 2;
                    powerDepartments = "|" + newDepart.getDepart_id() + "|";
                    initPowerData();
                }
                break;
        }
    }

    @Override public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    @Override public void onDestroy() {
        Context context = getContext();
        if (context != null) {
            ContentResolver cr = context.getContentResolver();
            if (cr != null) {
                cr.unregisterContentObserver(contentObserver);
            }
        }
        super.onDestroy();
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            adapter.notifyDataSetChanged();
            all_page = need_page = recheck_page = completed_page = 1;
            if (task_type == 1) {
                initData();
            } else {
                initPowerData();
            }
        }
    }

    public void showNeed() {
        if (view == null) {
            return;
        }
        if (type != 0) {
            type = 0;
            initType();
            tvDealt.setTextColor(Color.parseColor("#5A8FE7"));
            tvDealt.getPaint().setFakeBoldText(true);
            viewDealt.setBackgroundResource(R.color.c_5A8FE7);
            adapter.setType(0);

            if (needList == null) {
                page = 1;
                time_type = 1;
                initData();
            } else {
                list.clear();
                list.addAll(needList);
                adapter.notifyDataSetChanged();
                setNoData();
            }
        }
    }

    //是否显示提示
    private void setShowHead(List<TaskListBean.DataBean> showList, int clickType) {
        boolean isShowHead = false;
        for (TaskListBean.DataBean bean : showList) {
            isShowHead |= TaskTable.countById(getContext().getContentResolver(), "" + mApp.getUserInfo().getId(), "" + bean.getId()) > 0;
        }

        switch (clickType) {
            case 0:
                if (isShowHead) {
                    llDealtUnread.setVisibility(View.VISIBLE);
                } else {
                    llDealtUnread.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (isShowHead) {
                    llCompleteUnread.setVisibility(View.VISIBLE);
                } else {
                    llCompleteUnread.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (isShowHead) {
                    llReviewUnread.setVisibility(View.VISIBLE);
                } else {
                    llReviewUnread.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (isShowHead) {
                    llWholeUnread.setVisibility(View.VISIBLE);
                } else {
                    llWholeUnread.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void showPowerPopupWindow() {

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_task_power, null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // 背景变暗
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        contentView.findViewById(R.id.rl_pop).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancle).setOnClickListener(this);
        contentView.findViewById(R.id.tv_select).setOnClickListener(this);

        newDepart = null;

        WheelView wheel = (WheelView) contentView.findViewById(R.id.wheel);
        wheel.setOffset(1);
        wheel.setItems(wheelDataList);
        wheel.setSeletion(0);
        wheel.setOnWheelViewListener(new WheelViewListener());
    }

    class WheelViewListener extends WheelView.OnWheelViewListener {

        @Override public void onSelected(int selectedIndex, DepartBean.DataBean item) {
            super.onSelected(selectedIndex, item);
            if (item != null) {
                newDepart = item;
            }
        }
    }

    private void getDepartment() {
        Call<PowerDepartmentBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getPowerDepartment(mApp.getUserInfo().getAccess_token());
        call.enqueue(new Callback<PowerDepartmentBean>() {
            @Override public void onResponse(Call<PowerDepartmentBean> call, Response<PowerDepartmentBean> response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                } else {
                    mProDialog.dismiss();
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            powerDepartmentBean = response.body();
                            getpowerDepatments();

                            showPowerPopupWindow();
                            mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                        } else {
                            showToast(response.body().getMessage());
                        }
                    } else {
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override public void onFailure(Call<PowerDepartmentBean> call, Throwable t) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                } else {
                    mProDialog.dismiss();
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    private void initPowerData() {
        switch (type) {
            //全部3，待处理0，待复核2，已完成1
            case 0:
                initPowerAllList(false);
                initPowerNeedList(true);
                initPowerRecheckList(false);
                initPowerCompletedList(false);
                break;
            case 1:
                initPowerAllList(false);
                initPowerNeedList(false);
                initPowerRecheckList(false);
                initPowerCompletedList(true);
                break;
            case 2:
                initPowerAllList(false);
                initPowerNeedList(false);
                initPowerRecheckList(true);
                initPowerCompletedList(false);
                break;
            case 3:
                initPowerAllList(true);
                initPowerNeedList(false);
                initPowerRecheckList(false);
                initPowerCompletedList(false);
                break;
        }
    }

    //请求授权全部任务
    private void initPowerAllList(final boolean isShow) {
        //全部3，待处理0，待复核2，已完成1
        Call<TaskListBean> call = RetrofitUtil.getInstance()
                .create(RetrofitInterface.class)
                .getPowerTaskList(all_page, 3, mApp.getUserInfo().getAccess_token(), powerDepartments, all_timeType + "", "2");
        call.enqueue(new Callback<TaskListBean>() {
            @Override public void onResponse(Call<TaskListBean> call, Response<TaskListBean> response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                } else {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            if (all_page == 1) {
                                allList.clear();
                            }
                            allList.addAll(response.body().getData());

                            if (type == 3) {
                                list.clear();
                                list.addAll(allList);
                                adapter.notifyDataSetChanged();

                                if (list.size() == 0) {
                                    llNodata.setVisibility(View.VISIBLE);
                                } else {
                                    llNodata.setVisibility(View.GONE);
                                }
                                //设置是否可以加载
                                if (response.body().getData().size() == 10) {
                                    xrcyTask.setLoadingMoreEnabled(true);
                                } else {
                                    xrcyTask.setLoadingMoreEnabled(false);
                                }
                            }
                            setShowHead(allList, 3);
                        }
                    }
                }
            }

            @Override public void onFailure(Call<TaskListBean> call, Throwable t) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (all_page > 1) {
                    all_page--;
                }
            }
        });
    }

    //请求授权待处理任务
    private void initPowerNeedList(final boolean isShow) {
        //全部3，待处理0，待复核2，已完成1
        Call<TaskListBean> call = RetrofitUtil.getInstance()
                .create(RetrofitInterface.class)
                .getPowerTaskList(need_page, 0, mApp.getUserInfo().getAccess_token(), powerDepartments, need_timeType + "", "2");
        call.enqueue(new Callback<TaskListBean>() {
            @Override public void onResponse(Call<TaskListBean> call, Response<TaskListBean> response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                } else {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            if (need_page == 1) {
                                needList.clear();
                            }
                            needList.addAll(response.body().getData());

                            if (type == 0) {
                                list.clear();
                                list.addAll(needList);
                                adapter.notifyDataSetChanged();

                                if (list.size() == 0) {
                                    llNodata.setVisibility(View.VISIBLE);
                                } else {
                                    llNodata.setVisibility(View.GONE);
                                }
                                //设置是否可以加载
                                if (response.body().getData().size() == 10) {
                                    xrcyTask.setLoadingMoreEnabled(true);
                                } else {
                                    xrcyTask.setLoadingMoreEnabled(false);
                                }
                            }
                            setShowHead(needList, 0);
                        }
                    }
                }
            }

            @Override public void onFailure(Call<TaskListBean> call, Throwable t) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (need_page > 1) {
                    need_page--;
                }
            }
        });
    }

    //请求授权待复核任务
    private void initPowerRecheckList(final boolean isShow) {
        //全部3，待处理0，待复核2，已完成1
        Call<TaskListBean> call = RetrofitUtil.getInstance()
                .create(RetrofitInterface.class)
                .getPowerTaskList(recheck_page, 2, mApp.getUserInfo().getAccess_token(), powerDepartments, recheck_timeType + "", "2");
        call.enqueue(new Callback<TaskListBean>() {
            @Override public void onResponse(Call<TaskListBean> call, Response<TaskListBean> response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                } else {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            if (recheck_page == 1) {
                                recheckList.clear();
                            }
                            recheckList.addAll(response.body().getData());

                            if (type == 2) {
                                list.clear();
                                list.addAll(recheckList);
                                adapter.notifyDataSetChanged();

                                if (list.size() == 0) {
                                    llNodata.setVisibility(View.VISIBLE);
                                } else {
                                    llNodata.setVisibility(View.GONE);
                                }
                                //设置是否可以加载
                                if (response.body().getData().size() == 10) {
                                    xrcyTask.setLoadingMoreEnabled(true);
                                } else {
                                    xrcyTask.setLoadingMoreEnabled(false);
                                }
                            }
                            setShowHead(recheckList, 2);
                        }
                    }
                }
            }

            @Override public void onFailure(Call<TaskListBean> call, Throwable t) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (recheck_page > 1) {
                    recheck_page--;
                }
            }
        });
    }

    //请求授权已完成任务
    private void initPowerCompletedList(final boolean isShow) {
        //全部3，待处理0，待复核2，已完成1
        Call<TaskListBean> call = RetrofitUtil.getInstance()
                .create(RetrofitInterface.class)
                .getPowerTaskList(completed_page, 1, mApp.getUserInfo().getAccess_token(), powerDepartments, completed_timeType + "", "2");
        call.enqueue(new Callback<TaskListBean>() {
            @Override public void onResponse(Call<TaskListBean> call, Response<TaskListBean> response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                } else {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            if (completed_page == 1) {
                                completedList.clear();
                            }
                            completedList.addAll(response.body().getData());

                            if (type == 1) {
                                list.clear();
                                list.addAll(completedList);
                                adapter.notifyDataSetChanged();

                                if (list.size() == 0) {
                                    llNodata.setVisibility(View.VISIBLE);
                                } else {
                                    llNodata.setVisibility(View.GONE);
                                }
                                //设置是否可以加载
                                if (response.body().getData().size() == 10) {
                                    xrcyTask.setLoadingMoreEnabled(true);
                                } else {
                                    xrcyTask.setLoadingMoreEnabled(false);
                                }
                            }
                            setShowHead(completedList, 1);
                        }
                    }
                }
            }

            @Override public void onFailure(Call<TaskListBean> call, Throwable t) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (completed_page > 1) {
                    completed_page--;
                }
            }
        });
    }

    public void getpowerDepatments() {
        wheelDataList.clear();

        DepartBean.DataBean firstBean = new DepartBean.DataBean();
        firstBean.setName("我的任务");
        firstBean.setDepart_id(-1);
        wheelDataList.add(firstBean);

        if (powerDepartmentBean != null && powerDepartmentBean.getData() != null) {
            for (int i = 0; i < powerDepartmentBean.getData().size(); i++) {
                DepartBean.DataBean bean = new DepartBean.DataBean();
                bean.setName(powerDepartmentBean.getData().get(i).getName());
                bean.setDepart_id(powerDepartmentBean.getData().get(i).getId());
                wheelDataList.add(bean);
            }
        }
    }

    ContentObserver contentObserver = new ContentObserver(new Handler()) {
        @Override public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (xrcyTask != null) {
                xrcyTask.refresh();
            }
        }
    };

    private void registerContentObserver() {
        ContentResolver cr = getContext().getContentResolver();
        cr.registerContentObserver(TaskTable.CONTENT_URI, false, contentObserver);
    }
}
