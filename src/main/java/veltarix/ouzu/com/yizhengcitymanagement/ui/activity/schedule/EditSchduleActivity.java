/*
 * Lets the user edit an existing schedule entry, which arrives as a serialized bean in the
 * launching intent, and sends the changes to the server as a multipart request. initView fills the
 * title, content, dates, times, reviewer count and up to three images from that bean. The date and
 * time pickers, the reviewer chooser and the photo popup then update shared fields: beginDate,
 * endDate, startTime, endTime, reviewUserList and list. creatSchdule checks those fields, turns
 * them into form parameters and image parts, and on success raises two refresh flags on the
 * application object before closing. The image list drives the three image slots: every add or
 * delete changes the list first and then calls initImage to redraw.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.telladex.yizhengcitymanagement.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ScheduleInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserListBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.ChooseImageActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.PersonnelActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.BitmapUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;
import veltarix.ouzu.com.yizhengcitymanagement.widget.TimeSelector;

/**
 * Also acts as the click listener for the rows inside the photo-source popup, which is why onClick
 * is implemented next to the ButterKnife handler.
 */
public class EditSchduleActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ed_task_title)
    EditText edTaskTitle;
    @BindView(R.id.tv_task_startDate)
    TextView tvTaskStartDate;
    @BindView(R.id.tv_task_endDate)
    TextView tvTaskEndDate;
    @BindView(R.id.tv_review_user)
    TextView tvReviewUser;
    @BindView(R.id.ed_task_content)
    EditText edTaskContent;
    @BindView(R.id.iv_task_image1)
    ImageView ivTaskImage1;
    @BindView(R.id.iv_delete_image1)
    ImageView ivDeleteImage1;
    @BindView(R.id.iv_task_image2)
    ImageView ivTaskImage2;
    @BindView(R.id.iv_delete_image2)
    ImageView ivDeleteImage2;
    @BindView(R.id.iv_task_image3)
    ImageView ivTaskImage3;
    @BindView(R.id.iv_delete_image3)
    ImageView ivDeleteImage3;
    @BindView(R.id.tv_task_startTime)
    TextView tvTaskStartTime;
    @BindView(R.id.tv_task_endTime)
    TextView tvTaskEndTime;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Local file paths of the attached images, at most three. Entry i is shown in slot i+1, and
     * the slot right after the last entry acts as the add button.
     */
    List<String> list = new ArrayList<>();
    /**
     * Rebuilt on every showmPopupWindow call, so it always refers to the most recently shown
     * popup; onClick dismisses that popup through this field.
     */
    PopupWindow mPopupWindow;
    /**
     * Target file of the last camera launch; onActivityResult with request code 1 adds its path to
     * list.
     */
    File newFile;
    /**
     * Stays null until the personnel screen returns a selection. While it is null, the bean's
     * original to_people list is used both to seed that screen and to build the submitted reviewer
     * ids.
     */
    ArrayList<UserListBean.UserBean> reviewUserList;
    private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm");
    /**
     * Day of the start, set to local midnight by the picker; creatSchdule sends it in seconds as
     * processing_times.
     */
    private Date beginDate;
    /**
     * Only the hour and minute of endTime and startTime are ever read, when creatSchdule builds
     * the time strings.
     */
    private Date endTime;
    private Date startTime;
    /**
     * Optional; when it is null, creatSchdule sends an empty processing_times_end.
     */
    private Date endDate;
    TimeSelector timeSelector;
    /**
     * Schedule being edited. creatSchdule reads it for agenda_id, so the activity needs the "data"
     * extra to submit.
     */
    ScheduleInfoBean.DataBean viewData;
    /**
     * Keys handed to mApp.setActivityIntent after a successful edit, with the values 0 and 1
     * respectively.
     */
    public static final String REFRESH_EDITSCHDULE_0 = "REFRESH_EDITSCHDULE_0";
    public static final String REFRESH_EDITSCHDULE_1 = "REFRESH_EDITSCHDULE_1";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_schdule);
        ButterKnife.bind(this);
        // Must run before initView, because initView reads viewData.
        initPutExtra();
        initView();
    }
    private void initPutExtra(){
        viewData= (ScheduleInfoBean.DataBean) getIntent().getSerializableExtra("data");
    }

    private void initView()  {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_return);
        tvTitle.setText("修改日程");
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);
        // One picker is shared by all four date and time rows; each show call passes its own
        // result handler and a mode (TIME or YEAR_MONTH).
        timeSelector=new TimeSelector(this,"2000-01-01 00:01","2099-12-31 23:59","yyyy-MM-dd HH:mm",1);
        if (viewData!=null){
            // Shows the reviewer count, e.g. three people in to_people gives "3人".
            tvReviewUser.setText(viewData.getTo_people().size()+"人");
            try {
                // Server timestamps are in seconds, e.g. 86400 becomes 86400000 ms. A non-positive
                // or unparsable value leaves beginDate null, so the label keeps its layout text.
                if (Long.parseLong(viewData.getProcessing_times())>0){
                    beginDate=new Date(Long.parseLong(viewData.getProcessing_times())*1000);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                if (Long.parseLong(viewData.getProcessing_times_end())>0){
                    endDate=new Date(Long.parseLong(viewData.getProcessing_times_end())*1000);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            if (beginDate!=null){
                tvTaskStartDate.setText(yearFormat.format(beginDate));
            }
            if (endDate!=null){
                tvTaskEndDate.setText(yearFormat.format(endDate.getTime()));
            }
            // processing_date holds "HH:mm". For example "08:30" splits into 8 and 30, which are
            // applied to today's date with seconds and milliseconds cleared. A value without a
            // colon leaves startTime null. An empty value makes the start time fall back to the
            // full beginDate timestamp.
            if (!TextUtils.isEmpty(viewData.getProcessing_date())){
                String start=viewData.getProcessing_date();
                String[] hm=start.split(":");
                if (hm!=null&&hm.length>=2){
                    try {
                        Calendar calendar=Calendar.getInstance();
                        calendar.set(Calendar.HOUR_OF_DAY,Integer.parseInt(hm[0]));
                        calendar.set(Calendar.MINUTE,Integer.parseInt(hm[1]));
                        calendar.set(Calendar.SECOND,0);
                        calendar.set(Calendar.MILLISECOND,0);
                        startTime=calendar.getTime();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }else {
                startTime=beginDate;
            }
            // Parsed the same way as the start time, but with no fallback: an empty or colon-less
            // value leaves endTime null and the end-time label untouched.
            if (!TextUtils.isEmpty(viewData.getProcessing_date_end())){
                String start=viewData.getProcessing_date_end();
                String[] hm=start.split(":");
                if (hm!=null&&hm.length>=2){
                    try {
                        Calendar calendar=Calendar.getInstance();
                        calendar.set(Calendar.HOUR_OF_DAY,Integer.parseInt(hm[0]));
                        calendar.set(Calendar.MINUTE,Integer.parseInt(hm[1]));
                        calendar.set(Calendar.SECOND,0);
                        calendar.set(Calendar.MILLISECOND,0);
                        endTime=calendar.getTime();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
            if (startTime!=null){
                tvTaskStartTime.setText(hourFormat.format(startTime));
            }
            if (endTime!=null){
                tvTaskEndTime.setText(hourFormat.format(endTime));
            }
            edTaskTitle.setText(viewData.getTitle());
            // Moves the cursor to the end of the prefilled title so typing continues after the
            // existing text.
            Editable etext = edTaskTitle.getText();
            Selection.setSelection(etext, etext.length());
            edTaskContent.setText(viewData.getContent());
            // Entries are paths relative to the image host; each one is prefixed with
            // AppContents.getHostImageUrl() to form the download URL.
            List<String> photoList=viewData.getContent_image();
            if (photoList.size()>0){
                list.clear();
                for (int i=0;i<photoList.size();i++){
                    String strURL=AppContents.getHostImageUrl()+photoList.get(i);
                    // The local file name is the last path segment, e.g. "a/b/c.png" gives
                    // "c.png"; if splitting yields nothing, a name is built from the current time
                    // plus the index.
                    String[] patharry= photoList.get(i).split("\\/");
                    String name;
                    if (patharry==null||patharry.length==0){
                        name= System.currentTimeMillis()+i+".png";
                    }else {
                        name=patharry[patharry.length-1];
                    }
                    // Only the first three images are bound to a slot view.
                    switch (i){
                        case 0:
                            BitmapUtil.savePicture(this,name,strURL,ivTaskImage1);
                            break;
                        case 1:
                            BitmapUtil.savePicture(this,name,strURL,ivTaskImage2);
                            break;
                        case 2:
                            BitmapUtil.savePicture(this,name,strURL,ivTaskImage3);
                            break;
                        default:
                            break;
                    }
                    try{
                        // Records where the image is expected on external storage (download folder
                        // plus that name). This path, not the URL, is what the viewer, delete and
                        // upload steps use later.
                        String filePath= Environment.getExternalStorageDirectory().getCanonicalPath()+ "/download/"+name;
                        list.add(filePath);
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }

            }
        }
        // initImageTwo arranges slot visibility and add icons without loading anything, because
        // the image views were already handed to BitmapUtil.savePicture above.
        initImageTwo();
    }

    @OnClick({R.id.ll_left, R.id.ll_right, R.id.iv_task_image1, R.id.iv_delete_image1, R.id.iv_task_image2, R.id.iv_delete_image2, R.id.iv_task_image3, R.id.iv_delete_image3, R.id.ll_task_review, R.id.ll_task_startDate, R.id.ll_task_endDate, R.id.ll_task_startTime, R.id.ll_task_endTime})
    public void onViewClicked(View view) {
        // hintKbTwo runs before every handled click, whichever row was tapped.
        hintKbTwo();
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                creatSchdule();
                break;
            case R.id.ll_task_startTime:
                // Start time has no check against the end time, unlike the start and end dates.
                timeSelector.show(tvTaskStartTime, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(boolean isOK, Date date) {
                        if (date != null) {
                            Calendar calendar=Calendar.getInstance();
                            calendar.setTime(date);
                            // Overwrites the calendar fields of the picked value; only the hour
                            // and minute are read later, both for the label and in creatSchdule.
                            calendar.set(Calendar.YEAR,0);
                            calendar.set(Calendar.MONTH,0);
                            calendar.set(Calendar.DAY_OF_MONTH,0);
                            Date temp=calendar.getTime();
                            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                            tvTaskStartTime.setText(dateFormat.format(temp));
                            startTime=temp;
                        }
                    }
                }, TimeSelector.TIME);
                break;
            case R.id.ll_task_startDate:
                // The picked day is normalised to midnight and then compared with endDate. A start
                // after the end clears beginDate and resets the label. An equal day is accepted
                // because the test is strict: with the end on day 10, a start on day 12 is
                // rejected and a start on day 10 is kept.
                timeSelector.show(tvTaskStartDate, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(boolean isOK, Date date) {
                        if (date != null) {
                            Calendar calendar=Calendar.getInstance();
                            calendar.setTime(date);
                            calendar.set(Calendar.HOUR_OF_DAY,0);
                            calendar.set(Calendar.MINUTE,0);
                            calendar.set(Calendar.SECOND,0);
                            calendar.set(Calendar.MILLISECOND,0);
                            Date temp=calendar.getTime();
                            if (endDate!=null&&temp.getTime()>endDate.getTime()){
                                showToast("开始时间不能大于结束时间");
                                beginDate=null;
                                tvTaskStartDate.setText("请选择");
                            }else {
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                tvTaskStartDate.setText(dateFormat.format(temp));
                                beginDate=temp;
                            }
                        }
                    }
                }, TimeSelector.YEAR_MONTH);
                break;
            case R.id.ll_task_endDate:
                timeSelector.show(tvTaskEndDate, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(boolean isOK, Date date) {
                        if (date != null) {
                            Calendar calendar=Calendar.getInstance();
                            calendar.setTime(date);
                            calendar.set(Calendar.HOUR_OF_DAY,0);
                            calendar.set(Calendar.MINUTE,0);
                            calendar.set(Calendar.SECOND,0);
                            calendar.set(Calendar.MILLISECOND,0);
                            Date temp=calendar.getTime();
                            // Mirror of the start-date check: an end before beginDate clears
                            // endDate and resets its label, and the same day as the start is
                            // allowed.
                            if (beginDate!=null&&temp.getTime()<beginDate.getTime()){
                                showToast("结束时间不能小于开始时间");
                                endDate=null;
                                tvTaskEndDate.setText("请选择");
                            }else {
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                tvTaskEndDate.setText(dateFormat.format(temp));
                                endDate=temp;
                            }
                        }
                    }
                }, TimeSelector.YEAR_MONTH);
                break;
            case R.id.ll_task_endTime:
                timeSelector.show(tvTaskEndTime, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(boolean isOK, Date date) {
                        if (date != null) {
                            Calendar calendar=Calendar.getInstance();
                            calendar.setTime(date);
                            calendar.set(Calendar.YEAR,0);
                            calendar.set(Calendar.MONTH,0);
                            calendar.set(Calendar.DAY_OF_MONTH,0);
                            Date temp=calendar.getTime();
                            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                            tvTaskEndTime.setText(dateFormat.format(temp));
                            endTime=temp;
                        }
                    }
                }, TimeSelector.TIME);
                break;
            case R.id.ll_task_review:
                if (viewData != null) {
                    // Converts the current reviewers into ForwardingPeopleBean items so
                    // PersonnelActivity can preselect them. Ids and d_ids from the original
                    // to_people are strings parsed with Integer.parseInt, so a non-numeric value
                    // throws here.
                    List<TaskInfoBean.DataBean.ForwardingPeopleBean> peoplelist = new ArrayList<>();
                    if (reviewUserList==null) {
                        for (int i = 0; i < viewData.getTo_people().size(); i++) {
                            TaskInfoBean.DataBean.ForwardingPeopleBean bean = new TaskInfoBean.DataBean.ForwardingPeopleBean();
                            bean.setId(Integer.parseInt(viewData.getTo_people().get(i).getId()));
                            bean.setD_id(Integer.parseInt(viewData.getTo_people().get(i).getD_id()));
                            bean.setName(viewData.getTo_people().get(i).getName());
                            bean.setUsername(viewData.getTo_people().get(i).getUsername());
                            peoplelist.add(bean);
                        }
                    }else {
                        for (int i = 0; i < reviewUserList.size(); i++) {
                            TaskInfoBean.DataBean.ForwardingPeopleBean bean = new TaskInfoBean.DataBean.ForwardingPeopleBean();
                            bean.setId(reviewUserList.get(i).getId());
                            bean.setD_id(reviewUserList.get(i).getD_id());
                            bean.setName(reviewUserList.get(i).getName());
                            bean.setUsername(reviewUserList.get(i).getUsername());
                            peoplelist.add(bean);
                        }
                    }
                    Intent intent = new Intent(this, PersonnelActivity.class);
                    // The chosen people come back in onActivityResult under request code 4, as a
                    // serializable "list" extra.
                    intent.putExtra("isChoose", 1);
                    intent.putExtra("type","schdule");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) peoplelist);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 4);
                }
                    break;
            case R.id.iv_task_image1:
                // Slot 1 is the add button only while list is empty; otherwise the tap opens the
                // viewer at index 0. Slots 2 and 3 follow the same rule with sizes 1 and 2.
                if (list.size() == 0) {
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1f);
                    } else {
                    lookMoKuaiImage(0, list);
                    }
                break;
            case R.id.iv_task_image2:
                if (list.size() == 1) {
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1f);
                    } else {
                     lookMoKuaiImage(1, list);
                    }
                break;
            case R.id.iv_task_image3:
                if (list.size() == 2) {
                    showmPopupWindow();
                    mPopupWindow.showAtLocation(new View(this), Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(1f);
                    } else {
                    lookMoKuaiImage(2, list);
                    }
                break;

            case R.id.iv_delete_image1:
                // Removing an entry shifts later paths forward before initImage redraws. Deleting
                // slot 1 of three moves images 2 and 3 into slots 1 and 2, and slot 3 becomes the
                // add button.
                list.remove(0);
                initImage();
                break;

            case R.id.iv_delete_image2:
                list.remove(1);
                initImage();
                break;

            case R.id.iv_delete_image3:
                list.remove(2);
                initImage();
                break;
            default:
                break;
        }
    }
    private void creatSchdule(){
        String  title=edTaskTitle.getText().toString().trim();
        String content=edTaskContent.getText().toString().trim();

        // Checks stop at the first missing field, in this order: title, content, start date, start
        // time. The end date and end time are optional.
        if (title==null||title.length()==0){
            showToast("请填写日程标题");
        }else if (content==null||content.length()==0){
            showToast("请填写日程内容");
        }else if (beginDate==null){
            showToast("请选择开始日期");
        }else if (startTime==null){
            showToast("请选择开始时间");
        }else {
            showLoadingPopupWindow("日程修改中...");
            Calendar tempTime=Calendar.getInstance();
            tempTime.setTime(startTime);
            // Milliseconds are divided down to whole seconds to match the format the bean's
            // timestamps arrive in.
            String startDateStr=""+beginDate.getTime()/1000;
            // Hour and minute are not zero-padded, so 09:05 is sent as "9:5".
            String startTimeStr=tempTime.get(Calendar.HOUR_OF_DAY)+":"+tempTime.get(Calendar.MINUTE);
            // Left empty when no end is chosen, so the parameters are always present, possibly
            // blank.
            String endDateStr="";
            String endTimeStr="";
            if (endDate!=null){
                endDateStr=""+endDate.getTime()/1000;
            }
            if (endTime!=null){
                tempTime.setTime(endTime);
                endTimeStr=tempTime.get(Calendar.HOUR_OF_DAY)+":"+tempTime.get(Calendar.MINUTE);
            }
            String review="";
            String forward="";
            // department ids are collected once each, separated by "|"
            if (reviewUserList!=null){
                // Each reviewer id is prefixed with a bar: ids 7 and 8 give "|7|8", which gets its
                // closing bar after the loop.
                for (int j=0;j<reviewUserList.size();j++){
                    review+="|"+reviewUserList.get(j).getId();
                    String ward=reviewUserList.get(j).getD_id()+"";
                    // The string has no closing bar yet, so a d_id already present is found either
                    // in the middle as "|ward|" or at the end as "|ward". For d_ids 3, 5, 3 the
                    // result is "|3|5", and the second 3 is skipped.
                    if (forward.indexOf("|"+ward+"|")==-1&&!forward.endsWith("|"+ward)){
                        forward+="|"+reviewUserList.get(j).getD_id();
                    }
                }
            }else {
                for (int i=0;i<viewData.getTo_people().size();i++){
                    review+="|"+viewData.getTo_people().get(i).getId();
                    String ward=viewData.getTo_people().get(i).getD_id()+"";
                    if (forward.indexOf("|"+ward+"|")==-1&&!forward.endsWith("|"+ward)){
                        forward+="|"+viewData.getTo_people().get(i).getD_id();
                    }
                }
            }
            // Closing bars make both lists bar-delimited on both sides, e.g. "|7|8|" and "|3|5|".
            review=review+"|";
            forward=forward+"|";
            Map<String, RequestBody> params = new LinkedHashMap<>();
            RetrofitUtil.addParam(params, "agenda_id", viewData.getId()+"");
            RetrofitUtil.addParam(params, "title", title);
            RetrofitUtil.addParam(params, "content", content);
            RetrofitUtil.addParam(params, "to_people", review);
            RetrofitUtil.addParam(params, "access_token", userBean.getAccess_token());
            RetrofitUtil.addParam(params, "processing_times", startDateStr);
            RetrofitUtil.addParam(params, "processing_times_end", endDateStr);
            RetrofitUtil.addParam(params, "processing_date", startTimeStr);
            RetrofitUtil.addParam(params, "processing_date_end", endTimeStr);
            RetrofitUtil.addParam(params, "people_dept", forward);
            String[] strarr = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                strarr[i] = new File(list.get(i)).getAbsolutePath();
            }
            List<MultipartBody.Part> files = RetrofitUtil.files2Parts("image[]", strarr, MediaType.parse("image/*"));
            Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).editSchdule(params, files);
            call.enqueue(new Callback<VcodeBean>() {
                @Override
                public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                    // The isFinishing guard keeps the callback from touching views or toasts once
                    // the activity is closing.
                    if (!isFinishing()) {
                        dismissLoadingPopupWindow();
                        if (response.body() != null) {
                            // Code 1 means success. Any other code shows the server's message and
                            // keeps the screen open for another try.
                            if (response.body().getCode()==1){
                                mApp.setActivityIntent(REFRESH_EDITSCHDULE_0,0);
                                mApp.setActivityIntent(REFRESH_EDITSCHDULE_1,1);
                                showToast("日程修改成功");
                                finish();
                            }else {
                                showToast(response.body().getMessage());
                            }

                        }else {
                            showToast(R.string.network_anomaly);
                        }
                    }
                }

                @Override
                public void onFailure(Call<VcodeBean> call, Throwable t) {
                    if (!isFinishing()) {
                        showToast(R.string.network_anomaly);
                        dismissLoadingPopupWindow();
                    }
                }
            });
        }
    }

    /**
     * Creates a new full-screen, focusable popup each time. A tap on the rl_main background
     * dismisses it, and the three option rows are routed to this activity's onClick.
     */
    private void showmPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_choosephotos, null);
        contentView.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        //设置pop弹出窗体可点击
        mPopupWindow.setFocusable(true);

        //设置显示透明
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xB0000000));
        // Dims the activity window behind the popup.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        ((LinearLayout) contentView.findViewById(R.id.ll_choose_shot)).setOnClickListener(this);
        ((LinearLayout) contentView.findViewById(R.id.ll_choose_phone)).setOnClickListener(this);
        ((LinearLayout) contentView.findViewById(R.id.ll_choose_cancel)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose_shot:
                mPopupWindow.dismiss();
                callCamera();
                break;
            case R.id.ll_choose_phone:
                // The gallery requires both camera and storage permission. If either is missing,
                // the permissions are requested with code 200 and the popup stays open.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(this, ChooseImageActivity.class), 2);
                    mPopupWindow.dismiss();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                }

                break;
            case R.id.ll_choose_cancel:
                mPopupWindow.dismiss();
                break;
            default:
        }
    }
    /**
     * Same permission rule as the gallery row, requested with the same code 200; the camera starts
     * only when both are granted.
     */
    private void callCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        }
    }
    private void startCamera() {
        File imagePath = new File(android.os.Environment.getExternalStorageDirectory(), "images");
        if (!imagePath.exists()) {
            imagePath.mkdirs();
        }
        // The timestamped name gives each shot its own file, and the field keeps it for the result
        // handler.
        newFile = new File(imagePath, System.currentTimeMillis() + "_image.jpg");
        // FileProvider.getUriForFile throws if this authority has no matching provider
        // configuration covering the images folder.
        Uri contentUri = FileProvider.getUriForFile(this, "com.telladex.yizhengcitymanagement.fileprovider", newFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Three ways to give the camera app write access to the URI: on Lollipop and later the
        // flag alone is used; on Jelly Bean the URI is also set as ClipData so the flag applies to
        // it; older releases grant the URI to every matching package.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            ClipData clip =
                    ClipData.newUri(getContentResolver(), "A photo", contentUri);
            intent.setClipData(clip);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            List<ResolveInfo> resInfoList =
                    getPackageManager()
                            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, contentUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        startActivityForResult(intent, 1);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is RESULT_CANCELED, so cancelled returns from the camera, gallery or personnel screens
        // change nothing.
        if (resultCode != 0) {
            switch (requestCode) {
                case 1:
                    if (newFile != null) {
                        // Enforces the three-image limit. The camera result is trusted by file
                        // path only; the file's existence is not checked.
                        if (list.size() + 1 > 3) {
                            showToast("最多添加三张图片");
                        } else {
                            list.add("" + newFile.getAbsolutePath());
                            initImage();
                        }
                    }
                    break;
                case 2:
                    if (data != null) {
                        List<String> clickimages = data.getStringArrayListExtra("images");
                        if (clickimages != null && clickimages.size() != 0) {
                            // A gallery batch is rejected as a whole if it would exceed three,
                            // e.g. two attached plus two picked.
                            if (clickimages.size() + list.size() > 3) {
                                showToast("最多添加三张图片");
                            } else {
                                list.addAll(clickimages);
                                initImage();
                            }
                        }
                    }
                    break;
                case 4:
                    if (data!=null){
                        // Replaces the reviewer selection used by creatSchdule and the next
                        // chooser launch; the count label updates only when the list is non-empty.
                        reviewUserList=(ArrayList<UserListBean.UserBean>)data.getSerializableExtra("list");
                        if (reviewUserList!=null&&reviewUserList.size()>0){
                            tvReviewUser.setText(reviewUserList.size()+"人");
                        }

                    }
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Same slot layout as initImage but without loading images, for the initial state where the
     * views were filled by BitmapUtil.savePicture.
     */
    private void initImageTwo() {

        if (list.size() >= 1) {
            ivDeleteImage1.setVisibility(View.VISIBLE);
            if (list.size() >= 2) {
                ivTaskImage2.setVisibility(View.VISIBLE);
                ivDeleteImage2.setVisibility(View.VISIBLE);
                if (list.size() >= 3) {
                    ivTaskImage3.setVisibility(View.VISIBLE);
                    ivDeleteImage3.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteImage3.setVisibility(View.GONE);
                    ivTaskImage3.setImageResource(R.drawable.icon_add_to);
                    ivTaskImage3.setVisibility(View.VISIBLE);
                }
            } else {
                ivTaskImage2.setImageResource(R.drawable.icon_add_to);
                ivTaskImage2.setVisibility(View.VISIBLE);
                ivDeleteImage2.setVisibility(View.GONE);
                ivTaskImage3.setVisibility(View.GONE);
            }
        } else {
            ivTaskImage1.setImageResource(R.drawable.icon_add_to);
            ivTaskImage2.setVisibility(View.GONE);
            ivTaskImage3.setVisibility(View.GONE);
            ivDeleteImage1.setVisibility(View.GONE);
            ivDeleteImage2.setVisibility(View.GONE);
            ivDeleteImage3.setVisibility(View.GONE);
        }
    }
    /**
     * Redraws all three slots from list. Filled slots load their local file with Glide, showing a
     * placeholder while loading and on error. The first empty slot gets the add icon, and any slot
     * after it is hidden.
     */
    private void initImage() {
        if (list.size() >= 1) {
            ivDeleteImage1.setVisibility(View.VISIBLE);
            Glide.with(this).load(new File(list.get(0))).
                    error(R.drawable.pic_mortp_three).
                    placeholder(R.drawable.pic_mortp_three).into(ivTaskImage1);
            if (list.size() >= 2) {
                ivTaskImage2.setVisibility(View.VISIBLE);
                ivDeleteImage2.setVisibility(View.VISIBLE);
                Glide.with(this).load(new File(list.get(1))).
                        error(R.drawable.pic_mortp_three).
                        placeholder(R.drawable.pic_mortp_three).into(ivTaskImage2);
                if (list.size() >= 3) {
                    ivTaskImage3.setVisibility(View.VISIBLE);
                    ivDeleteImage3.setVisibility(View.VISIBLE);
                    Glide.with(this).load(new File(list.get(2))).
                            error(R.drawable.pic_mortp_three).
                            placeholder(R.drawable.pic_mortp_three).into(ivTaskImage3);
                } else {
                    ivDeleteImage3.setVisibility(View.GONE);
                    ivTaskImage3.setImageResource(R.drawable.icon_add_to);
                    ivTaskImage3.setVisibility(View.VISIBLE);
                }
            } else {
                ivTaskImage2.setImageResource(R.drawable.icon_add_to);
                ivTaskImage2.setVisibility(View.VISIBLE);
                ivDeleteImage2.setVisibility(View.GONE);
                ivTaskImage3.setVisibility(View.GONE);
            }
        } else {
            ivTaskImage1.setImageResource(R.drawable.icon_add_to);
            ivTaskImage2.setVisibility(View.GONE);
            ivTaskImage3.setVisibility(View.GONE);
            ivDeleteImage1.setVisibility(View.GONE);
            ivDeleteImage2.setVisibility(View.GONE);
            ivDeleteImage3.setVisibility(View.GONE);
        }
    }
    /**
     * Opens the full-screen viewer over all attached paths, starting at index num, with numbering
     * shown and long-press saving turned off.
     */
    private void lookMoKuaiImage(int num, List<String> imageList) {
        PictureConfig config  = new PictureConfig.Builder()
                .setListData((ArrayList)imageList)           //图片数据List<String> list
                .setPosition(num)                         //图片下标（从第position张图片开始浏览）
                .setDownloadPath("pictureviewer") //图片下载文件夹地址
                .setIsShowNumber(true)                    //是否显示数字下标
                .needDownload(false)                       //长按是否显示保存图片
                .setPlacrHolder(R.drawable.icon_sjnd) //占位图
                .build();

        ImagePagerActivity.startActivity(this,config);
    }
}
