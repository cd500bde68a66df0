/*
 * Declares the view fields of the pay-type print-setting layout: an included title binding and a
 * WrapLayout kept in the field recyclerLinear. It also gives static inflate and bind entry points
 * that create the binding from fragment_print_setting_pay_type. Every overload ends in one of two
 * base-class calls, inflateInternal or bind, with that layout id.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;
import gotone.eagle.pos.view.widget.WrapLayout;

public abstract class FragmentPrintSettingPayTypeBinding extends ViewDataBinding {

  @NonNull
  public final CommonTitleBinding include;

  @NonNull
  public final WrapLayout recyclerLinear;

  /**
   * _localFieldCount is the number of observable slots the concrete binding needs.
   */
  protected FragmentPrintSettingPayTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBinding include, WrapLayout recyclerLinear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.recyclerLinear = recyclerLinear;
  }

  @NonNull
  public static FragmentPrintSettingPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default DataBindingComponent and delegates to the component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrintSettingPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters; the view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentPrintSettingPayTypeBinding>inflateInternal(inflater, R.layout.fragment_print_setting_pay_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrintSettingPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrintSettingPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrintSettingPayTypeBinding>inflateInternal(inflater, R.layout.fragment_print_setting_pay_type, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated instead of inflating a new one.
   */
  public static FragmentPrintSettingPayTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrintSettingPayTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id, which makes the base class return this layout's binding
    // type.
    return (FragmentPrintSettingPayTypeBinding)bind(component, view, R.layout.fragment_print_setting_pay_type);
  }
}
