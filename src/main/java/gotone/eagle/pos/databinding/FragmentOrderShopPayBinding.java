/*
 * Declares the views of the fragment_order_shop_pay layout and its two bindable variables, ff and
 * vm, with the same inflate and bind factories as the other layout bindings. Every view is a final
 * field set once by the constructor, so a subclass builds them from the mapped view array and
 * passes them in declared order. ff and vm start null. Their setters are abstract, and the getters
 * only return mFf and mVm.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gotone.eagle.pos.R;
import gotone.eagle.pos.ui.cashier.shop.OrderPayShopFragment;
import gotone.eagle.pos.ui.vm.OrderPayViewModel;
import gotone.eagle.pos.view.widget.ExpandIconView;
import gotone.eagle.pos.view.widget.ExpandableLayout;
import gotone.eagle.pos.view.widget.RoundImageView;

public abstract class FragmentOrderShopPayBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final LinearLayout clickAddGoods;

  @NonNull
  public final LinearLayout clickCouponLayout;

  @NonNull
  public final LinearLayout clickDiscount;

  @NonNull
  public final TextView clickPayEmpty;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final ExpandIconView expandIcon;

  @NonNull
  public final ExpandableLayout expandRule;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once.
   * groupLogin and groupUser are separate sets.
   */
  @NonNull
  public final Group groupLogin;

  @NonNull
  public final Group groupUser;

  @NonNull
  public final RoundImageView imgHeader;

  @NonNull
  public final AppCompatImageView imgSwitch;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * recyclerActivity, recyclerGoods and recyclerPayType each need an adapter and a layout manager
   * from the caller; none is set in this class.
   */
  @NonNull
  public final RecyclerView recyclerActivity;

  @NonNull
  public final RecyclerView recyclerGoods;

  @NonNull
  public final RecyclerView recyclerPayType;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvLever;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTotalDiscount;

  @NonNull
  public final TextView tvUserName;

  /**
   * Fragment variable for the layout's expressions; null until setFf is called.
   */
  @Bindable
  protected OrderPayShopFragment mFf;

  /**
   * View-model variable, set through setVm independently of mFf.
   */
  @Bindable
  protected OrderPayViewModel mVm;

  /**
   * Thirty-one parameters: the three inherited ones, then 28 views in the order the fields are
   * declared. Several views share a type, so swapping two of them would still compile but would
   * point the fields at the wrong views.
   */
  protected FragmentOrderShopPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier2, LinearLayout clickAddGoods, LinearLayout clickCouponLayout,
      LinearLayout clickDiscount, TextView clickPayEmpty, TextView commonTitle,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
      TextView discountAmount, ExpandIconView expandIcon, ExpandableLayout expandRule,
      Group groupLogin, Group groupUser, RoundImageView imgHeader, AppCompatImageView imgSwitch,
      LinearLayout linearLayout7, RecyclerView recyclerActivity, RecyclerView recyclerGoods,
      RecyclerView recyclerPayType, TextView textView47, TextView textView48,
      AppCompatImageView titleBack, TextView tvCouponAmount, TextView tvLever, TextView tvLogin,
      TextView tvSwitch, TextView tvTotalDiscount, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier2 = barrier2;
    this.clickAddGoods = clickAddGoods;
    this.clickCouponLayout = clickCouponLayout;
    this.clickDiscount = clickDiscount;
    this.clickPayEmpty = clickPayEmpty;
    this.commonTitle = commonTitle;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.discountAmount = discountAmount;
    this.expandIcon = expandIcon;
    this.expandRule = expandRule;
    this.groupLogin = groupLogin;
    this.groupUser = groupUser;
    this.imgHeader = imgHeader;
    this.imgSwitch = imgSwitch;
    this.linearLayout7 = linearLayout7;
    this.recyclerActivity = recyclerActivity;
    this.recyclerGoods = recyclerGoods;
    this.recyclerPayType = recyclerPayType;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.titleBack = titleBack;
    this.tvCouponAmount = tvCouponAmount;
    this.tvLever = tvLever;
    this.tvLogin = tvLogin;
    this.tvSwitch = tvSwitch;
    this.tvTotalDiscount = tvTotalDiscount;
    this.tvUserName = tvUserName;
  }

  /**
   * Abstract; getFf returns whatever a subclass stored in mFf.
   */
  public abstract void setFf(@Nullable OrderPayShopFragment ff);

  @Nullable
  public OrderPayShopFragment getFf() {
    return mFf;
  }

  /**
   * Abstract; getVm returns whatever a subclass stored in mVm.
   */
  public abstract void setVm(@Nullable OrderPayViewModel vm);

  @Nullable
  public OrderPayViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentOrderShopPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderShopPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_order_shop_pay and returns the binding class registered for it;
    // attachToRoot behaves as in LayoutInflater.
    return ViewDataBinding.<FragmentOrderShopPayBinding>inflateInternal(inflater, R.layout.fragment_order_shop_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderShopPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderShopPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned detached and its layout_ attributes are not applied.
    return ViewDataBinding.<FragmentOrderShopPayBinding>inflateInternal(inflater, R.layout.fragment_order_shop_pay, null, false, component);
  }

  public static FragmentOrderShopPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderShopPayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (FragmentOrderShopPayBinding)bind(component, view, R.layout.fragment_order_shop_pay);
  }
}
