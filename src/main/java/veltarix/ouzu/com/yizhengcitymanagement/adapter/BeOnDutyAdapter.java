/*
 * Feeds an expandable list of the duty roster through GroupedAdapter. Group rows show a title with
 * an arrow that reflects expansion. Child rows show a person's username and mobile phone, fetched
 * with GroupedAdapter's getChild. Views are reused when the list passes a convertView, so every
 * bind sets all the texts again.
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

import veltarix.ouzu.com.yizhengcitymanagement.modle.DutyBean;

/**
 * Duty roster: each group is a title of parentList, its children the people stored under that
 * title in map. Both are held by reference; every title must have a key in map.
 */
public class BeOnDutyAdapter extends GroupedAdapter<DutyBean.DataBean.DutyInfoBean.DepartPeopleBean> {

    public BeOnDutyAdapter(Context context, List<String> parentList, Map<String, List<DutyBean.DataBean.DutyInfoBean.DepartPeopleBean>> map) {
        super(context, parentList, map);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent means the root's layout_ attributes are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.full_list, null);
        }
        ((TextView) convertView.findViewById(R.id.text_parent)).setText(parentList.get(groupPosition));
        ((ImageView) convertView.findViewById(R.id.iv_isexpanded)).setImageResource(isExpanded ? R.drawable.icon_down : R.drawable.icon_more);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_beonduty, null);
        }
        DutyBean.DataBean.DutyInfoBean.DepartPeopleBean bean = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getUsername());
        ((TextView) convertView.findViewById(R.id.tv_phone)).setText(bean.getMobile_phone());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
