/*
 * Exposes the single name text view of the item_common_height45 layout and gives the usual ways to
 * inflate that layout or bind to an existing view of it. The overloads without a component read
 * DataBindingUtil's default component and forward to the deprecated Object-typed variants. Those
 * variants are the only ones that use the layout id. The bind methods reuse a view that is already
 * inflated instead of creating a new one.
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

public abstract class ItemCommonHeight45Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * tvName is looked up by the subclass before this runs, so callers reach the text view directly
   * without searching the hierarchy.
   */
  protected ItemCommonHeight45Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemCommonHeight45Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCommonHeight45Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonHeight45Binding>inflateInternal(inflater, R.layout.item_common_height45, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonHeight45Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCommonHeight45Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot mean the root returns detached and without
    // container layout params. The caller adds it to a parent later.
    return ViewDataBinding.<ItemCommonHeight45Binding>inflateInternal(inflater, R.layout.item_common_height45, null, false, component);
  }

  public static ItemCommonHeight45Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemCommonHeight45Binding bind(@NonNull View view, @Nullable Object component) {
    // Sends the layout id to the base bind helper so it builds the binding class for
    // item_common_line's sibling layout item_common_height45; the cast restores this type.
    return (ItemCommonHeight45Binding)bind(component, view, R.layout.item_common_height45);
  }
}
