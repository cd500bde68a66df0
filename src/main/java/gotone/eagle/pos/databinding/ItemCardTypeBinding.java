/*
 * Declares the typed holder for the item_card_type layout, exposing six ID'd TextViews and no
 * bindable variable, so callers set text on the views directly. Instances are created through the
 * inflate overloads, which all reach ViewDataBinding.inflateInternal with R.layout.item_card_type,
 * or through bind for a view already inflated from that layout. Overloads lacking a component
 * argument fall back to DataBindingUtil.getDefaultComponent().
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

/**
 * With no bindable variable declared, nothing in this class pushes data into the views; every
 * field is a plain view reference.
 */
public abstract class ItemCardTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView click1;

  @NonNull
  public final TextView textCardNo;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView40;

  /**
   * The six views arrive in parameter order and are stored one to one; a subclass passing them in
   * a different order would mismatch the fields.
   */
  protected ItemCardTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView click1,
      TextView textCardNo,
      TextView textView12,
      TextView textView23,
      TextView textView38,
      TextView textView40) {
    super(_bindingComponent, _root, _localFieldCount);
    this.click1 = click1;
    this.textCardNo = textCardNo;
    this.textView12 = textView12;
    this.textView23 = textView23;
    this.textView38 = textView38;
    this.textView40 = textView40;
  }

  @NonNull
  public static ItemCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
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
  public static ItemCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout id to item_card_type, so all overloads inflate the same row.
    return ViewDataBinding.<ItemCardTypeBinding>inflateInternal(inflater, R.layout.item_card_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row is detached and receives no parent layout params.
    return ViewDataBinding.<ItemCardTypeBinding>inflateInternal(inflater, R.layout.item_card_type, null, false, component);
  }

  public static ItemCardTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_card_type, since that layout id selects
    // the binding class.
    return (ItemCardTypeBinding)bind(component, view, R.layout.item_card_type);
  }
}
