/*
 * Shows the signed-in user's profile header from the application's stored user info: the avatar,
 * the username, and the name field in the address view. Each menu row starts its own screen. The
 * points label is loaded from the server by upPoints, which runs on every onResume and whenever
 * the fragment is shown again after being hidden. Opening mail first needs both contacts
 * permissions; without them, the tap only asks for them.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;
import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseFragment;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.MyPointsBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine.MineAttendanceActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine.MineClothingActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine.MineCollectionActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine.MineJournalActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine.MineMailActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine.MineNoticeActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine.MineScheduleActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine.MineScoreActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine.MineSettingActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine.MineTaskActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine.MyUserInfoActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;
import veltarix.ouzu.com.yizhengcitymanagement.widget.GlideCircleTransform;

public class MineFragment extends BaseFragment {


    @BindView(R.id.iv_mine_head)
    ImageView ivMineHead;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_address)
    TextView tvMineAddress;
    @BindView(R.id.tv_mine_score)
    TextView tvMineScore;
    @BindView(R.id.ll_mine_task)
    LinearLayout llMineTask;
    @BindView(R.id.ll_mine_schedule)
    LinearLayout llMineSchedule;
    @BindView(R.id.ll_mine_attendance)
    LinearLayout llMineAttendance;
    @BindView(R.id.ll_mine_mail)
    LinearLayout llMineMail;
    @BindView(R.id.ll_mine_journal)
    LinearLayout llMineJournal;
    @BindView(R.id.ll_mine_collection)
    LinearLayout llMineCollection;
    @BindView(R.id.ll_mine_clothing)
    LinearLayout llMineClothing;
    @BindView(R.id.ll_mine_setting)
    LinearLayout llMineSetting;
    View view;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike the journal tab, the view is inflated and bound anew on every call, so initView
        // re-reads the user info each time the view is created.
        view = inflater.inflate(R.layout.fragment_mine, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The avatar URL is the host image prefix followed by the user's head_photo path.
        // pic_mortx shows while loading and on failure, and GlideCircleTransform crops the image
        // to a circle. Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(AppContents.getHostImageUrl() + MyApplication.getAppInstance().getUserInfo().getHead_photo()).error(R.drawable.pic_mortx).placeholder(R.drawable.pic_mortx).bitmapTransform(new GlideCircleTransform(getContext())).into(ivMineHead);
        tvMineName.setText(MyApplication.getAppInstance().getUserInfo().getUsername());
        // The address label shows the user info's name field, while tvMineName shows the username.
        tvMineAddress.setText(MyApplication.getAppInstance().getUserInfo().getName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * ll_mine_notice has no bound field, but ButterKnife still finds it by id in the inflated
     * view.
     */
    @OnClick({R.id.iv_mine_head, R.id.ll_mine_task, R.id.ll_mine_schedule, R.id.ll_mine_attendance, R.id.ll_mine_mail, R.id.ll_mine_journal, R.id.ll_mine_collection, R.id.ll_mine_clothing, R.id.ll_mine_notice, R.id.tv_mine_score, R.id.ll_mine_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mine_head:
                startActivity(new Intent(getContext(), MyUserInfoActivity.class));
                break;
            case R.id.ll_mine_task:
                startActivity(new Intent(getContext(), MineTaskActivity.class));
                break;
            case R.id.ll_mine_schedule:
                startActivity(new Intent(getContext(), MineScheduleActivity.class));
                break;
            case R.id.ll_mine_attendance:
                startActivity(new Intent(getContext(), MineAttendanceActivity.class));
                break;
            case R.id.ll_mine_mail:
                // Both read and write contacts must be granted. If either is missing, both are
                // requested and this tap opens nothing, so the user must tap again after granting.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    // The request goes through the activity, so its result, with code 200, arrives
                    // at the activity's callback rather than this fragment's.
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS},
                            200);

                } else {
                    startActivity(new Intent(getContext(), MineMailActivity.class));
                }
                break;
            case R.id.ll_mine_journal:
                startActivity(new Intent(getContext(), MineJournalActivity.class));
                break;
            case R.id.ll_mine_collection:
                startActivity(new Intent(getContext(), MineCollectionActivity.class));
                break;
            case R.id.ll_mine_clothing:
                startActivity(new Intent(getContext(), MineClothingActivity.class));
                break;
            case R.id.ll_mine_notice:
                startActivity(new Intent(getContext(), MineNoticeActivity.class));
                break;
            case R.id.ll_mine_setting:
                startActivity(new Intent(getContext(), MineSettingActivity.class));
                break;
            case R.id.tv_mine_score:
                startActivity(new Intent(getContext(), MineScoreActivity.class));
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            upPoints();
        }
    }

    /**
     * Fetches the points asynchronously using the stored access token. Retrofit on Android
     * delivers callbacks on the main thread, so the label can be set directly in onResponse.
     */
    private void upPoints() {
        Call<MyPointsBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class)
                .getMyPoints(mApp.getUserInfo().getAccess_token());
        call.enqueue(new Callback<MyPointsBean>() {
            @Override
            public void onResponse(Call<MyPointsBean> call, Response<MyPointsBean> response) {
                // The reply can arrive after the user has left; returning when the activity is
                // gone or finishing keeps the callback off the views of a closed screen.
                if (getActivity()==null||getActivity().isFinishing()){
                    return;
                }
                // A missing body, or any code other than 1, leaves the label unchanged. With code
                // 1 and data 120, the label reads "积分：120".
                if(response.body() == null){
                    return;
                }else if(response.body().getCode() == 1){
                    tvMineScore.setText("积分："+response.body().getData());
                }else{
                }
            }

            @Override
            public void onFailure(Call<MyPointsBean> call, Throwable t) {
                // Nothing else happens on failure, so the label keeps its previous text.
                if (getActivity()==null||getActivity().isFinishing()){
                    return;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the points each time the fragment resumes, in addition to the unhide path.
        upPoints();
        // A non-null intent under this key makes the avatar load again, with the same URL rule as
        // initView, so a changed head_photo is picked up.
        if(MyApplication.getAppInstance().getActivityIntent("REFRESH_MYUSERINFO_0")!=null){
            Glide.with(this).load(AppContents.getHostImageUrl() + MyApplication.getAppInstance().getUserInfo().getHead_photo()).error(R.drawable.pic_mortx).placeholder(R.drawable.pic_mortx).bitmapTransform(new GlideCircleTransform(getContext())).into(ivMineHead);
        }
    }
}
