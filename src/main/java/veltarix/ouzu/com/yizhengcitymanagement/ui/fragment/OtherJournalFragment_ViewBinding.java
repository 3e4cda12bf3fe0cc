/*
 * Connects the journal fragment's annotated fields to views in its layout, and later releases
 * them. The constructor looks each view up by id in the given root, using typed lookups for fields
 * narrower than View. unbind clears those fields and the target, and works only once.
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

public class OtherJournalFragment_ViewBinding<T extends OtherJournalFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; it is null once unbind has run.
   */
  protected T target;

  @UiThread
  public OtherJournalFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view has another type, and its message
    // names the field.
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
    // A second unbind call throws, because the first one cleared target.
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
