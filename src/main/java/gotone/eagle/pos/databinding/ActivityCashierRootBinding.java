/*
 * Typed view holder for the activity_cashier_root layout, whose only exposed view is the root
 * FrameLayout. The inflate and bind overloads route through ViewDataBinding with
 * R.layout.activity_cashier_root. The protected constructor lets a concrete subclass provide that
 * FrameLayout.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;

public abstract class ActivityCashierRootBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameCashierRoot;

  /**
   * _localFieldCount is passed through to ViewDataBinding; the subclass gives 0 because it
   * observes nothing.
   */
  protected ActivityCashierRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameCashierRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameCashierRoot = frameCashierRoot;
  }

  @NonNull
  public static ActivityCashierRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then forwards to the variant that takes a
    // component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashierRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCashierRootBinding>inflateInternal(inflater, R.layout.activity_cashier_root, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCashierRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashierRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, leaving attachment to the
    // caller.
    return ViewDataBinding.<ActivityCashierRootBinding>inflateInternal(inflater, R.layout.activity_cashier_root, null, false, component);
  }

  public static ActivityCashierRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCashierRootBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view is the root of
    // activity_cashier_root.
    return (ActivityCashierRootBinding)bind(component, view, R.layout.activity_cashier_root);
  }
}
