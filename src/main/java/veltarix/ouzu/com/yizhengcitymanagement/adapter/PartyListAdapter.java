/*
 * Changes nothing in NewsListAdapter's binding. It only fixes the kind sent with each tap to
 * TYPE_PARTY, and it leaves ivImage as the layout inflates it.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.PartyBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.NoticeImfoActivity;

/**
 * Party-garden rows; a tap opens the entry in NoticeImfoActivity.
 */
public class PartyListAdapter extends NewsListAdapter<PartyBean.DataBean> {

    public PartyListAdapter(Context context, List<PartyBean.DataBean> list) {
        super(context, list, NoticeImfoActivity.TYPE_PARTY);
    }
}
