/*
 * Exposes the header image view of the item_shop_img_text layout together with the
 * GoodsDetailBeanOrderList it shows, and offers static factories that inflate that layout or bind
 * a view already inflated from it. setData is abstract, so the concrete binding can record the
 * bean and schedule a rebind, while getData returns whatever was stored last. Overloads without a
 * component argument supply DataBindingUtil's default and delegate to the deprecated forms, which
 * pass the layout id to the base class.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;
import gotone.eagle.pos.util.bean.GoodsDetailBeanOrderList;

public abstract class ItemShopImgTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgHeader;

  /**
   * Starts null and is written only by the concrete setData; getData returns it as is.
   */
  @Bindable
  protected GoodsDetailBeanOrderList mData;

  protected ItemShopImgTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHeader = imgHeader;
  }

  public abstract void setData(@Nullable GoodsDetailBeanOrderList Data);

  @Nullable
  public GoodsDetailBeanOrderList getData() {
    return mData;
  }

  @NonNull
  public static ItemShopImgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopImgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopImgTextBinding>inflateInternal(inflater, R.layout.item_shop_img_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopImgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopImgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShopImgTextBinding>inflateInternal(inflater, R.layout.item_shop_img_text, null, false, component);
  }

  @NonNull
  public static ItemShopImgTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopImgTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_shop_img_text, whose binding class is this
    // one.
    return (ItemShopImgTextBinding)bind(component, view, R.layout.item_shop_img_text);
  }
}
