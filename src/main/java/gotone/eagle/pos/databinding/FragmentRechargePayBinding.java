/*
 * Abstract binding for fragment_recharge_pay. It holds the screen's views (recharge button,
 * clickable employee and right-hand areas, pay-type list, card and employee labels, gift and
 * points text, amount input) plus the included title and key-pad bindings. Two bindable variables,
 * the RechargePayFragment ff and the OrderPayViewModel vm, are kept in protected fields that a
 * subclass reads while binding. Their setters are abstract so the subclass can mark a variable
 * dirty and request a rebind. The static inflate and bind overloads resolve to
 * R.layout.fragment_recharge_pay, using the default component when none is given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gotone.eagle.pos.R;
import gotone.eagle.pos.ui.card.recharge.RechargePayFragment;
import gotone.eagle.pos.ui.vm.OrderPayViewModel;

public abstract class FragmentRechargePayBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final LinearLayout clickEmployee;

  @NonNull
  public final TextView clickMore;

  @NonNull
  public final RelativeLayout clickRight;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  /**
   * The included common_title binding for this screen's header.
   */
  @NonNull
  public final CommonTitleBinding include;

  /**
   * Binding for the key-pad layout embedded in this screen.
   */
  @NonNull
  public final LayoutKeyViewBinding keyView;

  @NonNull
  public final RecyclerView recyclerPayType;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCardTypeName;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvGift;

  /**
   * The editable amount field.
   */
  @NonNull
  public final EditText tvInputMoney;

  @NonNull
  public final TextView tvJifen;

  /**
   * The fragment variable; the subclass reads this field while binding, and it stays null until
   * setFf is called.
   */
  @Bindable
  protected RechargePayFragment mFf;

  /**
   * The view model variable; it stays null until setVm is called, and the getter returns it as
   * stored.
   */
  @Bindable
  protected OrderPayViewModel mVm;

  /**
   * The views arrive in the same order as the fields, from the subclass's mapped bindings array.
   */
  protected FragmentRechargePayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRecharge, LinearLayout clickEmployee, TextView clickMore,
      RelativeLayout clickRight, ConstraintLayout constraintLayout7, CommonTitleBinding include,
      LayoutKeyViewBinding keyView, RecyclerView recyclerPayType, TextView tvCardNo,
      TextView tvCardTypeName, TextView tvEmployeeName, TextView tvGift, EditText tvInputMoney,
      TextView tvJifen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecharge = btnRecharge;
    this.clickEmployee = clickEmployee;
    this.clickMore = clickMore;
    this.clickRight = clickRight;
    this.constraintLayout7 = constraintLayout7;
    this.include = include;
    this.keyView = keyView;
    this.recyclerPayType = recyclerPayType;
    this.tvCardNo = tvCardNo;
    this.tvCardTypeName = tvCardTypeName;
    this.tvEmployeeName = tvEmployeeName;
    this.tvGift = tvGift;
    this.tvInputMoney = tvInputMoney;
    this.tvJifen = tvJifen;
  }

  /**
   * Implementations must mark the new fragment dirty and request a rebind; storing it in mFf alone
   * does not refresh the views.
   */
  public abstract void setFf(@Nullable RechargePayFragment Ff);

  @Nullable
  public RechargePayFragment getFf() {
    return mFf;
  }

  /**
   * As with setFf, the implementation must set a dirty bit and request a rebind for the views to
   * show the new model.
   */
  public abstract void setVm(@Nullable OrderPayViewModel Vm);

  @Nullable
  public OrderPayViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentRechargePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true.
    return ViewDataBinding.<FragmentRechargePayBinding>inflateInternal(inflater, R.layout.fragment_recharge_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRechargePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent; the caller must add the returned root.
    return ViewDataBinding.<FragmentRechargePayBinding>inflateInternal(inflater, R.layout.fragment_recharge_pay, null, false, component);
  }

  public static FragmentRechargePayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRechargePayBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_recharge_pay layout, because the result is cast to this
    // binding type.
    return (FragmentRechargePayBinding)bind(component, view, R.layout.fragment_recharge_pay);
  }
}
