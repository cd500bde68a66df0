/*
 * Declares the data-binding type for the single_header_shift layout: nine TextViews held as final
 * fields and filled in by the constructor. The class is abstract, so instances come from a
 * subclass, never from new on this type. Every inflate and bind overload hands the layout id to
 * ViewDataBinding, which inflates or maps the views and returns the binding for that layout. The
 * result is then typed to this class. Overloads without a component pass DataBindingUtil's default
 * component, and those that take one are deprecated.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;

public abstract class SingleHeaderShiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvRealMoney;

  @NonNull
  public final TextView tvShouldCash;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The nine views
   * are only stored.
   */
  protected SingleHeaderShiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView25, TextView textView27, TextView textView28, TextView textView29,
      TextView textView30, TextView tvCouponMoney, TextView tvOrderCount, TextView tvRealMoney,
      TextView tvShouldCash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView25 = textView25;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.tvCouponMoney = tvCouponMoney;
    this.tvOrderCount = tvOrderCount;
    this.tvRealMoney = tvRealMoney;
    this.tvShouldCash = tvShouldCash;
  }

  @NonNull
  public static SingleHeaderShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers do not need the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SingleHeaderShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is delegated so the library creates the binding registered for this layout id.
    // attachToRoot is honored by the library.
    return ViewDataBinding.<SingleHeaderShiftBinding>inflateInternal(inflater, R.layout.single_header_shift, root, attachToRoot, component);
  }

  @NonNull
  public static SingleHeaderShiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SingleHeaderShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SingleHeaderShiftBinding>inflateInternal(inflater, R.layout.single_header_shift, null, false, component);
  }

  @NonNull
  public static SingleHeaderShiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SingleHeaderShiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding for the given
    // layout id.
    return (SingleHeaderShiftBinding)bind(component, view, R.layout.single_header_shift);
  }
}
