/*
 * Single-choice list of people grouped by department. Only the child at the stored group and child
 * positions shows the checked icon, and every other row shows the unselected icon.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.telladex.yizhengcitymanagement.R;

import java.util.List;
import java.util.Map;

import veltarix.ouzu.com.yizhengcitymanagement.modle.LeavePeopleShowBean;

/**
 * 按部门分组的转发人员，单选（group/child 为选中的位置，-1 表示未选）；分组和人员由调用方持有
 */
public class LeavePeopleAdapter extends GroupedUserAdapter<LeavePeopleShowBean.UserBean> {
    private int group;
    private int child;

    public LeavePeopleAdapter(Context context, List<String> parentList, Map<String, List<LeavePeopleShowBean.UserBean>> map, int group, int child) {
        super(context, parentList, map);
        this.group = group;
        this.child = child;
    }

    /**
     * Only stores the new choice. The caller must notify the adapter before rows already on screen
     * change their icons.
     */
    public void setChildSelectable(int group, int child) {
        this.group = group;
        this.child = child;
    }

    @Override
    protected String getUsername(LeavePeopleShowBean.UserBean user) {
        return user.getUsername();
    }

    @Override
    protected void bindChoose(ImageView ivChoose, int groupPosition, int childPosition) {
        // Both positions must match. With group 1 and child 0, only the first person of the second
        // department is checked, and -1 in either position matches no row.
        ivChoose.setImageResource(groupPosition == group && childPosition == child ? R.drawable.icon_checked : R.drawable.icon_unselected);
    }
}
