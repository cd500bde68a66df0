/*
 * Holds typed references to the views of the item_layout_refund_detail_bottom layout and the
 * RefundOrder they show, and offers static factories that inflate or bind that layout through the
 * data binding library. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, and those hand the layout
 * id to ViewDataBinding. A concrete subclass fills the view fields through the protected
 * constructor and supplies setData.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gotone.eagle.pos.database.RefundOrder;

public abstract class ItemLayoutRefundDetailBottomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clickRefundCopy;

  @NonNull
  public final RecyclerView recyclerGoods;

  @NonNull
  public final TextView tvCodeRefund;

  @NonNull
  public final TextView tvStationName;

  /**
   * The refund order currently shown. It is written only through setData in a subclass, read back
   * with getData, and may be null.
   */
  @Bindable
  protected RefundOrder mData;

  protected ItemLayoutRefundDetailBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clickRefundCopy, RecyclerView recyclerGoods,
      TextView tvCodeRefund, TextView tvStationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickRefundCopy = clickRefundCopy;
    this.recyclerGoods = recyclerGoods;
    this.tvCodeRefund = tvCodeRefund;
    this.tvStationName = tvStationName;
  }

  public RefundOrder getData() {
    return mData;
  }

  /**
   * Implementations store the item and schedule a rebind, so the views change on the next binding
   * pass rather than during this call.
   */
  public abstract void setData(@Nullable RefundOrder item);

  @NonNull
  public static ItemLayoutRefundDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutRefundDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root, so root must then be
    // non-null.
    return ViewDataBinding.<ItemLayoutRefundDetailBottomBinding>inflateInternal(inflater, gotone.eagle.pos.R.layout.item_layout_refund_detail_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutRefundDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutRefundDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and the caller must add it to a
    // hierarchy itself.
    return ViewDataBinding.<ItemLayoutRefundDetailBottomBinding>inflateInternal(inflater, gotone.eagle.pos.R.layout.item_layout_refund_detail_bottom, null, false, component);
  }

  public static ItemLayoutRefundDetailBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutRefundDetailBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (ItemLayoutRefundDetailBottomBinding)bind(component, view, gotone.eagle.pos.R.layout.item_layout_refund_detail_bottom);
  }
}
