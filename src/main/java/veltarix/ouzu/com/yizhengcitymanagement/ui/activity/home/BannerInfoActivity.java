/*
 * Shows the detail screen for one banner item. onCreate binds the views, reads the "id" extra, and
 * attaches a NoticeInfoAdapter to the RecyclerView, passing it the shared infoBean and list
 * objects. It then requests that item's banner info. On a code-1 reply, dealtData copies the
 * header fields into infoBean and rebuilds list from a nested JSON content string; the adapter
 * sees the changes because it holds the same object references. The call order in onCreate
 * matters: id must be read before the request, and the adapter must exist before any reply reaches
 * dealtData.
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.NoticeInfoAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.BanInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ContentBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.NoticeInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * 新闻详情
 */
public class BannerInfoActivity extends BaseActivity {
    String id;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recy_notice)
    RecyclerView recyNotice;

    NoticeInfoAdapter adapter;
    /**
     * infoBean and list are handed to the adapter once in initView and are filled in place
     * afterwards, never reassigned, so the adapter keeps seeing current data.
     */
    NoticeInfoBean infoBean = new NoticeInfoBean();
    List<ContentBean> list = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bannerinfo);
        ButterKnife.bind(this);
        initPutExtra();
        initView();
        initData();
    }

    void initData() {
        // id comes from initPutExtra; if the intent has no "id" extra, getStringExtra gives null
        // and that null is passed to the request as-is.
        Call<BanInfoBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getBannerInfo(id);
        call.enqueue(new Callback<BanInfoBean>() {
            @Override
            public void onResponse(Call<BanInfoBean> call, Response<BanInfoBean> response) {
                // The reply can arrive after the screen is closing, so views and toasts are left
                // alone in that case.
                if (isFinishing()){
                    return;
                }
                if (response.body()!=null){
                    // Code 1 is treated as success; any other code shows the server's message and
                    // leaves the screen empty.
                    if (response.body().getCode()==1){
                        dealtData(response.body().getBanner_info());
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<BanInfoBean> call, Throwable t) {
                if (isFinishing()){
                    return;
                }
                showToast(R.string.network_anomaly);
            }
        });
    }

    void dealtData(BanInfoBean.BannerInfoBean data) {
        infoBean.setName(data.getName());
        infoBean.setTitle(data.getTitle());
        infoBean.setUsername(data.getUsername());
        infoBean.setCreatetime(data.getCreatetime());

        List<ContentBean> contentList = new ArrayList<>();
        // Content must be an array of arrays of objects with "type" and "value" strings. For
        // example, [[{"type":"a","value":"x"}],[{"type":"b","value":"y"}]] yields two ContentBeans
        // in that order. An empty string skips parsing and leaves an empty list.
        if (data.getContent().length()!=0){
            try {
                JSONArray jsonarr = new JSONArray(data.getContent());
                for (int i=0;i<jsonarr.length();i++){
                    JSONArray json = jsonarr.getJSONArray(i);
                    for (int j=0;j<json.length();j++){
                        JSONObject obj = json.getJSONObject(j);

                        ContentBean bean = new ContentBean();
                        String type = obj.getString("type");
                        String value = obj.getString("value");
                        bean.setType(type);
                        bean.setValue(value);
                        contentList.add(bean);
                    }
                }
            } catch (JSONException e) {
                // On a JSONException parsing stops, but beans already added to contentList are
                // kept and still shown.
                e.printStackTrace();
            }
            }
        // Clearing and refilling the same list instance, instead of assigning a new one, keeps the
        // adapter's reference valid before notifyDataSetChanged.
        list.clear();
        list.addAll(contentList);
        adapter.notifyDataSetChanged();
    }

    void initView() {
    ivLeft.setVisibility(View.VISIBLE);
    ivLeft.setImageResource(R.drawable.icon_return);
    tvTitle.setText("新闻详情");

    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
    recyNotice.setLayoutManager(layoutManager);
    adapter = new NoticeInfoAdapter(this,infoBean,list,null);
    recyNotice.setAdapter(adapter);
    }

    void initPutExtra() {
    id = getIntent().getStringExtra("id");
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }
}
