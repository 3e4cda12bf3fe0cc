/*
 * Reads department groups by id and name, and journal entries by user name, content and creation
 * time, for OtherDepartmentAdapter. It adds one thing to the child row: tapping the writer's name
 * opens that person's journal list.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.telladex.yizhengcitymanagement.R;

import java.util.List;
import java.util.Map;

import veltarix.ouzu.com.yizhengcitymanagement.modle.OtherJournalBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.journal.JournalListActivity;

/**
 * 他人日志，按部门分组；map 以 "" + 部门 id 为键。点姓名打开此人的日志列表（可关注）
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
        // Returned as is, and the base class treats it as seconds.
        return child.getCreatetime();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The base builds or reuses the row first, so text_child exists before the listener is
        // set. Setting it on each call replaces the listener from the row's previous child.
        View view = super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        // getChild returns Object, so the entry is cast back, and final lets the listener read it.
        final OtherJournalBean.DepartmentBean.JournalData child = (OtherJournalBean.DepartmentBean.JournalData) getChild(groupPosition, childPosition);
        view.findViewById(R.id.text_child).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The writer's u_id, not the entry's id, goes as a string under "id".
                context.startActivity(new Intent(context, JournalListActivity.class).putExtra("id", "" + child.getU_id()));
            }
        });
        return view;
    }
}
