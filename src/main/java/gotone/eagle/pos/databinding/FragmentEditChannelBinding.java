/*
 * Exposes the fragment_edit_channel layout: a text button, a ChannelView and a nested title
 * binding. It declares no variables, so the caller drives the ChannelView and the button directly
 * after inflate or bind. Every overload passes this layout's id to the data-binding base class.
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
import gotone.eagle.pos.view.channel.ChannelView;

public abstract class FragmentEditChannelBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  /**
   * Typed as the app's ChannelView, so its own methods can be called without a cast.
   */
  @NonNull
  public final ChannelView channelView;

  /**
   * Nested binding for the included title, stored as the subclass passes it.
   */
  @NonNull
  public final CommonTitleBinding includeTitle;

  /**
   * All three references are assigned once and cannot be replaced later, because the fields are
   * final.
   */
  protected FragmentEditChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button,
      ChannelView channelView,
      CommonTitleBinding includeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.channelView = channelView;
    this.includeTitle = includeTitle;
  }

  @NonNull
  public static FragmentEditChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   */
  @NonNull
  @Deprecated
  public static FragmentEditChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditChannelBinding>inflateInternal(inflater, R.layout.fragment_edit_channel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root is not added to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditChannelBinding>inflateInternal(inflater, R.layout.fragment_edit_channel, null, false, component);
  }

  public static FragmentEditChannelBinding bind(@NonNull View view) {
    // Use on a view already inflated from this layout to get the same typed fields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditChannelBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditChannelBinding)bind(component, view, R.layout.fragment_edit_channel);
  }
}
