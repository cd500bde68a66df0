/*
 * Exposes three text views of the item_order_detail_activity layout and the CommonItemText they
 * display. The static inflate and bind methods create or attach the binding for that layout
 * through ViewDataBinding. The no-component overloads forward
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. A subclass fills the view
 * fields through the protected constructor and implements setData.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.util.bean.CommonItemText;

public abstract class ItemOrderDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvLab1;

  /**
   * The displayed item. setData writes it and getData reads it, and it stays null until set.
   */
  @Bindable
  protected CommonItemText mData;

  protected ItemOrderDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tv2, TextView tv3, TextView tvLab1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvLab1 = tvLab1;
  }

  public CommonItemText getData() {
    return mData;
  }

  /**
   * Implementations take the item to display, and null is allowed.
   */
  public abstract void setData(@Nullable CommonItemText item);

  @NonNull
  public static ItemOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root receives the inflated view and must be non-null.
    return ViewDataBinding.<ItemOrderDetailActivityBinding>inflateInternal(inflater, gotone.eagle.pos.R.layout.item_order_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back detached for the caller to place.
    return ViewDataBinding.<ItemOrderDetailActivityBinding>inflateInternal(inflater, gotone.eagle.pos.R.layout.item_order_detail_activity, null, false, component);
  }

  public static ItemOrderDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_order_detail_activity, cast to
    // this type.
    return (ItemOrderDetailActivityBinding)bind(component, view, gotone.eagle.pos.R.layout.item_order_detail_activity);
  }
}
