/*
 * Loads and shows one news entry of a chosen kind on top of the banner detail screen. initPutExtra
 * reads the kind, initView gives the adapter the shared attachment list, and initData picks the
 * endpoint and title for that kind and hands the call to load. load refills the attachment list,
 * passes the data to dealtData, and removes the matching unread row from News using the user id,
 * entry id and kind.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home;

import com.telladex.yizhengcitymanagement.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.NoticeInfoAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.db.News;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.NoticeInfoBean1;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * Detail of one news entry ("id"), of the kind named by the int extra "type" (one of the TYPE_
 * values; absent means a notice). Shown as BannerInfoActivity shows a banner, plus the
 * attachments; once it loads, the entry's unread row in News is removed so the home badge drops.
 */
public class NoticeImfoActivity extends BannerInfoActivity {
    /**
     * The kinds, equal to the link_type News keeps for each kind's home badge.
     */
    public static final int TYPE_NOTICE = 6;
    public static final int TYPE_STATUS = 7;
    public static final int TYPE_FILE = 8;
    public static final int TYPE_PARTY = 9;
    public static final int TYPE_LAW = 10;
    public static final int TYPE_RULE = 11;
    /**
     * Falls back to TYPE_NOTICE when the extra is missing; a value outside the TYPE_ constants
     * also ends up in the notice branch of initData.
     */
    int type;
    /**
     * This same list object is handed to the adapter in initView, so load refills it with clear
     * and addAll instead of assigning a new list.
     */
    List<String> enclosure = new ArrayList<>();

    @Override
    void initPutExtra() {
        super.initPutExtra();
        type = getIntent().getIntExtra("type", TYPE_NOTICE);
    }

    @Override
    void initView() {
        super.initView();
        // Replaces the adapter set by the parent's initView with one that also gets the attachment
        // list.
        adapter = new NoticeInfoAdapter(this, infoBean, list, enclosure);
        recyNotice.setAdapter(adapter);
    }

    @Override
    void initData() {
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
            // Covers TYPE_NOTICE and any unrecognised kind.
            default:
                tvTitle.setText("通知详情");
                load(api.getImportantInfo(token, id));
                break;
        }
    }

    /**
     * The NoticeInfoBean1 bound lets one callback read the code, message and data from every
     * endpoint's response type.
     */
    private <T extends NoticeInfoBean1> void load(Call<T> call) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Skips all UI work once the screen is closing.
                if (isFinishing()) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        NoticeInfoBean1.DataBean data = response.body().getData();
                        // Cleared first so a reload does not keep attachments from an earlier
                        // response; a null attachment list leaves it empty.
                        enclosure.clear();
                        if (data.getEnclosure() != null) {
                            enclosure.addAll(data.getEnclosure());
                        }
                        dealtData(data);
                        // Runs only after a successful load, so an entry that failed to load stays
                        // counted as unread.
                        News.deleteByLinkType(getContentResolver(), "" + userBean.getId(), id, type);
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    // A null body is reported the same way as a transport failure.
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
}
