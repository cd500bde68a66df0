/*
 * Declares the binding type for the fragment_refund_detail layout: an included title, two lists
 * and an order-state TextView, plus one bound variable, a RefundDetailBean. The concrete subclass
 * implements setData, stores the bean in mData and updates the text views from it. The inflate
 * overloads pass the fragment_refund_detail layout to ViewDataBinding.inflateInternal, and bind
 * wraps a view that has already been inflated. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gotone.eagle.pos.R;
import gotone.eagle.pos.database.RefundDetailBean;

public abstract class FragmentRefundDetailBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding include;

  @NonNull
  public final RecyclerView recyclerRefundBottom;

  @NonNull
  public final RecyclerView recyclerRefundTop;

  @NonNull
  public final TextView tvOrderState;

  /**
   * Holds the bean last passed to setData; it stays null until setData is called, and getData
   * returns it as it stands.
   */
  @Bindable
  protected RefundDetailBean mData;

  /**
   * The included title arrives as a binding, not a view, so its own bound views can be reached
   * through include.
   */
  protected FragmentRefundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding include,
      RecyclerView recyclerRefundBottom,
      RecyclerView recyclerRefundTop,
      TextView tvOrderState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.recyclerRefundBottom = recyclerRefundBottom;
    this.recyclerRefundTop = recyclerRefundTop;
    this.tvOrderState = tvOrderState;
  }

  /**
   * Implementations store the bean, mark it dirty and request a rebind; the views change only when
   * the pending bindings run.
   */
  public abstract void setData(@Nullable RefundDetailBean data);

  @Nullable
  public RefundDetailBean getData() {
    return mData;
  }

  @NonNull
  public static FragmentRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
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
  public static FragmentRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentRefundDetailBinding>inflateInternal(inflater, R.layout.fragment_refund_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<FragmentRefundDetailBinding>inflateInternal(inflater, R.layout.fragment_refund_detail, null, false, component);
  }

  public static FragmentRefundDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefundDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from fragment_refund_detail and casts the result to this
    // type.
    return (FragmentRefundDetailBinding)bind(component, view, R.layout.fragment_refund_detail);
  }
}
