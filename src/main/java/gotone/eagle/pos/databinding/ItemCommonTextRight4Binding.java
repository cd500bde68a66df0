/*
 * Binding type for the item_common_text_right4 layout. It has no named view fields, but it carries
 * one bindable OrderBottom variable, called data, for the layout to read from. The concrete
 * subclass implements setData, and getData only returns the stored field. The static methods
 * inflate the layout or bind to an existing view of it. Their short forms add DataBindingUtil's
 * default component and go through the deprecated Object-typed forms, which pass the layout id to
 * the ViewDataBinding helpers.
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
import gotone.eagle.pos.database.OrderBottom;

public abstract class ItemCommonTextRight4Binding extends ViewDataBinding {
  /**
   * Holds the OrderBottom used by the layout. getData returns it directly, so the value is null
   * until one has been stored here.
   */
  @Bindable
  protected OrderBottom mData;

  /**
   * Only forwards to the base constructor. The data variable is not set here, so a new binding
   * starts with no OrderBottom.
   */
  protected ItemCommonTextRight4Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left to the concrete subclass, which decides how a new OrderBottom, possibly null, reaches
   * mData and the views.
   */
  public abstract void setData(@Nullable OrderBottom data);

  @Nullable
  public OrderBottom getData() {
    return mData;
  }

  @NonNull
  public static ItemCommonTextRight4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCommonTextRight4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated view is added to root immediately. Otherwise root
    // is used only for layout params.
    return ViewDataBinding.<ItemCommonTextRight4Binding>inflateInternal(inflater, R.layout.item_common_text_right4, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonTextRight4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCommonTextRight4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller places and
    // gives layout params.
    return ViewDataBinding.<ItemCommonTextRight4Binding>inflateInternal(inflater, R.layout.item_common_text_right4, null, false, component);
  }

  public static ItemCommonTextRight4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemCommonTextRight4Binding bind(@NonNull View view, @Nullable Object component) {
    // Gives the layout id to the base bind helper so it builds this layout's binding class; the
    // cast returns it as this type.
    return (ItemCommonTextRight4Binding)bind(component, view, R.layout.item_common_text_right4);
  }
}
