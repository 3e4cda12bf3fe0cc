/*
 * Shows address-book search results, each with the username and department name and the first
 * match of key colored. A tap opens MailInfoActivity with the person's id as the string extra
 * "id". The file also provides the row holder and the static highlight that LeaveSeachAdapter
 * reuses. The list stays with the caller, and setKey affects only rows bound after it.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.MailBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine.MailInfoActivity;

/**
 * 通讯录搜索结果，关键字高亮；点击打开联系人详情。列表由调用方持有
 */
public class MailSeachAdapter extends RecyclerView.Adapter<MailSeachAdapter.Vh> {
    private Context context;
    private List<MailBean.DataBean.UserDataBean> list;
    private String key;

    public MailSeachAdapter(Context context, List<MailBean.DataBean.UserDataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return Vh.create(parent);
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        final MailBean.DataBean.UserDataBean bean = list.get(position);
        holder.tvName.setText(highlight(bean.getUsername(), key));
        holder.tvDepart.setText(highlight(bean.getDepart_name(), key));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into text by concatenating it with an empty string, so the
                // extra is always a String.
                context.startActivity(new Intent(context, MailInfoActivity.class).putExtra("id", "" + bean.getId()));
            }
        });
    }

    /**
     * 关键字第一次出现的位置标蓝
     */
    static CharSequence highlight(String text, String key) {
        // Returns the text unchanged when it is null, when the key is null or empty, or when the
        // key doesn't occur. The match is case-sensitive.
        if (text == null || TextUtils.isEmpty(key) || !text.contains(key)) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        // Only the first occurrence is colored: for the text "abcab" and the key "ab", the span
        // covers 0 to 2 and the second "ab" stays plain.
        int start = text.indexOf(key);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either edge
        // of the match.
        span.setSpan(new ForegroundColorSpan(0xFF5A8FE7), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Vh extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDepart;

        Vh(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDepart = (TextView) itemView.findViewById(R.id.tv_depart);
        }

        /**
         * Inflates from the parent's context, so callers don't need to hold a Context of their
         * own.
         */
        static Vh create(ViewGroup parent) {
            return new Vh(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person_seach, parent, false));
        }
    }
}
