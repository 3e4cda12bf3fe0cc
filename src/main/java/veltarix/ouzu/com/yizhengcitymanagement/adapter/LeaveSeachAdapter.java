package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.LeavePeopleShowBean;

/**
 * 转发人员搜索结果 / 历史，关键字高亮；点击交给 LeaveClick。列表由调用方持有
 */
public class LeaveSeachAdapter extends RecyclerView.Adapter<LeaveSeachAdapter.Vh> {
    private Context context;
    private List<LeavePeopleShowBean.UserBean> list;
    private LeaveClick leaveClick;
    private String infoKey;

    public LeaveSeachAdapter(Context context, List<LeavePeopleShowBean.UserBean> list, LeaveClick leaveClick) {
        this.context = context;
        this.list = list;
        this.leaveClick = leaveClick;
    }

    public void setInfoKey(String infoKey) {
        this.infoKey = infoKey;
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(LayoutInflater.from(context).inflate(R.layout.item_person_seach, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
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

    public interface LeaveClick {
        void choosedLeave(LeavePeopleShowBean.UserBean bean);
    }

    static class Vh extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDepart;

        Vh(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDepart = (TextView) itemView.findViewById(R.id.tv_depart);
        }
    }
}
