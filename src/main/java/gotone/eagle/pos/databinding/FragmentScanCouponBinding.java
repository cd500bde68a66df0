/*
 * Gives typed access to the views of the fragment_scan_coupon layout: an included common title
 * binding and two text views. Callers get an instance either by inflating the layout through one
 * of the static inflate methods or by wrapping an already inflated view with bind. The overloads
 * without a component argument pass DataBindingUtil's default component and delegate to the forms
 * that take one.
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

/**
 * Being abstract, instances come only from inflateInternal or bind, which build the concrete
 * binding for this layout; no bindable variable is declared, so it only holds view references.
 */
public abstract class FragmentScanCouponBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding include;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTextDec;

  /**
   * The local field count goes to ViewDataBinding, which sizes its observer slots from it; the
   * three view arguments are stored unchanged in the final fields.
   */
  protected FragmentScanCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding include,
      TextView tvNext,
      TextView tvTextDec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.tvNext = tvNext;
    this.tvTextDec = tvTextDec;
  }

  @NonNull
  public static FragmentScanCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static FragmentScanCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is not null, the inflated layout is added to root; with a
    // null root, LayoutInflater ignores the attach flag.
    return ViewDataBinding.<FragmentScanCouponBinding>inflateInternal(inflater, R.layout.fragment_scan_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentScanCouponBinding>inflateInternal(inflater, R.layout.fragment_scan_coupon, null, false, component);
  }

  public static FragmentScanCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for the given view.
    return (FragmentScanCouponBinding)bind(component, view, R.layout.fragment_scan_coupon);
  }
}
