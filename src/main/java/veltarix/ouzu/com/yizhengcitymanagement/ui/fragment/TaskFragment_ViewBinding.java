/*
 * Binds TaskFragment's view fields by id from source, and sends clicks on the four status tabs
 * (tv_whole, tv_dealt, tv_review, tv_complete), ll_power and ll_right to its onViewClicked. The
 * tabs pair with the view_* underline views and the ll_*_unread layouts, which are bound without
 * listeners, as are the xrcyTask list and the llNodata layout. Each clicked view is also stored
 * here so that unbind, after clearing the target's fields, can detach its listener. unbind then
 * drops target, so calling it again throws.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telladex.yizhengcitymanagement.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * The type parameter lets this binding accept TaskFragment or a subclass while writing the same
 * fields.
 */
public class TaskFragment_ViewBinding<T extends TaskFragment> implements Unbinder {
  /**
   * Cleared at the end of unbind, which is what the check at the start of unbind relies on.
   */
  protected T target;

  /**
   * One field per clickable view, in the order they are bound below: tv_whole, tv_dealt,
   * tv_review, tv_complete, ll_power, ll_right.
   */
  private View view2131231548;

  private View view2131231411;

  private View view2131231484;

  private View view2131231403;

  private View view2131231127;

  private View view2131231132;

  @UiThread
  public TaskFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tvTitle is for display only and gets no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Each clickable view that is also a field is found as a View, cast into the typed field,
    // stored for unbind, and then given its listener. A missing id or a wrong type throws at bind
    // time with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_whole, "field 'tvWhole' and method 'onViewClicked'");
    target.tvWhole = Utils.castView(view, R.id.tv_whole, "field 'tvWhole'", TextView.class);
    view2131231548 = view;
    // All six listeners call the same onViewClicked and pass the clicked view, so the handler can
    // see which one was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dealt, "field 'tvDealt' and method 'onViewClicked'");
    target.tvDealt = Utils.castView(view, R.id.tv_dealt, "field 'tvDealt'", TextView.class);
    view2131231411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_review, "field 'tvReview' and method 'onViewClicked'");
    target.tvReview = Utils.castView(view, R.id.tv_review, "field 'tvReview'", TextView.class);
    view2131231484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    view2131231403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The underlines under the four tabs are bound as plain Views.
    target.viewWhole = Utils.findRequiredView(source, R.id.view_whole, "field 'viewWhole'");
    target.viewDealt = Utils.findRequiredView(source, R.id.view_dealt, "field 'viewDealt'");
    target.viewReview = Utils.findRequiredView(source, R.id.view_review, "field 'viewReview'");
    target.viewComplete = Utils.findRequiredView(source, R.id.view_complete, "field 'viewComplete'");
    // XRecyclerView comes from the xrecyclerview library, and the type is checked here at bind
    // time.
    target.xrcyTask = Utils.findRequiredViewAsType(source, R.id.xrcy_task, "field 'xrcyTask'", XRecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // One unread layout per tab, matched by name to whole, dealt, review and complete.
    target.llWholeUnread = Utils.findRequiredViewAsType(source, R.id.ll_whole_unread, "field 'llWholeUnread'", LinearLayout.class);
    target.llDealtUnread = Utils.findRequiredViewAsType(source, R.id.ll_dealt_unread, "field 'llDealtUnread'", LinearLayout.class);
    target.llReviewUnread = Utils.findRequiredViewAsType(source, R.id.ll_review_unread, "field 'llReviewUnread'", LinearLayout.class);
    target.llCompleteUnread = Utils.findRequiredViewAsType(source, R.id.ll_complete_unread, "field 'llCompleteUnread'", LinearLayout.class);
    // ll_power is both a field and a click source, so it is handled the same way as the tabs.
    view = Utils.findRequiredView(source, R.id.ll_power, "field 'llPower' and method 'onViewClicked'");
    target.llPower = Utils.castView(view, R.id.ll_power, "field 'llPower'", LinearLayout.class);
    view2131231127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPower = Utils.findRequiredViewAsType(source, R.id.iv_power, "field 'ivPower'", ImageView.class);
    target.tv_task = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tv_task'", TextView.class);
    // ll_right is bound only for clicks; the fragment keeps no field for it.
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
    // A second call finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvWhole = null;
    target.tvDealt = null;
    target.tvReview = null;
    target.tvComplete = null;
    target.viewWhole = null;
    target.viewDealt = null;
    target.viewReview = null;
    target.viewComplete = null;
    target.xrcyTask = null;
    target.llNodata = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llWholeUnread = null;
    target.llDealtUnread = null;
    target.llReviewUnread = null;
    target.llCompleteUnread = null;
    target.llPower = null;
    target.ivPower = null;
    target.tv_task = null;

    // Detaching the listeners drops their captured reference to target, so the views no longer
    // keep the fragment reachable.
    view2131231548.setOnClickListener(null);
    view2131231548 = null;
    view2131231411.setOnClickListener(null);
    view2131231411 = null;
    view2131231484.setOnClickListener(null);
    view2131231484 = null;
    view2131231403.setOnClickListener(null);
    view2131231403 = null;
    view2131231127.setOnClickListener(null);
    view2131231127 = null;
    view2131231132.setOnClickListener(null);
    view2131231132 = null;

    // Clearing target last makes any later unbind hit the guard above.
    this.target = null;
  }
}
