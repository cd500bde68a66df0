/*
 * Declares the view references and bindable variables for the fragment_pay_mix_oil_detail layout,
 * with the fragment variable typed as MixPayOilCardDetailFragment. A subclass must implement setFf
 * and setVm; the getters return the stored fields. The static inflate and bind overloads create an
 * instance for that layout, either by inflating it or by attaching to an already inflated view.
 * The overloads without a component use DataBindingUtil's default component.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import gotone.eagle.pos.R;
import gotone.eagle.pos.ui.cashier.mix.MixPayOilCardDetailFragment;
import gotone.eagle.pos.ui.vm.OrderPayViewModel;
import gotone.eagle.pos.view.widget.RoundImageView;

public abstract class FragmentPayMixOilDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMixPay;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final Group groupLogin;

  @NonNull
  public final Group groupUser;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RoundImageView imgHeader;

  /**
   * Binding for the included key view layout. It is held as its own binding rather than as a plain
   * view.
   */
  @NonNull
  public final LayoutKeyViewBinding keyView;

  @NonNull
  public final RecyclerView recyclerMixPay;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView tvCardP;

  @NonNull
  public final TextInputEditText tvInputMoney;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLever;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvUserName;

  @Bindable
  protected MixPayOilCardDetailFragment mFf;

  @Bindable
  protected OrderPayViewModel mVm;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. It is passed on
   * unchanged to ViewDataBinding.
   */
  protected FragmentPayMixOilDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMixPay, TextView commonTitle, ConstraintLayout constraintLayout4,
      ConstraintLayout constraintLayout6, Group groupLogin, Group groupUser, ImageView imageView2,
      RoundImageView imgHeader, LayoutKeyViewBinding keyView, RecyclerView recyclerMixPay,
      TextView textView12, TextView textView14, TextView textView23, TextView textView38,
      TextView textView56, TextView textView57, ImageView titleBack, TextView tvCardP,
      TextInputEditText tvInputMoney, TextView tvLeft, TextView tvLever, TextView tvLogin,
      TextView tvUserName) {
    // The super call must come first; the view fields are then assigned once and never change.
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
   * Implemented by a subclass, which stores the fragment in mFf and schedules a rebind.
   */
  public abstract void setFf(@Nullable MixPayOilCardDetailFragment ff);

  @Nullable
  public MixPayOilCardDetailFragment getFf() {
    return mFf;
  }

  public abstract void setVm(@Nullable OrderPayViewModel vm);

  @Nullable
  public OrderPayViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPayMixOilDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; for a non-null root, attachToRoot decides whether the
    // new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayMixOilDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given component and returns the binding cast to
    // this type.
    return ViewDataBinding.<FragmentPayMixOilDetailBinding>inflateInternal(inflater, R.layout.fragment_pay_mix_oil_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayMixOilDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached (null root, attachToRoot false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayMixOilDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPayMixOilDetailBinding>inflateInternal(inflater, R.layout.fragment_pay_mix_oil_detail, null, false, component);
  }

  public static FragmentPayMixOilDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayMixOilDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view with the given layout id and casts the result to this type.
    return (FragmentPayMixOilDetailBinding)bind(component, view, R.layout.fragment_pay_mix_oil_detail);
  }
}
