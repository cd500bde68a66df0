/*
 * Exposes the header image view of the item_shop_img layout and the GoodsDetailBean it displays,
 * plus static factories that inflate the layout or bind an existing view from it. The data setter
 * is abstract: a concrete binding stores the bean, marks itself dirty and schedules a rebind,
 * while getData just reads back the stored field. Factory overloads without a component argument
 * pass DataBindingUtil's default one to the deprecated variants, which call the base class with
 * the layout id.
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
import gotone.eagle.pos.util.bean.GoodsDetailBean;

public abstract class ItemShopImgBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgHeader;

  @Bindable
  protected GoodsDetailBean mData;

  protected ItemShopImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHeader = imgHeader;
  }

  public abstract void setData(@Nullable GoodsDetailBean Data);

  @Nullable
  public GoodsDetailBean getData() {
    return mData;
  }

  @NonNull
  public static ItemShopImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopImgBinding>inflateInternal(inflater, R.layout.item_shop_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no container layout parameters and is left detached.
    return ViewDataBinding.<ItemShopImgBinding>inflateInternal(inflater, R.layout.item_shop_img, null, false, component);
  }

  @NonNull
  public static ItemShopImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopImgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShopImgBinding)bind(component, view, R.layout.item_shop_img);
  }
}
