/*
 * Declares typed references to the views of the fragment_pay_detail layout, plus two bindable
 * variables: a view model and an OrderPayDetailFragment. The setters are abstract and left to a
 * subclass that performs the actual binding. The static inflate and bind methods create instances
 * through ViewDataBinding using R.layout.fragment_pay_detail, and the short overloads pass
 * DataBindingUtil's default component. The view fields are final and set once by the constructor,
 * so they stay fixed for the binding's life while mVm and mFf can change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import gotone.eagle.pos.R;
import gotone.eagle.pos.ui.cashier.item.OrderPayDetailFragment;
import gotone.eagle.pos.ui.vm.OrderPayViewModel;
import gotone.eagle.pos.view.widget.ExpandIconView;
import gotone.eagle.pos.view.widget.ExpandableLayout;
import gotone.eagle.pos.view.widget.RoundImageView;

/**
 * A concrete subclass supplies setVm, setFf and the update logic; callers obtain an instance
 * through inflate or bind rather than the constructor.
 */
public abstract class FragmentPayDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView cashPaySure;

  @NonNull
  public final LinearLayout clickCouponLayout;

  @NonNull
  public final LinearLayout clickDiscount;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final ExpandIconView expandIcon;

  @NonNull
  public final ExpandableLayout expandRule;

  @NonNull
  public final Group groupLogin;

  @NonNull
  public final Group groupUser;

  @NonNull
  public final TextView hasDiscount;

  @NonNull
  public final RoundImageView imgHeader;

  @NonNull
  public final AppCompatImageView imgSwitch;

  /**
   * keyView and viewStubTop are ViewStubProxy objects, not views; the stub's real view exists only
   * after the proxy inflates it.
   */
  @NonNull
  public final ViewStubProxy keyView;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final RecyclerView recyclerActivity;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final TextView tvCashShouldPay;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvLever;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ViewStubProxy viewStubTop;

  @Bindable
  protected OrderPayViewModel mVm;

  @Bindable
  protected OrderPayDetailFragment mFf;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The views are stored exactly in the order they are passed in.
   */
  protected FragmentPayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cashPaySure, LinearLayout clickCouponLayout, LinearLayout clickDiscount,
      TextView commonTitle, ConstraintLayout constraintLayout4, TextView discountAmount,
      ExpandIconView expandIcon, ExpandableLayout expandRule, Group groupLogin, Group groupUser,
      TextView hasDiscount, RoundImageView imgHeader, AppCompatImageView imgSwitch,
      ViewStubProxy keyView, LinearLayout linearLayout9, LinearLayout ll6,
      RecyclerView recyclerActivity, AppCompatImageView titleBack, TextView tvCashShouldPay,
      TextView tvCouponAmount, TextView tvLever, TextView tvLogin, TextView tvSwitch,
      TextView tvUserName, ViewStubProxy viewStubTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashPaySure = cashPaySure;
    this.clickCouponLayout = clickCouponLayout;
    this.clickDiscount = clickDiscount;
    this.commonTitle = commonTitle;
    this.constraintLayout4 = constraintLayout4;
    this.discountAmount = discountAmount;
    this.expandIcon = expandIcon;
    this.expandRule = expandRule;
    this.groupLogin = groupLogin;
    this.groupUser = groupUser;
    this.hasDiscount = hasDiscount;
    this.imgHeader = imgHeader;
    this.imgSwitch = imgSwitch;
    this.keyView = keyView;
    this.linearLayout9 = linearLayout9;
    this.ll6 = ll6;
    this.recyclerActivity = recyclerActivity;
    this.titleBack = titleBack;
    this.tvCashShouldPay = tvCashShouldPay;
    this.tvCouponAmount = tvCouponAmount;
    this.tvLever = tvLever;
    this.tvLogin = tvLogin;
    this.tvSwitch = tvSwitch;
    this.tvUserName = tvUserName;
    this.viewStubTop = viewStubTop;
  }

  public abstract void setVm(@Nullable OrderPayViewModel vm);

  @Nullable
  public OrderPayViewModel getVm() {
    return mVm;
  }

  public abstract void setFf(@Nullable OrderPayDetailFragment ff);

  @Nullable
  public OrderPayDetailFragment getFf() {
    return mFf;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
   */
  @NonNull
  public static FragmentPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object; the overloads without it pass
   * DataBindingUtil.getDefaultComponent() instead.
   */
  @NonNull
  @Deprecated
  public static FragmentPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPayDetailBinding>inflateInternal(inflater, R.layout.fragment_pay_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentPayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPayDetailBinding>inflateInternal(inflater, R.layout.fragment_pay_detail, null, false, component);
  }

  /**
   * Wraps an already inflated view from fragment_pay_detail rather than inflating a new one.
   */
  public static FragmentPayDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPayDetailBinding)bind(component, view, R.layout.fragment_pay_detail);
  }
}
