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

import veltarix.ouzu.com.yizhengcitymanagement.modle.OtherJournalBean;

/**
 * 他人日志，按部门分组；map 以 "" + 部门 id 为键
 */
public class OtherJournalAdapter extends BaseExpandableListAdapter {

    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private Context context;
    private List<OtherJournalBean.DepartmentBean> parentList;
    private Map<String, List<OtherJournalBean.DepartmentBean.JournalData>> map;

    public OtherJournalAdapter(Context context, List<OtherJournalBean.DepartmentBean> parentList,
                               Map<String, List<OtherJournalBean.DepartmentBean.JournalData>> map) {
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
        List<OtherJournalBean.DepartmentBean.JournalData> children = map.get("" + parentList.get(groupPosition).getId());
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return map.get("" + parentList.get(groupPosition).getId()).get(childPosition);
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
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_parent_two, null);
        }
        TextView parentText = (TextView) convertView.findViewById(R.id.text_parent);
        parentText.setText(String.format("%s (%s)", parentList.get(groupPosition).getName(), getChildrenCount(groupPosition)));
        ImageView ivIsexpanded = (ImageView) convertView.findViewById(R.id.iv_isexpanded);
        ivIsexpanded.setImageResource(isExpanded ? R.drawable.icon_down : R.drawable.icon_more);
        ivIsexpanded.setVisibility(getChildrenCount(groupPosition) == 0 ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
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
        OtherJournalBean.DepartmentBean.JournalData data = (OtherJournalBean.DepartmentBean.JournalData) getChild(groupPosition, childPosition);
        viewHolder.tvName.setText(data.getUsername());
        String content = data.getJournal_content();
        if (!TextUtils.isEmpty(content)) {
            content = content.replace("\n", "");
            if (content.length() > 40) {
                content = content.substring(0, 40);
            }
        }
        viewHolder.tvContent.setText(content);
        viewHolder.tvTime.setText(format.format(new Date(data.getCreatetime() * 1000L)));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static class ChildViewHolder {
        private TextView tvName;
        private TextView tvContent;
        private TextView tvTime;
    }
}
