/*
 * Lists clock records from a list the caller owns, showing each record's kind, formatted time and
 * city. The adapter keeps no state besides that list reference.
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

import veltarix.ouzu.com.yizhengcitymanagement.modle.ClockInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;

/**
 * 打卡记录：type 1 是上班打卡，其余是下班打卡；列表由调用方持有并刷新
 */
public class ClockInfoAdapter extends RecyclerView.Adapter<ClockInfoAdapter.Vh> {
    Context context;
    /**
     * Held by reference, so after changing it the caller must notify the adapter.
     */
    List<ClockInfoBean.DataBean.StartInfoBean> list;

    public ClockInfoAdapter(Context context, List<ClockInfoBean.DataBean.StartInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(LayoutInflater.from(context).inflate(R.layout.item_clockinfo, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        ClockInfoBean.DataBean.StartInfoBean bean = list.get(position);
        // Only type 1 reads as clock-in; every other value, such as 2, shows as clock-out.
        holder.tvClockType.setText(bean.getType() == 1 ? "上班打卡" : "下班打卡");
        // The raw time is formatted by DateUtils.getStrTimeSix, the same formatter the leave list
        // uses.
        holder.tvClockTime.setText(DateUtils.getStrTimeSix(bean.getTime()));
        holder.tvClockCity.setText(bean.getCity());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Vh extends RecyclerView.ViewHolder {
        TextView tvClockType;
        TextView tvClockTime;
        TextView tvClockCity;

        Vh(View itemView) {
            super(itemView);
            tvClockType = (TextView) itemView.findViewById(R.id.tv_clock_type);
            tvClockTime = (TextView) itemView.findViewById(R.id.tv_clock_time);
            tvClockCity = (TextView) itemView.findViewById(R.id.tv_clock_city);
        }
    }
}
