/*
 * Wires ScheduleFragment's annotated fields to views found by id in source, and routes clicks on
 * tv_my, tv_other, tv_guanzhu and ll_right to its onViewClicked. The four clickable views are kept
 * in fields of their own so that unbind can remove their listeners after it nulls the target's
 * fields. A lookup that finds no view, or one of the wrong type, fails with an exception that uses
 * the description string passed with the id.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telladex.yizhengcitymanagement.R;

import veltarix.ouzu.com.yizhengcitymanagement.widget.CustomSpinner;

public class ScheduleFragment_ViewBinding<T extends ScheduleFragment> implements Unbinder {
  /**
   * Set to null by unbind, so a second call to unbind sees the null and throws.
   */
  protected T target;

  /**
   * Holds tv_my so its listener can be cleared in unbind. The next three fields do the same for
   * tv_other, tv_guanzhu and ll_right.
   */
  private View view2131231456;

  private View view2131231469;

  private View view2131231428;

  private View view2131231132;

  @UiThread
  public ScheduleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found first as a plain View, so the same reference can be cast into the typed
    // field and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_my, "field 'tvMy' and method 'onViewClicked'");
    target.tvMy = Utils.castView(view, R.id.tv_my, "field 'tvMy'", TextView.class);
    view2131231456 = view;
    // A debounced listener: a rapid repeat click is dropped before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    view2131231469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
    target.tvGuanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    view2131231428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The underline views and the remaining fields are bound without listeners.
    target.viewMy = Utils.findRequiredView(source, R.id.view_my, "field 'viewMy'");
    target.viewOther = Utils.findRequiredView(source, R.id.view_other, "field 'viewOther'");
    target.viewGuanzhu = Utils.findRequiredView(source, R.id.view_guanzhu, "field 'viewGuanzhu'");
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.customSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'customSpinner'", CustomSpinner.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tvToday, "field 'tvToday'", TextView.class);
    target.llPerDay = Utils.findRequiredView(source, R.id.llPerDay, "field 'llPerDay'");
    target.llNextDay = Utils.findRequiredView(source, R.id.llNextDay, "field 'llNextDay'");
    // ll_right has no field in the fragment, only the click handler, so its view is kept only
    // here.
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
    view2131231132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMy = null;
    target.tvOther = null;
    target.tvGuanzhu = null;
    target.viewMy = null;
    target.viewOther = null;
    target.viewGuanzhu = null;
    target.frame = null;
    target.ivRight = null;
    target.toolbar = null;
    target.customSpinner = null;
    target.tvToday = null;
    target.llPerDay = null;
    target.llNextDay = null;

    // Removing the listeners drops their captured reference to target, so the views no longer keep
    // the fragment reachable.
    view2131231456.setOnClickListener(null);
    view2131231456 = null;
    view2131231469.setOnClickListener(null);
    view2131231469 = null;
    view2131231428.setOnClickListener(null);
    view2131231428 = null;
    view2131231132.setOnClickListener(null);
    view2131231132 = null;

    this.target = null;
  }
}
