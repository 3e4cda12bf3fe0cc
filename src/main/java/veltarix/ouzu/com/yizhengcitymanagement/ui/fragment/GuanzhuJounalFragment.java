/*
 * Loads the people the user follows from the server and shows their usernames; tapping a name
 * opens a list screen for that person's id. Subclasses change the request, the screen opened and
 * the refresh key by overriding getCollect, getListActivity and getRefreshKey, while loading,
 * display and click handling stay here. The inflated view is kept across onCreateView calls, and
 * the first load happens only when it is created. Later reloads come from onResume when the
 * refresh key has an entry.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telladex.yizhengcitymanagement.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.base.BaseFragment;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.GuanzhuJounalBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.journal.JournalListActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * 关注的人（日志）：点击打开此人的日志列表；在列表里取消/关注后回来重新加载
 */
public class GuanzhuJounalFragment extends BaseFragment {

    @BindView(R.id.lv_guanzhu)
    ListView lvGuanzhu;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * Holds the cached root view; non-null also means the first load has already started.
     */
    View view;
    /**
     * list and names are kept parallel: names[i] is list[i]'s username, so a clicked row position
     * indexes list directly.
     */
    List<GuanzhuJounalBean.DataBean> list = new ArrayList<>();
    List<String> names = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // Inflated only once; later onCreateView calls return this same instance with its
            // bindings.
            view = inflater.inflate(R.layout.fragment_guanzhu, null);
            ButterKnife.bind(this, view);
            adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names);
            lvGuanzhu.setAdapter(adapter);
            lvGuanzhu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // The person's id is sent as a string extra.
                    startActivity(new Intent(getContext(), getListActivity()).putExtra("id", "" + list.get(position).getId()));
                }
            });
            initData();
        }
        return view;
    }

    /**
     * This is the hook for subclasses: the request that returns the followed people.
     */
    protected Call<GuanzhuJounalBean> getCollect(RetrofitInterface api, String token) {
        return api.getMyJournalCollect(token);
    }

    protected Class<?> getListActivity() {
        return JournalListActivity.class;
    }

    protected String getRefreshKey() {
        return JournalListActivity.REFRESH_JOURNALLIST_0;
    }

    private void initData() {
        Call<GuanzhuJounalBean> call = getCollect(RetrofitUtil.getInstance().create(RetrofitInterface.class),
                mApp.getUserInfo().getAccess_token());
        call.enqueue(new Callback<GuanzhuJounalBean>() {
            @Override
            public void onResponse(Call<GuanzhuJounalBean> call, Response<GuanzhuJounalBean> response) {
                // Responses arriving after the host activity is gone are dropped so no view or
                // toast is touched.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        // Both lists are rebuilt from scratch on code 1. Any other code keeps the
                        // old rows and only shows the server message.
                        list.clear();
                        names.clear();
                        // Null data is treated as no followed people, which shows the empty
                        // placeholder.
                        if (response.body().getData() != null) {
                            list.addAll(response.body().getData());
                        }
                        for (GuanzhuJounalBean.DataBean bean : list) {
                            names.add(bean.getUsername());
                        }
                        adapter.notifyDataSetChanged();
                        llNodata.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<GuanzhuJounalBean> call, Throwable t) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // view is null before the first onCreateView, when there is nothing to refresh.
        if (view != null && mApp.getActivityIntent(getRefreshKey()) != null) {
            initData();
        }
    }
}
