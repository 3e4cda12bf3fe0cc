/*
 * Schedule list by date that draws rows through MineScheduleAdapter. It keeps the same list object
 * it passed to the superclass, and setData and addData edit that list in place. Callers must
 * notify the adapter after changing data. Row taps go to an optional OnItemClickener, and getItem
 * maps the reported position back to its bean.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.ScheduleBean;

/**
 * 按日期的日程列表：行同 MineScheduleAdapter，数据自己持有，点击交给 OnItemClickener
 */
public class TimeScheduleAdapter extends MineScheduleAdapter {
    private List<ScheduleBean.DataBean> data;
    private OnItemClickener onItemClickener;

    public TimeScheduleAdapter(Context context) {
        // Starts with an empty list that the adapter owns for its whole life.
        this(context, new ArrayList<ScheduleBean.DataBean>());
    }

    private TimeScheduleAdapter(Context context, List<ScheduleBean.DataBean> data) {
        // The same list object goes to the superclass and into data; neither method below replaces
        // it.
        super(context, data);
        this.data = data;
    }

    public void setOnItemClickener(OnItemClickener onItemClickener) {
        this.onItemClickener = onItemClickener;
    }

    public ScheduleBean.DataBean getItem(int position) {
        return data.get(position);
    }

    public void setData(List<ScheduleBean.DataBean> list) {
        // A null argument just leaves the list empty.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    public void addData(List<ScheduleBean.DataBean> list) {
        // A null argument is ignored, and the list is left as it was.
        if (list != null) {
            data.addAll(list);
        }
    }

    @Override
    public void onBindViewHolder(Vh holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The position is captured when the row is bound. Without a listener, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickener != null) {
                    onItemClickener.onClick(v, position);
                }
            }
        });
    }

    public interface OnItemClickener {
        void onClick(View v, int position);
    }
}
