/*
 * Drives an ExpandableListView for picking people by department, with departments as groups and
 * their users as children. It works on a department list and two maps owned by the caller, both
 * keyed by department: the full users of each department and the users chosen so far. Those maps
 * are stored, not copied, so the group-level select-all toggle writes straight into the caller's
 * chosen map, and every row reads it again on redraw. A department whose name equals a fixed
 * marker string is a padding group, drawn with a separate layout and shown with no children.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserListBean;
import veltarix.ouzu.com.yizhengcitymanagement.widget.GlideCircleTransform;

public class MyAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<UserListBean.DepartmentBean> parentDept = new ArrayList<>();
    /**
     * Full membership per department; getChild and getChildView index into it, so every normal
     * group needs an entry.
     */
    private Map<UserListBean.DepartmentBean, List<UserListBean.UserBean>>
            all = new HashMap<>();
    /**
     * Chosen users per department; a missing entry counts as nobody chosen.
     */
    private Map<UserListBean.DepartmentBean, List<UserListBean.UserBean>>
            isChoosed = new HashMap<>();

    private final static int TYPE_GROUP_NORMAL = 0;// 正常分组
    private final static int TYPE_GROUP_PADDING = 1;// 占位分组

    public MyAdapter(Context context, List<UserListBean.DepartmentBean> parent,
                     Map<UserListBean.DepartmentBean, List<UserListBean.UserBean>> all,
                     Map<UserListBean.DepartmentBean, List<UserListBean.UserBean>> isChoosed) {

        this.context = context;
        this.parentDept = parent;
        this.all = all;
        this.isChoosed = isChoosed;

    }

    @Override
    public int getGroupCount() {
        return parentDept.size();
    }

    @Override
    public int getGroupType(int groupPosition) {
        // An exact match on the marker name makes this a padding group; getChildrenCount uses the
        // same test.
        if ("#233T_T!".equals(parentDept.get(groupPosition).getName())) {
            return TYPE_GROUP_PADDING;
        }

        return TYPE_GROUP_NORMAL;
    }

    @Override
    public int getGroupTypeCount() {
        // Two types keep the list from handing a padding group's recycled view to a normal group,
        // or the reverse.
        return 2;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        UserListBean.DepartmentBean dept = parentDept.get(groupPosition);
        if (!"#233T_T!".equals(dept.getName())) {
            // A normal department with no map entry shows zero children instead of failing.
            List<UserListBean.UserBean> list = all.get(dept);
            if (list != null) {
                count = list.size();
            }

        }
        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentDept.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Object o = parentDept.get(groupPosition);
        if (o != null) {
            return all.get(o).get(childPosition);
        }
        return null;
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
        final int type = getGroupType(groupPosition);
        if (type == TYPE_GROUP_NORMAL) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item_parent, null);
            }
            TextView parentText = (TextView) convertView.findViewById(R.id.text_parent);
            final UserListBean.DepartmentBean dept = parentDept.get(groupPosition);
            parentText.setText(dept.getName());
            final ImageView iv_isexpanded = (ImageView) convertView.findViewById(R.id.iv_isexpanded);
            final LinearLayout ll_group_choose = (LinearLayout) convertView.findViewById(R.id.ll_group_choose);
            final TextView tv_is_all_choose = (TextView) convertView.findViewById(R.id.tv_is_all_choose);
            // A group counts as fully chosen when its chosen list is as long as its full list;
            // e.g. 3 of 3 gives the filled style and white text, 2 of 3 the outlined style. Only
            // sizes are compared, not members.
            if (isChoosed.get(dept)!=null&&isChoosed.get(dept).size() == all.get(dept).size()) {
                ll_group_choose.setBackgroundResource(R.drawable.choosed_group);
                tv_is_all_choose.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                ll_group_choose.setBackgroundResource(R.drawable.frame_background);
                tv_is_all_choose.setTextColor(Color.parseColor("#5A8FE7"));
            }

            ll_group_choose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //全反选，全部选和全部不选的反复切换
                    if (isChoosed.get(dept) != null && isChoosed.get(dept).size() == all.get(dept).size()) {
                        // Fully chosen flips to an empty list and anything less flips to everyone,
                        // so repeated taps alternate between all and none.
                        isChoosed.put(dept, new ArrayList<UserListBean.UserBean>());
                    } else {
                        // A copy, so a later untick does not remove the person from the group.
                        isChoosed.put(dept, new ArrayList<>(all.get(dept)));

                    }
                    // Redraws every group and child so the group style and each child's tick pick
                    // up the new map entry.
                    notifyDataSetChanged();


                }
            });

            if (isExpanded) {
                iv_isexpanded.setImageResource(R.drawable.icon_down);
            } else {
                iv_isexpanded.setImageResource(R.drawable.icon_more);
            }
        } else if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_all_person, null);
        }


        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_child, null);
        }
        TextView childText = (TextView) convertView.findViewById(R.id.text_child);
        UserListBean.DepartmentBean dept = parentDept.get(groupPosition);
        final UserListBean.UserBean user = all.get(dept).get(childPosition);
        String childName = user.getUsername();
        childText.setText(childName);


        ImageView iv_user_head = (ImageView) convertView.findViewById(R.id.iv_user_head);

        // The image address is the host prefix plus the stored photo path; the same drawable
        // stands in while loading and on error, and the picture is cropped to a circle.
        Glide.with(context)
                .load(AppContents.getHostImageUrl()+ user.getHead_photo())
                .error(R.drawable.pic_mortx)
                .placeholder(R.drawable.pic_mortx)
                .bitmapTransform(new GlideCircleTransform(context))
                .into(iv_user_head);


        ImageView iv_ischooseed = (ImageView) convertView.findViewById(R.id.iv_ischooseed);
        // A tick shows when this user is in the department's chosen list, found with contains and
        // therefore by the user class's equals.
        if (isChoosed.get(dept) != null && isChoosed.get(dept).contains(user)) {
            iv_ischooseed.setImageResource(R.drawable.icon_checked);
        } else {
            iv_ischooseed.setImageResource(R.drawable.icon_unselected);
        }


        return convertView;


    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
