/*
 * Passes department names and their sign-in entries straight to DepartPeopleAdapter, which does
 * the grouping and the views.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

import veltarix.ouzu.com.yizhengcitymanagement.modle.SignOtherBean;

/**
 * 各部门所选日期内的签到人员
 */
public class OtherSignAdapter extends DepartPeopleAdapter<SignOtherBean.DepartmentBean.OtherDataBean> {

    public OtherSignAdapter(Context context, List<String> parentList, Map<String, List<SignOtherBean.DepartmentBean.OtherDataBean>> map) {
        super(context, parentList, map);
    }

    @Override
    protected String getUsername(SignOtherBean.DepartmentBean.OtherDataBean child) {
        // Supplies the name that DepartPeopleAdapter asks for each sign-in entry.
        return child.getUsername();
    }
}
