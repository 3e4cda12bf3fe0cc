/*
 * Binds each forwarded person's user name and department through PersonHolder. It then shows or
 * hides two status marks, decided for the whole adapter by isShowRead and task_review. Both marks
 * set visibility in each branch, so a recycled row does not keep the state of the person bound
 * before.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.telladex.yizhengcitymanagement.R;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskInfoBean;

/**
 * 任务人员列表. isShowRead 1 shows each person's read mark; a non-empty task_review ("|id|id|", the
 * reviewers who have reviewed) shows each person's review mark.
 */
public class PersonnelAdapter extends RecyclerView.Adapter<PersonnelAdapter.ViewHolder> {
    Context context;
    List<TaskInfoBean.DataBean.ForwardingPeopleBean> list;
    int isShowRead;
    String task_review;

    public PersonnelAdapter(Context context, List<TaskInfoBean.DataBean.ForwardingPeopleBean> list, int isShowRead, String task_review) {
        this.context = context;
        this.list = list;
        this.isShowRead = isShowRead;
        this.task_review = task_review;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_personnel, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TaskInfoBean.DataBean.ForwardingPeopleBean bean = list.get(position);
        holder.show(bean.getUsername(), bean.getName());
        // Only the value 1 shows the read mark, and any other value hides it.
        if (isShowRead == 1) {
            holder.tvRead.setVisibility(View.VISIBLE);
            // is_read 1 reads as read, and any other value reads as unread.
            holder.tvRead.setText(bean.getIs_read() == 1 ? "已读" : "未读");
        } else {
            holder.tvRead.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(task_review)) {
            holder.tvTaskReview.setVisibility(View.VISIBLE);
            // The bars around the id make it match whole ids only. With task_review "|3|12|", id
            // 12 finds "|12|" and is reviewed, while id 2 looks for "|2|" and is not.
            holder.tvTaskReview.setText(task_review.contains("|" + bean.getId() + "|") ? "已审核" : "未审核");
        } else {
            holder.tvTaskReview.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends PersonHolder {
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.tv_task_review)
        TextView tvTaskReview;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
