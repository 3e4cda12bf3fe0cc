/*
 * Feeds a ListView with custom groups, one row per group showing its name and its members'
 * usernames. setData copies the given groups into the adapter's own list, so later changes to the
 * caller's list appear only after the next setData. Tapping a row's edit text passes that row's
 * group to the listener from setOnEditClickListener. The listener is called without a null check,
 * so it has to be set before the first tap.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telladex.yizhengcitymanagement.R;

import java.util.ArrayList;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.GroupListBean;

/**
 * 自定义群组列表: name and members of each group; the edit button is handed to the listener.
 */
public class GroupListAdapter extends BaseAdapter {
    private Context context;
    private List<GroupListBean.GroupBean> data = new ArrayList<>();
    private OnEditClickListener onEditClickListener;

    public interface OnEditClickListener {
        void onClick(GroupListBean.GroupBean groupBean);
    }

    public GroupListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the contents rather than the reference, so the adapter never shares the caller's
     * list, and the view is redrawn at once.
     */
    public void setData(List<GroupListBean.GroupBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a group's id changes when setData reorders the groups.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row carries its ViewHolder in its tag, so the child views are looked up only
        // once for each inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_group_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GroupListBean.GroupBean bean = data.get(position);
        holder.groupName.setText(bean.getGroup_name());
        StringBuilder users = new StringBuilder();
        // A null member list leaves the text empty. The separator goes before every name except
        // the first, so members A, B and C give "A、B、C".
        if (bean.getGroup_users() != null) {
            for (GroupListBean.GroupUsersBean user : bean.getGroup_users()) {
                users.append(users.length() == 0 ? "" : "、").append(user.getUsername());
            }
        }
        holder.tvGroupUsers.setText(users);
        // A new listener is set on every bind, so a recycled row reports the group it shows now
        // and not the group it showed first.
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditClickListener.onClick(bean);
            }
        });
        return convertView;
    }

    /**
     * ButterKnife fills these fields from the row layout's ids.
     */
    class ViewHolder {
        @BindView(R.id.group_name)
        TextView groupName;
        @BindView(R.id.tv_group_users)
        TextView tvGroupUsers;
        @BindView(R.id.tv_edit)
        TextView tvEdit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
