/*
 * Binding for the fragment_success_order_pay layout. It keeps twelve views of the screen and one
 * bindable OrderDetailBean. Callers get an instance through the static inflate or bind entry
 * points, which pass R.layout.fragment_success_order_pay to the ViewDataBinding helpers. They then
 * hand the order in through setData, and the concrete subclass schedules a rebind that copies
 * fields of the bean into views that have no ids. getData returns whatever was last set.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gotone.eagle.pos.R;
import gotone.eagle.pos.util.bean.OrderDetailBean;

public abstract class FragmentSuccessOrderPayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout imgCopy;

  @NonNull
  public final LinearLayout llOld;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final RecyclerView recyclerOrderDetailTop;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLitres;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderDetail;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPrint;

  @Bindable
  protected OrderDetailBean mData;

  /**
   * Two LinearLayouts, one RecyclerView and nine TextViews, stored by parameter order. The
   * subclass's slot indices must stay matched to this order, since swapping two TextViews still
   * compiles.
   */
  protected FragmentSuccessOrderPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout imgCopy,
      LinearLayout llOld,
      TextView payTime,
      RecyclerView recyclerOrderDetailTop,
      TextView textView10,
      TextView textView41,
      TextView tvDesc,
      TextView tvLitres,
      TextView tvOrderCode,
      TextView tvOrderDetail,
      TextView tvPayType,
      TextView tvPrint) {
    // The concrete subclass passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCopy = imgCopy;
    this.llOld = llOld;
    this.payTime = payTime;
    this.recyclerOrderDetailTop = recyclerOrderDetailTop;
    this.textView10 = textView10;
    this.textView41 = textView41;
    this.tvDesc = tvDesc;
    this.tvLitres = tvLitres;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderDetail = tvOrderDetail;
    this.tvPayType = tvPayType;
    this.tvPrint = tvPrint;
  }

  /**
   * Implementations store the bean and schedule a rebind. Null is accepted, and it makes the bound
   * texts null.
   */
  public abstract void setData(@Nullable OrderDetailBean data);

  @Nullable
  public OrderDetailBean getData() {
    return mData;
  }

  @NonNull
  public static FragmentSuccessOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component. The bound views hold no order values until setData is called and the
    // pending bindings run.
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
  public static FragmentSuccessOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Keyed by this layout's id, so the helper returns the binding for fragment_success_order_pay.
    return ViewDataBinding.<FragmentSuccessOrderPayBinding>inflateInternal(inflater, R.layout.fragment_success_order_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSuccessOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with a null parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuccessOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSuccessOrderPayBinding>inflateInternal(inflater, R.layout.fragment_success_order_pay, null, false, component);
  }

  public static FragmentSuccessOrderPayBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout; setData must still be called to fill the bound views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuccessOrderPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_success_order_pay.
    return (FragmentSuccessOrderPayBinding)bind(component, view, R.layout.fragment_success_order_pay);
  }
}
