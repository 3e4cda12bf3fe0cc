/*
 * Shows one journal entry, fetched by the "id" intent extra, with the attendance check-ins grouped
 * under it. onCreate reads the id, sets up the title bar and the expandable list's adapter, then
 * starts two independent async requests: one fills the text fields, up to three thumbnails and the
 * edit button; the other rebuilds the shared parentList and map the adapter reads. Tapping a
 * thumbnail opens a full-screen pager over all the journal's images. Tapping edit opens
 * EditJournalActivity with the loaded bean. On each resume, a set "REFRESH_EDITJOURNAL_0" flag
 * triggers a reload of the journal.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.journal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.telladex.yizhengcitymanagement.R;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.adapter.JournalSignAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.AttendanceByJournalBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.JournalInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;
import veltarix.ouzu.com.yizhengcitymanagement.widget.FullExpandableListView;

public class JournalInfoActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.iv_image2)
    ImageView ivImage2;
    @BindView(R.id.iv_image3)
    ImageView ivImage3;
    @BindView(R.id.tv_task_time)
    TextView tvTaskTime;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_task_address)
    TextView tvTaskAddress;
    @BindView(R.id.tvJournalTime)
    TextView tvJournalTime;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_task_content)
    TextView tvTaskContent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.expandablelistview)
    FullExpandableListView expandablelistview;

    /**
     * Journal id taken from the launching intent; both requests send it, so it must be set before
     * initData and initSignData run.
     */
    String id;
    /**
     * Stays null until the journal request succeeds; the click handler and edit screen read it
     * from here.
     */
    JournalInfoBean.DataBean data;
    /**
     * Group headers for the expandable list, one per attendance kind, in response order; the
     * adapter holds this same instance.
     */
    public List<String> parentList = new ArrayList<>();
    /**
     * Child rows keyed by attendance kind; shared by reference with the adapter, so it is refilled
     * in place rather than replaced.
     */
    public Map<String, List<AttendanceByJournalBean.DataBean.AttendanceListBean>> map = new HashMap<>();
    JournalSignAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journal_info);
        ButterKnife.bind(this);
        // Order matters: the id must exist before any request, and initView must create the
        // adapter before dealData can call notifyDataSetChanged on it.
        initPutExtra();
        initView();
        initData();
        initSignData();
    }

    private void initPutExtra() {
        id = getIntent().getStringExtra("id");
    }

    private void initData() {
        Call<JournalInfoBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getJournalInfo(id);
        call.enqueue(new retrofit2.Callback<JournalInfoBean>() {
            @Override
            public void onResponse(Call<JournalInfoBean> call, Response<JournalInfoBean> response) {
                // Responses can arrive after the user has left; returning here keeps the callback
                // from touching views of a closing activity.
                if (isFinishing()) {
                    return;
                }
                if (response.body() != null) {
                    // A code of 1 is the only success case; any other code shows the server's
                    // message and leaves the screen unchanged.
                    if (response.body().getCode() == 1) {
                        data = response.body().getData();
                        initViewData();

                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<JournalInfoBean> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                showToast(R.string.network_anomaly);
            }
        });
    }


    /**
     * 考情打卡
     */
    private void initSignData() {
        Call<AttendanceByJournalBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class)
                .getAttendanceByJournal(userBean.getAccess_token(), id);
        call.enqueue(new retrofit2.Callback<AttendanceByJournalBean>() {
            @Override
            public void onResponse(Call<AttendanceByJournalBean> call, Response<AttendanceByJournalBean> response) {
                if (isFinishing()) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        dealData(response.body().getData());
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<AttendanceByJournalBean> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                showToast(R.string.network_anomaly);
            }
        });
    }

    /**
     * Turns the attendance groups into header and child collections. A null list leaves the
     * previous contents in place. If two groups share a kind, parentList gets that kind twice,
     * while the map keeps only the later group's list.
     */
    private void dealData(List<AttendanceByJournalBean.DataBean> data) {
        if (data != null) {
            // Both collections are cleared, not reassigned, because the adapter built in initView
            // keeps references to these exact objects.
            parentList.clear();
            map.clear();
            for (int i = 0; i < data.size(); i++) {
                parentList.add(data.get(i).getAttendance_kind());
                map.put(data.get(i).getAttendance_kind(), data.get(i).getAttendance_list());
            }
            // Without this notify the adapter would keep drawing the old groups even though its
            // backing data changed.
            adapter.notifyDataSetChanged();
        }
    }

    private void initViewData() {

        if (data != null) {
            tvTaskAddress.setText(data.getName());
            tvTaskName.setText(data.getUsername());
            tvTaskContent.setText(data.getJournal_content());
            // Shows at most three images in fixed slots. Example: with 2 entries, slots 1 and 2
            // load images and slot 3 is hidden; with 5 entries only the first three appear, though
            // the pager still gets all five.
            if (data.getJournal_image().size() == 0) {
                llImage.setVisibility(View.GONE);
            } else {
                llImage.setVisibility(View.VISIBLE);
                if (data.getJournal_image().size() >= 1) {
                    ivImage1.setVisibility(View.VISIBLE);
                    // Each path is prefixed with the image host; one drawable serves as both
                    // placeholder and error image.
                    Glide.with(JournalInfoActivity.this).load(AppContents.getHostImageUrl() + data.getJournal_image().get(0)).error(R.drawable.pic_mortp_liebiao)
                            .placeholder(R.drawable.pic_mortp_liebiao).into(ivImage1);

                    if (data.getJournal_image().size() >= 2) {
                        ivImage2.setVisibility(View.VISIBLE);
                        Glide.with(JournalInfoActivity.this).load(AppContents.getHostImageUrl() + data.getJournal_image().get(1)).error(R.drawable.pic_mortp_liebiao)
                                .placeholder(R.drawable.pic_mortp_liebiao).into(ivImage2);


                        if (data.getJournal_image().size() >= 3) {
                            ivImage3.setVisibility(View.VISIBLE);
                            Glide.with(JournalInfoActivity.this).load(AppContents.getHostImageUrl() + data.getJournal_image().get(2)).error(R.drawable.pic_mortp_liebiao)
                                    .placeholder(R.drawable.pic_mortp_liebiao).into(ivImage3);
                        } else {
                            ivImage3.setVisibility(View.GONE);
                        }
                    } else {
                        ivImage2.setVisibility(View.GONE);
                        ivImage3.setVisibility(View.GONE);
                    }
                } else {
                    ivImage1.setVisibility(View.GONE);
                    ivImage2.setVisibility(View.GONE);
                    ivImage3.setVisibility(View.GONE);
                }
            }
            tvTaskTime.setText(DateUtils.getAfterTimeThree(data.getCreatetime()));
            // The edit button is shown only when the journal's owner matches the logged-in user;
            // INVISIBLE keeps its space in the bar so the layout does not shift.
            if (data.getU_id() == userBean.getId()) {
                //自己发布的任务
                llRight.setVisibility(View.VISIBLE);

            } else {
                llRight.setVisibility(View.INVISIBLE);
            }
            // The server value is in seconds, so it is multiplied by 1000 for Date's milliseconds.
            // A value of 0 or less leaves the field's text untouched.
            if (data.getJournalTime() > 0) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                tvJournalTime.setText(format.format(new Date(data.getJournalTime() * 1000)));
            }
        }

    }

    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("日志详情");
        tvRight.setText("修改");
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.iocn_bji);
        // The adapter receives the same list and map objects that dealData later refills.
        adapter = new JournalSignAdapter(this, parentList, map);
        expandablelistview.setAdapter(adapter);
    }

    @OnClick({R.id.iv_image1, R.id.iv_image2, R.id.iv_image3, R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image1:
                // Each size check stops a tap on a slot from asking for an index the image list
                // lacks; before the detail has arrived there is nothing to show.
                if (data != null && data.getJournal_image().size() >= 1) {
                    lookMoKuaiImage(0, data.getJournal_image());
                }
                break;
            case R.id.iv_image2:
                if (data != null && data.getJournal_image().size() >= 2) {
                    lookMoKuaiImage(1, data.getJournal_image());
                }
                break;
            case R.id.iv_image3:
                if (data != null && data.getJournal_image().size() >= 3) {
                    lookMoKuaiImage(2, data.getJournal_image());
                }
                break;
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                //修改  编辑页面
                if (data != null) {
                    Intent intent = new Intent(JournalInfoActivity.this, EditJournalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", data);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Opens the full-screen pager at index num over every image of the journal. Entries map
     * one-to-one to pager pages, so num matches the tapped slot.
     */
    private void lookMoKuaiImage(int num, List<String> imageList) {
        final ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            // Empty paths become "" instead of being dropped; that keeps later indices aligned.
            // Example: ["a", "", "c"] with num 2 still opens on "c".
            if (!TextUtils.isEmpty(imageList.get(i))) {
                images.add(AppContents.getHostImageUrl() + imageList.get(i));
            } else {
                images.add("");
            }
        }
        PictureConfig needDownload = new PictureConfig.Builder().setListData(images)
                .setPosition(num) // 图片标记位置
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(false)
                .setPlacrHolder(R.drawable.icon_sjnd)
                .build();
        ImagePagerActivity.startActivity(JournalInfoActivity.this, needDownload);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-null flag under this key makes the journal fetch run again; the attendance groups
        // are not reloaded here.
        if (mApp.getActivityIntent("REFRESH_EDITJOURNAL_0") != null) {
            initData();
        }
    }

}
