/*
 * Binding for the item_pay_type_switch layout. It has no bound variables and exposes a
 * SwitchButton and a pay type name TextView as public final fields. The static factories add
 * DataBindingUtil's default component and then call ViewDataBinding.inflateInternal or bind with
 * the item_pay_type_switch layout id. A subclass supplies the two views to the protected
 * constructor.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.view.widget.SwitchButton;

public abstract class ItemPayTypeSwitchBinding extends ViewDataBinding {

  /**
   * switchPay and tvPayTypeName are assigned by position, so a subclass has to pass them in this
   * order.
   */
  protected ItemPayTypeSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton switchPay, TextView tvPayTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchPay = switchPay;
    this.tvPayTypeName = tvPayTypeName;
  }

  /**
   * SwitchButton is an app widget; this binding only stores the reference.
   */
  public final SwitchButton switchPay;

  public final TextView tvPayTypeName;

  @NonNull
  public static ItemPayTypeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayTypeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemPayTypeSwitchBinding>inflateInternal(inflater, gotone.eagle.pos.R.layout.item_pay_type_switch, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayTypeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayTypeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return androidx.databinding.ViewDataBinding.<ItemPayTypeSwitchBinding>inflateInternal(inflater, gotone.eagle.pos.R.layout.item_pay_type_switch, null, false, component);
  }

  public static ItemPayTypeSwitchBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPayTypeSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view and casts the result to this type.
    return (ItemPayTypeSwitchBinding)bind(component, view, gotone.eagle.pos.R.layout.item_pay_type_switch);
  }

}
