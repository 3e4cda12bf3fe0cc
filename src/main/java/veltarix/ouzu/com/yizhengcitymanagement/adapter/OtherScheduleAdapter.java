package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.telladex.yizhengcitymanagement.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.modle.OtherScheduleBean;

/**
 * Shows other people's agenda grouped by department. Children are looked up in map by the
 * department id as a string.
 */
public class OtherScheduleAdapter extends BaseExpandableListAdapter {

    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private Context context;
    private List<OtherScheduleBean.DepartmentBean> parentList;
    private Map<String, List<OtherScheduleBean.DepartmentBean.AgendaData>> map;


    public OtherScheduleAdapter(Context context, List<OtherScheduleBean.DepartmentBean> parentList,
                                Map<String, List<OtherScheduleBean.DepartmentBean.AgendaData>> map) {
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
        OtherScheduleBean.DepartmentBean dept = parentList.get(groupPosition);
        // A department missing from the map shows zero children.
        return map.get("" + dept.getId()) == null ? 0 : map.get("" + dept.getId()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        OtherScheduleBean.DepartmentBean dept = parentList.get(groupPosition);
        return dept;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        OtherScheduleBean.DepartmentBean dept = parentList.get(groupPosition);
        // Like getChildView, this assumes the department has a map entry. A department without one
        // is only ever reached through getChildrenCount, which returns zero for it.
        return map.get("" + dept.getId()).get(childPosition);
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
        // The title shows the child count, for example "Office (3)".
        String name = String.format("%s (%s)", parentList.get(groupPosition).getName(), getChildrenCount(groupPosition));
        parentText.setText(name);
        final ImageView iv_isexpanded = (ImageView) convertView.findViewById(R.id.iv_isexpanded);

        if (isExpanded) {
            iv_isexpanded.setImageResource(R.drawable.icon_down);
        } else {
            iv_isexpanded.setImageResource(R.drawable.icon_more);
        }
        if (getChildrenCount(groupPosition) == 0) {
            // INVISIBLE keeps the space for the arrow, so titles stay aligned when a group is
            // empty.
            iv_isexpanded.setVisibility(View.INVISIBLE);
        } else {
            iv_isexpanded.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;

        if (convertView == null) {
            convertView =
                    LayoutInflater.from(this.context).inflate(R.layout.list_item_child_two, parent, false);
            viewHolder = new ChildViewHolder();
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.text_child);
            viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }

        String parentId = "" + parentList.get(groupPosition).getId();
        OtherScheduleBean.DepartmentBean.AgendaData data = map.get(parentId).get(childPosition);
        viewHolder.tvName.setText(data.getUsername());
        String context = data.getTitle();
        if (!TextUtils.isEmpty(context)) {
            // Newlines are removed first, then the text is cut to 39 characters. A 40-character
            // title also loses its last character.
            context = context.replace("\n", "");
            if (context.length() >= 40) {
                context = context.substring(0, 39);
            }
        }
        viewHolder.tvContent.setText(context);
        // createtime is epoch seconds, so it is multiplied by 1000 to get milliseconds.
        viewHolder.tvTime.setText(format.format(new Date(data.getCreatetime() * 1000L)));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Empty entries stay as "" so that num still points at the same image in the list.
     */
    private void lookMoKuaiImage(int num, List<String> imageList) {
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            if (!TextUtils.isEmpty(imageList.get(i))) {
                images.add(AppContents.getHostImageUrl() + imageList.get(i));
            } else {
                images.add("");
            }
        }
        PictureConfig config = new PictureConfig.Builder()
                .setListData(images)
                .setPosition(num)//图片下标（查看第几张）
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)//是否显示数字下表
                .needDownload(false)//是否开启下载
                .setPlacrHolder(R.drawable.icon_sjnd)
                .build();
        ImagePagerActivity.startActivity(context, config);
    }

    private static class ChildViewHolder {
        private TextView tvContent;
        private TextView tvName;
        private TextView tvTime;
    }

}
