/*
 * Gives typed access to the two value text views of the item_shift_text_two layout, and supplies
 * static factories that inflate that layout or attach to a view already inflated from it. Each
 * short overload fills in DataBindingUtil's default component and forwards to its deprecated
 * counterpart. That counterpart hands the layout id to ViewDataBinding.inflateInternal or bind, so
 * the library builds the concrete binding.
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

public abstract class ItemShiftTextTwoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  /**
   * Receives views already found in the inflated hierarchy; the field count is passed on to the
   * base class unchanged.
   */
  protected ItemShiftTextTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvValue1, TextView tvValue2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
  }

  @NonNull
  public static ItemShiftTextTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the root only lends layout parameters and the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShiftTextTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShiftTextTwoBinding>inflateInternal(inflater, R.layout.item_shift_text_two, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShiftTextTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShiftTextTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShiftTextTwoBinding>inflateInternal(inflater, R.layout.item_shift_text_two, null, false, component);
  }

  @NonNull
  public static ItemShiftTextTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShiftTextTwoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShiftTextTwoBinding)bind(component, view, R.layout.item_shift_text_two);
  }
}
