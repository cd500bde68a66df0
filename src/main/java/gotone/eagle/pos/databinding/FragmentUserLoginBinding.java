/*
 * Declares the binding for the fragment_user_login layout. It exposes no views or variables of its
 * own, only two nested bindings: a CommonTitleBinding and a FragmentRechargeRootBinding. The
 * static inflate and bind overloads create or attach the binding through ViewDataBinding. They
 * return the concrete subclass, FragmentUserLoginBindingImpl in this document.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;

public abstract class FragmentUserLoginBinding extends ViewDataBinding {
  /**
   * Binding of the included common_title layout. The subclass forwards invalidation, the lifecycle
   * owner and binding passes to it.
   */
  @NonNull
  public final CommonTitleBinding include;

  @NonNull
  public final FragmentRechargeRootBinding includeLogin;

  /**
   * _localFieldCount counts the nested bindings the subclass observes, which is 2 here.
   */
  protected FragmentUserLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding include, FragmentRechargeRootBinding includeLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.includeLogin = includeLogin;
  }

  @NonNull
  public static FragmentUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding by the fragment_user_login layout id; root and
    // attachToRoot behave as in LayoutInflater.
    return ViewDataBinding.<FragmentUserLoginBinding>inflateInternal(inflater, R.layout.fragment_user_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserLoginBinding>inflateInternal(inflater, R.layout.fragment_user_login, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_user_login layout.
   */
  public static FragmentUserLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserLoginBinding)bind(component, view, R.layout.fragment_user_login);
  }
}
