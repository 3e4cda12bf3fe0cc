/*
 * Does the shared work of an expandable list of departments: counts, lookups, the group header
 * with its child count and arrow, and child rows with name, shortened text and time. Subclasses
 * only say how to read a group's key and name and a child's name, text and time. Groups come from
 * parentList in order. Each group's children are the map entry under the decimal string of its
 * key, so a key of 7 reads map.get("7"). Both collections are held by reference.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Other people's journals or agenda grouped by department (OtherJournalAdapter,
 * OtherScheduleAdapter). Children are looked up in map by the department id as a string.
 */
public abstract class OtherDepartmentAdapter<G, C> extends BaseExpandableListAdapter {

    /**
     * Shared by every child row of this adapter, and it uses the device's default time zone.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    protected Context context;
    private List<G> parentList;
    private Map<String, List<C>> map;

    OtherDepartmentAdapter(Context context, List<G> parentList, Map<String, List<C>> map) {
        this.context = context;
        this.parentList = parentList;
        this.map = map;
    }

    /**
     * Turned into the map key by "" + key, so map keys must be plain decimal strings such as "12",
     * not "012".
     */
    abstract int getGroupKey(G group);

    abstract String getGroupName(G group);

    abstract String getChildName(C child);

    abstract String getChildText(C child);

    /**
     * Epoch seconds.
     */
    abstract long getChildTime(C child);

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A department missing from the map shows zero children.
        List<C> children = map.get("" + getGroupKey(parentList.get(groupPosition)));
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return map.get("" + getGroupKey(parentList.get(groupPosition))).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, so an id names a slot, not a particular department or entry.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group rows reuse convertView but look their views up on every call, with no holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_parent_two, null);
        }
        TextView parentText = (TextView) convertView.findViewById(R.id.text_parent);
        // The title shows the child count, for example "Office (3)".
        parentText.setText(String.format("%s (%s)", getGroupName(parentList.get(groupPosition)), getChildrenCount(groupPosition)));
        ImageView ivIsexpanded = (ImageView) convertView.findViewById(R.id.iv_isexpanded);
        // The arrow icon follows the expanded state: one icon when the group is open and the other
        // when it is closed.
        ivIsexpanded.setImageResource(isExpanded ? R.drawable.icon_down : R.drawable.icon_more);
        // INVISIBLE keeps the space for the arrow, so titles stay aligned when a group is empty.
        ivIsexpanded.setVisibility(getChildrenCount(groupPosition) == 0 ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
        // A new row builds its holder once and keeps it as the view's tag, and a recycled row
        // reads it back, which skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_child_two, parent, false);
            viewHolder = new ChildViewHolder();
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.text_child);
            viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Children are read again by the same string key that getChildrenCount used.
        C data = map.get("" + getGroupKey(parentList.get(groupPosition))).get(childPosition);
        viewHolder.tvName.setText(getChildName(data));
        String content = getChildText(data);
        // Null or empty text is set as it is and skips the trimming below.
        if (!TextUtils.isEmpty(content)) {
            // Newlines are removed first, then the text is cut to 39 characters. A 40-character
            // text also loses its last character.
            content = content.replace("\n", "");
            if (content.length() >= 40) {
                content = content.substring(0, 39);
            }
        }
        viewHolder.tvContent.setText(content);
        // Times are seconds multiplied by 1000L in long arithmetic, so for example 1500000000
        // becomes 1500000000000 milliseconds.
        viewHolder.tvTime.setText(format.format(new Date(getChildTime(data) * 1000L)));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, so child clicks reach the list's listener.
        return true;
    }

    private static class ChildViewHolder {
        private TextView tvContent;
        private TextView tvName;
        private TextView tvTime;
    }
}
