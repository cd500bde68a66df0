/*
 * Typed holder for the item_scan_coupon layout that exposes an image view and two text views, plus
 * one bindable GoodCoupon variable. setData is left abstract: a subclass stores the coupon in
 * mData and schedules the views to refresh, while getData only returns what was last stored.
 * Instances come from the inflate overloads, which build the layout anew, or the bind overloads,
 * which wrap an existing tree; overloads without a component argument use DataBindingUtil's
 * default component.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;
import gotone.eagle.pos.database.GoodCoupon;

public abstract class ItemScanCouponBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgHeaderCoupon;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvQuantity;

  @Bindable
  protected GoodCoupon mData;

  protected ItemScanCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgHeaderCoupon, TextView tvCouponName, TextView tvQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHeaderCoupon = imgHeaderCoupon;
    this.tvCouponName = tvCouponName;
    this.tvQuantity = tvQuantity;
  }

  /**
   * Null is accepted; getData reads mData, so an implementation stores the value there.
   */
  public abstract void setData(@Nullable GoodCoupon data);

  @Nullable
  public GoodCoupon getData() {
    // Returns the last coupon stored, or null if none was set; reading it does not refresh any
    // view.
    return mData;
  }

  @NonNull
  public static ItemScanCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Four-argument inflation goes through inflateInternal with the item_scan_coupon layout id;
    // with attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<ItemScanCouponBinding>inflateInternal(inflater, R.layout.item_scan_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScanCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false return a detached root view.
    return ViewDataBinding.<ItemScanCouponBinding>inflateInternal(inflater, R.layout.item_scan_coupon, null, false, component);
  }

  public static ItemScanCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScanCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on item_scan_coupon and cast to this type, so the view must have been
    // built from that layout.
    return (ItemScanCouponBinding)bind(component, view, R.layout.item_scan_coupon);
  }
}
