/*
 * Exposes the six text views of the item_shift_text_count layout, tvValue1 through tvValue6, as
 * final fields on a typed holder. A holder is created either by inflating the layout with an
 * inflate overload or by wrapping a tree already built from it with a bind overload. Overloads
 * without a component argument pass DataBindingUtil's default component to the overload that takes
 * one, so each path ends in inflateInternal or the base bind.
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

public abstract class ItemShiftTextCountBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  @NonNull
  public final TextView tvValue6;

  protected ItemShiftTextCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvValue1, TextView tvValue2, TextView tvValue3, TextView tvValue4, TextView tvValue5,
      TextView tvValue6) {
    // The superclass takes the component, root and observed-field count before the six references
    // are stored, in the same order as the constructor parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
  }

  @NonNull
  public static ItemShiftTextCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShiftTextCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is keyed on the item_shift_text_count layout id, so all six fields point into that
    // layout's views.
    return ViewDataBinding.<ItemShiftTextCountBinding>inflateInternal(inflater, R.layout.item_shift_text_count, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShiftTextCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShiftTextCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false return a detached root view that the caller places itself.
    return ViewDataBinding.<ItemShiftTextCountBinding>inflateInternal(inflater, R.layout.item_shift_text_count, null, false, component);
  }

  public static ItemShiftTextCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShiftTextCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been built from item_shift_text_count, because the lookup uses that
    // layout id and the result is cast to this type.
    return (ItemShiftTextCountBinding)bind(component, view, R.layout.item_shift_text_count);
  }
}
