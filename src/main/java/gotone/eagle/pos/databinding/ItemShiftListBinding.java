/*
 * Exposes the six text views of the item_shift_list layout as final fields, two named clickDetail
 * and clickPrint and four named textView25 to textView28. The inflate overloads build the layout
 * from scratch and the bind overloads wrap a tree already built from it. Overloads lacking a
 * component argument hand DataBindingUtil's default component to the overloads that take one, so
 * all creation ends in inflateInternal or the base bind.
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

public abstract class ItemShiftListBinding extends ViewDataBinding {
  @NonNull
  public final TextView clickDetail;

  @NonNull
  public final TextView clickPrint;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  protected ItemShiftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clickDetail, TextView clickPrint, TextView textView25, TextView textView26,
      TextView textView27, TextView textView28) {
    // The superclass receives the component, root and observed-field count; the six view
    // references are stored afterwards and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clickDetail = clickDetail;
    this.clickPrint = clickPrint;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
  }

  @NonNull
  public static ItemShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false the caller must add the returned view to a parent; root then only
    // sets its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation for this holder is keyed on the item_shift_list layout id, so every overload here
    // yields views of that layout.
    return ViewDataBinding.<ItemShiftListBinding>inflateInternal(inflater, R.layout.item_shift_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false give a detached root with no parent-derived layout parameters.
    return ViewDataBinding.<ItemShiftListBinding>inflateInternal(inflater, R.layout.item_shift_list, null, false, component);
  }

  public static ItemShiftListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShiftListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been built from item_shift_list, since the lookup uses that layout id and
    // the result is cast to this type.
    return (ItemShiftListBinding)bind(component, view, R.layout.item_shift_list);
  }
}
