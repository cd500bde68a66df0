/*
 * Typed holder for the item_layout_refund_detail layout whose only bindable state is a
 * CommonItemText. It exposes no view fields, so the concrete subclass writes the bean's texts into
 * views it keeps privately. Each factory passes R.layout.item_layout_refund_detail to
 * ViewDataBinding, and the shorter overloads supply the default DataBindingComponent.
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
import gotone.eagle.pos.util.bean.CommonItemText;

public abstract class ItemLayoutRefundDetailBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setData and returned by getData.
   */
  @Bindable
  protected CommonItemText mData;

  /**
   * Takes no view arguments, because every view is reached only inside the concrete class.
   */
  protected ItemLayoutRefundDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public CommonItemText getData() {
    return mData;
  }

  /**
   * Implementations store the bean and schedule a rebind; null is allowed.
   */
  public abstract void setData(@Nullable CommonItemText data);

  @NonNull
  public static ItemLayoutRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the component argument replaces the default DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemLayoutRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutRefundDetailBinding>inflateInternal(inflater, R.layout.item_layout_refund_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root without parent layout params.
    return ViewDataBinding.<ItemLayoutRefundDetailBinding>inflateInternal(inflater, R.layout.item_layout_refund_detail, null, false, component);
  }

  public static ItemLayoutRefundDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutRefundDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should come from item_layout_refund_detail, the layout id passed along.
    return (ItemLayoutRefundDetailBinding)bind(component, view, R.layout.item_layout_refund_detail);
  }
}
