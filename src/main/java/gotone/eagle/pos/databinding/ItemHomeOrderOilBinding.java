/*
 * View holder for the item_home_order_oil layout that exposes a Guideline and five TextViews. It
 * declares no bindable variable, so callers write the texts directly. Each inflate and bind
 * overload passes R.layout.item_home_order_oil to ViewDataBinding. The shorter forms fill in the
 * default DataBindingComponent.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;

public abstract class ItemHomeOrderOilBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Guideline only positions other views and is never drawn.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderGun;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderWhere;

  /**
   * Stores the views it is given; nothing is observed or bound here.
   */
  protected ItemHomeOrderOilBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline4, TextView textView46, TextView tvMoney, TextView tvOrderGun,
      TextView tvOrderTime, TextView tvOrderWhere) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline4 = guideline4;
    this.textView46 = textView46;
    this.tvMoney = tvMoney;
    this.tvOrderGun = tvOrderGun;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderWhere = tvOrderWhere;
  }

  @NonNull
  public static ItemHomeOrderOilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeOrderOilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the component argument replaces the default DataBindingComponent.
    return ViewDataBinding.<ItemHomeOrderOilBinding>inflateInternal(inflater, R.layout.item_home_order_oil, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeOrderOilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeOrderOilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root without parent layout params.
    return ViewDataBinding.<ItemHomeOrderOilBinding>inflateInternal(inflater, R.layout.item_home_order_oil, null, false, component);
  }

  public static ItemHomeOrderOilBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeOrderOilBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should come from item_home_order_oil, the layout id passed along.
    return (ItemHomeOrderOilBinding)bind(component, view, R.layout.item_home_order_oil);
  }
}
