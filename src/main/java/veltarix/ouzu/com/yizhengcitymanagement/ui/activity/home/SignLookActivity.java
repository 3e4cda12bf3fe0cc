/*
 * Shows a paged feed of sign-ins for a chosen set of people, with the adapter told where each day
 * begins through positionList. The people filter is a comma-separated id string loaded from
 * preferences under the current user's id and sent with every page request. Picking people in
 * ChoosePersonneActivity rebuilds that string, saves it and reloads from page 1. Each reply
 * replaces or extends list, rebuilds positionList over the whole list, and toggles the empty view.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import veltarix.ouzu.com.yizhengcitymanagement.adapter.SignLookAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.HomeSignBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserListBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.ChoosePersonneActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;
import veltarix.ouzu.com.yizhengcitymanagement.utils.PreferencesUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class SignLookActivity extends BaseActivity {

    /**
     * Key given to mApp.setActivityIntent after the filter changes.
     */
    public static final String REFRESH_SIGNLOOK_0 = "REFRESH_SIGNLOOK_0";


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.xrecy_signlook)
    XRecyclerView xrecySignlook;
    SignLookAdapter adapter;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    /**
     * Both lists are handed to the adapter and only changed in place, so they stay in step with
     * what it draws.
     */
    List<HomeSignBean.DataBean> list = new ArrayList<>();
    /**
     * Indexes into list, kept as strings, at which a new formatted attendance time first appears.
     */
    List<String> positionList = new ArrayList<>();
    int page = 1;
    /**
     * Comma-separated user ids sent as the filter; onCreate replaces it with the stored value.
     */
    String popleIds = "";
    /**
     * The people last returned by the chooser.
     */
    List<UserListBean.UserBean> userList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_look);
        ButterKnife.bind(this);
        // initView runs first so the adapter exists before initData's reply.
        initView();
        // The filter is stored per logged-in user, so each user gets their own saved selection.
        popleIds = PreferencesUtil.getSignIds(this,""+userBean.getId());
        initData();
    }

    private void initData() {
        Call<HomeSignBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getMoreSign("" + page, popleIds);
        call.enqueue(new Callback<HomeSignBean>() {
            @Override
            public void onResponse(Call<HomeSignBean> call, Response<HomeSignBean> response) {
                if (isFinishing()) {
                    return;
                }

                // The indicator matching the current page is stopped before the body is checked,
                // so it also stops on error codes and empty bodies.
                if (page == 1) {
                    xrecySignlook.refreshComplete();
                }else {
                    xrecySignlook.loadMoreComplete();
                }

                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        if (page == 1) {
                            list.clear();
                        }
                        // A full page of 10 keeps load-more on; fewer means no more pages.
                        if (response.body().getData().size() == 10) {
                            xrecySignlook.setLoadingMoreEnabled(true);
                        } else {
                            xrecySignlook.setLoadingMoreEnabled(false);
                        }
                        list.addAll(response.body().getData());
                        // notifyData is used instead of notifying the adapter directly, so
                        // positionList is rebuilt to match the new list first.
                        notifyData();

                        if (list.size() == 0){
                            llNodata.setVisibility(View.VISIBLE);
                        }else {
                            llNodata.setVisibility(View.GONE);
                        }
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<HomeSignBean> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                if (page == 1) {
                    xrecySignlook.refreshComplete();
                } else {
                    xrecySignlook.loadMoreComplete();
                    page--;
                }
                showToast(R.string.network_anomaly);
            }
        });
    }

    /**
     * Walks the whole list, not just the new page, so group starts stay right after appending.
     * Times formatted as A, A, B, B, C give positionList "0", "2", "4".
     */
    private void notifyData() {
        positionList.clear();
        List<String> biaoji = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            HomeSignBean.DataBean bean = list.get(i);

            // Only the first index of each formatted value is recorded; an item that repeats an
            // earlier value later in the list is not marked again.
            if (!biaoji.contains(DateUtils.getStrTimeTwo(bean.getAttendace_time()))) {
                biaoji.add(DateUtils.getStrTimeTwo(bean.getAttendace_time()));
                positionList.add(i + "");
            }
        }
        adapter.notifyDataSetChanged();

    }

    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_return);
        tvTitle.setText("签到动态");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("筛选");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_shaixuan);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        xrecySignlook.setLayoutManager(layoutManager);
        xrecySignlook.setPullRefreshEnabled(true);
        xrecySignlook.setLoadingMoreEnabled(true);
        xrecySignlook.setLoadingMoreProgressStyle(2);

        adapter = new SignLookAdapter(this, list,positionList);
        xrecySignlook.setAdapter(adapter);

        // Unlike the refresh path in SignListActivity, the indicators here are stopped in the
        // reply callback.
        xrecySignlook.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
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
                // 筛选
                startActivityForResult(new Intent(this, ChoosePersonneActivity.class).putExtra("type", "sign"), 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no data nothing changes; any result that does carry data is handled whatever
        // resultCode is.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1:// 筛选
                userList = (ArrayList<UserListBean.UserBean>) data.getSerializableExtra("list");
                if (userList != null) {
                    // Builds "5,9," from ids 5 and 9, then trims the trailing comma to "5,9". An
                    // empty selection leaves "", which clears the filter.
                    String IDs = "";
                    for (int i = 0; i < userList.size(); i++) {
                        IDs += userList.get(i).getId() + ",";
                    }
                    if (IDs.length()!=0){
                        IDs = IDs.substring(0, IDs.length() - 1);
                    }
                    popleIds = IDs;
                    // Back to page 1 so the reply replaces the list instead of appending to it.
                    page = 1;
                    initData();

                    // Saved under the current user so the next onCreate restores this selection.
                    PreferencesUtil.saveSignIds(this,""+userBean.getId(),popleIds);
                    mApp.setActivityIntent(REFRESH_SIGNLOOK_0, 0);
                }

                break;
            default:
                break;
        }
    }
}
