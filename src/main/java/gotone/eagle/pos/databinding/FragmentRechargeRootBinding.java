/*
 * Declares the binding type for the fragment_recharge_root layout: a click row, a phone-number
 * EditText, a key-view binding and a list. It has no bound variables. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with that layout, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). bind wraps a view that has already been inflated from the
 * same layout.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gotone.eagle.pos.R;

public abstract class FragmentRechargeRootBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clickRight;

  @NonNull
  public final EditText editVipPhone;

  @NonNull
  public final LayoutKeyViewBinding keyView;

  @NonNull
  public final RecyclerView recyclerVipList;

  /**
   * The subclass reads each view from its mapped bindings array and hands it in; the fields are
   * final and assigned once here.
   */
  protected FragmentRechargeRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clickRight,
      EditText editVipPhone,
      LayoutKeyViewBinding keyView,
      RecyclerView recyclerVipList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickRight = clickRight;
    this.editVipPhone = editVipPhone;
    this.keyView = keyView;
    this.recyclerVipList = recyclerVipList;
  }

  @NonNull
  public static FragmentRechargeRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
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
  public static FragmentRechargeRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new layout is added to root; root is also used for the layout
    // parameters.
    return ViewDataBinding.<FragmentRechargeRootBinding>inflateInternal(inflater, R.layout.fragment_recharge_root, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRechargeRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // somewhere itself.
    return ViewDataBinding.<FragmentRechargeRootBinding>inflateInternal(inflater, R.layout.fragment_recharge_root, null, false, component);
  }

  public static FragmentRechargeRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRechargeRootBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the bind call check the view and pick the matching binding type, and the
    // result is cast to this type.
    return (FragmentRechargeRootBinding)bind(component, view, R.layout.fragment_recharge_root);
  }
}
