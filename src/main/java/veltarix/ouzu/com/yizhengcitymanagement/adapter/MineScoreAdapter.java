/*
 * Lists the user's score records, each with the task title, the score and a time formatted by
 * DateUtils.getStrTimeSix. The rows have no tap action, and the list is held by reference for the
 * caller to change and notify.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.ScoreBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;

/**
 * 我的积分明细；列表由调用方持有
 */
public class MineScoreAdapter extends RecyclerView.Adapter<MineScoreAdapter.Vh> {
    private Context context;
    private List<ScoreBean.DataBean> list;

    public MineScoreAdapter(Context context, List<ScoreBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(LayoutInflater.from(context).inflate(R.layout.item_mine_score, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        ScoreBean.DataBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTask_title());
        holder.tvScore.setText(bean.getAppraise_people_score());
        // createtime is handed to DateUtils unchanged, and DateUtils does all of the time
        // formatting.
        holder.tvTime.setText(DateUtils.getStrTimeSix(bean.getCreatetime()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the three text views once for each inflated row, so binding only sets text.
     */
    static class Vh extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvScore;
        TextView tvTime;

        Vh(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvScore = (TextView) itemView.findViewById(R.id.tv_score);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
