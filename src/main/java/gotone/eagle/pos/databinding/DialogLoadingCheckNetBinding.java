/*
 * Exposes the image view and message text view of the dialog_loading_check_net layout as final
 * fields and offers inflate and bind factories that go through ViewDataBinding. The
 * component-taking overloads do the work, with the layout id fixed to dialog_loading_check_net.
 * The others only supply DataBindingUtil.getDefaultComponent(). A subclass fills both fields once
 * through the protected constructor.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;

public abstract class DialogLoadingCheckNetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final TextView tvMsg;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  protected DialogLoadingCheckNetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageView3, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static DialogLoadingCheckNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingCheckNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so with attachToRoot false the view is
    // returned unattached.
    return ViewDataBinding.<DialogLoadingCheckNetBinding>inflateInternal(inflater, R.layout.dialog_loading_check_net, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadingCheckNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingCheckNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the root receives no layout params from a container.
    return ViewDataBinding.<DialogLoadingCheckNetBinding>inflateInternal(inflater, R.layout.dialog_loading_check_net, null, false, component);
  }

  public static DialogLoadingCheckNetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingCheckNetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views inflated from dialog_loading_check_net, since the runtime
    // selects the binding class by layout id.
    return (DialogLoadingCheckNetBinding)bind(component, view, R.layout.dialog_loading_check_net);
  }
}
