/*
 * Abstract binding for fragment_recharge_other. It holds the layout's views, including the
 * included title and key-pad bindings, and two bindable variables: the RechargeOtherFragment ff
 * and the OrderPayViewModel vm. Subclasses implement setFf and setVm so that setting a variable
 * marks it dirty and requests a rebind; the getters return the last value set. The static inflate
 * and bind overloads all resolve to R.layout.fragment_recharge_other and use the default component
 * when none is passed.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;
import gotone.eagle.pos.ui.card.recharge.pay.RechargeOtherFragment;
import gotone.eagle.pos.ui.vm.OrderPayViewModel;

public abstract class FragmentRechargeOtherBinding extends ViewDataBinding {
  @NonNull
  public final TextView cashPaySure;

  @NonNull
  public final TextView clickMore;

  /**
   * The included common_title binding; the subclass registers it as a contained binding, so it is
   * invalidated and executed together with this one.
   */
  @NonNull
  public final CommonTitleBinding include;

  /**
   * The key-pad binding is created from its root view rather than registered as a contained
   * include, so this binding's rebinds do not refresh it.
   */
  @NonNull
  public final LayoutKeyViewBinding keyView;

  @NonNull
  public final ConstraintLayout layoutCash;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView textView44;

  /**
   * The amount input is two-way: its text is written from ff's edit input, and user edits are
   * pushed back by an inverse listener in the subclass.
   */
  @NonNull
  public final EditText tvInputMoney;

  @NonNull
  public final TextView tvJifen;

  @NonNull
  public final TextView tvLitres;

  @NonNull
  public final TextView tvPresentAmount;

  /**
   * The subclass reads mFf while binding; when it is null the click listeners are cleared and the
   * amount text gets no value.
   */
  @Bindable
  protected RechargeOtherFragment mFf;

  /**
   * The subclass reads mVm while binding; it supplies the order total behind the payable label,
   * the input text size and the change label.
   */
  @Bindable
  protected OrderPayViewModel mVm;

  /**
   * The views arrive in the same order as the fields, each cast by the subclass from the mapped
   * bindings array.
   */
  protected FragmentRechargeOtherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cashPaySure, TextView clickMore, CommonTitleBinding include,
      LayoutKeyViewBinding keyView, ConstraintLayout layoutCash, LinearLayout linearLayout6,
      TextView textView44, EditText tvInputMoney, TextView tvJifen, TextView tvLitres,
      TextView tvPresentAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashPaySure = cashPaySure;
    this.clickMore = clickMore;
    this.include = include;
    this.keyView = keyView;
    this.layoutCash = layoutCash;
    this.linearLayout6 = linearLayout6;
    this.textView44 = textView44;
    this.tvInputMoney = tvInputMoney;
    this.tvJifen = tvJifen;
    this.tvLitres = tvLitres;
    this.tvPresentAmount = tvPresentAmount;
  }

  /**
   * Implementations must also mark ff dirty and request a rebind, because assigning mFf alone
   * leaves the views unchanged.
   */
  public abstract void setFf(@Nullable RechargeOtherFragment Ff);

  @Nullable
  public RechargeOtherFragment getFf() {
    return mFf;
  }

  /**
   * As with setFf, the implementation must set a dirty bit and request a rebind for the views to
   * reflect the new model.
   */
  public abstract void setVm(@Nullable OrderPayViewModel Vm);

  @Nullable
  public OrderPayViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentRechargeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true.
    return ViewDataBinding.<FragmentRechargeOtherBinding>inflateInternal(inflater, R.layout.fragment_recharge_other, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRechargeOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent; the caller must attach the returned root.
    return ViewDataBinding.<FragmentRechargeOtherBinding>inflateInternal(inflater, R.layout.fragment_recharge_other, null, false, component);
  }

  public static FragmentRechargeOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRechargeOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_recharge_other layout, because the result is cast to
    // this binding type.
    return (FragmentRechargeOtherBinding)bind(component, view, R.layout.fragment_recharge_other);
  }
}
