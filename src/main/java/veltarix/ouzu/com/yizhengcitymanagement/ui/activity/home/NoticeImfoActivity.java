package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import veltarix.ouzu.com.yizhengcitymanagement.db.News;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ContentBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.NoticeInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.NoticeInfoBean1;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * Detail of one news entry ("id"), of the kind named by the int extra "type" (one of the TYPE_
 * values; absent means a notice). Shown like BannerInfoActivity with NoticeInfoAdapter; once it
 * loads, the entry's unread row in News is removed so the home badge drops.
 */
public class NoticeImfoActivity extends BaseActivity {
    /**
     * The kinds, equal to the link_type News keeps for each kind's home badge.
     */
    public static final int TYPE_NOTICE = 6;
    public static final int TYPE_STATUS = 7;
    public static final int TYPE_FILE = 8;
    public static final int TYPE_PARTY = 9;
    public static final int TYPE_LAW = 10;
    public static final int TYPE_RULE = 11;
    String id;
    int type;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recy_notice)
    RecyclerView recyNotice;

    NoticeInfoAdapter adapter;
    NoticeInfoBean infoBean = new NoticeInfoBean();
    List<ContentBean> list = new ArrayList<>();
    List<String> enclosure = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bannerinfo);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", TYPE_NOTICE);
        initView();
        initData();
    }

    private void initData() {
        RetrofitInterface api = RetrofitUtil.getInstance().create(RetrofitInterface.class);
        String token = userBean.getAccess_token();
        switch (type) {
            case TYPE_STATUS:
                tvTitle.setText("动态详情");
                load(api.getImpWorkStatusInfo(token, id));
                break;
            case TYPE_FILE:
                tvTitle.setText("文件详情");
                load(api.getImpFileInfo(token, id));
                break;
            case TYPE_PARTY:
                tvTitle.setText("党建详情");
                load(api.getPartInfo(token, id));
                break;
            case TYPE_LAW:
                tvTitle.setText("法规详情");
                load(api.getLawInfo(token, id));
                break;
            case TYPE_RULE:
                tvTitle.setText("制度详情");
                load(api.getRuleInfo(token, id));
                break;
            default:
                tvTitle.setText("通知详情");
                load(api.getImportantInfo(token, id));
                break;
        }
    }

    private <T extends NoticeInfoBean1> void load(Call<T> call) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (isFinishing()) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        dealtData(response.body().getData());
                        News.deleteByLinkType(getContentResolver(), "" + userBean.getId(), id, type);
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                showToast(R.string.network_anomaly);
            }
        });
    }

    private void dealtData(NoticeInfoBean1.DataBean data) {
        infoBean.setName(data.getName());
        infoBean.setTitle(data.getTitle());
        infoBean.setUsername(data.getUsername());
        infoBean.setCreatetime(data.getCreatetime());

        // Same content format as banner_info: an array of arrays of {"type","value"}.
        List<ContentBean> contentList = new ArrayList<>();
        if (!TextUtils.isEmpty(data.getContent())) {
            try {
                JSONArray jsonarr = new JSONArray(data.getContent());
                for (int i = 0; i < jsonarr.length(); i++) {
                    JSONArray json = jsonarr.getJSONArray(i);
                    for (int j = 0; j < json.length(); j++) {
                        JSONObject obj = json.getJSONObject(j);
                        ContentBean bean = new ContentBean();
                        bean.setType(obj.getString("type"));
                        bean.setValue(obj.getString("value"));
                        contentList.add(bean);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        list.clear();
        list.addAll(contentList);
        enclosure.clear();
        if (data.getEnclosure() != null) {
            enclosure.addAll(data.getEnclosure());
        }
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_return);
        recyNotice.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoticeInfoAdapter(this, infoBean, list, enclosure);
        recyNotice.setAdapter(adapter);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }
}
