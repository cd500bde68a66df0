/*
 * Wraps the item_shift_setting layout, exposing its RecyclerView and its title text view as final
 * fields. A holder is made either by inflating the layout with one of the inflate overloads or by
 * binding an existing tree with one of the bind overloads. Overloads without a component argument
 * supply DataBindingUtil's default component and forward to the ones that accept it.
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
import androidx.recyclerview.widget.RecyclerView;

import gotone.eagle.pos.R;

public abstract class ItemShiftSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerSelect;

  @NonNull
  public final TextView textTitle;

  protected ItemShiftSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerSelect, TextView textTitle) {
    // The root view is handed to the superclass before the RecyclerView and title references are
    // set; neither is reassigned later.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerSelect = recyclerSelect;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ItemShiftSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root immediately; false leaves attaching to the
    // caller, with root only lending layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShiftSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShiftSettingBinding>inflateInternal(inflater, R.layout.item_shift_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShiftSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShiftSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false produce a root view with no parent, which the caller attaches itself.
    return ViewDataBinding.<ItemShiftSettingBinding>inflateInternal(inflater, R.layout.item_shift_setting, null, false, component);
  }

  public static ItemShiftSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShiftSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the item_shift_setting layout id and the result is cast to this type, so the
    // view must come from that layout.
    return (ItemShiftSettingBinding)bind(component, view, R.layout.item_shift_setting);
  }
}
