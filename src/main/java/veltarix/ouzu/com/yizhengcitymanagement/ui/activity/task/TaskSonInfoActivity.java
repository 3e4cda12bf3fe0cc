/*
 * Shows one sub-task's details and lets the user comment on it, bookmark it, view its pictures and
 * open its people lists. onCreate reads the task id, builds the views and fires one Retrofit
 * request; when it succeeds the response's data is stored in viewData and setViewData paints every
 * widget from it. Later actions (posting a comment, toggling the bookmark) update viewData in
 * place and repaint through setViewData or the same widgets, not by reloading. A layout listener
 * compares the visible window height with the largest and smallest seen so far to tell whether the
 * soft keyboard is open. It then swaps the bottom bar between the operation buttons and the
 * comment input row.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.adapter.MyLiuYanAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

public class TaskSonInfoActivity extends BaseActivity {

    @BindView(R.id.tv_task_stasts)
    TextView tvTaskStasts;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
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
    @BindView(R.id.tv_expiretiem)
    TextView tvExpiretiem;
    @BindView(R.id.tv_task_time)
    TextView tvTaskTime;
    @BindView(R.id.tv_surplustiem)
    TextView tvSurplustiem;
    @BindView(R.id.tv_nember)
    TextView tvNember;
    @BindView(R.id.tv_pregrss)
    TextView tvPregrss;
    @BindView(R.id.recy_task_liuyan)
    RecyclerView recyTaskLiuyan;
    @BindView(R.id.ed_liuyaninfo)
    EditText edLiuyaninfo;
    @BindView(R.id.bt_sendout)
    Button btSendout;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.ll_creatliuyan)
    LinearLayout llCreatliuyan;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;


    /**
     * Largest and smallest visible window heights seen by the layout listener; both start at 0, so
     * the first layout always records the full height as maxSize.
     */
    private int maxSize = 0;
    private int minSize = 0;

    /**
     * Null until initData's request succeeds; setViewData and the click handlers read it.
     */
    TaskInfoBean.DataBean viewData;
    MyLiuYanAdapter adapter;
    /**
     * The same list object is handed to the adapter, so it must be refilled in place, never
     * reassigned.
     */
    List<TaskInfoBean.DataBean.ContentValueBean> list = new ArrayList<>();
    /**
     * Task id from the launching Intent, sent with the load, comment and bookmark requests.
     */
    String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskson_info);
        ButterKnife.bind(this);
        // Read before initData, whose request needs it; initView runs first so the adapter exists
        // before setViewData can fill it.
        id = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    void initData() {
        Call<TaskInfoBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getTaskInfo(id, userBean.getAccess_token());
        call.enqueue(new Callback<TaskInfoBean>() {
            @Override
            public void onResponse(Call<TaskInfoBean> call, Response<TaskInfoBean> response) {
                // Callbacks can arrive after the user has left; skipping them then avoids touching
                // views or toasting for a closing screen.
                if (!isFinishing()) {
                    if (response.body() != null) {
                        // A code of 1 is the only success case; any other code shows the server's
                        // message and leaves the screen empty.
                        if (response.body().getCode() == 1) {
                            viewData = response.body().getData();
                            setViewData();
                        } else {
                            showToast(response.body().getMessage());
                        }
                    } else {
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<TaskInfoBean> call, Throwable t) {
                if (!isFinishing()) {
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    private void initView() {
        tvTitle.setText("子任务详情");
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);

        llMain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                llMain.getWindowVisibleDisplayFrame(r);//获取到屏幕显示区域
                // Example: full height 1800, keyboard opens to 1100; 1800 > 1100 so minSize
                // becomes 1100 and the input row shows. When it closes, 1800 is not below maxSize,
                // so maxSize stays 1800 and the operation row returns.
                if (maxSize > r.height()) { //r.height()会因为Window加载的View 的变化而变化，有时候增，有时候减少..(例如隐藏布局时)
                    minSize = r.height();
                } else {
                    maxSize = r.height();
                }

                if (maxSize == r.height()) {
                    llCreatliuyan.setVisibility(View.GONE);
                    llOperation.setVisibility(View.VISIBLE);
                }

                if (minSize == r.height()) {
                    llOperation.setVisibility(View.GONE);
                    llCreatliuyan.setVisibility(View.VISIBLE);
                }
            }
        });

        // The watcher field is set at construction, before onCreate, so it is already non-null
        // here.
        edLiuyaninfo.addTextChangedListener(watcher);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyTaskLiuyan.setLayoutManager(layoutManager);
        // The adapter keeps a reference to list, which setViewData later clears and refills.
        adapter = new MyLiuYanAdapter(this, list);
        recyTaskLiuyan.setAdapter(adapter);
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String info = s.toString();
            // The one button doubles as send and cancel: with text it reads as send, when empty as
            // cancel, and its click handler only hides the keyboard in that case.
            if (info != null && info.length() != 0) {
                btSendout.setText("发送");
            } else {
                btSendout.setText("取消");
            }
        }
    };


    /**
     * 软键盘隐藏 的 处理
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every press outside the focused EditText the keyboard closes and any unsent draft is
        // cleared, not kept.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideInputMethod(v);
                edLiuyaninfo.setText("");
                edLiuyaninfo.clearFocus();
            }
            return super.dispatchTouchEvent(ev);
        }
        // For non-down events this repeats the usual order of letting the window's views handle
        // the touch first and falling back to the activity's onTouchEvent.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * vertical span; the test uses y alone, so a touch beside the field at the same height keeps
     * the keyboard open.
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
            // Both values are window coordinates. Example: top 1500, height 120 gives bottom 1620;
            // y 1550 keeps the keyboard, y 900 hides it, and y exactly 1500 counts as outside
            // because the bounds are strict.
            if (event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }


    @OnClick({R.id.iv_image1, R.id.iv_image2, R.id.iv_image3, R.id.ll_liuyan, R.id.bt_sendout,  R.id.ll_collection, R.id.ll_addprogress, R.id.ll_left, R.id.ll_personnel, R.id.ll_task_progress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image1:
                // The size checks make a tap on an image slot with no picture do nothing.
                if (viewData != null && viewData.getContent_image().size() >= 1) {
                    lookMoKuaiImage(0, viewData.getContent_image());
                }
                break;
            case R.id.iv_image2:
                if (viewData != null && viewData.getContent_image().size() >= 2) {
                    lookMoKuaiImage(1, viewData.getContent_image());
                }
                break;
            case R.id.iv_image3:
                if (viewData != null && viewData.getContent_image().size() >= 3) {
                    lookMoKuaiImage(2, viewData.getContent_image());
                }
                break;
            case R.id.ll_liuyan:
                // Making the field focusable and focusing it before showing the keyboard lets the
                // layout listener then switch the bar to the input row.
                edLiuyaninfo.setFocusable(true);
                edLiuyaninfo.setFocusableInTouchMode(true);
                edLiuyaninfo.requestFocus();
                edLiuyaninfo.findFocus();
                showInputMethod(edLiuyaninfo);
                break;
            case R.id.bt_sendout:
                String liuyanInfo = edLiuyaninfo.getText().toString().trim();
                if (liuyanInfo != null && liuyanInfo.length() != 0) {
                    // The draft text is passed by value, so clearing the field right after does
                    // not change what is sent; the field is cleared before the server replies.
                    sendOutLiuYan(liuyanInfo);
                    hideInputMethod(getCurrentFocus());
                    edLiuyaninfo.setText("");
                } else {
                    hideInputMethod(getCurrentFocus());
                }
                break;
            case R.id.ll_collection:  //收藏
                collectionTask();
                break;
            case R.id.ll_addprogress:
                // Opens the parent task, passing p_id as a string, not this sub-task's id.
                if (viewData != null) {
                    startActivity(new Intent(this, TaskInfoActivity.class).putExtra("id", "" + viewData.getP_id()));
                }
                break;
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_personnel:  //流转人员
                // Only opens the list screen when there is at least one person, passing the list
                // through the Bundle as Serializable.
                if (viewData != null && viewData.getForwarding_people() != null && viewData.getForwarding_people().size() != 0) {
                    Intent intent = new Intent(this, PersonnelActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) viewData.getForwarding_people());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.ll_task_progress: //审核人员
                if (viewData != null && viewData.getReview_people() != null && viewData.getReview_people().size() != 0) {
                    Intent intent = new Intent(this, PersonnelActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) viewData.getReview_people());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

        }
    }

    private void sendOutLiuYan(final String liuyanInfo) {
        if (viewData == null) {
            return;
        }
        // Sends both this screen's id and the task's t_id with the comment text.
        Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).replyContent(id, "" + viewData.getT_id(), liuyanInfo, userBean.getAccess_token());
        call.enqueue(new Callback<VcodeBean>() {
            @Override
            public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                if (!isFinishing()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 1) {
                            // Instead of reloading, a local entry is built from the current user's
                            // data and the current time and appended, so it shows at once.
                            TaskInfoBean.DataBean.ContentValueBean bean = new TaskInfoBean.DataBean.ContentValueBean();
                            bean.setHead_photo(userBean.getHead_photo());
                            bean.setReply_content(liuyanInfo);
                            bean.setUname(userBean.getUsername());
                            bean.setName(userBean.getName());
                            bean.setCreatetime("" + DateUtils.getTime());
                            // The entry is added to the list returned by getContent_value and
                            // stored back; setViewData then copies it into the adapter's list.
                            List<TaskInfoBean.DataBean.ContentValueBean> oldlist = viewData.getContent_value();
                            oldlist.add(bean);
                            viewData.setContent_value(oldlist);
                            setViewData();
                            showToast("留言成功");
                        } else {
                            showToast("留言失败");
                        }
                    } else {
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<VcodeBean> call, Throwable t) {
                if (!isFinishing()) {
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    private void collectionTask() {     //收藏
        // The same request is sent whether bookmarking or unbookmarking; the client decides which
        // way to flip from its current task_collect value.
        Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).setCollectTask(id, userBean.getAccess_token());
        call.enqueue(new Callback<VcodeBean>() {
            @Override
            public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                if (!isFinishing()) {
                    if (response.body() != null) {
                        // On success the flag and widgets flip (0 becomes 1 and back); on any
                        // other code the state is left unchanged and no message is shown.
                        if (response.body().getCode() == 1 && viewData != null) {
                            if (viewData.getTask_collect() == 0) {
                                viewData.setTask_collect(1);
                                tvCollection.setText("已收藏");
                                ivCollection.setImageResource(R.drawable.icon_shouck);
                            } else {
                                viewData.setTask_collect(0);
                                tvCollection.setText("收藏");
                                ivCollection.setImageResource(R.drawable.icon_shoucg);
                            }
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
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }


    public void setViewData() {
        // Status 0 shows as in progress and every other value as completed.
        if (viewData.getStatus() == 0) {
            tvTaskStasts.setText("进行中");
        } else {
            tvTaskStasts.setText("已完成");
        }
        tvTaskTitle.setText(viewData.getTitle());
        tvTaskAddress.setText(viewData.getName());
        tvTaskName.setText(viewData.getUsername());
        tvTaskContent.setText(viewData.getTask_content());

        // Up to three pictures are shown; each nested check loads the next slot only if the list
        // is long enough, and extra entries beyond three are ignored here.
        if (viewData.getContent_image().size() == 0) {
            llImage.setVisibility(View.GONE);
        } else {
            if (viewData.getContent_image().size() >= 1) {
                Glide.with(this).load(AppContents.getHostImageUrl() + viewData.getContent_image().get(0)).error(R.drawable.pic_mortp_liebiao).placeholder(R.drawable.pic_mortp_liebiao).into(ivImage1);
                if (viewData.getContent_image().size() >= 2) {
                    Glide.with(this).load(AppContents.getHostImageUrl() + viewData.getContent_image().get(1)).error(R.drawable.pic_mortp_liebiao).placeholder(R.drawable.pic_mortp_liebiao).into(ivImage2);
                    if (viewData.getContent_image().size() >= 3) {
                        Glide.with(this).load(AppContents.getHostImageUrl() + viewData.getContent_image().get(2)).error(R.drawable.pic_mortp_liebiao).placeholder(R.drawable.pic_mortp_liebiao).into(ivImage3);
                    }
                }
            }
        }
        // The end time is multiplied by 1000L so the product is a long; with an int 1000 any value
        // above 2,147,483 would overflow before being turned into a string.
        tvExpiretiem.setText(DateUtils.getStrTimeThree(viewData.getCountentEndTime() * 1000L + ""));
        tvTaskTime.setText(DateUtils.getAfterTimeThree(viewData.getCreatetime()));
        tvSurplustiem.setText(DateUtils.getAfterTimeTwo(viewData.getCountentEndTime()));
        tvNember.setText("" + viewData.getForwarding_people().size());
        tvPregrss.setText("" + viewData.getReview_people().size());

        // Picks the bookmark label and icon from task_collect, matching the toggle in
        // collectionTask.
        if (viewData.getTask_collect() == 0) {
            tvCollection.setText("收藏");
            ivCollection.setImageResource(R.drawable.icon_shoucg);
        } else {
            tvCollection.setText("已收藏");
            ivCollection.setImageResource(R.drawable.icon_shouck);
        }

        // Clearing and refilling the shared list, then notifying, lets the existing adapter redraw
        // the comments without being replaced.
        list.clear();
        list.addAll(viewData.getContent_value());
        adapter.notifyDataSetChanged();
    }

    private void lookMoKuaiImage(int num, List<String> imageList) {
        List<String> images = new ArrayList<>();
        // Empty entries are kept as empty strings so each position still matches num and the
        // tapped image opens first.
        for (int i = 0; i < imageList.size(); i++) {
            if (!TextUtils.isEmpty(imageList.get(i))) {
                images.add(AppContents.getHostImageUrl() + imageList.get(i));
            } else {
                images.add("");
            }
        }
        // images is built as an ArrayList, so the cast holds; downloading is off and the viewer
        // shows a position number.
        PictureConfig config = new PictureConfig.Builder()
                .setListData((ArrayList<String>) images)
                .setPosition(num)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(false)
                .setPlacrHolder(R.drawable.icon_sjnd)
                .build();
        ImagePagerActivity.startActivity(this, config);
    }

}
