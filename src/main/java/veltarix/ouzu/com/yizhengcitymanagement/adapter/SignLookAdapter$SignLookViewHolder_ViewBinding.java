/*
 * Binds the twelve views of one sign-overview row to the matching fields of its view holder, and
 * later clears them. The views include a date header layout with its date and weekday labels, the
 * person-name labels and the kind label, next to the description, image and time views. Each view
 * is looked up by resource id in the inflated row and cast to the field's type. unbind() nulls
 * every field and the stored holder, so a second call throws.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telladex.yizhengcitymanagement.R;

public class SignLookAdapter$SignLookViewHolder_ViewBinding<T extends SignLookAdapter.SignLookViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SignLookAdapter$SignLookViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvSignContent = Utils.findRequiredViewAsType(source, R.id.tv_sign_content, "field 'tvSignContent'", TextView.class);
    target.ivSignImage1 = Utils.findRequiredViewAsType(source, R.id.iv_sign_image1, "field 'ivSignImage1'", ImageView.class);
    target.ivSignImage2 = Utils.findRequiredViewAsType(source, R.id.iv_sign_image2, "field 'ivSignImage2'", ImageView.class);
    target.ivSignImage3 = Utils.findRequiredViewAsType(source, R.id.iv_sign_image3, "field 'ivSignImage3'", ImageView.class);
    // ivSignAddress and ivSignTime are bound as TextView, so the layout ids must refer to text
    // views despite the prefix.
    target.ivSignAddress = Utils.findRequiredViewAsType(source, R.id.iv_sign_address, "field 'ivSignAddress'", TextView.class);
    target.ivSignTime = Utils.findRequiredViewAsType(source, R.id.iv_sign_time, "field 'ivSignTime'", TextView.class);
    // llTime is the container that the adapter shows or hides as a whole, so it is bound as a
    // LinearLayout.
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tv_d = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'tv_d'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is only null after an earlier unbind, which is what this check reports.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSignContent = null;
    target.ivSignImage1 = null;
    target.ivSignImage2 = null;
    target.ivSignImage3 = null;
    target.ivSignAddress = null;
    target.ivSignTime = null;
    target.llTime = null;
    target.tvTime = null;
    target.tvWeek = null;
    target.tv_d = null;
    target.tv_name = null;
    target.tv_type = null;

    // Clearing the reference lets the holder be released and makes a later unbind fail the check
    // above.
    this.target = null;
  }
}
