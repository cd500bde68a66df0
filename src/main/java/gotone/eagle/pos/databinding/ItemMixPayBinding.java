/*
 * Exposes the views of the item_mix_pay layout, an icon and six text views, together with the
 * PlaceOrderDiscountResponse the row displays. Instances come from the static inflate and bind
 * methods. These resolve the layout id through ViewDataBinding and return a concrete subclass that
 * implements setData. The default-component overloads forward to the ones that take a component.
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

import gotone.eagle.pos.util.bean.PlaceOrderDiscountResponse;

public abstract class ItemMixPayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView tvDrawable;

  @NonNull
  public final TextView tvItemRefund;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayGoOn;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvPayState;

  /**
   * The payment entry being shown. setData writes it and getData reads it, and it stays null until
   * set.
   */
  @Bindable
  protected PlaceOrderDiscountResponse mData;

  /**
   * The subclass passes the views in this parameter order, taken from slots of its bindings array,
   * so the two must stay in step.
   */
  protected ItemMixPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView tvDrawable, TextView tvItemRefund, TextView tvLeft, TextView tvPayAmount,
      TextView tvPayGoOn, TextView tvPayName, TextView tvPayState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDrawable = tvDrawable;
    this.tvItemRefund = tvItemRefund;
    this.tvLeft = tvLeft;
    this.tvPayAmount = tvPayAmount;
    this.tvPayGoOn = tvPayGoOn;
    this.tvPayName = tvPayName;
    this.tvPayState = tvPayState;
  }

  public PlaceOrderDiscountResponse getData() {
    return mData;
  }

  /**
   * Implementations record the new item and schedule the rebind that writes its amount and payment
   * name into the views.
   */
  public abstract void setData(@Nullable PlaceOrderDiscountResponse item);

  @NonNull
  public static ItemMixPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMixPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creation goes through ViewDataBinding, which picks the binding class registered for
    // item_mix_pay.
    return ViewDataBinding.<ItemMixPayBinding>inflateInternal(inflater, gotone.eagle.pos.R.layout.item_mix_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMixPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMixPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, the root comes back detached.
    return ViewDataBinding.<ItemMixPayBinding>inflateInternal(inflater, gotone.eagle.pos.R.layout.item_mix_pay, null, false, component);
  }

  public static ItemMixPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMixPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_mix_pay, cast to this type.
    return (ItemMixPayBinding)bind(component, view, gotone.eagle.pos.R.layout.item_mix_pay);
  }
}
