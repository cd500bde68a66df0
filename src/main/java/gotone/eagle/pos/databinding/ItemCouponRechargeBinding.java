/*
 * Declares the typed holder for the item_coupon_recharge layout, which has no ID'd views and one
 * bindable RechargeCoupon; setData is abstract, so only a subclass moves the coupon into views.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_coupon_recharge, and bind wraps a view already inflated from that layout.
 * Overloads lacking a component use DataBindingUtil.getDefaultComponent().
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;
import gotone.eagle.pos.util.bean.RechargeCoupon;

public abstract class ItemCouponRechargeBinding extends ViewDataBinding {
  /**
   * Holds the coupon last given to setData and is what getData returns; it is null until set, and
   * null is allowed.
   */
  @Bindable
  protected RechargeCoupon mData;

  /**
   * No view references are passed, so any view access goes through the binding's root.
   */
  protected ItemCouponRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mData and schedule a rebind for it to appear on
   * screen.
   */
  public abstract void setData(@Nullable RechargeCoupon data);

  @Nullable
  public RechargeCoupon getData() {
    return mData;
  }

  @NonNull
  public static ItemCouponRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   */
  @NonNull
  @Deprecated
  public static ItemCouponRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout id, so every overload inflates item_coupon_recharge.
    return ViewDataBinding.<ItemCouponRechargeBinding>inflateInternal(inflater, R.layout.item_coupon_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag give a detached row with no parent layout params.
    return ViewDataBinding.<ItemCouponRechargeBinding>inflateInternal(inflater, R.layout.item_coupon_recharge, null, false, component);
  }

  public static ItemCouponRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_coupon_recharge.
    return (ItemCouponRechargeBinding)bind(component, view, R.layout.item_coupon_recharge);
  }
}
