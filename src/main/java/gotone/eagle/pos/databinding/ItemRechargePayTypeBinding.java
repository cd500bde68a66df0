/*
 * Holds typed references into the item_recharge_pay_type layout: an image view, a LinearLayout
 * container and a text view. The static inflate overloads create a fresh view tree from the
 * layout, and the bind overloads wrap an existing tree that was built from it. Overloads without a
 * component argument pass DataBindingUtil's default component through to the overloads that accept
 * one, so both kinds of call end in the same creation path.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;

public abstract class ItemRechargePayTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final LinearLayout layoutPayType;

  @NonNull
  public final TextView payTypeName;

  protected ItemRechargePayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView img, LinearLayout layoutPayType, TextView payTypeName) {
    // The superclass receives the binding component, the root and the observed-field count; only
    // after that are the three final view fields filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.layoutPayType = layoutPayType;
    this.payTypeName = payTypeName;
  }

  @NonNull
  public static ItemRechargePayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root now; when false, root still
    // shapes the layout parameters of the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargePayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four-argument inflation for this holder funnels through inflateInternal with the
    // item_recharge_pay_type layout id.
    return ViewDataBinding.<ItemRechargePayTypeBinding>inflateInternal(inflater, R.layout.item_recharge_pay_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargePayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargePayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a root view with no parent and no layout parameters taken from
    // one.
    return ViewDataBinding.<ItemRechargePayTypeBinding>inflateInternal(inflater, R.layout.item_recharge_pay_type, null, false, component);
  }

  public static ItemRechargePayTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargePayTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_recharge_pay_type, since the lookup uses that layout id and the
    // result is cast to this type.
    return (ItemRechargePayTypeBinding)bind(component, view, R.layout.item_recharge_pay_type);
  }
}
