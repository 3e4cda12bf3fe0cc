/*
 * Connects a ClockShowActivity to its layout and later clears that link. The constructor looks up
 * each required view under source, casts it and stores it in the matching target field. It also
 * attaches a debouncing click listener to ll_1 through ll_8, ll_right and ll_left that forwards to
 * target.onViewClicked(View). Each clickable view is also kept in a private field so unbind can
 * remove its listener. unbind may run only once per instance: it nulls the target's fields,
 * detaches every listener and forgets the target, and a second call throws.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telladex.yizhengcitymanagement.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ClockShowActivity_ViewBinding<T extends ClockShowActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a repeat call.
   */
  protected T target;

  /**
   * Private references to the clickable views, kept only so unbind can reach them to clear their
   * listeners. ll_left has no target field, so its copy here is the only reference this binding
   * keeps to it.
   */
  private View view2131231020;

  private View view2131231021;

  private View view2131231022;

  private View view2131231023;

  private View view2131231024;

  private View view2131231025;

  private View view2131231026;

  private View view2131231027;

  private View view2131231132;

  private View view2131231088;

  /**
   * Must run on the UI thread. Each lookup passes a description naming the field or method being
   * bound. If a required lookup throws, the exception leaves the constructor with the fields bound
   * before it already set and the rest untouched.
   */
  @UiThread
  public ClockShowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.expandablelistview = Utils.findRequiredViewAsType(source, R.id.expandablelistview, "field 'expandablelistview'", ExpandableListView.class);
    target.week1 = Utils.findRequiredViewAsType(source, R.id.week_1, "field 'week1'", TextView.class);
    target.daily1 = Utils.findRequiredViewAsType(source, R.id.daily_1, "field 'daily1'", TextView.class);
    // ll_1 needs both a field and a click handler. It is found once as a plain View, cast into
    // target.ll1, stored for unbind, and then given its listener. The same local view variable is
    // reused for each later clickable item.
    View view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    view2131231020 = view;
    // Every clickable view forwards to the single target.onViewClicked, which has only the View
    // passed in, such as its id, to tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For N from 1 to 8, week_N and daily_N text views are bound next to the ll_N container, each
    // group in the same order as the first.
    target.week2 = Utils.findRequiredViewAsType(source, R.id.week_2, "field 'week2'", TextView.class);
    target.daily2 = Utils.findRequiredViewAsType(source, R.id.daily_2, "field 'daily2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    view2131231021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.week3 = Utils.findRequiredViewAsType(source, R.id.week_3, "field 'week3'", TextView.class);
    target.daily3 = Utils.findRequiredViewAsType(source, R.id.daily_3, "field 'daily3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    view2131231022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.week4 = Utils.findRequiredViewAsType(source, R.id.week_4, "field 'week4'", TextView.class);
    target.daily4 = Utils.findRequiredViewAsType(source, R.id.daily_4, "field 'daily4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onViewClicked'");
    target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
    view2131231023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.week5 = Utils.findRequiredViewAsType(source, R.id.week_5, "field 'week5'", TextView.class);
    target.daily5 = Utils.findRequiredViewAsType(source, R.id.daily_5, "field 'daily5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_5, "field 'll5' and method 'onViewClicked'");
    target.ll5 = Utils.castView(view, R.id.ll_5, "field 'll5'", LinearLayout.class);
    view2131231024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.week6 = Utils.findRequiredViewAsType(source, R.id.week_6, "field 'week6'", TextView.class);
    target.daily6 = Utils.findRequiredViewAsType(source, R.id.daily_6, "field 'daily6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_6, "field 'll6' and method 'onViewClicked'");
    target.ll6 = Utils.castView(view, R.id.ll_6, "field 'll6'", LinearLayout.class);
    view2131231025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.week7 = Utils.findRequiredViewAsType(source, R.id.week_7, "field 'week7'", TextView.class);
    target.daily7 = Utils.findRequiredViewAsType(source, R.id.daily_7, "field 'daily7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_7, "field 'll7' and method 'onViewClicked'");
    target.ll7 = Utils.castView(view, R.id.ll_7, "field 'll7'", LinearLayout.class);
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.week8 = Utils.findRequiredViewAsType(source, R.id.week_8, "field 'week8'", TextView.class);
    target.daily8 = Utils.findRequiredViewAsType(source, R.id.daily_8, "field 'daily8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_8, "field 'll8' and method 'onViewClicked'");
    target.ll8 = Utils.castView(view, R.id.ll_8, "field 'll8'", LinearLayout.class);
    view2131231027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are bound by type only, with no private copy kept.
    target.horizon = Utils.findRequiredViewAsType(source, R.id.horizon, "field 'horizon'", HorizontalScrollView.class);
    target.xrecyMyclock = Utils.findRequiredViewAsType(source, R.id.xrecy_myclock, "field 'xrecyMyclock'", XRecyclerView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // ll_right is both a field and a click source, handled the same way as the ll_N rows.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view2131231132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_left is looked up only for its click handler. Its description names just the method, and
    // no target field receives it.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    view2131231088 = view;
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
    // Guards against a second unbind, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every target field this binding filled, so the activity no longer holds these views.
    target.ivLeft = null;
    target.tvTitle = null;
    target.llNodata = null;
    target.expandablelistview = null;
    target.week1 = null;
    target.daily1 = null;
    target.ll1 = null;
    target.week2 = null;
    target.daily2 = null;
    target.ll2 = null;
    target.week3 = null;
    target.daily3 = null;
    target.ll3 = null;
    target.week4 = null;
    target.daily4 = null;
    target.ll4 = null;
    target.week5 = null;
    target.daily5 = null;
    target.ll5 = null;
    target.week6 = null;
    target.daily6 = null;
    target.ll6 = null;
    target.week7 = null;
    target.daily7 = null;
    target.ll7 = null;
    target.week8 = null;
    target.daily8 = null;
    target.ll8 = null;
    target.horizon = null;
    target.xrecyMyclock = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;

    // Removing each listener drops the view's reference back to target through the anonymous
    // listener; then the private reference itself is released.
    view2131231020.setOnClickListener(null);
    view2131231020 = null;
    view2131231021.setOnClickListener(null);
    view2131231021 = null;
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131231132.setOnClickListener(null);
    view2131231132 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;

    // Done last, so a later unbind call fails the check above.
    this.target = null;
  }
}
