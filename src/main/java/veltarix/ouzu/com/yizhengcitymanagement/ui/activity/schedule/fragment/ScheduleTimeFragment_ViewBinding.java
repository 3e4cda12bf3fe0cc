/*
 * Binds the fragment's four view fields from the inflated layout by id in the constructor, and
 * ButterKnife fails there if a view is missing or has the wrong type. unbind sets those fields and
 * its own target to null. A second call to unbind throws IllegalStateException because target is
 * already null.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telladex.yizhengcitymanagement.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ScheduleTimeFragment_ViewBinding<T extends ScheduleTimeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ScheduleTimeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredView(source, R.id.llBack, "field 'llBack'");
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", AppCompatTextView.class);
    target.llDate = Utils.findRequiredView(source, R.id.llDate, "field 'llDate'");
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvDate = null;
    target.llDate = null;
    target.xRecyclerView = null;

    this.target = null;
  }
}
