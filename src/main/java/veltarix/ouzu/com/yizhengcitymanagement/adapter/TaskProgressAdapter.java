/*
 * Shows the progress entries of one task, given by taskId: status, place, user, content and time.
 * Each bind asks TaskTable how many local records exist for the current user, this task and this
 * entry, and shows an unread dot when there is at least one. Tapping opens
 * TaskProgressInfoActivity with the entry id and the task id.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.db.TaskTable;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskScheduleListBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.TaskProgressInfoActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;

/**
 * 任务进度列表；本地 TaskTable 里还有该进度的记录时显示未读点
 */
public class TaskProgressAdapter extends RecyclerView.Adapter<TaskProgressAdapter.Vh> {
    Context context;
    List<TaskScheduleListBean.DataBean> list;
    /**
     * Given once at construction; used both in the unread query and in the click extras.
     */
    String taskId;

    public TaskProgressAdapter(Context context, List<TaskScheduleListBean.DataBean> list, String taskId) {
        this.context = context;
        this.list = list;
        this.taskId = taskId;
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(LayoutInflater.from(context).inflate(R.layout.item_task_progress, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        final TaskScheduleListBean.DataBean bean = list.get(position);
        // Status 0 shows 进行中; any other value shows 已完成.
        holder.tvStasts.setText(bean.getStatus() == 0 ? "进行中" : "已完成");
        holder.tvAddress.setText(bean.getName());
        holder.tvName.setText(bean.getUsername());
        holder.tvContent.setText(bean.getContent());
        // create_time first goes through DateUtils.dataOneTwo, and its result then goes to the
        // getAfterTimeThree formatter that TaskAdapter uses directly.
        holder.tvTime.setText(DateUtils.getAfterTimeThree(DateUtils.dataOneTwo(bean.getCreate_time())));
        // Unlike TaskAdapter, there is no switch here, so every bind runs one query and needs a
        // logged-in user.
        boolean unread = TaskTable.getCountScheduleId(context.getContentResolver(),
                "" + MyApplication.getAppInstance().getUserInfo().getId(), taskId, "" + bean.getId()) > 0;
        holder.ivUnread.setVisibility(unread ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ids are passed as String extras, "id" for the entry and "task_id" for the
                // task.
                context.startActivity(new Intent(context, TaskProgressInfoActivity.class)
                        .putExtra("id", "" + bean.getId()).putExtra("task_id", taskId));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Vh extends RecyclerView.ViewHolder {
        TextView tvStasts;
        TextView tvAddress;
        TextView tvName;
        TextView tvContent;
        TextView tvTime;
        View ivUnread;

        Vh(View itemView) {
            super(itemView);
            tvStasts = itemView.findViewById(R.id.tv_task_stasts);
            tvAddress = itemView.findViewById(R.id.tv_task_address);
            tvName = itemView.findViewById(R.id.tv_task_name);
            tvContent = itemView.findViewById(R.id.tv_task_content);
            tvTime = itemView.findViewById(R.id.tv_task_time);
            ivUnread = itemView.findViewById(R.id.iv_unread);
        }
    }
}
