/*
 * Binds work-status entries through the shared NewsListAdapter and tags them with
 * NoticeImfoActivity.TYPE_STATUS.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.WorkStatusBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.NoticeImfoActivity;

/**
 * Work-status rows; a tap opens the entry in NoticeImfoActivity.
 */
public class WorkStatusListAdapter extends NewsListAdapter<WorkStatusBean.DataBean> {

    public WorkStatusListAdapter(Context context, List<WorkStatusBean.DataBean> list) {
        super(context, list, NoticeImfoActivity.TYPE_STATUS);
    }
}
