/*
 * Typed view holder for the item_goods_scan layout. It exposes the goods-name TextView and the
 * nested include_edit_shop binding, and holds one GoodsDetailBean as bindable data. Callers get an
 * instance from an inflate or bind factory; each factory passes R.layout.item_goods_scan to
 * ViewDataBinding. They then hand it a bean through setData, and the concrete subclass decides how
 * that bean reaches the views.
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

import gotone.eagle.pos.R;
import gotone.eagle.pos.util.bean.GoodsDetailBean;

public abstract class ItemGoodsScanBinding extends ViewDataBinding {
  @Bindable
  protected GoodsDetailBean mData;

  /**
   * Binding for the included layout, so its views are reached through this object instead of by id
   * lookup.
   */
  @NonNull
  public final IncludeEditShopBinding include3;

  @NonNull
  public final TextView tvGoodsName;

  protected ItemGoodsScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeEditShopBinding include3, TextView tvGoodsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include3 = include3;
    this.tvGoodsName = tvGoodsName;
  }

  public GoodsDetailBean getData() {
    return mData;
  }

  /**
   * Abstract so the concrete binding can both store the bean and schedule a rebind; null is
   * accepted.
   */
  public abstract void setData(@Nullable GoodsDetailBean data);

  @NonNull
  public static ItemGoodsScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsScanBinding>inflateInternal(inflater, R.layout.item_goods_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root with no layout params from a container.
    return ViewDataBinding.<ItemGoodsScanBinding>inflateInternal(inflater, R.layout.item_goods_scan, null, false, component);
  }

  public static ItemGoodsScanBinding bind(@NonNull View view) {
    // The view is expected to come from item_goods_scan, the layout id that the two-argument
    // overload passes on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGoodsScanBinding)bind(component, view, R.layout.item_goods_scan);
  }
}
