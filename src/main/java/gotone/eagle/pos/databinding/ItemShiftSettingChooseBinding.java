/*
 * Gives typed access to the single RecyclerView of the item_shift_setting_choose layout. The
 * inflate overloads create that layout anew and the bind overloads wrap a tree already built from
 * it; those without a component argument pass DataBindingUtil's default component along to the
 * overloads that take one.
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

public abstract class ItemShiftSettingChooseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerOiler;

  protected ItemShiftSettingChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerOiler) {
    // The superclass takes the component, root and observed-field count before the one
    // RecyclerView reference is stored for good.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerOiler = recyclerOiler;
  }

  @NonNull
  public static ItemShiftSettingChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShiftSettingChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload here that inflates ends in inflateInternal keyed on the
    // item_shift_setting_choose layout id.
    return ViewDataBinding.<ItemShiftSettingChooseBinding>inflateInternal(inflater, R.layout.item_shift_setting_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShiftSettingChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShiftSettingChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false return a detached root view.
    return ViewDataBinding.<ItemShiftSettingChooseBinding>inflateInternal(inflater, R.layout.item_shift_setting_choose, null, false, component);
  }

  public static ItemShiftSettingChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShiftSettingChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been built from item_shift_setting_choose, since the lookup uses that
    // layout id and the result is cast to this type.
    return (ItemShiftSettingChooseBinding)bind(component, view, R.layout.item_shift_setting_choose);
  }
}
