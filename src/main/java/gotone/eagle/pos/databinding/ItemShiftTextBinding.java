/*
 * Holds a typed reference to the one text view, tvShiftName, of the item_shift_text layout.
 * Inflate overloads build the layout from scratch and bind overloads wrap an existing tree built
 * from it; overloads missing a component argument forward DataBindingUtil's default component.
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

public abstract class ItemShiftTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvShiftName;

  protected ItemShiftTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvShiftName) {
    // The root goes to the superclass first; the text view reference is then stored once and never
    // changed.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvShiftName = tvShiftName;
  }

  @NonNull
  public static ItemShiftTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only lends layout parameters and attaching the view is left
    // to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShiftTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShiftTextBinding>inflateInternal(inflater, R.layout.item_shift_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShiftTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShiftTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives a root view with no parent and no parent-derived layout
    // parameters.
    return ViewDataBinding.<ItemShiftTextBinding>inflateInternal(inflater, R.layout.item_shift_text, null, false, component);
  }

  public static ItemShiftTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShiftTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on item_shift_text and cast to this type, so the view must come from
    // that layout.
    return (ItemShiftTextBinding)bind(component, view, R.layout.item_shift_text);
  }
}
