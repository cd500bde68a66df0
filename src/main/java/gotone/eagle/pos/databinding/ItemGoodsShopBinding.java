/*
 * Typed view holder for the item_goods_shop layout, with one GoodsDetailBean as bindable data. It
 * exposes a delete button, an image, two TextViews and the nested include_edit_shop binding. Each
 * inflate and bind factory passes R.layout.item_goods_shop to ViewDataBinding; the shorter
 * overloads supply the default DataBindingComponent. The concrete subclass stores the bean in
 * setData and writes its fields into these views.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;
import gotone.eagle.pos.util.bean.GoodsDetailBean;

public abstract class ItemGoodsShopBinding extends ViewDataBinding {
  @Bindable
  protected GoodsDetailBean mData;

  /**
   * No bean value is written to this view during binding; it is exposed only so callers can reach
   * it.
   */
  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final AppCompatImageView img;

  /**
   * Binding of the shared edit-shop include; the concrete class passes it the same bean.
   */
  @NonNull
  public final IncludeEditShopBinding include2;

  @NonNull
  public final TextView tvCardDec;

  @NonNull
  public final TextView tvCardName;

  /**
   * Every field is final and is set once here from views the subclass has already located.
   */
  protected ItemGoodsShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnDelete, AppCompatImageView img, IncludeEditShopBinding include2,
      TextView tvCardDec, TextView tvCardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.img = img;
    this.include2 = include2;
    this.tvCardDec = tvCardDec;
    this.tvCardName = tvCardName;
  }

  public GoodsDetailBean getData() {
    return mData;
  }

  /**
   * Implementations store the bean and schedule a rebind; null is allowed.
   */
  public abstract void setData(@Nullable GoodsDetailBean data);

  @NonNull
  public static ItemGoodsShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument lets a caller use a DataBindingComponent other than the default.
    return ViewDataBinding.<ItemGoodsShopBinding>inflateInternal(inflater, R.layout.item_goods_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root with no parent layout params.
    return ViewDataBinding.<ItemGoodsShopBinding>inflateInternal(inflater, R.layout.item_goods_shop, null, false, component);
  }

  public static ItemGoodsShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should come from item_goods_shop, the layout id passed along.
    return (ItemGoodsShopBinding)bind(component, view, R.layout.item_goods_shop);
  }
}
