/*
 * Gives typed access to the two text views, tvContent and tvTitle, of the item_net_check_detail
 * layout, which has no data variable. The inflate overloads create the view tree, optionally under
 * a parent, and bind wraps a view that already exists. Both routes end in ViewDataBinding with
 * this layout's id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemNetCheckDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks, handed unchanged to
   * ViewDataBinding.
   */
  protected ItemNetCheckDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemNetCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNetCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root receives the inflated view and must be non-null.
    return ViewDataBinding.<ItemNetCheckDetailBinding>inflateInternal(inflater, gotone.eagle.pos.R.layout.item_net_check_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNetCheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNetCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached until the caller adds it.
    return ViewDataBinding.<ItemNetCheckDetailBinding>inflateInternal(inflater, gotone.eagle.pos.R.layout.item_net_check_detail, null, false, component);
  }

  public static ItemNetCheckDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNetCheckDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_net_check_detail, cast to this
    // type.
    return (ItemNetCheckDetailBinding)bind(component, view, gotone.eagle.pos.R.layout.item_net_check_detail);
  }
}
