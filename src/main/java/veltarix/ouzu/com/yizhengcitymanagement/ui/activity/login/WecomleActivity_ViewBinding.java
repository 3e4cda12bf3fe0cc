/*
 * Binds the splash activity's image and countdown label fields, plus the skip click, to views
 * found under a given root view. unbind clears those links again. The constructor must run before
 * the activity uses its fields or the skip handler can fire.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telladex.yizhengcitymanagement.R;

public class WecomleActivity_ViewBinding<T extends WecomleActivity> implements Unbinder {
  protected T target;

  private View llTiaoguoView;

  @UiThread
  public WecomleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type; the text names
    // the field in the error.
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    target.tvTiaoguo = Utils.findRequiredViewAsType(source, R.id.tv_tiaoguo, "field 'tvTiaoguo'", TextView.class);
    llTiaoguoView = Utils.findRequiredView(source, R.id.ll_tiaoguo, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    llTiaoguoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivStart = null;
    target.tvTiaoguo = null;

    // Removing the listener drops its reference to the activity along with the view.
    llTiaoguoView.setOnClickListener(null);
    llTiaoguoView = null;

    this.target = null;
  }
}
