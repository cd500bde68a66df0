/*
 * Abstract binding for the fragment_read_card layout, exposing its clickNext TextView and static
 * factories that inflate or bind that layout. Each overload that takes no component supplies
 * DataBindingUtil's default component and delegates. Every path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_read_card, which creates the
 * concrete binding.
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

public abstract class FragmentReadCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView clickNext;

  /**
   * _localFieldCount tells the base class how many observed fields the concrete subclass tracks.
   */
  protected FragmentReadCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clickNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickNext = clickNext;
  }

  @NonNull
  public static FragmentReadCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReadCardBinding>inflateInternal(inflater, R.layout.fragment_read_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReadCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view.
    return ViewDataBinding.<FragmentReadCardBinding>inflateInternal(inflater, R.layout.fragment_read_card, null, false, component);
  }

  public static FragmentReadCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReadCardBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated fragment_read_card layout, because the result
    // is cast to this type.
    return (FragmentReadCardBinding)bind(component, view, R.layout.fragment_read_card);
  }
}
