/*
 * Wraps the item_login_gun_filter layout, which exposes a single text view, adapterTv, and
 * declares no data variable. Callers get an instance from inflate, either under a parent or
 * standalone, or from bind on an existing view. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, and those pass the layout
 * id to ViewDataBinding.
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

public abstract class ItemLoginGunFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView adapterTv;

  protected ItemLoginGunFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adapterTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adapterTv = adapterTv;
  }

  @NonNull
  public static ItemLoginGunFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoginGunFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root, so root must then be
    // non-null.
    return ViewDataBinding.<ItemLoginGunFilterBinding>inflateInternal(inflater, gotone.eagle.pos.R.layout.item_login_gun_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoginGunFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoginGunFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and the caller adds it to a hierarchy.
    return ViewDataBinding.<ItemLoginGunFilterBinding>inflateInternal(inflater, gotone.eagle.pos.R.layout.item_login_gun_filter, null, false, component);
  }

  public static ItemLoginGunFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoginGunFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_login_gun_filter, cast to this
    // type.
    return (ItemLoginGunFilterBinding)bind(component, view, gotone.eagle.pos.R.layout.item_login_gun_filter);
  }
}
