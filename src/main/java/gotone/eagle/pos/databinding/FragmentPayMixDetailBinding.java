/*
 * Declares the abstract data-binding base for the fragment_pay_mix_detail layout. It holds final
 * references to the layout's views, including the included key view binding, and the two bindable
 * variables, a MixPayBaseDetailFragment and an OrderPayViewModel. The static inflate and bind
 * methods go through ViewDataBinding with that layout id and cast the result, leaving the concrete
 * subclass to implement the setters and the rebinding. The overloads without a component use
 * DataBindingUtil's default component.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import gotone.eagle.pos.R;
import gotone.eagle.pos.ui.cashier.mix.MixPayBaseDetailFragment;
import gotone.eagle.pos.ui.vm.OrderPayViewModel;
import gotone.eagle.pos.view.widget.RoundImageView;

public abstract class FragmentPayMixDetailBinding extends ViewDataBinding {
  // variables
  @Bindable protected MixPayBaseDetailFragment mFf;
  @Bindable protected OrderPayViewModel mVm;
  // views
  public final TextView btnMixPay;

  public final TextView commonTitle;

  public final ConstraintLayout constraintLayout4;

  public final ConstraintLayout constraintLayout6;

  public final Group groupLogin;

  public final Group groupUser;

  public final AppCompatImageView imageView2;

  public final RoundImageView imgHeader;

  /**
   * This is the binding of an included layout, not a plain view, so its own views are reached
   * through it.
   */
  public final LayoutKeyViewBinding keyView;

  public final RecyclerView recyclerMixPay;

  public final TextView textView12;

  public final TextView textView14;

  public final TextView textView23;

  public final TextView textView38;

  public final TextView textView56;

  public final TextView textView57;

  public final AppCompatImageView titleBack;

  public final TextView tvCardP;

  public final TextInputEditText tvInputMoney;

  public final TextView tvLeft;

  public final TextView tvLever;

  public final TextView tvLogin;

  public final TextView tvUserName;



  /**
   * _localFieldCount sizes the base class's table of observed fields, and the view arguments must
   * arrive in the order the subclass reads them from its bindings array.
   */
  protected FragmentPayMixDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,TextView btnMixPay, TextView commonTitle, ConstraintLayout constraintLayout4,
      ConstraintLayout constraintLayout6, Group groupLogin, Group groupUser,
      AppCompatImageView imageView2, RoundImageView imgHeader, LayoutKeyViewBinding keyView,
      RecyclerView recyclerMixPay, TextView textView12, TextView textView14, TextView textView23,
      TextView textView38, TextView textView56, TextView textView57, AppCompatImageView titleBack,
      TextView tvCardP, TextInputEditText tvInputMoney, TextView tvLeft, TextView tvLever,
      TextView tvLogin, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMixPay = btnMixPay;
    this.commonTitle = commonTitle;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout6 = constraintLayout6;
    this.groupLogin = groupLogin;
    this.groupUser = groupUser;
    this.imageView2 = imageView2;
    this.imgHeader = imgHeader;
    this.keyView = keyView;
    this.recyclerMixPay = recyclerMixPay;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView23 = textView23;
    this.textView38 = textView38;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.titleBack = titleBack;
    this.tvCardP = tvCardP;
    this.tvInputMoney = tvInputMoney;
    this.tvLeft = tvLeft;
    this.tvLever = tvLever;
    this.tvLogin = tvLogin;
    this.tvUserName = tvUserName;
  }
  /**
   * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setFf(@Nullable MixPayBaseDetailFragment ff);
  public MixPayBaseDetailFragment getFf() {
    return mFf;
  }

  public abstract void setVm(@Nullable OrderPayViewModel vm);
  public OrderPayViewModel getVm() {
    return mVm;
  }

  /**
   * Passing attachToRoot true adds the inflated tree to root; root may be null only when
   * attachToRoot is false.
   */
  @NonNull
  public static FragmentPayMixDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentPayMixDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds only because inflateInternal is given fragment_pay_mix_detail, whose
    // generated binding extends this class.
    return (FragmentPayMixDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_mix_detail, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentPayMixDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentPayMixDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This inflates with no parent and without attaching, so the caller must add the root view
    // itself.
    return (FragmentPayMixDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_mix_detail, null, false, bindingComponent);
  }
  @NonNull
  public static FragmentPayMixDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentPayMixDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentPayMixDetailBinding)bind(bindingComponent, view, gotone.eagle.pos.R.layout.fragment_pay_mix_detail);
  }
}
