/*
 * Wraps the item_paytype_more layout in a typed holder whose two text view fields replace lookups
 * by id. The static inflate overloads build a new view tree from that layout, while the bind
 * overloads attach a holder to a tree already built from it. Each overload without a component
 * argument forwards DataBindingUtil's default component to the overload that takes one.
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

public abstract class ItemPaytypeMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPayTypeDec;

  @NonNull
  public final TextView tvPayTypeName;

  protected ItemPaytypeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPayTypeDec, TextView tvPayTypeName) {
    // The superclass takes the component, the root view and the count of observed fields first;
    // the two view references are then stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPayTypeDec = tvPayTypeDec;
    this.tvPayTypeName = tvPayTypeName;
  }

  @NonNull
  public static ItemPaytypeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaytypeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPaytypeMoreBinding>inflateInternal(inflater, R.layout.item_paytype_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaytypeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaytypeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the returned view gets no layout parameters from a container, so any
    // sizing from the parent must be applied later.
    return ViewDataBinding.<ItemPaytypeMoreBinding>inflateInternal(inflater, R.layout.item_paytype_more, null, false, component);
  }

  public static ItemPaytypeMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaytypeMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPaytypeMoreBinding)bind(component, view, R.layout.item_paytype_more);
  }
}
