/*
 * Declares the typed holder for the item_cashier_pay_type layout, exposing an image view and a
 * name TextView with no bindable variable, so callers fill both views themselves. The inflate
 * overloads all reach ViewDataBinding.inflateInternal with R.layout.item_cashier_pay_type, and
 * bind wraps a view already inflated from that layout. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;

public abstract class ItemCashierPayTypeBinding extends ViewDataBinding {
  /**
   * The image field is an AppCompatImageView, so the layout's view under that id must be of that
   * type for the subclass cast to succeed.
   */
  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final TextView payTypeName;

  /**
   * The image is passed before the text view, and both are stored as given.
   */
  protected ItemCashierPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView img,
      TextView payTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.payTypeName = payTypeName;
  }

  @NonNull
  public static ItemCashierPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   */
  @NonNull
  @Deprecated
  public static ItemCashierPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All overloads inflate item_cashier_pay_type because the layout id is fixed here.
    return ViewDataBinding.<ItemCashierPayTypeBinding>inflateInternal(inflater, R.layout.item_cashier_pay_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCashierPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCashierPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag yield a detached row with no parent layout params.
    return ViewDataBinding.<ItemCashierPayTypeBinding>inflateInternal(inflater, R.layout.item_cashier_pay_type, null, false, component);
  }

  public static ItemCashierPayTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCashierPayTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view that came from item_cashier_pay_type.
    return (ItemCashierPayTypeBinding)bind(component, view, R.layout.item_cashier_pay_type);
  }
}
