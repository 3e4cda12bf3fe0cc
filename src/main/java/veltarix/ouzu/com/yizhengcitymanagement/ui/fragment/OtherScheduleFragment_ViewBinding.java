/*
 * Binds the schedule fragment's annotated fields to the views of its layout and releases them
 * later. The constructor looks up each id in the source view, with typed lookups for fields
 * narrower than View. unbind nulls the same six fields and then the target.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telladex.yizhengcitymanagement.R;

import veltarix.ouzu.com.yizhengcitymanagement.widget.PullToRefreshLayout;
import veltarix.ouzu.com.yizhengcitymanagement.widget.PullableExpandableListView;

public class OtherScheduleFragment_ViewBinding<T extends OtherScheduleFragment> implements Unbinder {
  /**
   * The fragment being bound; it is null after unbind.
   */
  protected T target;

  @UiThread
  public OtherScheduleFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view is of another type, and its
    // message names the field.
    target.expandablelistview = Utils.findRequiredViewAsType(source, R.id.expandablelistview, "field 'expandablelistview'", PullableExpandableListView.class);
    target.pullRefefresh = Utils.findRequiredViewAsType(source, R.id.pull_refefresh, "field 'pullRefefresh'", PullToRefreshLayout.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tvToday, "field 'tvToday'", TextView.class);
    // llPerDay and llNextDay are plain View fields, so an untyped lookup is enough.
    target.llPerDay = Utils.findRequiredView(source, R.id.llPerDay, "field 'llPerDay'");
    target.llNextDay = Utils.findRequiredView(source, R.id.llNextDay, "field 'llNextDay'");
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target has been cleared, calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expandablelistview = null;
    target.pullRefefresh = null;
    target.tvToday = null;
    target.llPerDay = null;
    target.llNextDay = null;
    target.llNodata = null;

    this.target = null;
  }
}
