/*
 * Base class for expandable lists of people grouped by department. Group rows show the department
 * name with the child count in brackets and an expansion arrow. Child rows show the name that a
 * subclass extracts with getUsername. Counts and children come from GroupedAdapter, and views are
 * reused when the list passes a convertView.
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
 * 按部门分组的人员列表：组是部门名"名称(人数)"，子项是人名。parentList 和 map 由调用方持有并刷新，
 * parentList 的每个名称在 map 里都要有列表
 */
public abstract class DepartPeopleAdapter<T> extends GroupedAdapter<T> {

    public DepartPeopleAdapter(Context context, List<String> parentList, Map<String, List<T>> map) {
        super(context, parentList, map);
    }

    /**
     * Gives the text for a child row; subclasses read it from their own bean type.
     */
    protected abstract String getUsername(T child);

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.full_list, null);
        }
        TextView parentText = (TextView) convertView.findViewById(R.id.text_parent);
        // For example, a group named A with 12 children reads A(12).
        parentText.setText(parentList.get(groupPosition) + "(" + getChildrenCount(groupPosition) + ")");
        ImageView ivIsexpanded = (ImageView) convertView.findViewById(R.id.iv_isexpanded);
        ivIsexpanded.setImageResource(isExpanded ? R.drawable.icon_down : R.drawable.icon_more);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled views skip inflation, and the name is set on every bind so stale text is
            // replaced.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_depart_people, null);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvName.setText(getUsername(getChild(groupPosition, childPosition)));
        return convertView;
    }

}
