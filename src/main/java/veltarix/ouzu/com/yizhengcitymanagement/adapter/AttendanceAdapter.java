/*
 * Lists leave requests with an avatar, a name, the leave kind, a time span, a colored status and
 * an unread dot. The type given at construction (1 for my applications, 2 for my approvals)
 * chooses which local LeaveTable rows count as unread, and it is forwarded to
 * AttendanceInfoActivity on tap. Each bind reads the logged-in user from MyApplication and queries
 * the content resolver for that row.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;
import com.bumptech.glide.Glide;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.db.LeaveTable;
import veltarix.ouzu.com.yizhengcitymanagement.modle.AttendanceListBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignInBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine.AttendanceInfoActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;
import veltarix.ouzu.com.yizhengcitymanagement.widget.GlideCircleTransform;

/**
 * 请假列表（type 1 我的申请，2 我的审批）；列表由调用方持有
 */
public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.Vh> {
    private Context context;
    private List<AttendanceListBean.DataBean> list;
    /**
     * The list kind, 1 or 2 as in the class comment. It is sent as a string both to the unread
     * query and to the detail screen.
     */
    private int type;

    public AttendanceAdapter(Context context, List<AttendanceListBean.DataBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(LayoutInflater.from(context).inflate(R.layout.item_attendance, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        final AttendanceListBean.DataBean bean = list.get(position);
        // The avatar URL is the host prefix plus the relative photo path. The default picture
        // covers both loading and failure, and the circle transform crops the image round.
        Glide.with(context).load(AppContents.getHostImageUrl() + bean.getHead_photo())
                .error(R.drawable.pic_mortx).placeholder(R.drawable.pic_mortx)
                .bitmapTransform(new GlideCircleTransform(context)).into(holder.ivHead);
        holder.tvName.setText(bean.getUsername());
        holder.tvType.setText(bean.getLeave_kind());
        // Both ends are formatted by DateUtils.getStrTimeSix and joined with 至.
        holder.tvTime.setText(DateUtils.getStrTimeSix(bean.getStart_time()) + " 至 " + DateUtils.getStrTimeSix(bean.getEnd_time()));
        // Statuses 0, 1 and 2 map to pending, approved and rejected. Any other value shows as
        // revoked in gray.
        switch (bean.getStatus()) {
            case 0:
                holder.tvStatus.setText("审批中");
                holder.tvStatus.setTextColor(0xFFE27712);
                break;
            case 1:
                holder.tvStatus.setText("已通过");
                holder.tvStatus.setTextColor(0xFF6FCD78);
                break;
            case 2:
                holder.tvStatus.setText("已拒绝");
                holder.tvStatus.setTextColor(0xFFFF4444);
                break;
            default:
                holder.tvStatus.setText("已撤销");
                holder.tvStatus.setTextColor(0xFF999999);
                break;
        }
        // 未读：本地 LeaveTable 里有这条请假（状态即列表类型）
        String userId = "";
        // With no logged-in user the id stays empty, and the query still runs with that empty user
        // id.
        SignInBean.DataBean userInfo = MyApplication.getAppInstance().getUserInfo();
        if (userInfo != null) userId = String.valueOf(userInfo.getId());
        // The row is unread when at least one LeaveTable row matches this user, this leave id and
        // the list type as its status.
        boolean unread = LeaveTable.countByStatus(context.getContentResolver(), userId, String.valueOf(bean.getId()), "" + type) > 0;
        holder.vUnread.setVisibility(unread ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three extras are strings; for example, id 35 in the approvals list is sent
                // as "35" with type "2".
                context.startActivity(new Intent(context, AttendanceInfoActivity.class)
                        .putExtra("id", "" + bean.getId())
                        .putExtra("type", "" + type)
                        .putExtra(AttendanceInfoActivity.USER_NAME, bean.getUsername()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Vh extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvType;
        TextView tvTime;
        TextView tvStatus;
        View vUnread;

        Vh(View itemView) {
            super(itemView);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            vUnread = itemView.findViewById(R.id.v_unread);
        }
    }
}
