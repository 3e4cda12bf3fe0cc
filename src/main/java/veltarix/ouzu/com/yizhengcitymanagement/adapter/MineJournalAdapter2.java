/*
 * Shows a flat list mixing date title rows and journal rows, where each JournalWrap item sets the
 * row type and the caller builds the order of titles and entries. Journal rows show the content
 * and the creation time, and tapping one opens JournalInfoActivity with the journal id. setData
 * replaces the rows and addData appends them, with null treated as no rows. getDateSet exposes a
 * list that only callers change.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telladex.yizhengcitymanagement.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.JournalBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.journal.JournalInfoActivity;

/**
 * 我的日志
 */
public class MineJournalAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Items are shown in list order, so a title row appears wherever the caller places it among
     * the journal rows.
     */
    private List<JournalWrap> list = new ArrayList<>(); //数据集合
    private LayoutInflater inflater;
    private Context context;
    /**
     * Journal times include seconds, unlike the minute-level format used for headers.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Handed out through getDateSet; this class never changes it, so callers fill it (and clear it
     * before a full reload), e.g. to track which date titles are present.
     */
    private List<String> dateSet = new ArrayList<>();

    public MineJournalAdapter2(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 设置数据
     */
    public void setData(List<JournalWrap> data) {
        list.clear();
        if(data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 新增数据
     */
    public void addData(List<JournalWrap> data) {
        if(data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }


    /**
     * Returns the live list, not a copy, so a caller's additions persist across calls.
     */
    public List<String> getDateSet() {
        return dateSet;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The view type comes from getItemViewType, so title and journal rows get separate layouts
        // and holders.
        if(viewType == JournalWrap.TITLE) {
            View title = inflater.inflate(R.layout.item_schedule_time_title, parent, false);
            holder = new VhTitle(title);
        } else {
            View content = inflater.inflate(R.layout.item_journal_content, parent, false);
            holder = new VhContent(content);
        }
        return holder;
    }

    /**
     * Only CONTENT maps to the journal layout; any other type value, such as 5, is shown as a
     * title row.
     */
    @Override
    public int getItemViewType(int position) {
        JournalWrap wrap = list.get(position);
        switch (wrap.getType()) {
            case JournalWrap.CONTENT:
                return JournalWrap.CONTENT;
            default:
                break;
        }
        return JournalWrap.TITLE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        JournalWrap bean = list.get(position);
        // The type is worked out again here so that each cast matches the holder created for that
        // type in onCreateViewHolder.
        int viewType = getItemViewType(position);
        if(viewType == JournalWrap.TITLE) {
            VhTitle vhTitle = (VhTitle) viewHolder;
            vhTitle.tvTitle.setText(bean.getTitle());
        } else {
            VhContent vhContent = (VhContent) viewHolder;
            // A journal row must carry a non-null dataBean, or the reads below fail.
            final JournalBean.DataBean data = bean.getSchedule();
            vhContent.tvContent.setText(data.getJournal_content());
            // createtime is in seconds; zero or negative shows "--", otherwise it is multiplied by
            // 1000L into milliseconds before formatting.
            if (data.getCreatetime() > 0) {
                vhContent.tvTime.setText(format.format(new Date(data.getCreatetime() * 1000L)));
            } else {
                vhContent.tvTime.setText("--");
            }
            vhContent.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is sent as a String extra, e.g. a journal_id of 42 becomes "42".
                    context.startActivity(new Intent(context, JournalInfoActivity.class).putExtra("id", ""+data.getJournal_id()));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Immutable row item: title rows use title and journal rows use dataBean, so the unused one
     * can be null.
     */
    public static class JournalWrap {
        public static final int TITLE = 0;
        public static final int CONTENT = 1;

        /**
         * 0是标题，1是 内容
         */
        private final int type;
        private final String title;

        private final JournalBean.DataBean dataBean;

        public JournalWrap(int type, String title, JournalBean.DataBean dataBean) {
            this.type = type;
            this.title = title;
            this.dataBean = dataBean;
        }

        public int getType() {
            return type;
        }

        /**
         * Returns the wrapped journal record, null for title rows built without one.
         */
        public JournalBean.DataBean getSchedule() {
            return dataBean;
        }


        public String getTitle() {
            return title;
        }
    }


    /**
     * Holder for date title rows, holding the single title view.
     */
    private static class VhTitle extends RecyclerView.ViewHolder {
        AppCompatTextView tvTitle;

        public VhTitle(View itemView) {
            super(itemView);
            tvTitle = (AppCompatTextView) itemView.findViewById(R.id.tvTitle);
        }
    }

    /**
     * Holder for journal rows, caching the content and time views.
     */
    private static class VhContent extends RecyclerView.ViewHolder {
        AppCompatTextView tvContent;
        AppCompatTextView tvTime;

        public VhContent(View itemView) {
            super(itemView);
            tvContent = (AppCompatTextView) itemView.findViewById(R.id.tvContent);
            tvTime = (AppCompatTextView) itemView.findViewById(R.id.tvTime);
        }

    }
}
