/*
 * Abstract data-binding base for the fragment_order_detail layout. It exposes the layout's views
 * as final fields, holds the bindable OrderDetailBean, and offers static inflate and bind
 * factories. A subclass supplies setData and the actual binding logic. Each factory without a
 * component argument fetches DataBindingUtil's default component and forwards to the deprecated
 * overload that takes one, which performs the inflate or bind.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gotone.eagle.pos.R;
import gotone.eagle.pos.util.bean.OrderDetailBean;

public abstract class FragmentOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGoOnPay;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final TextView btnRefund;

  @NonNull
  public final TextView btnReprint;

  @NonNull
  public final LinearLayout clickRefundDetail;

  @NonNull
  public final LinearLayout imgCopy;

  @NonNull
  public final LinearLayout imgCopy1;

  @NonNull
  public final AppCompatImageView imgIcon;

  /**
   * Binding of the included title layout, exposed as its own binding object rather than as a plain
   * view.
   */
  @NonNull
  public final CommonTitleBinding include;

  @NonNull
  public final LinearLayout layoutCopyPhone;

  @NonNull
  public final RecyclerView recyclerOrderDetailTop;

  @NonNull
  public final View tvBg;

  @NonNull
  public final TextView tvMasterOrderCode;

  @NonNull
  public final TextView tvOrderState;

  @Bindable
  protected OrderDetailBean mData;

  /**
   * Receives views already located by the subclass. _localFieldCount tells the base class how many
   * observable fields it may register.
   */
  protected FragmentOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGoOnPay, TextView btnRefresh, TextView btnRefund, TextView btnReprint,
      LinearLayout clickRefundDetail, LinearLayout imgCopy, LinearLayout imgCopy1,
      AppCompatImageView imgIcon, CommonTitleBinding include, LinearLayout layoutCopyPhone,
      RecyclerView recyclerOrderDetailTop, View tvBg, TextView tvMasterOrderCode,
      TextView tvOrderState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoOnPay = btnGoOnPay;
    this.btnRefresh = btnRefresh;
    this.btnRefund = btnRefund;
    this.btnReprint = btnReprint;
    this.clickRefundDetail = clickRefundDetail;
    this.imgCopy = imgCopy;
    this.imgCopy1 = imgCopy1;
    this.imgIcon = imgIcon;
    this.include = include;
    this.layoutCopyPhone = layoutCopyPhone;
    this.recyclerOrderDetailTop = recyclerOrderDetailTop;
    this.tvBg = tvBg;
    this.tvMasterOrderCode = tvMasterOrderCode;
    this.tvOrderState = tvOrderState;
  }

  /**
   * Sets the bean shown by the layout; the subclass implements it.
   */
  public abstract void setData(@Nullable OrderDetailBean data);

  @Nullable
  public OrderDetailBean getData() {
    return mData;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the XML layout parameters of the root are not applied to any
    // parent.
    return ViewDataBinding.<FragmentOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_order_detail, null, false, component);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. The generic call returns the
    // binding already typed for this layout.
    return ViewDataBinding.<FragmentOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_order_detail, root, attachToRoot, component);
  }

  public static FragmentOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The layout id tells the data-binding mapper which binding
    // class to create for that view.
    return (FragmentOrderDetailBinding)bind(component, view, R.layout.fragment_order_detail);
  }
}
