/*
 * Holds typed references to the views of the item_channel_edit layout: a ConstraintLayout root,
 * two image views and a text view. Its static methods either inflate that layout or attach to a
 * view already inflated from it. Each short overload fills in DataBindingUtil's default component
 * and defers to a deprecated overload that takes the component as an Object. Only those deprecated
 * overloads pass the layout id to the ViewDataBinding helpers, which build the concrete subclass.
 * That subclass supplies the view references through the protected constructor.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;

public abstract class ItemChannelEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final TextView tvChannel;

  /**
   * The four views arrive already resolved from the inflated hierarchy and are stored in final
   * fields, so they stay fixed for the life of the binding. _localFieldCount tells the base class
   * how many observable fields it must watch for changes.
   */
  protected ItemChannelEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemRoot, AppCompatImageView ivDelete, AppCompatImageView ivMenu,
      TextView tvChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.ivDelete = ivDelete;
    this.ivMenu = ivMenu;
    this.tvChannel = tvChannel;
  }

  /**
   * The caller picks the parent used for layout params and whether the new view is added to it.
   * With attachToRoot false, the parent only supplies the params and the view stays detached.
   */
  @NonNull
  public static ItemChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChannelEditBinding>inflateInternal(inflater, R.layout.item_channel_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned root has no parent and no
    // container layout params. The caller must set those when adding it.
    return ViewDataBinding.<ItemChannelEditBinding>inflateInternal(inflater, R.layout.item_channel_edit, null, false, component);
  }

  public static ItemChannelEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemChannelEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind helper choose the binding class for this layout, and the
    // result is cast back to this type.
    return (ItemChannelEditBinding)bind(component, view, R.layout.item_channel_edit);
  }
}
