package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.LawOverviewBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.NoticeImfoActivity;

/**
 * Law and regulation rows; a tap opens the entry in NoticeImfoActivity.
 */
public class LawListAdapter extends NewsListAdapter<LawOverviewBean.DataBean> {

    public LawListAdapter(Context context, List<LawOverviewBean.DataBean> list) {
        super(context, list, NoticeImfoActivity.TYPE_LAW);
    }
}
