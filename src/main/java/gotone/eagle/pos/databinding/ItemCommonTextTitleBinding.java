/*
 * Declares the typed holder for the item_common_text_title layout, exposing one TextView,
 * tvShiftName, and no bindable variable, so callers set its text themselves. The inflate overloads
 * reach ViewDataBinding.inflateInternal with R.layout.item_common_text_title, and bind wraps a
 * view already inflated from that layout. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemCommonTextTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvShiftName;

  /**
   * The single view is stored exactly as the subclass passes it.
   */
  protected ItemCommonTextTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvShiftName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvShiftName = tvShiftName;
  }

  @NonNull
  public static ItemCommonTextTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged and adds only the default component.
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
  public static ItemCommonTextTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout id, so every overload produces an item_common_text_title row.
    return ViewDataBinding.<ItemCommonTextTitleBinding>inflateInternal(inflater, R.layout.item_common_text_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonTextTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonTextTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, which leaves the row detached and without
    // parent layout params.
    return ViewDataBinding.<ItemCommonTextTitleBinding>inflateInternal(inflater, R.layout.item_common_text_title, null, false, component);
  }

  public static ItemCommonTextTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonTextTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_common_text_title.
    return (ItemCommonTextTitleBinding)bind(component, view, R.layout.item_common_text_title);
  }
}
