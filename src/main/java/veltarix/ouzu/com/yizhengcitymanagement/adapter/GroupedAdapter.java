/*
 * Base for expandable lists. The groups are the names in parentList, and each group's children are
 * the list stored in map under that name. Both collections are held by reference, so the caller
 * changes them and then notifies the adapter.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.widget.BaseExpandableListAdapter;

import java.util.List;
import java.util.Map;

/**
 * 分组列表的公共部分：组是 parentList 里的名称，子项是 map 里该名称下的列表；两者由调用方持有并刷新
 */
public abstract class GroupedAdapter<T> extends BaseExpandableListAdapter {

    protected Context context;
    protected List<String> parentList;
    protected Map<String, List<T>> map;

    GroupedAdapter(Context context, List<String> parentList, Map<String, List<T>> map) {
        this.context = context;
        this.parentList = parentList;
        this.map = map;
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A name with no entry in map counts as a group with zero children.
        List<T> children = map.get(parentList.get(groupPosition));
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentList.get(groupPosition);
    }

    @Override
    public T getChild(int groupPosition, int childPosition) {
        // Expects a list under the group's name. A missing entry would throw here, while
        // getChildrenCount reports zero children for it.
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
        // Ids are positions, so they don't stay attached to an item when the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
