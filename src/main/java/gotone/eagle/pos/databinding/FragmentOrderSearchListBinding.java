/*
 * Declares the views and the ff variable of the fragment_order_search_list layout, along with
 * static factories that inflate the layout or wrap an existing view. Only ff is bindable. setFf is
 * abstract, so a subclass records the change and schedules a rebind, while getFf just returns the
 * protected mFf field. keyView is a nested LayoutKeyViewBinding for an included layout, not a
 * plain view.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;
import gotone.eagle.pos.ui.order.OderListSearchFragment;

public abstract class FragmentOrderSearchListBinding extends ViewDataBinding {
  @NonNull
  public final TextView commonBack;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LayoutKeyViewBinding keyView;

  /**
   * Null until setFf is called, so getFf may return null.
   */
  @Bindable
  protected OderListSearchFragment mFf;

  /**
   * The views are passed by position, so the parameter order must match the array casts in the
   * subclass constructor.
   */
  protected FragmentOrderSearchListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commonBack, EditText editSearch, AppCompatImageView imgClose,
      LayoutKeyViewBinding keyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonBack = commonBack;
    this.editSearch = editSearch;
    this.imgClose = imgClose;
    this.keyView = keyView;
  }

  public abstract void setFf(@Nullable OderListSearchFragment ff);

  @Nullable
  public OderListSearchFragment getFf() {
    return mFf;
  }

  @NonNull
  public static FragmentOrderSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated overload with the default component, so all inflation paths
    // share one implementation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderSearchListBinding>inflateInternal(inflater, R.layout.fragment_order_search_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderSearchListBinding>inflateInternal(inflater, R.layout.fragment_order_search_list, null, false, component);
  }

  public static FragmentOrderSearchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderSearchListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding over an existing root view of this layout instead of inflating a new one.
    return (FragmentOrderSearchListBinding)bind(component, view, R.layout.fragment_order_search_list);
  }
}
