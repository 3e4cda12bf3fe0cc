/*
 * Connects SpecifiedScheduleActivity's four view fields to views under a given root view. The
 * constructor looks up each id and assigns the field, and unbind clears them all. The fields must
 * stay non-private and in this package so that these assignments can reach them.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telladex.yizhengcitymanagement.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SpecifiedScheduleActivity_ViewBinding<T extends SpecifiedScheduleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SpecifiedScheduleActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from source, naming the field in its message.
    target.llBack = Utils.findRequiredView(source, R.id.llBack, "field 'llBack'");
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", AppCompatTextView.class);
    target.llToday = Utils.findRequiredView(source, R.id.llToday, "field 'llToday'");
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvUserName = null;
    target.llToday = null;
    target.xRecyclerView = null;

    this.target = null;
  }
}
