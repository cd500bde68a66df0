/*
 * Defines the typed binding for pop_item_select, which exposes a single TextView, tvSelect, and
 * declares no variables. The static inflate and bind methods all resolve to
 * R.layout.pop_item_select. The concrete subclass they return hands tvSelect to the constructor,
 * so callers set text on it directly.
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

public abstract class PopItemSelectBinding extends ViewDataBinding {
  /**
   * tvSelect is final and assigned once in the constructor from the view the subclass located.
   */
  @NonNull
  public final TextView tvSelect;

  protected PopItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is set after super returns, so the base constructor cannot see it.
    this.tvSelect = tvSelect;
  }

  @NonNull
  public static PopItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, the default from DataBindingUtil is used, and it is null unless one
    // has been set.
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
  public static PopItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot true also adds the inflated view to it.
    return ViewDataBinding.<PopItemSelectBinding>inflateInternal(inflater, R.layout.pop_item_select, root, attachToRoot, component);
  }

  @NonNull
  public static PopItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view without parent layout params.
    return ViewDataBinding.<PopItemSelectBinding>inflateInternal(inflater, R.layout.pop_item_select, null, false, component);
  }

  public static PopItemSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopItemSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for this view before the cast.
    return (PopItemSelectBinding)bind(component, view, R.layout.pop_item_select);
  }
}
