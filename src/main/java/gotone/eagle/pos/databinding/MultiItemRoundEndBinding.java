/*
 * Defines the typed binding for multi_item_round_end, which holds one OrderRoundEnd as its data
 * variable. The static inflate and bind methods all resolve to R.layout.multi_item_round_end and
 * return a concrete subclass. That subclass implements setData, and getData simply returns the
 * last value stored in mData.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;
import gotone.eagle.pos.database.OrderRoundEnd;

public abstract class MultiItemRoundEndBinding extends ViewDataBinding {
  @Bindable
  protected OrderRoundEnd mData;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, and it is passed on
   * unchanged.
   */
  protected MultiItemRoundEndBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mData, because getData reads only that field.
   */
  public abstract void setData(@Nullable OrderRoundEnd data);

  @Nullable
  public OrderRoundEnd getData() {
    // This returns null until setData has run, or after it ran with null.
    return mData;
  }

  @NonNull
  public static MultiItemRoundEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // No component is given, so the default from DataBindingUtil is used, and it is null unless
    // one has been set.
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
  public static MultiItemRoundEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot true also adds the inflated view to it.
    return ViewDataBinding.<MultiItemRoundEndBinding>inflateInternal(inflater, R.layout.multi_item_round_end, root, attachToRoot, component);
  }

  @NonNull
  public static MultiItemRoundEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiItemRoundEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view without parent layout params.
    return ViewDataBinding.<MultiItemRoundEndBinding>inflateInternal(inflater, R.layout.multi_item_round_end, null, false, component);
  }

  public static MultiItemRoundEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiItemRoundEndBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for this view before the cast.
    return (MultiItemRoundEndBinding)bind(component, view, R.layout.multi_item_round_end);
  }
}
