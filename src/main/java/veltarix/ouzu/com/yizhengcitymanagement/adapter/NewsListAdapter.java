/*
 * Binds any NewsBean subtype the same way, so notice and party lists share one row layout and one
 * click rule and differ only in the kind they pass in. Subclasses such as NoticeListAdapter call
 * this binding first and then fill ivImage, which this class does not set. NewsViewHolder is
 * package-visible so NeedTaskListAdapter can reuse it.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telladex.yizhengcitymanagement.R;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.NewsBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.NoticeImfoActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;

/**
 * News rows over a caller-owned list (the caller notifies after changing it); a tap opens the
 * entry in NoticeImfoActivity as the kind given (one of its TYPE_ values).
 */
public class NewsListAdapter<T extends NewsBean> extends RecyclerView.Adapter<NewsListAdapter.NewsViewHolder> {
    Context context;
    List<T> list;
    /**
     * Sent unchanged as the "type" extra with every tap.
     */
    int type;

    public NewsListAdapter(Context context, List<T> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_newslist, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        // Final so the click listener below can read it after this method returns.
        final T bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvName.setText(bean.getName());
        holder.tvUsername.setText(bean.getUsername());
        // The creation time is formatted by DateUtils.getAfterTimeThree, and the other three
        // fields are shown as they come.
        holder.tvTime.setText(DateUtils.getAfterTimeThree(bean.getCreatetime()));
        // A new listener is set on each bind, so a recycled row does not keep the previous entry's
        // target.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, NoticeImfoActivity.class)
                        .putExtra("id", bean.getId() + "").putExtra("type", type));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class NewsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_image)
        ImageView ivImage;

        NewsViewHolder(View itemView) {
            super(itemView);
            // Fills the four text fields and ivImage from the row layout by their ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
