/*
 * Binding type for the item_common_line layout. That layout declares no named views and no
 * variables, so the type carries only the root through the ViewDataBinding base. Its static
 * methods inflate the layout or bind to an existing view of it. The short forms add
 * DataBindingUtil's default component and pass through to the deprecated Object-typed forms, which
 * hand the layout id to the base class helpers.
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

public abstract class ItemCommonLineBinding extends ViewDataBinding {
  /**
   * There are no fields of its own, so the constructor only forwards to the base. The layout's
   * view is reached through getRoot().
   */
  protected ItemCommonLineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCommonLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCommonLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonLineBinding>inflateInternal(inflater, R.layout.item_common_line, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCommonLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params come from the container the
    // caller later adds the view to.
    return ViewDataBinding.<ItemCommonLineBinding>inflateInternal(inflater, R.layout.item_common_line, null, false, component);
  }

  public static ItemCommonLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemCommonLineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommonLineBinding)bind(component, view, R.layout.item_common_line);
  }
}
