/*
 * Binds the seven views of one sign-history row to the matching fields of its view holder, and
 * later clears them. The constructor looks up each view by resource id in the inflated row and
 * casts it to the field's type. The quoted field name is used only in the error that is raised
 * when a required view is missing or has the wrong type. unbind() nulls every bound field and the
 * stored holder, so calling it twice fails.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telladex.yizhengcitymanagement.R;

public class SignHistoryAdapter$SignHistoryViewHolder_ViewBinding<T extends SignHistoryAdapter.SignHistoryViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SignHistoryAdapter$SignHistoryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvSignContent = Utils.findRequiredViewAsType(source, R.id.tv_sign_content, "field 'tvSignContent'", TextView.class);
    target.ivSignImage1 = Utils.findRequiredViewAsType(source, R.id.iv_sign_image1, "field 'ivSignImage1'", ImageView.class);
    target.ivSignImage2 = Utils.findRequiredViewAsType(source, R.id.iv_sign_image2, "field 'ivSignImage2'", ImageView.class);
    target.ivSignImage3 = Utils.findRequiredViewAsType(source, R.id.iv_sign_image3, "field 'ivSignImage3'", ImageView.class);
    // ivSignAddress and ivSignTime are bound as TextView, not ImageView, so the layout ids must
    // point at text views.
    target.ivSignAddress = Utils.findRequiredViewAsType(source, R.id.iv_sign_address, "field 'ivSignAddress'", TextView.class);
    target.ivSignTime = Utils.findRequiredViewAsType(source, R.id.iv_sign_time, "field 'ivSignTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a second call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSignContent = null;
    target.ivSignImage1 = null;
    target.ivSignImage2 = null;
    target.ivSignImage3 = null;
    target.ivSignAddress = null;
    target.ivSignTime = null;
    target.tvType = null;

    // Dropping the holder reference releases it and arms the already-cleared check above.
    this.target = null;
  }
}
