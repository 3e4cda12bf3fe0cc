/*
 * Hosts the tool-box menu screen. onCreate loads the user's role data over Retrofit and registers
 * a ContentObserver on LeaveTable.CONTENT_URI, and onDestroy unregisters it. The clock, sign and
 * trajectory entries need that role data to have arrived, while the other entries open their
 * screens at once. upLeave recounts LeaveTable rows for the current user into two badges, and it
 * runs whenever the observed table changes and on every onResume.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.db.LeaveTable;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.PermissionBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignInBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine.AttendanceInfoActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine.MineAttendanceActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine.MineMailActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class ToolBoxActivity extends BaseActivity {
    /**
     * Stays null until a response with code 1 arrives, and a failed or rejected request leaves it
     * null for good. While it is null, taps on the clock, sign and trajectory entries do nothing
     * and show no message.
     */
    PermissionBean.AuthBean authBean;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_mineleavenum)
    TextView tvMineleavenum;
    @BindView(R.id.ll_mineleavenum)
    LinearLayout llMineleavenum;
    @BindView(R.id.tv_leavenum)
    TextView tvLeavenum;
    @BindView(R.id.ll_leavenum)
    LinearLayout llLeavenum;

    /**
     * Public and non-final, and used only as the key that onResume passes to
     * mApp.setActivityIntent.
     */
    public static String REFRESH_TOOLBOX_1="REFRESH_TOOLBOX_1";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbox);
        ButterKnife.bind(ToolBoxActivity.this);
        // initView must run after ButterKnife.bind, because it writes to the bound views. The
        // observer is registered last and stays registered until onDestroy.
        initView();
        initData();
        regDataChangeListener();
    }
    private  void initData(){
        // The access token comes from userBean, which this class reads but does not assign, so it
        // comes from BaseActivity.
        Call<PermissionBean> call= RetrofitUtil.getInstance().create(RetrofitInterface.class).getUserRole(userBean.getAccess_token());
        call.enqueue(new Callback<PermissionBean>() {
            @Override
            public void onResponse(Call<PermissionBean> call, Response<PermissionBean> response) {
                // The callback can arrive after the user has left the screen, so a finishing
                // activity ignores it and shows no toast.
                if(isFinishing()){
                    return;
                }
                // Only code 1 counts as success. A null body, any other code and a network failure
                // all show the same toast and leave authBean unchanged.
                if(response.body()!=null){
                    if(response.body().getCode()==1){
                        authBean=response.body().getAuth();
                    }else {
                        showToast("获取权限失败");
                    }
                }else {
                    showToast("获取权限失败");

                }
            }

            @Override
            public void onFailure(Call<PermissionBean> call, Throwable t) {

                if(isFinishing()){
                    return;
                }
                showToast("获取权限失败");

            }
        });
    }

    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_return);
        tvTitle.setText("工具箱");
    }

    @OnClick({R.id.ll_clockbox, R.id.ll_signbox, R.id.ll_trajectory_box, R.id.ll_commonbox, R.id.ll_leavebox,R.id.ll_leaveapprovalbox,  R.id.ll_embox, R.id.ll_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_clockbox:
                // Without role data the tap is dropped, because each target screen receives one
                // role value from authBean as an extra.
                if(authBean!=null){
                    startActivity(new Intent(ToolBoxActivity.this,ClockShowActivity.class)
                            .putExtra("clock_role",authBean.getClock_role()));
                }
                break;
            case R.id.ll_signbox:
                if(authBean!=null){
                    startActivity(new Intent(ToolBoxActivity.this,SignHistoryActivity.class).putExtra("box",1).putExtra("attendance_role",authBean.getAttendance_role()));
                }
                break;
            case R.id.ll_trajectory_box:
                if(authBean!=null){
                    startActivity(new Intent(ToolBoxActivity.this,TrajectoryActivity.class)
                            .putExtra("type",authBean.getTrail_role()));
                }
                break;
            case R.id.ll_commonbox:
                startActivity(new Intent(ToolBoxActivity.this,BeOnDutyActivity.class));
                break;
            case R.id.ll_leavebox:
                // The leave and leave-approval entries open the same MineAttendanceActivity and
                // differ only in the "type" extra, 1 or 2.
                startActivity(new Intent(ToolBoxActivity.this,MineAttendanceActivity.class).putExtra("type",1));
                break;
            case R.id.ll_leaveapprovalbox:
                startActivity(new Intent(ToolBoxActivity.this,MineAttendanceActivity.class).putExtra("type",2));
                break;
            case R.id.ll_embox:
                // The mail screen opens only when both READ_CONTACTS and WRITE_CONTACTS are
                // already granted. Otherwise both are requested with code 200, and a later tap
                // checks them again.
                if (ContextCompat.checkSelfPermission(ToolBoxActivity.this, Manifest.permission.READ_CONTACTS)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ToolBoxActivity.this, Manifest.permission.WRITE_CONTACTS)
                        == PackageManager.PERMISSION_GRANTED
                        ) {
                    startActivity(new Intent(ToolBoxActivity.this, MineMailActivity.class));
                }else{
                    ActivityCompat.requestPermissions(ToolBoxActivity.this,
                            new String[]{Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS}, 200);
                }
                break;
            case R.id.ll_left:
                finish();
                break;
        }

    }

    /**
     * The Handler is created while the activity is being constructed on the main thread, so
     * onChange runs there and upLeave can update the views directly.
     */
    ContentObserver contentObserver=new ContentObserver(new Handler()) {
          @Override
          public void onChange(boolean selfChange) {
              super.onChange(selfChange);
              upLeave();
          }
      };

    public void upLeave(){
        // If there is no user info, the id stays an empty string and is still passed to both
        // counts.
        String mationg_id="";
        SignInBean.DataBean dataBean=MyApplication.getAppInstance().getUserInfo();
        if(dataBean!=null){
            mationg_id=String.valueOf(dataBean.getId());
        }
        // The status "2" count drives llLeavenum and the status "1" count drives llMineleavenum,
        // so the variable suffixes do not match the status values.
        int notreadsize1= LeaveTable.getRowsCountByStatus(getContentResolver(),mationg_id,"2");
        int notreadsize2= LeaveTable.getRowsCountByStatus(getContentResolver(),mationg_id,"1");
        // Each badge follows the same rule: 0 hides it, 7 shows "7" and 150 is capped to "99+".
        if(notreadsize2==0){
            llMineleavenum.setVisibility(View.GONE);
        }else {
            llMineleavenum.setVisibility(View.VISIBLE);

            if(notreadsize2>99){
                tvMineleavenum.setText("99+");
            }else {
                tvMineleavenum.setText(notreadsize2+"");
            }
        }
        if(notreadsize1==0){
            llLeavenum.setVisibility(View.GONE);
        }else {
            llLeavenum.setVisibility(View.VISIBLE);
            if(notreadsize1>99){
                tvLeavenum.setText("99+");
            }else {
                tvLeavenum.setText(notreadsize1+"");
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // If either attendance screen has left a refresh intent, the badges are recounted and this
        // screen records its own refresh key with value 1.
        if(mApp.getActivityIntent(MineAttendanceActivity.REFRESH_MINEATTENDANCE_0)!=null
                ||mApp.getActivityIntent(AttendanceInfoActivity.REFRESH_ATTENDANCEINFO_2)!=null){
            upLeave();
            mApp.setActivityIntent(REFRESH_TOOLBOX_1,1);
        }
        upLeave();

    }
    private void regDataChangeListener() {
        ContentResolver cr = getContentResolver();
        // With notifyForDescendants set to false, only changes reported on CONTENT_URI itself
        // trigger onChange, and changes on child URIs do not.
        cr.registerContentObserver(LeaveTable.CONTENT_URI, false, contentObserver);
    }
    @Override
    protected void onDestroy() {
        // The observer must be unregistered here, because otherwise the resolver keeps calling
        // upLeave on views of a destroyed activity.
        ContentResolver cr = getContentResolver();
        if (cr != null) {
            cr.unregisterContentObserver(contentObserver);
        }
        super.onDestroy();
    }
}
