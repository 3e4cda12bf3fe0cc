package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

import veltarix.ouzu.com.yizhengcitymanagement.modle.OtherJournalBean;

/**
 * 他人日志，按部门分组；map 以 "" + 部门 id 为键
 */
public class OtherJournalAdapter extends OtherDepartmentAdapter<OtherJournalBean.DepartmentBean, OtherJournalBean.DepartmentBean.JournalData> {

    public OtherJournalAdapter(Context context, List<OtherJournalBean.DepartmentBean> parentList,
                               Map<String, List<OtherJournalBean.DepartmentBean.JournalData>> map) {
        super(context, parentList, map);
    }

    @Override
    int getGroupKey(OtherJournalBean.DepartmentBean group) {
        return group.getId();
    }

    @Override
    String getGroupName(OtherJournalBean.DepartmentBean group) {
        return group.getName();
    }

    @Override
    String getChildName(OtherJournalBean.DepartmentBean.JournalData child) {
        return child.getUsername();
    }

    @Override
    String getChildText(OtherJournalBean.DepartmentBean.JournalData child) {
        return child.getJournal_content();
    }

    @Override
    long getChildTime(OtherJournalBean.DepartmentBean.JournalData child) {
        return child.getCreatetime();
    }
}
