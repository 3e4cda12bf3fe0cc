/*
 * Lays the article out as one flat list and maps each position to its section by offsets. With n
 * content blocks and m attachments there are 1 + n + m rows: a row p from 1 to n reads block p -
 * 1, and a row p above n reads attachment p - 1 - n. Content and attachment rows share one view
 * type and one layout, so every bind resets visibility and the click listener, and text rows set
 * their colour.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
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
import veltarix.ouzu.com.yizhengcitymanagement.modle.ContentBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.NoticeInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;

/**
 * Article page: row 0 is the header from infoBean, then one row per content block (type "image"
 * shows the picture at value, any other type shows value as text), then one row per attachment
 * (enclosure may be null), which opens the file's address. All three are held by reference, so the
 * caller fills them in place and notifies.
 */
public class NoticeInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    NoticeInfoBean infoBean;
    List<ContentBean> list;
    List<String> enclosure;

    public NoticeInfoAdapter(Context context, NoticeInfoBean infoBean, List<ContentBean> list, List<String> enclosure) {
        this.context = context;
        this.infoBean = infoBean;
        this.list = list;
        this.enclosure = enclosure;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the header gets type 0, and every other row, whether block or attachment, is type
        // 1.
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HeadViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_noticeinfo_head, parent, false));
        }
        return new ContentViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_noticeinfo_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            // The cast holds because position 0 is the only row with view type 0.
            HeadViewHolder head = (HeadViewHolder) holder;
            head.tvTitle.setText(infoBean.getTitle());
            head.tvName.setText(infoBean.getName());
            head.tvUsername.setText(infoBean.getUsername());
            // 0 means the header has not arrived yet.
            head.tvTime.setText(infoBean.getCreatetime() == 0 ? "" : DateUtils.getStrTimeSix(infoBean.getCreatetime() + ""));
            return;
        }
        ContentViewHolder content = (ContentViewHolder) holder;
        // Positions are shifted by one for the header, so position n is still the last block. For
        // example, with 2 blocks, positions 1 and 2 are blocks and position 3 is the first
        // attachment.
        if (position <= list.size()) {
            ContentBean bean = list.get(position - 1);
            // Clears any listener left behind by an attachment row that this holder showed before.
            content.itemView.setOnClickListener(null);
            // Comparing from the literal keeps a null type on the text branch instead of throwing.
            if ("image".equals(bean.getType())) {
                content.tvContent.setVisibility(View.GONE);
                content.ivContent.setVisibility(View.VISIBLE);
                Glide.with(context).load(AppContents.getHostImageUrl() + bean.getValue())
                        .error(R.drawable.pic_mortp).placeholder(R.drawable.pic_mortp).into(content.ivContent);
            } else {
                content.ivContent.setVisibility(View.GONE);
                content.tvContent.setVisibility(View.VISIBLE);
                // The colour is set on every text bind because attachment rows give the same view
                // another colour.
                content.tvContent.setTextColor(Color.parseColor("#333333"));
                content.tvContent.setText(bean.getValue());
            }
        } else {
            // For example, with 2 blocks, position 3 reads attachment 3 - 1 - 2 = 0.
            final String path = enclosure.get(position - 1 - list.size());
            content.ivContent.setVisibility(View.GONE);
            content.tvContent.setVisibility(View.VISIBLE);
            content.tvContent.setTextColor(Color.parseColor("#5A8FE7"));
            // Only the part after the last '/' is shown, so "files/a/report.pdf" shows
            // "report.pdf". A path without '/' gives lastIndexOf -1 and is shown whole.
            content.tvContent.setText("附件：" + path.substring(path.lastIndexOf('/') + 1));
            content.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The file opens through ACTION_VIEW on the host prefix plus the path, and the
                    // system chooses the app.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppContents.getHostImageUrl() + path)));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null enclosure counts as zero rows, so no attachment position is bound. The content
        // list must not be null.
        return 1 + list.size() + (enclosure == null ? 0 : enclosure.size());
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_time)
        TextView tvTime;

        HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_content)
        ImageView ivContent;

        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
