/*
 * Gives typed access to the containing LinearLayout and three text views of the
 * item_text_text_discount layout, with static factories that inflate the layout or bind a view
 * already inflated from it. No bindable variables are declared, so the text views are filled
 * directly. Overloads lacking a component argument pass DataBindingUtil's default component to the
 * deprecated variants, which give the layout id to the base class.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;

public abstract class ItemTextTextDiscountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvLab1;

  /**
   * The three TextView parameters share a type, so passing tv2, tv3 and tvLab1 in the wrong order
   * would compile but wire the fields to the wrong views.
   */
  protected ItemTextTextDiscountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemLayout, TextView tv2, TextView tv3, TextView tvLab1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvLab1 = tvLab1;
  }

  @NonNull
  public static ItemTextTextDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root immediately; false uses root
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextTextDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTextTextDiscountBinding>inflateInternal(inflater, R.layout.item_text_text_discount, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextTextDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextTextDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTextTextDiscountBinding>inflateInternal(inflater, R.layout.item_text_text_discount, null, false, component);
  }

  @NonNull
  public static ItemTextTextDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextTextDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTextTextDiscountBinding)bind(component, view, R.layout.item_text_text_discount);
  }
}
