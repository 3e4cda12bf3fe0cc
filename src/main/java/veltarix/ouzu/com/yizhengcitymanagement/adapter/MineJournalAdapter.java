/*
 * Lists journal entries with their content and creation time, and a tap opens JournalInfoActivity
 * with the journal id as the string extra "id".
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
import java.util.Date;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.JournalBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.journal.JournalInfoActivity;

/**
 * 日志列表，list 由调用方持有，改动后由调用方 notifyDataSetChanged
 */
public class MineJournalAdapter extends RecyclerView.Adapter<MineJournalAdapter.Vh> {
    private Context context;
    private List<JournalBean.DataBean> list;
    /**
     * One formatter is shared by all rows and uses the device's default time zone and locale.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public MineJournalAdapter(Context context, List<JournalBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(LayoutInflater.from(context).inflate(R.layout.item_journal_content, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        final JournalBean.DataBean data = list.get(position);
        holder.tvContent.setText(data.getJournal_content());
        // createtime is in seconds. Multiplying by 1000L makes the product a long, so 1500000000
        // seconds becomes 1500000000000 milliseconds without int overflow.
        holder.tvTime.setText(format.format(new Date(data.getCreatetime() * 1000L)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is sent as text, built by concatenating it with an empty string.
                context.startActivity(new Intent(context, JournalInfoActivity.class).putExtra("id", "" + data.getJournal_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Vh extends RecyclerView.ViewHolder {
        AppCompatTextView tvContent;
        AppCompatTextView tvTime;

        Vh(View itemView) {
            super(itemView);
            tvContent = (AppCompatTextView) itemView.findViewById(R.id.tvContent);
            tvTime = (AppCompatTextView) itemView.findViewById(R.id.tvTime);
        }
    }
}
