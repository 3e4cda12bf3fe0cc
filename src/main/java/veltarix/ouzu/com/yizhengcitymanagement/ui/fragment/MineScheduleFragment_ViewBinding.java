/*
 * Binds the two views MineScheduleFragment uses, looking each one up by id in the inflated root
 * and storing it in the fragment's field; unbind sets them back to null.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telladex.yizhengcitymanagement.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MineScheduleFragment_ViewBinding<T extends MineScheduleFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineScheduleFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has another type, naming the field in
    // its message.
    target.xrecyMineschedule = Utils.findRequiredViewAsType(source, R.id.xrecy_mineschedule, "field 'xrecyMineschedule'", XRecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrecyMineschedule = null;
    target.llNodata = null;

    this.target = null;
  }
}
