/*
 * Shows one progress entry of a task, with its images and replies, and lets the signed-in user
 * post a reply. onCreate reads the progress id and task id from the Intent, builds the views and
 * the adapter, then requests the entry; on success initDataView fills the screen and deletes the
 * matching TaskTable rows. A layout listener compares the window's visible height with the largest
 * and smallest heights seen so far, which switches the bottom bar between the operation row and
 * the reply input as the keyboard opens and closes. A successful reply is appended to viewData
 * locally and the screen is rendered again, with no new request.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.adapter.MyProgressLiuYanAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.db.TaskTable;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignInBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskScheduleInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * 任务流转留言
 */
public class TaskProgressInfoActivity extends BaseActivity {
    public static String REFRESH_TASKPROGRESSINFO_0="REFRESH_TASKPROGRESSINFO_0";
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_task_stasts)
    TextView tvTaskStasts;
    @BindView(R.id.tv_task_address)
    TextView tvTaskAddress;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_task_content)
    TextView tvTaskContent;
    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.iv_image2)
    ImageView ivImage2;
    @BindView(R.id.iv_image3)
    ImageView ivImage3;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.tv_task_time)
    TextView tvTaskTime;
    @BindView(R.id.recy_task_liuyan)
    RecyclerView recyTaskLiuyan;
    @BindView(R.id.ed_liuyaninfo)
    EditText edLiuyaninfo;
    @BindView(R.id.bt_sendout)
    Button btSendout;
    @BindView(R.id.ll_creatliuyan)
    LinearLayout llCreatliuyan;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;

    MyProgressLiuYanAdapter adapter;
    String id;//进度id
    String task_id;//任务id
    ProgressDialog mProDialog;
    TaskScheduleInfoBean.DataBean viewData;
    /**
     * This is the same instance the adapter holds, so it is refilled in place with clear and
     * addAll and never reassigned.
     */
    List<TaskScheduleInfoBean.DataBean.ReplyBean> list = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskprogress_info);
        ButterKnife.bind(this);

        initPutExtra();
        // initView creates the adapter before initData starts the request, so the adapter already
        // exists when initDataView calls notifyDataSetChanged.
        initView();
        initData();
    }

    private void initPutExtra() {
        id = getIntent().getStringExtra("id");
        task_id = getIntent().getStringExtra("task_id");
    }

    private void initData() {
        Call<TaskScheduleInfoBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getTaskScheduleInfo(id);
        call.enqueue(new retrofit2.Callback<TaskScheduleInfoBean>() {
            @Override
            public void onResponse(Call<TaskScheduleInfoBean> call, Response<TaskScheduleInfoBean> response) {
                // The response can arrive after the activity has started finishing, so views and
                // toasts are only touched while it is still live.
                if (!isFinishing()) {
                    if (response.body() != null) {
                        // A code of 1 means success; any other code shows the server's message and
                        // leaves the screen unchanged.
                        if (response.body().getCode() == 1) {
                            viewData = response.body().getData();
                            initDataView();
                        } else {
                            showToast(response.body().getMessage());
                        }
                    } else {
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<TaskScheduleInfoBean> call, Throwable t) {
                if (!isFinishing()) {
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    private void initDataView() {
        // Only status 0 is shown as in progress; every other value is shown as completed.
        if (viewData.getStatus() == 0) {
            tvTaskStasts.setText("进行中");
        } else {
            tvTaskStasts.setText("已完成");
        }
        tvTaskAddress.setText(viewData.getName());
        tvTaskName.setText(viewData.getUsername());
        tvTaskContent.setText(viewData.getContent());
        // No images hides the whole row. With one or two images, only the first slots get a
        // picture. A fourth or later image is never shown here, but it can still be reached in the
        // pager.
        if (viewData.getImage_url().size() == 0) {
            llImage.setVisibility(View.GONE);
        } else if (viewData.getImage_url().size() >= 1) {
            // The stored path is relative, so the host image URL is put in front of it. The same
            // drawable stands in while loading and when loading fails.
            Glide.with(this).load(AppContents.getHostImageUrl() + viewData.getImage_url().get(0))
                    .error(R.drawable.pic_mortp_liebiao)
                    .placeholder(R.drawable.pic_mortp_liebiao)
                    .into(ivImage1);
            if (viewData.getImage_url().size() >= 2) {
                Glide.with(this).load(AppContents.getHostImageUrl() + viewData.getImage_url().get(1))
                        .error(R.drawable.pic_mortp_liebiao)
                        .placeholder(R.drawable.pic_mortp_liebiao)
                        .into(ivImage2);
                if (viewData.getImage_url().size() >= 3) {
                    Glide.with(this).load(AppContents.getHostImageUrl() + viewData.getImage_url().get(2))
                            .error(R.drawable.pic_mortp_liebiao)
                            .placeholder(R.drawable.pic_mortp_liebiao)
                            .into(ivImage3);
                }
            }
        }
        // create_time goes through dataOneTwo, and the result is parsed as a long before
        // getAfterTimeThree formats it; Long.parseLong throws if that string is not a plain
        // integer.
        tvTaskTime.setText(DateUtils.getAfterTimeThree(Long.parseLong(DateUtils.dataOneTwo(viewData.getCreate_time()))));
        // initDataView runs again after every sent reply, so clearing first keeps the replies from
        // being added twice.
        list.clear();
        list.addAll(viewData.getReply());
        adapter.notifyDataSetChanged();
        String userId = "";
        // With no stored user info, userId stays empty and the delete below is still issued with
        // that value.
        SignInBean.DataBean userInfo = MyApplication.getAppInstance().getUserInfo();
        if (userInfo != null) {
            userId = String.valueOf(userInfo.getId());
        }
        // Removes local TaskTable rows matching this user, task id and progress id. It runs every
        // time the entry is rendered, including after a reply.
        TaskTable.deleteByScheduleId(getContentResolver(), userId, task_id, id);

    }

    private void initView() {
        tvTitle.setText("任务进度详情");
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        // Example: the first layout has a visible height of 1800 while maxSize is 0, so maxSize
        // becomes 1800 and the operation row shows. The keyboard shrinks it to 1000, below
        // maxSize, so minSize becomes 1000 and the input row shows. Closing the keyboard gives
        // 1800 again, which is not below maxSize, so maxSize is set again and the operation row
        // returns.
        llMain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                llMain.getWindowVisibleDisplayFrame(r);
                if (maxSize > r.height()) {
                    minSize = r.height();
                } else {
                    maxSize = r.height();
                }
                if(maxSize==r.height()){
                    llCreatliuyan.setVisibility(View.GONE);
                    llOperation.setVisibility(View.VISIBLE);
                }
                if(minSize==r.height()){
                    llOperation.setVisibility(View.GONE);
                    llCreatliuyan.setVisibility(View.VISIBLE);
                }
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止竖向滑动
                return false;
            }
        };
        recyTaskLiuyan.setLayoutManager(linearLayoutManager);
        // The adapter reads straight from list, so later changes only need notifyDataSetChanged.
        adapter = new MyProgressLiuYanAdapter(this, list);
        recyTaskLiuyan.setAdapter(adapter);
    }

    @OnClick({R.id.ll_left, R.id.ll_right, R.id.iv_image1, R.id.iv_image2, R.id.iv_image3, R.id.ll_addprogress, R.id.ll_assessment, R.id.ll_liuyan, R.id.bt_sendout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_addprogress:
                startActivity(new Intent(this, TaskInfoActivity.class)
                        .putExtra("id", task_id));
                break;
            case R.id.iv_image1:
                // Each image slot opens the pager only if an image exists at that index, so taps
                // on empty slots do nothing.
                if (viewData != null && viewData.getImage_url().size() >= 1) {
                    lookMoKuaiImage(0, viewData.getImage_url());
                }
                break;
            case R.id.iv_image2:
                if (viewData != null && viewData.getImage_url().size() >= 2) {
                    lookMoKuaiImage(1, viewData.getImage_url());
                }
                break;
            case R.id.iv_image3:
                if (viewData != null && viewData.getImage_url().size() >= 3) {
                    lookMoKuaiImage(2, viewData.getImage_url());
                }
                break;
            case R.id.ll_liuyan:
                // The EditText is made focusable before focus is requested. Opening the keyboard
                // then shrinks the visible frame, and the layout listener swaps in the input row.
                edLiuyaninfo.setFocusable(true);
                edLiuyaninfo.setFocusableInTouchMode(true);
                edLiuyaninfo.requestFocus();
                edLiuyaninfo.findFocus();
                showInputMethod(edLiuyaninfo);
                break;
            case R.id.bt_sendout:
                //发送留言
                String liuyanInfo = edLiuyaninfo.getText().toString().trim();
                // The text is trimmed first, so a message of only spaces counts as empty.
                if (TextUtils.isEmpty(liuyanInfo)) {
                    showToast("请输入留言内容");
                } else {
                    sendOutLiuYan(liuyanInfo);
                    hideInputMethod(getCurrentFocus());
                    // sendOutLiuYan has already received the text, so clearing the field here does
                    // not change the request in flight.
                    edLiuyaninfo.setText("");
                }
                break;
        }
    }

    /**
     * Shows a modal progress dialog and posts the reply with the progress id and userBean's access
     * token. On code 1 it builds a reply from the current user's photo, username, name and the
     * current time. That reply is added to viewData's list and the screen is redrawn, so the new
     * entry appears without reloading from the server.
     */
    private void sendOutLiuYan(String liuyanInfo) {
        mProDialog = ProgressDialog.show(this, "留言", "留言发布中...");
        Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).setTaskScheduleReply(id, liuyanInfo, userBean.getAccess_token());
        call.enqueue(new retrofit2.Callback<VcodeBean>() {
            @Override
            public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                if (!isFinishing()) {
                    // The dialog is dismissed on both the success and failure paths, but only
                    // while the activity is not finishing.
                    mProDialog.dismiss();
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            TaskScheduleInfoBean.DataBean.ReplyBean bean = new TaskScheduleInfoBean.DataBean.ReplyBean();
                            bean.setHead_photo(userBean.getHead_photo());
                            bean.setContent(liuyanInfo);
                            bean.setUname(userBean.getUsername());
                            bean.setName(userBean.getName());
                            // The reply time comes from the device clock, formatted through
                            // getStrTimeFive, not from the server.
                            bean.setCreate_time(DateUtils.getStrTimeFive("" + DateUtils.getTime()));
                            if (viewData != null) {
                                List<TaskScheduleInfoBean.DataBean.ReplyBean> oldlist = viewData.getReply();
                                oldlist.add(bean);
                                viewData.setReply(oldlist);
                                initDataView();
                            }
                            showToast("留言成功");

                        } else {
                            showToast(response.body().getMessage());
                        }
                    } else {
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<VcodeBean> call, Throwable t) {
                if (!isFinishing()) {
                    mProDialog.dismiss();
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, if the focused view is an EditText and the touch falls outside its vertical
        // band, the keyboard is hidden, any unsent text is discarded and focus is dropped. The
        // press is always passed on afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            View v = getCurrentFocus();
            //用来判断该次点击是否在edittext区域之内，不再的话则隐藏键盘（只要点击EditText以外的区域，就隐藏软件盘）
                if (isShouldHideInput(v, ev)) {
                    hideInputMethod(v);
                    edLiuyaninfo.setText("");
                    edLiuyaninfo.clearFocus();
                }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only for a focused EditText touched outside it; any other view, or null, gives
     * false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Only the vertical position is compared. Example: top 1500 and height 120 give a
            // bottom of 1620, so y=1550 returns false and y=800 returns true. A y exactly on top
            // or bottom counts as outside.
            return !(event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Both start at 0, so the first layout pass always sets maxSize. minSize stays 0 until a
     * smaller visible height appears.
     */
    private int maxSize = 0;
    private int minSize = 0;

    /**
     * Builds full URLs for every path and keeps empty entries as empty strings, so each index
     * still matches num. The pager then opens at num, with a page counter and without download.
     */
    private void lookMoKuaiImage(int num, List<String> imageList) {
        ArrayList<String> images =new ArrayList<>();
        for(int i=0;i<imageList.size();i++){
            if(!TextUtils.isEmpty(imageList.get(i))){
                images.add(AppContents.getHostImageUrl()+imageList.get(i));
            }else {
                images.add("");
            }
        }
        PictureConfig config=new PictureConfig.Builder()
                .setListData(images)
                .setPosition(num)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(false)
                .setPlacrHolder(R.drawable.icon_sjnd)
                .build();
        ImagePagerActivity.startActivity(TaskProgressInfoActivity.this,config);
    }
}
