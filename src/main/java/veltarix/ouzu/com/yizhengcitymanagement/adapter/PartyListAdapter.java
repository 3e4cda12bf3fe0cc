package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telladex.yizhengcitymanagement.R;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.PartyBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.NoticeImfoActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;

/**
 * Party-garden rows over a caller-owned list (the caller notifies after changing
 * it); a tap opens the entry in NoticeImfoActivity.
 */
public class PartyListAdapter extends RecyclerView.Adapter<PartyListAdapter.PartyListViewHolder> {
    Context context;
    List<PartyBean.DataBean> list;

    public PartyListAdapter(Context context, List<PartyBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public PartyListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PartyListViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_newslist, parent, false));
    }

    @Override
    public void onBindViewHolder(PartyListViewHolder holder, int position) {
        final PartyBean.DataBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvName.setText(bean.getName());
        holder.tvUsername.setText(bean.getUsername());
        holder.tvTime.setText(DateUtils.getAfterTimeThree(bean.getCreatetime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, NoticeImfoActivity.class)
                        .putExtra("id", bean.getId() + "").putExtra("type", NoticeImfoActivity.TYPE_PARTY));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class PartyListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_time)
        TextView tvTime;

        PartyListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
