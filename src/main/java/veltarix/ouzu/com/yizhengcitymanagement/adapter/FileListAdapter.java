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

import veltarix.ouzu.com.yizhengcitymanagement.modle.ImporyantFile;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.NoticeImfoActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;

/**
 * Important-file rows over a caller-owned list (the caller notifies after changing
 * it); a tap opens the entry in NoticeImfoActivity.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileListViewHolder> {
    Context context;
    List<ImporyantFile.Data> list;

    public FileListAdapter(Context context, List<ImporyantFile.Data> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public FileListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileListViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_newslist, parent, false));
    }

    @Override
    public void onBindViewHolder(FileListViewHolder holder, int position) {
        final ImporyantFile.Data bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvName.setText(bean.getName());
        holder.tvUsername.setText(bean.getUsername());
        holder.tvTime.setText(DateUtils.getAfterTimeThree(bean.getCreatetime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, NoticeImfoActivity.class)
                        .putExtra("id", bean.getId() + "").putExtra("type", NoticeImfoActivity.TYPE_FILE));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class FileListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_time)
        TextView tvTime;

        FileListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
