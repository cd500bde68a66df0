/*
 * Declares the binding for the include_edit_shop layout. It holds a ConstraintLayout container, a
 * count TextView and add and reduce TextViews, plus one bindable GoodsDetailBean variable. Callers
 * create the binding with the static inflate or bind overloads, which return a concrete subclass.
 * They then supply the bean through setData, and getData returns whatever mData holds.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;
import gotone.eagle.pos.util.bean.GoodsDetailBean;

public abstract class IncludeEditShopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAmountEdit;

  @NonNull
  public final TextView etCount;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvReduce;

  /**
   * Bean supplied through setData; it is null until then.
   */
  @Bindable
  protected GoodsDetailBean mData;

  /**
   * View references come from the subclass, which resolves them when the layout is mapped.
   */
  protected IncludeEditShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAmountEdit, TextView etCount, TextView tvAdd, TextView tvReduce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAmountEdit = clAmountEdit;
    this.etCount = etCount;
    this.tvAdd = tvAdd;
    this.tvReduce = tvReduce;
  }

  /**
   * Abstract. getData returns mData, so it shows a value only if the implementation stores one
   * there.
   */
  public abstract void setData(@Nullable GoodsDetailBean data);

  @Nullable
  public GoodsDetailBean getData() {
    return mData;
  }

  /**
   * Uses the default component. root supplies layout params and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static IncludeEditShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeEditShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeEditShopBinding>inflateInternal(inflater, R.layout.include_edit_shop, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeEditShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; takes an explicit binding component instead of the default.
   */
  @NonNull
  @Deprecated
  public static IncludeEditShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeEditShopBinding>inflateInternal(inflater, R.layout.include_edit_shop, null, false, component);
  }

  /**
   * The view must be the root of an inflated include_edit_shop layout.
   */
  public static IncludeEditShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeEditShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeEditShopBinding)bind(component, view, R.layout.include_edit_shop);
  }
}
