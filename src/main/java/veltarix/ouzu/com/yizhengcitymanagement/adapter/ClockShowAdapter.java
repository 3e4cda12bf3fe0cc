/*
 * Fits the department-grouped people list to clock data by supplying each person's username;
 * grouping, counts and views come from DepartPeopleAdapter.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

import veltarix.ouzu.com.yizhengcitymanagement.modle.ClockShowBean;

/**
 * 各部门当天的打卡人员
 */
public class ClockShowAdapter extends DepartPeopleAdapter<ClockShowBean.DepartmentBean.OtherDataBean> {

    public ClockShowAdapter(Context context, List<String> parentList, Map<String, List<ClockShowBean.DepartmentBean.OtherDataBean>> map) {
        super(context, parentList, map);
    }

    @Override
    protected String getUsername(ClockShowBean.DepartmentBean.OtherDataBean child) {
        return child.getUsername();
    }
}
