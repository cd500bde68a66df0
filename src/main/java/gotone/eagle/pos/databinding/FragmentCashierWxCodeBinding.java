/*
 * Typed binding for fragment_cashier_wx_code that exposes a button, an image view and the binding
 * of an included common title layout. All three are handed in by the subclass constructor and stay
 * fixed for its lifetime. It declares no variables; every inflate and bind overload ends in
 * inflateInternal or bind with this layout id, using DataBindingUtil.getDefaultComponent() when no
 * component is passed.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;

public abstract class FragmentCashierWxCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBackScan;

  @NonNull
  public final AppCompatImageView imgWxCode;

  /**
   * Nested binding for the included title; the implementing class registers it as contained, so
   * its rebinds run inside this binding's pass.
   */
  @NonNull
  public final CommonTitleBinding include;

  protected FragmentCashierWxCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBackScan, AppCompatImageView imgWxCode, CommonTitleBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackScan = btnBackScan;
    this.imgWxCode = imgWxCode;
    this.include = include;
  }

  @NonNull
  public static FragmentCashierWxCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent; false only borrows the parent's layout
    // parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCashierWxCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentCashierWxCodeBinding>inflateInternal(inflater, R.layout.fragment_cashier_wx_code, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCashierWxCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCashierWxCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached for the caller to add.
    return ViewDataBinding.<FragmentCashierWxCodeBinding>inflateInternal(inflater, R.layout.fragment_cashier_wx_code, null, false, component);
  }

  public static FragmentCashierWxCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCashierWxCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general result of the base bind and fits only a view from
    // fragment_cashier_wx_code.
    return (FragmentCashierWxCodeBinding)bind(component, view, R.layout.fragment_cashier_wx_code);
  }
}
