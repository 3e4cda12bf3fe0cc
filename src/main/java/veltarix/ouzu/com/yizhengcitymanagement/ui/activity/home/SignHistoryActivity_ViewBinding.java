/*
 * Binds the views of a SignHistoryActivity to its fields and sends taps on the header, the
 * right-hand header area and eight day cells to the activity's onViewClicked, then undoes all of
 * it in unbind. The constructor looks up each view in source by id and stores it on the target.
 * For each clickable view it also keeps a reference in one of its own view fields, so unbind can
 * detach that view's listener later. Call unbind at most once after construction: it clears target
 * at the end, and a second call throws.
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

/**
 * T may be SignHistoryActivity or a subclass, and its bound fields are written directly, so they
 * must not be private.
 */
public class SignHistoryActivity_ViewBinding<T extends SignHistoryActivity> implements Unbinder {
    /**
     * The activity whose fields are filled; it is set to null by unbind, and that null is what
     * marks the binding as already cleared.
     */
    protected T target;

    /**
     * These fields hold only the views that got click listeners, so unbind can still reach them
     * after the target's own fields are nulled.
     */
    private View view2131231132;
    private View view2131231020;
    private View view2131231021;
    private View view2131231022;
    private View view2131231023;
    private View view2131231024;
    private View view2131231025;
    private View view2131231026;
    private View view2131231027;
    private View view2131231088;

    @UiThread
    public SignHistoryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // The view is looked up untyped first because it serves two roles: castView checks it is a
        // LinearLayout for the field, and the raw view receives the listener.
        View view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
        target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        view2131231132 = view;
        // The debouncing listener drops a click that follows another too quickly, and doClick
        // hands the tapped view on so that one onViewClicked can tell its sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list widgets are only stored here; their adapters and listeners are left to the
        // activity.
        target.xrecyMysign = Utils.findRequiredViewAsType(source, R.id.xrecy_mysign, "field 'xrecyMysign'", XRecyclerView.class);
        target.expandablelistview = Utils.findRequiredViewAsType(source, R.id.expandablelistview, "field 'expandablelistview'", ExpandableListView.class);
        // Eight identical groups follow: a week and a daily TextView plus a clickable LinearLayout
        // container, with every container routed to the same onViewClicked.
        target.week1 = Utils.findRequiredViewAsType(source, R.id.week_1, "field 'week1'", TextView.class);
        target.daily1 = Utils.findRequiredViewAsType(source, R.id.daily_1, "field 'daily1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
        target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
        view2131231020 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        // The empty-state layout and the horizontal scroller are plain fields with no listeners.
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.horizon = Utils.findRequiredViewAsType(source, R.id.horizon, "field 'horizon'", HorizontalScrollView.class);
        // ll_left has no field on the target and is bound only for its click, so view2131231088 is
        // the sole reference kept to it.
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
        // A local copy lets the null check and the clearing below work on one value.
        T target = this.target;
        // Guards against a second unbind, since target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the activity from holding views after unbind.
        target.ivLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.llRight = null;
        target.xrecyMysign = null;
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
        target.llNodata = null;
        target.horizon = null;

        // Each anonymous listener captured target, so removing it cuts the link from the view back
        // to the activity before the reference itself is dropped.
        view2131231132.setOnClickListener(null);
        view2131231132 = null;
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
        view2131231088.setOnClickListener(null);
        view2131231088 = null;

        // Cleared last, which arms the guard above for any later call.
        this.target = null;
    }
}
