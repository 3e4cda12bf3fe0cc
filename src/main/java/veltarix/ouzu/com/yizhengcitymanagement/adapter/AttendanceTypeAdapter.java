/*
 * Shows check-in kinds as toggles, and more than one can be selected. Each tap flips the bean in a
 * set of selected beans and repaints every row. getType turns the selection into a string in list
 * order.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import veltarix.ouzu.com.yizhengcitymanagement.modle.AttendanceBean;

/**
 * 签到类型，可多选；getType() 给出选中类型的 "|id|id|"，没选时为空串
 */
public class AttendanceTypeAdapter extends RecyclerView.Adapter<AttendanceTypeAdapter.Vh> {
    Context context;
    List<AttendanceBean.DataBean> list;
    /**
     * Membership depends on DataBean's equals and hashCode. The set is not cleared when the list
     * changes, but getType only reports beans still in the list.
     */
    Set<AttendanceBean.DataBean> checked = new HashSet<>();

    public AttendanceTypeAdapter(Context context, List<AttendanceBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public String getType() {
        String type = "";
        // Walking the list rather than the set keeps ids in display order. For example, selected
        // ids 3 and 7 build |3|7, and the trailing bar makes it |3|7|.
        for (AttendanceBean.DataBean bean : list) {
            if (checked.contains(bean)) {
                type = type + "|" + bean.getId();
            }
        }
        return type.isEmpty() ? "" : type + "|";
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(LayoutInflater.from(context).inflate(R.layout.item_attendance_type, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        final AttendanceBean.DataBean bean = list.get(position);
        holder.tvType.setText(bean.getAttendance_kind());
        boolean isChecked = checked.contains(bean);
        holder.tvType.setTextColor(isChecked ? 0xFFFFFFFF : 0xFF333333);
        holder.tvType.setBackgroundColor(isChecked ? 0xFF5A8FE7 : 0xFFF0F2F8);
        holder.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // remove returns false when the bean was not selected, so one tap selects it and a
                // second tap deselects it.
                if (!checked.remove(bean)) {
                    checked.add(bean);
                }
                // Repaints every row, because text and background colors are read from the set on
                // bind.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Vh extends RecyclerView.ViewHolder {
        TextView tvType;

        Vh(View itemView) {
            super(itemView);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }
}
