/*
 * Lists schedules with title, start time, end time and an unread dot, and a tap opens
 * ScheduleInfoActivity with the schedule id as the string extra "id". The constructor reads the
 * signed-in user's id once from MyApplication. Each bind uses that id to count local rows in
 * AgendaTable for the schedule and adds the count to the server's is_read value.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telladex.yizhengcitymanagement.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.db.AgendaTable;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ScheduleBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignInBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule.ScheduleInfoActivity;

/**
 * 日程列表（不分日期），list 由调用方持有；红点 = 服务器未读 + 本地未读
 */
public class MineScheduleAdapter extends RecyclerView.Adapter<MineScheduleAdapter.Vh> {
    private Context context;
    private List<ScheduleBean.DataBean> list;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Stays empty when no user is signed in when the adapter is built, and the local count is then
     * queried with an empty user id.
     */
    private String userId = "";

    public MineScheduleAdapter(Context context, List<ScheduleBean.DataBean> list) {
        this.context = context;
        this.list = list;
        // Read only once, so a later change of user is not seen by this adapter.
        SignInBean.DataBean userInfo = MyApplication.getAppInstance().getUserInfo();
        if (userInfo != null) {
            userId = String.valueOf(userInfo.getId());
        }
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(LayoutInflater.from(context).inflate(R.layout.item_schedule_content, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        final ScheduleBean.DataBean schedule = list.get(position);
        // processing_times is in seconds, and the 1000L multiplier converts it to milliseconds in
        // long arithmetic.
        Date start = new Date(schedule.getProcessing_times() * 1000L);
        holder.tvContent.setText(schedule.getTitle());
        // Without processing_date, the start shows the date and time taken from the timestamp.
        // With it, only the timestamp's date is shown, followed by a space and that text, for
        // example the date then " 09:00".
        if (TextUtils.isEmpty(schedule.getProcessing_date())) {
            holder.tvStartTime.setText(format.format(start));
        } else {
            holder.tvStartTime.setText(dateFormat.format(start) + " " + schedule.getProcessing_date());
        }
        // An empty end value shows the placeholder " - - " instead of blank text.
        if (TextUtils.isEmpty(schedule.getProcessing_date_end())) {
            holder.tvEndTime.setText(" - - ");
        } else {
            holder.tvEndTime.setText(schedule.getProcessing_date_end());
        }
        // Any positive sum shows the dot: is_read 0 plus one local row gives 1 and the dot shows,
        // while zero from both hides it. The lookup queries the content resolver on every bind.
        int unread = schedule.getIs_read() + AgendaTable.countById(context.getContentResolver(), userId,
                String.valueOf(schedule.getId()));
        holder.vIsRead.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ScheduleInfoActivity.class).putExtra("id", String.valueOf(schedule.getId())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Vh extends RecyclerView.ViewHolder {
        AppCompatTextView tvStartTime;
        AppCompatTextView tvEndTime;
        AppCompatTextView tvContent;
        View vIsRead;

        Vh(View itemView) {
            super(itemView);
            tvStartTime = (AppCompatTextView) itemView.findViewById(R.id.tvStartTime);
            tvEndTime = (AppCompatTextView) itemView.findViewById(R.id.tvEndTime);
            tvContent = (AppCompatTextView) itemView.findViewById(R.id.tvContent);
            vIsRead = itemView.findViewById(R.id.vIsRead);
        }
    }
}
