package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

import java.util.List;
import java.util.Map;

import veltarix.ouzu.com.yizhengcitymanagement.modle.LeavePeopleShowBean;

/**
 * 按部门分组的转发人员，单选（group/child 为选中的位置，-1 表示未选）；分组和人员由调用方持有
 */
public class LeavePeopleAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> parentList;
    private Map<String, List<LeavePeopleShowBean.UserBean>> map;
    private int group;
    private int child;

    public LeavePeopleAdapter(Context context, List<String> parentList, Map<String, List<LeavePeopleShowBean.UserBean>> map, int group, int child) {
        this.context = context;
        this.parentList = parentList;
        this.map = map;
        this.group = group;
        this.child = child;
    }

    public void setChildSelectable(int group, int child) {
        this.group = group;
        this.child = child;
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<LeavePeopleShowBean.UserBean> users = map.get(parentList.get(groupPosition));
        return users == null ? 0 : users.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return map.get(parentList.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_parent, null);
            convertView.findViewById(R.id.ll_group_choose).setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.text_parent)).setText(parentList.get(groupPosition));
        ((ImageView) convertView.findViewById(R.id.iv_isexpanded)).setImageResource(isExpanded ? R.drawable.icon_down : R.drawable.icon_more);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_child, null);
            ((ImageView) convertView.findViewById(R.id.iv_user_head)).setImageResource(R.drawable.pic_mortx);
        }
        LeavePeopleShowBean.UserBean user = (LeavePeopleShowBean.UserBean) getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.text_child)).setText(user.getUsername());
        ((ImageView) convertView.findViewById(R.id.iv_ischooseed)).setImageResource(
                groupPosition == group && childPosition == child ? R.drawable.icon_checked : R.drawable.icon_unselected);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
