/*
 * Shows a grouped contact directory loaded from the server. initView builds the
 * ExpandableListAdapter over the parentList and map fields before initData starts its asynchronous
 * request, so a later success fills those same collections in place through initViewData and only
 * needs a notify. Tapping a child row opens MailInfoActivity with that contact's id. The right
 * header button hands the whole loaded data list to MailSeachActivity, and it does nothing until a
 * non-empty response has arrived.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.ExpandableListAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.MailBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * 通讯录
 */

public class MineMailActivity extends BaseActivity {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.expandablelistview)
    ExpandableListView expandablelistview;

    /**
     * Group titles in response order; the adapter holds this very instance, so it must be cleared
     * and refilled, never reassigned.
     */
    public List<String> parentList = new ArrayList<>();
    /**
     * Contacts per group, keyed by group name. If two groups share a name, the later put wins and
     * both rows in parentList resolve to the same child list.
     */
    public Map<String, List<MailBean.DataBean.UserDataBean>> map = new HashMap<>();
    ExpandableListAdapter adapter;
    /**
     * Raw groups from the last successful response. It stays null until then, which the search
     * button checks before opening the search screen.
     */
    List<MailBean.DataBean> data;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mail);

        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initData() {
        Call<MailBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class)
                .getContactsListShow("")
                ;
        call.enqueue(new Callback<MailBean>() {
            @Override
            public void onResponse(Call<MailBean> call, Response<MailBean> response) {
                // The callback can arrive after the user has left the screen, so views and toasts
                // are touched only while the activity is not finishing.
                if (!isFinishing()) {

                    if (response.body() != null) {
                        // Code 1 means success. Any other code leaves the current list as it is
                        // and shows the server's message.
                        if (response.body().getCode() == 1) {
                            data = response.body().getData();
                            initViewData();
                        } else {
                            showToast(response.body().getMessage());
                        }
                    } else {
                        // Retrofit returns a null body for non-2xx HTTP responses, so that case is
                        // reported like a transport failure.
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<MailBean> call, Throwable t) {
                if (!isFinishing())
                    showToast(R.string.network_anomaly);
            }
        });

    }

    private void initViewData() {
        // An empty or missing result keeps whatever groups are already shown and skips the adapter
        // notify.
        if (data == null || data.size() == 0) {
            return;
        }
        // parentList is rebuilt so its order matches the newest response. map is not cleared, but
        // map.put replaces the list for every name that appears again.
        parentList.clear();
        for (int i = 0; i < data.size(); i++) {
            parentList.add(data.get(i).getName());
            map.put(data.get(i).getName(), data.get(i).getUserData());
        }
        // The adapter reads parentList and map directly, so it needs this notify to pick up the
        // refilled content.
        adapter.notifyDataSetChanged();

    }


    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("通讯录");
        ivRight.setImageResource(R.drawable.icon_ss);
        ivRight.setVisibility(View.VISIBLE);

        // The adapter is created while both collections are still empty. initViewData depends on
        // adapter being non-null, which holds because onCreate calls initView before initData.
        adapter = new ExpandableListAdapter(this, parentList, map);
        expandablelistview.setAdapter(adapter);
        expandablelistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // The id is found through group position, then group name, then child list, then
                // child position. It is sent as a String, so an id of 42 arrives as "42".
                startActivity(new Intent(MineMailActivity.this, MailInfoActivity.class)
                        .putExtra("id", "" + map.get(parentList.get(groupPosition)).get(childPosition).getId()));
                // Returning false reports the click as unhandled to the ExpandableListView.
                return false;
            }
        });
    }


    /**
     * The clicks are bound to the ll_left and ll_right containers rather than to the icons inside
     * them.
     */
    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                if (data == null || data.size() == 0) {
                    return;
                }
                Intent intent = new Intent(this, MailSeachActivity.class);
                Bundle bundle = new Bundle();
                // The cast succeeds only if the list's runtime class implements Serializable, and
                // its elements must also be serializable for the Bundle to be written.
                bundle.putSerializable("list", (Serializable) data);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
