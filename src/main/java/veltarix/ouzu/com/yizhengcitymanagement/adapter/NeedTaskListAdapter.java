/*
 * Binds each pending task's title, name, user name and creation time into the holder borrowed from
 * NewsListAdapter, so both lists share the adapter_newslist layout and its view ids. Unlike
 * NewsListAdapter, a tap sends only the id with no "type" extra, and ivImage is left as the layout
 * inflates it.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telladex.yizhengcitymanagement.R;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskListBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.TaskInfoActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;

/**
 * Pending-task rows, in NewsListAdapter's row, over a caller-owned list (the caller notifies after
 * changing it); a tap opens the task in TaskInfoActivity.
 */
public class NeedTaskListAdapter extends RecyclerView.Adapter<NewsListAdapter.NewsViewHolder> {
    Context context;
    List<TaskListBean.DataBean> list;

    public NeedTaskListAdapter(Context context, List<TaskListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public NewsListAdapter.NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsListAdapter.NewsViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_newslist, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsListAdapter.NewsViewHolder holder, int position) {
        // Final so the click listener created below can read the bean bound at this position.
        final TaskListBean.DataBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvName.setText(bean.getName());
        holder.tvUsername.setText(bean.getUsername());
        holder.tvTime.setText(DateUtils.getAfterTimeThree(bean.getCreatetime()));
        // Each bind sets a fresh listener that replaces the one left on a recycled row, so a tap
        // opens the task now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is sent as a string under "id".
                context.startActivity(new Intent(context, TaskInfoActivity.class)
                        .putExtra("id", bean.getId() + ""));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
