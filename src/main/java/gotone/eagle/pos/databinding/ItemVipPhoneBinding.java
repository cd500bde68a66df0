/*
 * Gives typed access to the tvPayTypeName TextView of the item_vip_phone layout through the
 * data-binding base class. Every inflate overload ends in inflateInternal with that layout id, and
 * the shorter overloads supply DataBindingUtil's default component. The bind overloads pass an
 * existing view to the base bind and cast what it returns. The class adds no variable accessors,
 * so it holds only the single view reference.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVipPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPayTypeName;

  /**
   * _localFieldCount goes straight to the base class, and tvPayTypeName is whatever view the
   * concrete subclass resolved for it.
   */
  protected ItemVipPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPayTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPayTypeName = tvPayTypeName;
  }

  @NonNull
  public static ItemVipPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, gotone.eagle.pos.R.layout.item_vip_phone,
   *                   root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemVipPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVipPhoneBinding>inflateInternal(inflater, gotone.eagle.pos.R.layout.item_vip_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, gotone.eagle.pos.R.layout.item_vip_phone,
   *                   null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemVipPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVipPhoneBinding>inflateInternal(inflater, gotone.eagle.pos.R.layout.item_vip_phone, null, false, component);
  }

  public static ItemVipPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemVipPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to produce for this view, and the cast
    // relies on that binding being an ItemVipPhoneBinding.
    return (ItemVipPhoneBinding)bind(component, view, gotone.eagle.pos.R.layout.item_vip_phone);
  }
}
