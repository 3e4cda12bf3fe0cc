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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telladex.yizhengcitymanagement.R;
import com.bumptech.glide.Glide;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.modle.NoticeListBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.NoticeImfoActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;

/**
 * Notice rows over a caller-owned list (the caller notifies after changing
 * it); a tap opens the entry in NoticeImfoActivity.
 */
public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.NoticeListViewHolder> {
    Context context;
    List<NoticeListBean.DataBean> list;

    public NoticeListAdapter(Context context, List<NoticeListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public NoticeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeListViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_newslist, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeListViewHolder holder, int position) {
        final NoticeListBean.DataBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvName.setText(bean.getName());
        holder.tvUsername.setText(bean.getUsername());
        holder.tvTime.setText(DateUtils.getAfterTimeThree(bean.getCreatetime()));
        // Recycled holders keep the last visibility, so both branches set it.
        if (TextUtils.isEmpty(bean.getImage())) {
            holder.ivImage.setVisibility(View.GONE);
        } else {
            holder.ivImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(AppContents.getHostImageUrl() + bean.getImage())
                    .error(R.drawable.pic_mortp_liebiao).placeholder(R.drawable.pic_mortp_liebiao).into(holder.ivImage);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, NoticeImfoActivity.class)
                        .putExtra("id", bean.getId() + "").putExtra("type", NoticeImfoActivity.TYPE_NOTICE));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class NoticeListViewHolder extends RecyclerView.ViewHolder {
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

        NoticeListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
