/*
 * Binds the fragment_shift_type_recyc layout and exposes its single RecyclerView as rvShift. The
 * inflate overloads and bind fill in the default binding component when none is given. Each ends
 * in a ViewDataBinding helper keyed by R.layout.fragment_shift_type_recyc, which returns the
 * binding whose constructor stores the list view.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gotone.eagle.pos.R;

public abstract class FragmentShiftTypeRecycBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvShift;

  /**
   * rvShift is marked non-null, so a subclass must pass the RecyclerView found in the layout. The
   * base class keeps the binding component, the root and the count of observed fields.
   */
  protected FragmentShiftTypeRecycBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvShift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvShift = rvShift;
  }

  @NonNull
  public static FragmentShiftTypeRecycBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentShiftTypeRecycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<FragmentShiftTypeRecycBinding>inflateInternal(inflater, R.layout.fragment_shift_type_recyc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShiftTypeRecycBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is attached nowhere and has no parent
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShiftTypeRecycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShiftTypeRecycBinding>inflateInternal(inflater, R.layout.fragment_shift_type_recyc, null, false, component);
  }

  public static FragmentShiftTypeRecycBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout; the cast in the overload below relies on
    // that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShiftTypeRecycBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShiftTypeRecycBinding)bind(component, view, R.layout.fragment_shift_type_recyc);
  }
}
