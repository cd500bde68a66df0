/*
 * Exposes the fragment_main layout: a FrameLayout content area and a RadioGroup holding four
 * RadioButton tabs. No variables are declared, so this type only provides view references.
 * Reacting to tab changes, for example with a listener on tabsRg, and swapping content in
 * fragmentHome are left to the caller. The inflate and bind overloads resolve to the base class
 * with this layout's id.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;

public abstract class FragmentMainBinding extends ViewDataBinding {
  /**
   * Container view typed as FrameLayout; nothing here places content in it.
   */
  @NonNull
  public final FrameLayout fragmentHome;

  @NonNull
  public final RadioButton tabCashier;

  @NonNull
  public final RadioButton tabHome;

  @NonNull
  public final RadioButton tabOrder;

  @NonNull
  public final RadioButton tabSetting;

  /**
   * The tabs are also exposed one by one, so a caller can check one without searching the group.
   */
  @NonNull
  public final RadioGroup tabsRg;

  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentHome,
      RadioButton tabCashier,
      RadioButton tabHome,
      RadioButton tabOrder,
      RadioButton tabSetting,
      RadioGroup tabsRg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentHome = fragmentHome;
    this.tabCashier = tabCashier;
    this.tabHome = tabHome;
    this.tabOrder = tabOrder;
    this.tabSetting = tabSetting;
    this.tabsRg = tabsRg;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one.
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
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is detached and its layout parameters are unresolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_main view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
