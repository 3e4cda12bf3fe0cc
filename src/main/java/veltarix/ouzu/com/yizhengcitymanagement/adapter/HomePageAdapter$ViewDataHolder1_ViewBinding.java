/*
 * Binds the views of one sign-in card holder in HomePageAdapter. The constructor looks up each
 * child of the inflated row by resource id and stores it in the holder's package-visible fields.
 * unbind later clears them. ButterKnife.bind in the holder's constructor reaches this class, so
 * the fields are filled as soon as the holder exists. The target is kept until unbind, which may
 * run only once.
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

public class HomePageAdapter$ViewDataHolder1_ViewBinding<T extends HomePageAdapter.ViewDataHolder1> implements Unbinder {
  /**
   * Holder being bound. It is set in the constructor and nulled by unbind, which uses the null to
   * detect a second call.
   */
  protected T target;

  @UiThread
  public HomePageAdapter$ViewDataHolder1_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view is not of
    // the requested class. Layout and fields must therefore change together. ivSignAddress and
    // ivSignTime are read as TextView.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.tvSignContent = Utils.findRequiredViewAsType(source, R.id.tv_sign_content, "field 'tvSignContent'", TextView.class);
    target.ivSignImage1 = Utils.findRequiredViewAsType(source, R.id.iv_sign_image1, "field 'ivSignImage1'", ImageView.class);
    target.ivSignImage2 = Utils.findRequiredViewAsType(source, R.id.iv_sign_image2, "field 'ivSignImage2'", ImageView.class);
    target.ivSignImage3 = Utils.findRequiredViewAsType(source, R.id.iv_sign_image3, "field 'ivSignImage3'", ImageView.class);
    target.ivSignAddress = Utils.findRequiredViewAsType(source, R.id.iv_sign_address, "field 'ivSignAddress'", TextView.class);
    target.ivSignTime = Utils.findRequiredViewAsType(source, R.id.iv_sign_time, "field 'ivSignTime'", TextView.class);
    target.llItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item1, "field 'llItem1'", LinearLayout.class);
    target.tvSignContent1 = Utils.findRequiredViewAsType(source, R.id.tv_sign_content1, "field 'tvSignContent1'", TextView.class);
    target.ivSignImage11 = Utils.findRequiredViewAsType(source, R.id.iv_sign_image11, "field 'ivSignImage11'", ImageView.class);
    target.ivSignImage21 = Utils.findRequiredViewAsType(source, R.id.iv_sign_image21, "field 'ivSignImage21'", ImageView.class);
    target.ivSignImage31 = Utils.findRequiredViewAsType(source, R.id.iv_sign_image31, "field 'ivSignImage31'", ImageView.class);
    target.ivSignAddress1 = Utils.findRequiredViewAsType(source, R.id.iv_sign_address1, "field 'ivSignAddress1'", TextView.class);
    target.ivSignTime1 = Utils.findRequiredViewAsType(source, R.id.iv_sign_time1, "field 'ivSignTime1'", TextView.class);
    target.llItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item2, "field 'llItem2'", LinearLayout.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.tv_d1 = Utils.findRequiredViewAsType(source, R.id.tv_d1, "field 'tv_d1'", TextView.class);
    target.tv_signtype1 = Utils.findRequiredViewAsType(source, R.id.tv_signtype1, "field 'tv_signtype1'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.tv_d2 = Utils.findRequiredViewAsType(source, R.id.tv_d2, "field 'tv_d2'", TextView.class);
    target.tv_signtype2 = Utils.findRequiredViewAsType(source, R.id.tv_signtype2, "field 'tv_signtype2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or a call after clearing, throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every reference so the holder no longer keeps the row's views. The list matches the
    // constructor's one for one, so any field added there must also be cleared here.
    target.tvType = null;
    target.llMore = null;
    target.tvSignContent = null;
    target.ivSignImage1 = null;
    target.ivSignImage2 = null;
    target.ivSignImage3 = null;
    target.ivSignAddress = null;
    target.ivSignTime = null;
    target.llItem1 = null;
    target.tvSignContent1 = null;
    target.ivSignImage11 = null;
    target.ivSignImage21 = null;
    target.ivSignImage31 = null;
    target.ivSignAddress1 = null;
    target.ivSignTime1 = null;
    target.llItem2 = null;
    target.tv_name1 = null;
    target.tv_d1 = null;
    target.tv_signtype1 = null;
    target.tv_name2 = null;
    target.tv_d2 = null;
    target.tv_signtype2 = null;

    this.target = null;
  }
}
