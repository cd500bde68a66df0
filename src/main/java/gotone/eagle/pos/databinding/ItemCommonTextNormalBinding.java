/*
 * Gives typed access to the tvShiftName text view of the item_common_text_normal layout, which it
 * shares as a field name with item_common_text_mid though the layouts differ. It also offers
 * static ways to inflate that layout or to bind an existing view of it. The non-deprecated
 * overloads supply DataBindingUtil's default component and delegate to deprecated overloads that
 * take the component as an Object. Those overloads give the layout id to the ViewDataBinding
 * helpers, and the concrete subclass they build passes the view into the protected constructor.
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

import gotone.eagle.pos.R;

public abstract class ItemCommonTextNormalBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvShiftName;

  /**
   * The text view is resolved before construction and stored once in a final field, so the
   * reference holds for the binding's whole life.
   */
  protected ItemCommonTextNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvShiftName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvShiftName = tvShiftName;
  }

  @NonNull
  public static ItemCommonTextNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root parameter supplies layout params and, if attachToRoot is true, becomes the parent
    // of the new view right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCommonTextNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonTextNormalBinding>inflateInternal(inflater, R.layout.item_common_text_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonTextNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCommonTextNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the caller must add the returned view to a
    // container and give it layout params.
    return ViewDataBinding.<ItemCommonTextNormalBinding>inflateInternal(inflater, R.layout.item_common_text_normal, null, false, component);
  }

  public static ItemCommonTextNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemCommonTextNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind helper which binding class to create for the view; the
    // cast gives back this type.
    return (ItemCommonTextNormalBinding)bind(component, view, R.layout.item_common_text_normal);
  }
}
