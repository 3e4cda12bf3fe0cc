/*
 * Shows a leave request's operation log as a vertical timeline, one row per entry with avatar,
 * user name, action, and creation time. Entries are copied into the adapter's own list through
 * setData or addData, and a null argument to either is ignored. The action text is coloured by the
 * keyword it contains.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telladex.yizhengcitymanagement.R;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.modle.AttendanceInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.widget.GlideCircleTransform;

/**
 * 请假操作记录的列表
 */
public class LeaveOptLogAdapter extends RecyclerView.Adapter<LeaveOptLogAdapter.Vh> {
    /**
     * Holds copies of the given entries, so later changes to a caller's list do not change the
     * rows until it is passed in again.
     */
    private List<AttendanceInfoBean.OptLog> data = new ArrayList<>();
    private LayoutInflater inflater;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private Context context;

    public LeaveOptLogAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * A null list leaves the current rows unchanged rather than clearing them.
     */
    public void setData(List<AttendanceInfoBean.OptLog> data) {
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void addData(List<AttendanceInfoBean.OptLog> data) {
        if (data != null) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void addData(AttendanceInfoBean.OptLog data) {
        if (data != null) {
            this.data.add(data);
            notifyDataSetChanged();
        }
    }


    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_leave_opt_log, parent, false);
        return new Vh(view);
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        AttendanceInfoBean.OptLog optLog = data.get(position);
        // The last row hides the timeline connector so the line does not run past the final entry.
        if (position == data.size() - 1) {
            //为最后一个条目，隐藏分割线
            holder.vTimeLine.setVisibility(View.GONE);
        } else {
            holder.vTimeLine.setVisibility(View.VISIBLE);
        }
        holder.tvUserName.setText(optLog.getUsername());
        holder.tvAction.setText(optLog.getAction());
        // Keywords are checked in order, so an action containing both "审批中" and "通过" gets the
        // first colour; anything matching none is grey.
        if (!TextUtils.isEmpty(optLog.getAction())) {
            if(optLog.getAction().contains("审批中")) {
                holder.tvAction.setTextColor(0xFFE27712);
            } else if(optLog.getAction().contains("已转交")) {
                holder.tvAction.setTextColor(0xFF2EA7E0);
            } else if(optLog.getAction().contains("通过")) {
                holder.tvAction.setTextColor(0xFF6FCD78);
            } else if(optLog.getAction().contains("拒绝")) {
                holder.tvAction.setTextColor(0xFFFF4444);
            } else {
                holder.tvAction.setTextColor(0xFF999999);
            }
        }
        // The avatar path is relative and gets the host prefix, then is cropped to a circle.
        Glide.with(context).load(AppContents.getHostImageUrl() + optLog.getHead_photo())
                .placeholder(R.drawable.pic_mortx)
                .bitmapTransform(new GlideCircleTransform(context))
                .into(holder.ivAvatar);
        // createtime is in seconds; zero or negative shows no text, otherwise it is multiplied by
        // 1000L, e.g. 1600000000 formats as a "yyyy-MM-dd HH:mm" string.
        if (optLog.getCreatetime() <= 0) {
            holder.tvCreateTime.setText("");
        } else {
            holder.tvCreateTime.setText(format.format(new Date(optLog.getCreatetime() * 1000L)));
        }


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Vh extends RecyclerView.ViewHolder {
        AppCompatImageView ivAvatar;
        AppCompatTextView tvCreateTime;
        AppCompatTextView tvAction;
        AppCompatTextView tvUserName;
        View vTimeLine;

        public Vh(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvCreateTime = itemView.findViewById(R.id.tvCreateTime);
            tvAction = itemView.findViewById(R.id.tvAction);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            vTimeLine = itemView.findViewById(R.id.vTimeLine);
        }
    }
}
