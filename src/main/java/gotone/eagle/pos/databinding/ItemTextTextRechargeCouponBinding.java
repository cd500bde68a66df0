/*
 * Gives typed access to the left and right text views of the item_text_text_recharge_coupon
 * layout, and offers static factories that inflate the layout or bind to a view already inflated
 * from it. It declares no bindable variables, so text is written straight to tvLeft and tvRight.
 * Overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the deprecated variants, which pass the layout id to the base class.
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

public abstract class ItemTextTextRechargeCouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * tvLeft and tvRight share a type, so swapping them at construction would compile yet wire the
   * fields backwards.
   */
  protected ItemTextTextRechargeCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvLeft, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @NonNull
  public static ItemTextTextRechargeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextTextRechargeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTextTextRechargeCouponBinding>inflateInternal(inflater, R.layout.item_text_text_recharge_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextTextRechargeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextTextRechargeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attachment give a detached view without container layout parameters.
    return ViewDataBinding.<ItemTextTextRechargeCouponBinding>inflateInternal(inflater, R.layout.item_text_text_recharge_coupon, null, false, component);
  }

  @NonNull
  public static ItemTextTextRechargeCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextTextRechargeCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTextTextRechargeCouponBinding)bind(component, view, R.layout.item_text_text_recharge_coupon);
  }
}
