/*
 * An address-book list grouped by department. It supplies each contact's username and hides the
 * choose icon, and leaves group handling to GroupedUserAdapter.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;
import java.util.Map;

import veltarix.ouzu.com.yizhengcitymanagement.modle.MailBean;

/**
 * 通讯录：按部门分组的联系人；分组和联系人由调用方持有
 */
public class ExpandableListAdapter extends GroupedUserAdapter<MailBean.DataBean.UserDataBean> {

    public ExpandableListAdapter(Context context, List<String> parentList, Map<String, List<MailBean.DataBean.UserDataBean>> map) {
        super(context, parentList, map);
    }

    @Override
    protected String getUsername(MailBean.DataBean.UserDataBean user) {
        return user.getUsername();
    }

    @Override
    protected void bindChoose(ImageView ivChoose, int groupPosition, int childPosition) {
        // Hidden on every child, so this list offers no selection.
        ivChoose.setVisibility(View.GONE);
    }
}
