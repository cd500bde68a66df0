/*
 * Gives typed access to the views of the fragment_order_pay layout and carries its two bindable
 * variables, an OrderPayViewModel and the OrderPayFragment. Among many TextViews and containers,
 * the fields include three RecyclerViews, an EditText, an ExpandableLayout with an ExpandIconView,
 * two ConstraintLayout Groups and a nested key-view binding. A caller inflates or binds the
 * layout, then supplies the variables through setVm and setFf. Those setters are abstract, so the
 * concrete subclass picked for the layout decides how new values reach the views.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import gotone.eagle.pos.ui.cashier.pay.OrderPayFragment;
import gotone.eagle.pos.ui.vm.OrderPayViewModel;
import gotone.eagle.pos.view.widget.ExpandIconView;
import gotone.eagle.pos.view.widget.ExpandableLayout;
import gotone.eagle.pos.view.widget.RoundImageView;

public abstract class FragmentOrderPayBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier is a helper positioned from the views it references, not drawn
   * itself.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final LinearLayout clickCouponLayout;

  @NonNull
  public final LinearLayout clickDiscount;

  @NonNull
  public final LinearLayout clickEmployee;

  @NonNull
  public final TextView clickPayEmpty;

  @NonNull
  public final RelativeLayout clickRight;

  @NonNull
  public final LinearLayout clickShopList;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final ExpandIconView expandIcon;

  @NonNull
  public final ExpandableLayout expandRule;

  /**
   * A Group sets the visibility of every view it references at once, so showing or hiding
   * groupLogin or groupUser can override visibility set on a single member view.
   */
  @NonNull
  public final Group groupLogin;

  @NonNull
  public final Group groupUser;

  @NonNull
  public final AppCompatImageView imgArrowEmployee;

  @NonNull
  public final RoundImageView imgHeader;

  @NonNull
  public final AppCompatImageView imgSwitch;

  /**
   * This is a nested binding rather than a View; its own root is reached through
   * keyView.getRoot().
   */
  @NonNull
  public final LayoutKeyViewBinding keyView;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final RecyclerView recyclerBtnMoney;

  @NonNull
  public final RecyclerView recyclerPayType;

  @NonNull
  public final RecyclerView recyclerShopList;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvEmployeeName;

  /**
   * Declared as EditText despite the tv prefix, so text can be typed into it and read back with
   * getText().
   */
  @NonNull
  public final EditText tvInputMoney;

  @NonNull
  public final TextView tvLever;

  @NonNull
  public final TextView tvLitres;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNzl;

  @NonNull
  public final TextView tvOil;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTotalDiscount;

  @NonNull
  public final TextView tvTotalShop;

  @NonNull
  public final TextView tvUserName;

  /**
   * The view model read by the layout's expressions. It stays null until setVm is called, and
   * getVm returns it directly.
   */
  @Bindable
  protected OrderPayViewModel mVm;

  /**
   * The fragment, exposed to the layout as ff so expressions can call its methods.
   */
  @Bindable
  protected OrderPayFragment mFf;

  /**
   * Takes forty-two views, ordered alphabetically by field name. A subclass must pass them in
   * exactly this order, since several share a type (three ConstraintLayouts, three RecyclerViews)
   * and a swap would still compile.
   */
  protected FragmentOrderPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier2,
      LinearLayout clickCouponLayout,
      LinearLayout clickDiscount,
      LinearLayout clickEmployee,
      TextView clickPayEmpty,
      RelativeLayout clickRight,
      LinearLayout clickShopList,
      TextView commonTitle,
      ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3,
      TextView discountAmount,
      ExpandIconView expandIcon,
      ExpandableLayout expandRule,
      Group groupLogin,
      Group groupUser,
      AppCompatImageView imgArrowEmployee,
      RoundImageView imgHeader,
      AppCompatImageView imgSwitch,
      LayoutKeyViewBinding keyView,
      LinearLayout linearLayout7,
      LinearLayout linearLayout8,
      RecyclerView recyclerBtnMoney,
      RecyclerView recyclerPayType,
      RecyclerView recyclerShopList,
      TextView textView44,
      TextView textView47,
      TextView textView48,
      AppCompatImageView titleBack,
      TextView tvCouponAmount,
      TextView tvEmployeeName,
      EditText tvInputMoney,
      TextView tvLever,
      TextView tvLitres,
      TextView tvLogin,
      TextView tvNzl,
      TextView tvOil,
      TextView tvPrice,
      TextView tvSwitch,
      TextView tvTotalDiscount,
      TextView tvTotalShop,
      TextView tvUserName) {
    // Java requires the base constructor to run before any field of this class is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier2 = barrier2;
    this.clickCouponLayout = clickCouponLayout;
    this.clickDiscount = clickDiscount;
    this.clickEmployee = clickEmployee;
    this.clickPayEmpty = clickPayEmpty;
    this.clickRight = clickRight;
    this.clickShopList = clickShopList;
    this.commonTitle = commonTitle;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.discountAmount = discountAmount;
    this.expandIcon = expandIcon;
    this.expandRule = expandRule;
    this.groupLogin = groupLogin;
    this.groupUser = groupUser;
    this.imgArrowEmployee = imgArrowEmployee;
    this.imgHeader = imgHeader;
    this.imgSwitch = imgSwitch;
    this.keyView = keyView;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.recyclerBtnMoney = recyclerBtnMoney;
    this.recyclerPayType = recyclerPayType;
    this.recyclerShopList = recyclerShopList;
    this.textView44 = textView44;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.titleBack = titleBack;
    this.tvCouponAmount = tvCouponAmount;
    this.tvEmployeeName = tvEmployeeName;
    this.tvInputMoney = tvInputMoney;
    this.tvLever = tvLever;
    this.tvLitres = tvLitres;
    this.tvLogin = tvLogin;
    this.tvNzl = tvNzl;
    this.tvOil = tvOil;
    this.tvPrice = tvPrice;
    this.tvSwitch = tvSwitch;
    this.tvTotalDiscount = tvTotalDiscount;
    this.tvTotalShop = tvTotalShop;
    this.tvUserName = tvUserName;
  }

  /**
   * Left abstract: the concrete subclass decides how a new view model is stored and applied. Null
   * is accepted.
   */
  public abstract void setVm(@Nullable OrderPayViewModel vm);

  @Nullable
  public OrderPayViewModel getVm() {
    return mVm;
  }

  /**
   * Same contract as setVm, applied to the fragment variable.
   */
  public abstract void setFf(@Nullable OrderPayFragment ff);

  @Nullable
  public OrderPayFragment getFf() {
    return mFf;
  }

  @NonNull
  public static FragmentOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so binding adapters registered app-wide apply here
    // too.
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
  public static FragmentOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_order_pay under the given parent. attachToRoot decides whether the root is
    // also added to that parent.
    return ViewDataBinding.<FragmentOrderPayBinding>inflateInternal(inflater, R.layout.fragment_order_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and the root's layout_ attributes are not
    // applied.
    return ViewDataBinding.<FragmentOrderPayBinding>inflateInternal(inflater, R.layout.fragment_order_pay, null, false, component);
  }

  public static FragmentOrderPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_order_pay. The cast narrows the general result
    // to this layout's type.
    return (FragmentOrderPayBinding)bind(component, view, R.layout.fragment_order_pay);
  }
}
