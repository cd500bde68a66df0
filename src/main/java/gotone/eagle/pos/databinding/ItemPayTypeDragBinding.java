/*
 * Binding for the item_pay_type_drag layout. It has no bound variables and exposes a drag image, a
 * pay type name TextView and a selection image as public final fields. The static inflate and bind
 * overloads add DataBindingUtil's default component and call ViewDataBinding.inflateInternal or
 * bind with the item_pay_type_drag layout id. A subclass supplies the three views to the protected
 * constructor.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPayTypeDragBinding extends ViewDataBinding {

  /**
   * The views are assigned by parameter position, so a subclass has to pass them in this order.
   */
  protected ItemPayTypeDragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgDrag, TextView tvPayTypeName, AppCompatImageView tvSelectImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDrag = imgDrag;
    this.tvPayTypeName = tvPayTypeName;
    this.tvSelectImg = tvSelectImg;
  }

  public final AppCompatImageView imgDrag;

  public final TextView tvPayTypeName;

  /**
   * Although it is named tv, this field holds an AppCompatImageView.
   */
  public final AppCompatImageView tvSelectImg;

  @NonNull
  public static ItemPayTypeDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayTypeDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemPayTypeDragBinding>inflateInternal(inflater, gotone.eagle.pos.R.layout.item_pay_type_drag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayTypeDragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayTypeDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach: the caller places the view.
    return androidx.databinding.ViewDataBinding.<ItemPayTypeDragBinding>inflateInternal(inflater, gotone.eagle.pos.R.layout.item_pay_type_drag, null, false, component);
  }

  public static ItemPayTypeDragBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPayTypeDragBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view and casts the result to this type.
    return (ItemPayTypeDragBinding)bind(component, view, gotone.eagle.pos.R.layout.item_pay_type_drag);
  }

}
