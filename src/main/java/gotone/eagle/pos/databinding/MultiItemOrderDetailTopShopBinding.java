/*
 * Declares the typed binding for multi_item_order_detail_top_shop: five view fields, among them
 * the CheckedTextView tvRefund, a bindable OrderTopShop held in mData, and factory methods. The
 * static inflate and bind overloads go through ViewDataBinding with the layout id and, when none
 * is given, DataBindingUtil's default component. The concrete subclass implements setData and
 * copies mData into the views. getData only reads mData back.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.database.OrderTopShop;

public abstract class MultiItemOrderDetailTopShopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgHeader;

  @NonNull
  public final TextView tvBottom;

  /**
   * tvRefund is a CheckedTextView, unlike the other text fields; the concrete binding drives both
   * its text and its visibility from the refund status string of OrderTopShop.
   */
  @NonNull
  public final CheckedTextView tvRefund;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTop;

  @Bindable
  protected OrderTopShop mData;

  protected MultiItemOrderDetailTopShopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgHeader, TextView tvBottom,
      CheckedTextView tvRefund, TextView tvRight, TextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHeader = imgHeader;
    this.tvBottom = tvBottom;
    this.tvRefund = tvRefund;
    this.tvRight = tvRight;
    this.tvTop = tvTop;
  }

  /**
   * Abstract so the concrete binding can store the value, mark it dirty and request a rebind; null
   * is accepted.
   */
  public abstract void setData(@Nullable OrderTopShop Data);

  @Nullable
  public OrderTopShop getData() {
    return mData;
  }

  @NonNull
  public static MultiItemOrderDetailTopShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, gotone.eagle.pos.R.layout.multi_item_order_detail_top_shop,
   *                   root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MultiItemOrderDetailTopShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MultiItemOrderDetailTopShopBinding>inflateInternal(inflater, gotone.eagle.pos.R.layout.multi_item_order_detail_top_shop, root, attachToRoot, component);
  }

  @NonNull
  public static MultiItemOrderDetailTopShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, gotone.eagle.pos.R.layout.multi_item_order_detail_top_shop,
   *                   null, false, component)
   */
  @NonNull
  @Deprecated
  public static MultiItemOrderDetailTopShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MultiItemOrderDetailTopShopBinding>inflateInternal(inflater, gotone.eagle.pos.R.layout.multi_item_order_detail_top_shop, null, false, component);
  }

  public static MultiItemOrderDetailTopShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static MultiItemOrderDetailTopShopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding to produce for this view, and the cast
    // relies on it being a MultiItemOrderDetailTopShopBinding.
    return (MultiItemOrderDetailTopShopBinding)bind(component, view, gotone.eagle.pos.R.layout.multi_item_order_detail_top_shop);
  }
}
