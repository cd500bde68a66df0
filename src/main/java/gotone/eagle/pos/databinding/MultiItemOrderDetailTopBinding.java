/*
 * Declares the typed binding for multi_item_order_detail_top: four view fields, a bindable
 * OrderTop held in mData, and factory methods. The static inflate and bind overloads go through
 * ViewDataBinding with the layout id and, when none is given, DataBindingUtil's default component.
 * The concrete subclass supplies setData and the code that copies mData into the views. getData
 * only reads mData, so it returns the last value passed to setData.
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

import gotone.eagle.pos.database.OrderTop;

public abstract class MultiItemOrderDetailTopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgHeader;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTop;

  @Bindable
  protected OrderTop mData;

  protected MultiItemOrderDetailTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgHeader, TextView tvBottom, TextView tvRight,
      TextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHeader = imgHeader;
    this.tvBottom = tvBottom;
    this.tvRight = tvRight;
    this.tvTop = tvTop;
  }

  /**
   * Abstract so the concrete binding can store the value, mark it dirty and schedule a rebind of
   * the views; null is accepted and clears the bound values.
   */
  public abstract void setData(@Nullable OrderTop Data);

  @Nullable
  public OrderTop getData() {
    return mData;
  }

  @NonNull
  public static MultiItemOrderDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, gotone.eagle.pos.R.layout.multi_item_order_detail_top,
   *                   root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MultiItemOrderDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach inflateInternal unchanged, and the explicit type argument types
    // the binding it returns.
    return ViewDataBinding.<MultiItemOrderDetailTopBinding>inflateInternal(inflater, gotone.eagle.pos.R.layout.multi_item_order_detail_top, root, attachToRoot, component);
  }

  @NonNull
  public static MultiItemOrderDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, gotone.eagle.pos.R.layout.multi_item_order_detail_top,
   *                   null, false, component)
   */
  @NonNull
  @Deprecated
  public static MultiItemOrderDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MultiItemOrderDetailTopBinding>inflateInternal(inflater, gotone.eagle.pos.R.layout.multi_item_order_detail_top, null, false, component);
  }

  public static MultiItemOrderDetailTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static MultiItemOrderDetailTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (MultiItemOrderDetailTopBinding)bind(component, view, gotone.eagle.pos.R.layout.multi_item_order_detail_top);
  }
}
