/*
 * Single-choice list of leave kinds: each row shows a kind and a checkbox, and only the row at
 * mPosition is checked. Tapping a row makes it the choice and redraws every row, so the previous
 * check clears. getmPosition reads the choice back for the caller.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.AttendanceTypeBean;

/**
 * 请假类型单选；mPosition 为选中的行，-1 表示未选
 */
public class LeaveTypeAdapter extends RecyclerView.Adapter<LeaveTypeAdapter.Vh> {
    private Context context;
    private List<AttendanceTypeBean.DataBean> list;
    private int mPosition;

    /**
     * The mPosition passed in sets the first choice, and a value such as -1 starts with no row
     * checked.
     */
    public LeaveTypeAdapter(Context context, List<AttendanceTypeBean.DataBean> list, int mPosition) {
        this.context = context;
        this.list = list;
        this.mPosition = mPosition;
    }

    public int getmPosition() {
        return mPosition;
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(LayoutInflater.from(context).inflate(R.layout.item_leave_type, parent, false));
    }

    @Override
    public void onBindViewHolder(final Vh holder, int position) {
        holder.tvName.setText(list.get(position).getLeave_kind());
        // Set on every bind, so a recycled row never keeps a stale check.
        holder.cbCheck.setChecked(position == mPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position when the tap happens, not the position it was bound
                // at, so the choice is right even if rows moved after binding.
                mPosition = holder.getLayoutPosition();
                // A full refresh is needed because the previously checked row is not tracked and
                // has to be unchecked too.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Vh extends RecyclerView.ViewHolder {
        TextView tvName;
        CheckBox cbCheck;

        Vh(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            cbCheck = (CheckBox) itemView.findViewById(R.id.cb_check);
        }
    }
}
