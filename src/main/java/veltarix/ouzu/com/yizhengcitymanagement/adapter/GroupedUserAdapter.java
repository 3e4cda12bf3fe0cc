/*
 * Draws people grouped by department on top of GroupedAdapter. A group row shows the department
 * name and a down or more arrow that follows the expanded state. A child row shows a default
 * avatar, the person's name from getUsername and a choice mark set by bindChoose. Subclasses
 * supply only those two methods, and the groups and people stay with the caller.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

import java.util.List;
import java.util.Map;

/**
 * 按部门分组的人员（通讯录、转发人员）；分组和人员由调用方持有
 */
public abstract class GroupedUserAdapter<T> extends GroupedAdapter<T> {

    GroupedUserAdapter(Context context, List<String> parentList, Map<String, List<T>> map) {
        super(context, parentList, map);
    }

    /**
     * Maps one child to the text shown in its row.
     */
    protected abstract String getUsername(T user);

    /**
     * 子项右侧的选中标记
     */
    protected abstract void bindChoose(ImageView ivChoose, int groupPosition, int childPosition);

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated without a parent. The group choice area is hidden only when the
            // row is created, and recycled rows keep it hidden.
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
            // The avatar never changes, so it is set only when the row is inflated.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_child, null);
            ((ImageView) convertView.findViewById(R.id.iv_user_head)).setImageResource(R.drawable.pic_mortx);
        }
        ((TextView) convertView.findViewById(R.id.text_child)).setText(getUsername(getChild(groupPosition, childPosition)));
        // Called on every bind, so a recycled row never keeps another child's mark.
        bindChoose((ImageView) convertView.findViewById(R.id.iv_ischooseed), groupPosition, childPosition);
        return convertView;
    }

}
