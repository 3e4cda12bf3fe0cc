/*
 * Binds rule overview entries through the shared NewsListAdapter and tags them with
 * NoticeImfoActivity.TYPE_RULE.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.RuleOverviewBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.NoticeImfoActivity;

/**
 * Rule rows; a tap opens the entry in NoticeImfoActivity.
 */
public class RuleListAdapter extends NewsListAdapter<RuleOverviewBean.DataBean> {

    public RuleListAdapter(Context context, List<RuleOverviewBean.DataBean> list) {
        // The type constant is the only thing that sets these rows apart from other
        // NewsListAdapter lists.
        super(context, list, NoticeImfoActivity.TYPE_RULE);
    }
}
