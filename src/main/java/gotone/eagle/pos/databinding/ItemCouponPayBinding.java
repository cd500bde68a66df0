/*
 * Declares the typed holder for the item_coupon_pay layout, exposing three image views and eight
 * text views with no bindable variable, so callers fill the coupon fields themselves. The
 * constructor takes the views in name order and stores each in the field of the same name.
 * Instances come from the inflate overloads, which reach ViewDataBinding.inflateInternal with
 * R.layout.item_coupon_pay, or from bind for a view already inflated from that layout. Overloads
 * lacking a component use the default one.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;

public abstract class ItemCouponPayBinding extends ViewDataBinding {
  /**
   * The three image fields are AppCompatImageView, so the matching views in the layout must be of
   * that type for the subclass casts to succeed.
   */
  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView imgOverTime;

  @NonNull
  public final AppCompatImageView imgSelect;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvOverTime;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  /**
   * Parameters are in alphabetical name order rather than layout order, which is why a subclass
   * has to map each view from its own slot.
   */
  protected ItemCouponPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgArrow,
      AppCompatImageView imgOverTime,
      AppCompatImageView imgSelect,
      TextView textView28,
      TextView tvCouponMoney,
      TextView tvCouponName,
      TextView tvOverTime,
      TextView tvRmb,
      TextView tvRule,
      TextView tvType,
      TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.imgOverTime = imgOverTime;
    this.imgSelect = imgSelect;
    this.textView28 = textView28;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCouponName = tvCouponName;
    this.tvOverTime = tvOverTime;
    this.tvRmb = tvRmb;
    this.tvRule = tvRule;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static ItemCouponPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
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
  public static ItemCouponPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All overloads inflate item_coupon_pay because the layout id is fixed here.
    return ViewDataBinding.<ItemCouponPayBinding>inflateInternal(inflater, R.layout.item_coupon_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag leave the row detached with no parent layout params.
    return ViewDataBinding.<ItemCouponPayBinding>inflateInternal(inflater, R.layout.item_coupon_pay, null, false, component);
  }

  public static ItemCouponPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view that came from item_coupon_pay.
    return (ItemCouponPayBinding)bind(component, view, R.layout.item_coupon_pay);
  }
}
