/*
 * Lists people from a search or from history, reusing MailSeachAdapter's row holder and highlight.
 * Each row shows the username and name with the first match of infoKey colored, and a tap passes
 * that person to LeaveClick. The list stays with the caller.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.LeavePeopleShowBean;

/**
 * 转发人员搜索结果 / 历史，关键字高亮；点击交给 LeaveClick。列表由调用方持有
 */
public class LeaveSeachAdapter extends RecyclerView.Adapter<MailSeachAdapter.Vh> {
    private List<LeavePeopleShowBean.UserBean> list;
    private LeaveClick leaveClick;
    private String infoKey;

    /**
     * The context is not kept, because Vh.create inflates the rows from the parent's context.
     */
    public LeaveSeachAdapter(Context context, List<LeavePeopleShowBean.UserBean> list, LeaveClick leaveClick) {
        this.list = list;
        this.leaveClick = leaveClick;
    }

    /**
     * Applies only to rows bound after the call, so the caller has to notify the adapter to
     * recolor visible rows. A null or empty key shows plain text.
     */
    public void setInfoKey(String infoKey) {
        this.infoKey = infoKey;
    }

    @Override
    public MailSeachAdapter.Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return MailSeachAdapter.Vh.create(parent);
    }

    @Override
    public void onBindViewHolder(MailSeachAdapter.Vh holder, int position) {
        final LeavePeopleShowBean.UserBean bean = list.get(position);
        holder.tvName.setText(MailSeachAdapter.highlight(bean.getUsername(), infoKey));
        holder.tvDepart.setText(MailSeachAdapter.highlight(bean.getName(), infoKey));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveClick.choosedLeave(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives the person whose row was tapped.
     */
    public interface LeaveClick {
        void choosedLeave(LeavePeopleShowBean.UserBean bean);
    }
}
