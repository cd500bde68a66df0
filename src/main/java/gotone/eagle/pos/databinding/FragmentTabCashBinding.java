/*
 * Provides the typed handle for the fragment_tab_cash layout: one public final field per view that
 * has an id, plus the two binding variables, a view model and a fragment, that the layout's
 * expressions read. Static inflate and bind factories create an instance either from a
 * LayoutInflater or from a view that was already inflated. Each factory returns the concrete
 * subclass that the data binding library builds for this layout. The setters are abstract, so that
 * subclass can record what changed and schedule a rebind each time a variable is set.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.recyclerview.widget.RecyclerView;

import gotone.eagle.pos.R;
import gotone.eagle.pos.ui.cashier.TabPayFragment;
import gotone.eagle.pos.ui.vm.OrderPayViewModel;
import gotone.eagle.pos.view.widget.RoundImageView;

public abstract class FragmentTabCashBinding extends ViewDataBinding {
  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final Group group;

  @NonNull
  public final Group groupUser;

  @NonNull
  public final RoundImageView imgHeader;

  @NonNull
  public final AppCompatImageView imgSwitch;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final RecyclerView recyclerEmployee;

  @NonNull
  public final RecyclerView recyclerGun;

  @NonNull
  public final RecyclerView recyclerOilType;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final TextView tvLever;

  @NonNull
  public final Button tvNext;

  @NonNull
  public final TextView tvPriceShow;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final AppCompatImageView tvWhy;

  /**
   * Holds the view model whose member LiveData supplies the header image, level text and user
   * name; setVm writes it and also flags the change for the next rebind.
   */
  @Bindable
  protected OrderPayViewModel mVm;

  /**
   * Holds the fragment that receives the clicks routed through this binding; while it is null, the
   * implementing class drops clicks instead of forwarding them.
   */
  @Bindable
  protected TabPayFragment mFf;

  protected FragmentTabCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commonTitle, ConstraintLayout constraintLayout2, Group group, Group groupUser,
      RoundImageView imgHeader, AppCompatImageView imgSwitch, LinearLayout linearLayout10,
      RecyclerView recyclerEmployee, RecyclerView recyclerGun, RecyclerView recyclerOilType,
      TextView title1, TextView title2, TextView title3, AppCompatImageView titleBack,
      TextView tvLever, Button tvNext, TextView tvPriceShow, TextView tvPriceTitle,
      TextView tvSwitch, TextView tvUserName, AppCompatImageView tvWhy) {
    // The base constructor receives the root view and the number of observable fields the subclass
    // will watch. The views that follow were already located by the caller and are stored as
    // given; none are looked up here.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
    this.constraintLayout2 = constraintLayout2;
    this.group = group;
    this.groupUser = groupUser;
    this.imgHeader = imgHeader;
    this.imgSwitch = imgSwitch;
    this.linearLayout10 = linearLayout10;
    this.recyclerEmployee = recyclerEmployee;
    this.recyclerGun = recyclerGun;
    this.recyclerOilType = recyclerOilType;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.titleBack = titleBack;
    this.tvLever = tvLever;
    this.tvNext = tvNext;
    this.tvPriceShow = tvPriceShow;
    this.tvPriceTitle = tvPriceTitle;
    this.tvSwitch = tvSwitch;
    this.tvUserName = tvUserName;
    this.tvWhy = tvWhy;
  }

  /**
   * Abstract so the implementing class can mark the binding dirty and request a rebind as well as
   * store the value; getVm only reads the field back.
   */
  public abstract void setVm(@Nullable OrderPayViewModel vm);

  @Nullable
  public OrderPayViewModel getVm() {
    return mVm;
  }

  public abstract void setFf(@Nullable TabPayFragment ff);

  @Nullable
  public TabPayFragment getFf() {
    return mFf;
  }

  /**
   * Inflates fragment_tab_cash into parent with the default binding component; when attachToParent
   * is false, the parent only supplies layout parameters and the root is not added to it.
   */
  @NonNull
  public static FragmentTabCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component; the non-deprecated overloads
   * delegate to this one or to its parentless counterpart.
   */
  @NonNull
  @Deprecated
  public static FragmentTabCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabCashBinding>inflateInternal(inflater, R.layout.fragment_tab_cash, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root is not attached anywhere and gets no layout parameters
   * from a container.
   */
  @NonNull
  public static FragmentTabCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabCashBinding>inflateInternal(inflater, R.layout.fragment_tab_cash, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_tab_cash; the cast in the overload below
   * assumes the view really comes from that layout.
   */
  public static FragmentTabCashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabCashBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTabCashBinding)bind(component, view, R.layout.fragment_tab_cash);
  }
}
