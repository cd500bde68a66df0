/*
 * Typed binding for fragment_coupon_list that exposes a LinearLayout, a RecyclerView, a
 * SmartRefreshLayout and two text views. All five are handed in by the subclass constructor and
 * are final. It declares no variables. The inflate and bind overloads all end in inflateInternal
 * or bind with this layout id, with DataBindingUtil.getDefaultComponent() used when no component
 * is passed, so callers reach the list and its refresh layout directly through these fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import gotone.eagle.pos.R;

public abstract class FragmentCouponListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBtn;

  /**
   * List view from the layout; adapter and layout manager are not set here and must be supplied by
   * the caller.
   */
  @NonNull
  public final RecyclerView recyclerListBase;

  /**
   * Refresh container from the SmartRefreshLayout library; its listeners are also left to the
   * caller.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayoutBase;

  @NonNull
  public final TextView tvDonNotUser;

  @NonNull
  public final TextView tvUseCoupon;

  /**
   * Receives the views found by the implementing class in the parent constructor's argument order
   * and stores each one unchanged.
   */
  protected FragmentCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBtn, RecyclerView recyclerListBase, SmartRefreshLayout refreshLayoutBase,
      TextView tvDonNotUser, TextView tvUseCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBtn = layoutBtn;
    this.recyclerListBase = recyclerListBase;
    this.refreshLayoutBase = refreshLayoutBase;
    this.tvDonNotUser = tvDonNotUser;
    this.tvUseCoupon = tvUseCoupon;
  }

  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent; false only takes the parent's layout
    // parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponListBinding>inflateInternal(inflater, R.layout.fragment_coupon_list, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root comes back detached, and the caller has to add it to a view tree.
    return ViewDataBinding.<FragmentCouponListBinding>inflateInternal(inflater, R.layout.fragment_coupon_list, null, false, component);
  }

  public static FragmentCouponListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general base bind result and fits only a view inflated from
    // fragment_coupon_list.
    return (FragmentCouponListBinding)bind(component, view, R.layout.fragment_coupon_list);
  }
}
