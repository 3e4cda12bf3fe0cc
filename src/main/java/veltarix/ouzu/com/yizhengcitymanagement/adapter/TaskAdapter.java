/*
 * Binds task rows for the task lists. Each row shows the title, place, user, formatted creation
 * time, a status label, attachment and image indicators, and optionally an unread dot. The unread
 * dot comes from the local TaskTable for the current user. Tapping a row calls open, which by
 * default starts TaskInfoActivity with the task id; subclasses may override open.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;
import com.bumptech.glide.Glide;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.db.TaskTable;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskListBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.TaskInfoActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;

/**
 * 任务列表；type 是列表的类别（全部3，待处理0，待复核2，已完成1），isShowUnread 时按本地 TaskTable 显示未读点
 */
public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.Vh> {
    Context context;
    List<TaskListBean.DataBean> list;
    /**
     * Decides the status label for every row; after setType the rows show the old label until they
     * are bound again.
     */
    int type;
    /**
     * When false, binding never touches the database.
     */
    boolean isShowUnread;

    public TaskAdapter(Context context, List<TaskListBean.DataBean> list, int type) {
        // The three-argument form always hides unread dots.
        this(context, list, type, false);
    }

    public TaskAdapter(Context context, List<TaskListBean.DataBean> list, int type, boolean isShowUnread) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.isShowUnread = isShowUnread;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(LayoutInflater.from(context).inflate(R.layout.item_task, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        final TaskListBean.DataBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvAddress.setText(bean.getName());
        holder.tvName.setText(bean.getUsername());
        holder.tvTime.setText(DateUtils.getAfterTimeThree(bean.getCreatetime()));
        // The list type comes before the row's own status. Types 0 and 2 give a fixed label, and
        // type 1 always gives 已完成. Any other type, such as 3, reads the row: status 0 shows 进行中
        // and any other status shows 已完成.
        if (type == 0) {
            holder.tvStasts.setText("待处理");
        } else if (type == 2) {
            holder.tvStasts.setText("待复核");
        } else if (type == 1 || bean.getStatus() != 0) {
            holder.tvStasts.setText("已完成");
        } else {
            holder.tvStasts.setText("进行中");
        }
        // Only file == 1 shows the attachment icon; every other value hides it.
        holder.ivFile.setVisibility(bean.getFile() == 1 ? View.VISIBLE : View.GONE);
        // p_id 0 picks one icon and any other value picks the other.
        holder.ivIsson.setImageResource(bean.getP_id() == 0 ? R.drawable.icon_zrkwn : R.drawable.icon_zotw);
        // A null or empty image path hides the thumbnail. Otherwise the relative path is added to
        // the image host, and the same drawable is used as placeholder and error image.
        if (TextUtils.isEmpty(bean.getContent_image())) {
            holder.ivImage.setVisibility(View.GONE);
        } else {
            holder.ivImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(AppContents.getHostImageUrl() + bean.getContent_image())
                    .error(R.drawable.pic_mortp_liebiao).placeholder(R.drawable.pic_mortp_liebiao).into(holder.ivImage);
        }
        // The && stops early, so the query and getUserInfo run only when isShowUnread is set. A
        // count above 0 means a local record exists for this user and task.
        boolean unread = isShowUnread && TaskTable.countById(context.getContentResolver(),
                "" + MyApplication.getAppInstance().getUserInfo().getId(), "" + bean.getId()) > 0;
        holder.ivUnread.setVisibility(unread ? View.VISIBLE : View.GONE);
        // The listener is set again on every bind, so a recycled holder opens the task it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(bean);
            }
        });
    }

    protected void open(TaskListBean.DataBean bean) {
        // The id travels as a String extra named "id".
        context.startActivity(new Intent(context, TaskInfoActivity.class).putExtra("id", "" + bean.getId()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Vh extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvAddress;
        TextView tvName;
        TextView tvTime;
        TextView tvStasts;
        ImageView ivFile;
        ImageView ivIsson;
        ImageView ivImage;
        View ivUnread;

        Vh(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_task_title);
            tvAddress = itemView.findViewById(R.id.tv_task_address);
            tvName = itemView.findViewById(R.id.tv_task_name);
            tvTime = itemView.findViewById(R.id.tv_task_time);
            tvStasts = itemView.findViewById(R.id.tv_task_stasts);
            ivFile = itemView.findViewById(R.id.iv_file);
            ivIsson = itemView.findViewById(R.id.iv_isson);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivUnread = itemView.findViewById(R.id.iv_unread);
        }
    }
}
