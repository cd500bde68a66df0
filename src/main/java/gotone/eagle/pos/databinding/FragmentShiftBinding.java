/*
 * Gives typed, final references to the views of the fragment_shift layout: the included title
 * binding, a SmartRefreshLayout, a RecyclerView and a FloatingActionButton.
 * FragmentShiftBindingImpl extends it, and apart from the title it binds no data, so callers
 * configure the refresh layout, the list and the button themselves.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import gotone.eagle.pos.R;

public abstract class FragmentShiftBinding extends ViewDataBinding {
  /**
   * Binding object for the included title layout; the Impl keeps it refreshed as a child binding.
   */
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FloatingActionButton returnTop;

  @NonNull
  public final RecyclerView rvShift;

  /**
   * The Impl passes 1 as _localFieldCount, for the included title; the views are stored as given.
   */
  protected FragmentShiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding includeTitle,
      SmartRefreshLayout refreshLayout,
      FloatingActionButton returnTop,
      RecyclerView rvShift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.refreshLayout = refreshLayout;
    this.returnTop = returnTop;
    this.rvShift = rvShift;
  }

  @NonNull
  public static FragmentShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component, then the four-argument overload.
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
  public static FragmentShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_shift under root and attaches only when attachToRoot is true.
    return ViewDataBinding.<FragmentShiftBinding>inflateInternal(inflater, R.layout.fragment_shift, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the returned root view is detached.
    return ViewDataBinding.<FragmentShiftBinding>inflateInternal(inflater, R.layout.fragment_shift, null, false, component);
  }

  public static FragmentShiftBinding bind(@NonNull View view) {
    // Wraps an existing fragment_shift tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding type that ViewDataBinding.bind returns.
    return (FragmentShiftBinding)bind(component, view, R.layout.fragment_shift);
  }
}
