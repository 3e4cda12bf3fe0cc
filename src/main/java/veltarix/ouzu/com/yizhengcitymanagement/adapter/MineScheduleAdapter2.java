/*
 * Feeds a RecyclerView with a flat list that mixes date headings and schedule rows, each wrapped
 * in a ScheduleWrap whose type picks the layout and holder. Callers fill the rows through setData
 * or addData and must then notify the adapter themselves. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all read that same list by position. Content rows show a title, a start and end
 * time, and an unread dot that adds the server's read flag to a local AgendaTable count for the
 * signed-in user. Taps on content rows go to an optional listener with the row position.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telladex.yizhengcitymanagement.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;

import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.db.AgendaTable;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ScheduleBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignInBean;

public class MineScheduleAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Formats the start time as hour:minute when a schedule carries only a numeric timestamp.
     */
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat tempFormat = new SimpleDateFormat("yy-MM-dd HH:mm");

    private OnItemClickLister onItemClickLister;
    private LayoutInflater inflater;
    /**
     * Date strings kept for the caller; the adapter only stores and returns them and never reads
     * them while binding.
     */
    private List<String> dateSet = new ArrayList<>();
    private List<ScheduleWrap> data = new ArrayList<>();
    private Context context;
    /**
     * Stays empty when no user is signed in at construction; it is read once, so a later sign-in
     * is not seen by this instance.
     */
    private String userId = "";

    public MineScheduleAdapter2(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        SignInBean.DataBean userInfo = MyApplication.getAppInstance().getUserInfo();
        if (userInfo != null) {
            userId = String.valueOf(userInfo.getId());
        }
    }

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    /**
     * Throws for a position outside the list; otherwise yields whatever schedule the row was built
     * with.
     */
    public ScheduleBean.DataBean getItem(int position) {
        ScheduleWrap wrap = this.data.get(position);
        return wrap != null ? wrap.getSchedule() : null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View item = null;
        // Any type other than TITLE gets a content holder, which matches getItemViewType, since it
        // only returns TITLE or CONTENT.
        if (viewType == ScheduleWrap.TITLE) {
            item = inflater.inflate(R.layout.item_schedule_time_title, parent, false);
            holder = new VhTitle(item);
        } else {
            item = inflater.inflate(R.layout.item_schedule_content, parent, false);
            holder = new VhContent(item);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        final ScheduleWrap wrap = this.data.get(position);
        ScheduleBean.DataBean schedule = null;
        if (viewType == ScheduleWrap.TITLE) {
            VhTitle vhTitle = (VhTitle) holder;
            vhTitle.tvTitle.setText(wrap.getTitle());
        } else {
            VhContent vhContent = (VhContent) holder;
            schedule = wrap.getSchedule();
            vhContent.tvContent.setText(schedule.getTitle());
            // A text date from the server wins; otherwise the numeric time is taken as seconds and
            // multiplied by 1000 for Date, e.g. 90 becomes 90000 ms before it is formatted as
            // HH:mm in the device time zone.
            if (TextUtil.isEmpty(schedule.getProcessing_date())) {
                vhContent.tvStartTime.setText(format.format(new Date(schedule.getProcessing_times() * 1000l)));
            } else {
                vhContent.tvStartTime.setText(schedule.getProcessing_date());
            }
            // Without an end date the placeholder " - - " is shown, which also replaces any text
            // left from a recycled holder.
            if (TextUtil.isEmpty(schedule.getProcessing_date_end())) {
                vhContent.tvEndTime.setText(" - - ");
            } else {
                vhContent.tvEndTime.setText(schedule.getProcessing_date_end());
            }

            // The server flag and the local AgendaTable count for this user and schedule id are
            // summed; e.g. 0 and 2 give 2, so the dot shows, and only a sum of zero or less hides
            // it.
            int msgUnReadCount = schedule.getIs_read();
            int localUnreadCount = AgendaTable.countById(context.getContentResolver(), userId,
                    String.valueOf(schedule.getId()));
            if (msgUnReadCount + localUnreadCount > 0) {
                vhContent.vIsRead.setVisibility(View.VISIBLE);
            } else {
                vhContent.vIsRead.setVisibility(View.GONE);
            }

            // The listener field is read at click time, so a listener set after binding still
            // receives taps; heading rows get no click handler.
            vhContent.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickLister != null) {
                        onItemClickLister.onClick(v, position);
                    }
                }
            });
        }
    }

    public List<ScheduleWrap> getData() {
        return data;
    }

    public List<String> getDateSet() {
        return dateSet;
    }

    public void setDateSet(List<String> dateSet) {
        this.dateSet = dateSet;
    }

    /**
     * Replaces the rows; dateSet is left to the caller, who clears it before building a full
     * reload. A null argument leaves the row list empty. Callers still have to notify the adapter.
     */
    public void setData(List<ScheduleWrap> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
    }

    /**
     * Appends without clearing, so earlier rows keep their positions; a null list is ignored.
     */
    public void addData(List<ScheduleWrap> data) {
        if (data != null) {
            this.data.addAll(data);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = ScheduleWrap.TITLE;
        ScheduleWrap wrap = data.get(position);
        // Any type other than TITLE or CONTENT keeps the default, so an unknown row is treated as
        // a heading.
        switch (wrap.getType()) {
            case ScheduleWrap.TITLE:
                type = ScheduleWrap.TITLE;
                break;
            case ScheduleWrap.CONTENT:
                type = ScheduleWrap.CONTENT;
                break;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class VhContent extends RecyclerView.ViewHolder {
        private AppCompatTextView tvStartTime;
        private AppCompatTextView tvEndTime;
        private AppCompatTextView tvContent;
        private View vIsRead;

        public VhContent(View itemView) {
            super(itemView);

            tvStartTime = (AppCompatTextView) itemView.findViewById(R.id.tvStartTime);
            tvEndTime = (AppCompatTextView) itemView.findViewById(R.id.tvEndTime);
            tvContent = (AppCompatTextView) itemView.findViewById(R.id.tvContent);
            vIsRead = itemView.findViewById(R.id.vIsRead);
        }
    }

    public static class VhTitle extends RecyclerView.ViewHolder {
        private AppCompatTextView tvTitle;

        public VhTitle(View itemView) {
            super(itemView);
            tvTitle = (AppCompatTextView) itemView.findViewById(R.id.tvTitle);
        }
    }

    /**
     * One row of the list: a heading uses the title and a content row uses the schedule; nothing
     * checks that the fields match the type.
     */
    public static class ScheduleWrap {
        public static final int TITLE = 0;
        public static final int CONTENT = 1;

        private final int type;
        private final String title;
        private final ScheduleBean.DataBean schedule;

        public ScheduleWrap(int type, String title, ScheduleBean.DataBean schedule) {
            this.type = type;

            this.title = title;
            this.schedule = schedule;
        }

        public int getType() {
            return type;
        }

        public ScheduleBean.DataBean getSchedule() {
            return schedule;
        }

        public String getTitle() {
            return title;
        }
    }

    public interface OnItemClickLister {
        void onClick(View view, int position);
    }
}
