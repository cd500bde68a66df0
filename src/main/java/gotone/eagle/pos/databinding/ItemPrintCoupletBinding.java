/*
 * Gives typed access to the views of the item_print_couplet layout: one image view and two text
 * views, each held in a final field fixed at construction. A holder comes either from inflating
 * the layout anew or from binding a view tree already built from it. The overloads that omit a
 * component argument supply DataBindingUtil's default component and delegate to the ones that take
 * it.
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

public abstract class ItemPrintCoupletBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView switchPay;

  @NonNull
  public final TextView tvPayTypeName;

  @NonNull
  public final TextView tvRight;

  protected ItemPrintCoupletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView switchPay, TextView tvPayTypeName, TextView tvRight) {
    // The root view goes to the superclass before the three view references are stored, and those
    // references are never reassigned afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.switchPay = switchPay;
    this.tvPayTypeName = tvPayTypeName;
    this.tvRight = tvRight;
  }

  @NonNull
  public static ItemPrintCoupletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root at once; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrintCoupletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPrintCoupletBinding>inflateInternal(inflater, R.layout.item_print_couplet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrintCoupletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrintCoupletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached root view that the caller places wherever it is
    // needed.
    return ViewDataBinding.<ItemPrintCoupletBinding>inflateInternal(inflater, R.layout.item_print_couplet, null, false, component);
  }

  public static ItemPrintCoupletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrintCoupletBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on the item_print_couplet layout id and the result is cast to this type,
    // so the view must have been built from that layout.
    return (ItemPrintCoupletBinding)bind(component, view, R.layout.item_print_couplet);
  }
}
