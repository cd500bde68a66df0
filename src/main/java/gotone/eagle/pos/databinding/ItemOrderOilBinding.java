/*
 * Abstract binding for the item_order_oil layout. It exposes fifteen views as public final fields
 * and holds a bindable OrderListBean. The concrete subclass pulls the views out of the inflated
 * tree and passes them to the protected constructor in a fixed parameter order, then implements
 * setData. The static inflate and bind overloads add DataBindingUtil's default component and then
 * call ViewDataBinding.inflateInternal or bind with the item_order_oil layout id.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.util.bean.OrderListBean;
import gotone.eagle.pos.view.widget.DashView;

public abstract class ItemOrderOilBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected OrderListBean mData;

  public final TextView btnPayAgain;

  public final TextView btnPrintAgain;

  public final FrameLayout img;

  public final AppCompatImageView imgLocal;

  public final AppCompatImageView imgUrl;

  public final ConstraintLayout layoutOil;

  /**
   * DashView is an app widget; this binding only stores the reference.
   */
  public final DashView textView46;

  public final TextView tvCardDec;

  public final TextView tvCardName;

  public final TextView tvDevice;

  public final TextView tvLever;

  public final TextView tvOrderState;

  public final TextView tvPhone;

  public final TextView tvRealPay;

  public final TextView tvTimi;

  /**
   * The order of the parameters has to match the casts in the subclass, because each argument is
   * assigned to the field with the same name.
   */
  protected ItemOrderOilBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPayAgain, TextView btnPrintAgain, FrameLayout img,
      AppCompatImageView imgLocal, AppCompatImageView imgUrl, ConstraintLayout layoutOil,
      DashView textView46, TextView tvCardDec, TextView tvCardName, TextView tvDevice,
      TextView tvLever, TextView tvOrderState, TextView tvPhone, TextView tvRealPay,
      TextView tvTimi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayAgain = btnPayAgain;
    this.btnPrintAgain = btnPrintAgain;
    this.img = img;
    this.imgLocal = imgLocal;
    this.imgUrl = imgUrl;
    this.layoutOil = layoutOil;
    this.textView46 = textView46;
    this.tvCardDec = tvCardDec;
    this.tvCardName = tvCardName;
    this.tvDevice = tvDevice;
    this.tvLever = tvLever;
    this.tvOrderState = tvOrderState;
    this.tvPhone = tvPhone;
    this.tvRealPay = tvRealPay;
    this.tvTimi = tvTimi;
  }

  /**
   * Abstract so the subclass can raise its dirty bit and request a rebind; getData only returns
   * the field.
   */
  public abstract void setData(@Nullable OrderListBean Data);

  @Nullable
  public OrderListBean getData() {
    return mData;
  }

  @NonNull
  public static ItemOrderOilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and leaves the other arguments as they are.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderOilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemOrderOilBinding>inflateInternal(inflater, gotone.eagle.pos.R.layout.item_order_oil, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderOilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderOilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the caller decides where the view goes.
    return androidx.databinding.ViewDataBinding.<ItemOrderOilBinding>inflateInternal(inflater, gotone.eagle.pos.R.layout.item_order_oil, null, false, component);
  }

  public static ItemOrderOilBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderOilBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout and casts the result to this type.
    return (ItemOrderOilBinding)bind(component, view, gotone.eagle.pos.R.layout.item_order_oil);
  }

}
