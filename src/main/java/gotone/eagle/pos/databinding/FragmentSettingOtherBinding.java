/*
 * Declares the view handles for the fragment_setting_other layout: two clickable rows, the
 * included common title binding and two SwitchButton controls. It also provides static factories
 * that either inflate that layout or bind an existing view. Each factory without a component
 * argument delegates to its overload, passing DataBindingUtil's default component, and the result
 * is cast to this type.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;
import gotone.eagle.pos.view.widget.SwitchButton;

public abstract class FragmentSettingOtherBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clickLianshu;

  @NonNull
  public final LinearLayout clickLogoutAfterShift;

  @NonNull
  public final CommonTitleBinding include;

  @NonNull
  public final SwitchButton switchGoOn;

  @NonNull
  public final SwitchButton switchLogout;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the concrete subclass
   * watches; the view arguments must arrive in the order of the fields.
   */
  protected FragmentSettingOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clickLianshu, LinearLayout clickLogoutAfterShift, CommonTitleBinding include,
      SwitchButton switchGoOn, SwitchButton switchLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickLianshu = clickLianshu;
    this.clickLogoutAfterShift = clickLogoutAfterShift;
    this.include = include;
    this.switchGoOn = switchGoOn;
    this.switchLogout = switchLogout;
  }

  @NonNull
  public static FragmentSettingOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the parent supplies layout params without the
    // view being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentSettingOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_setting_other through ViewDataBinding, which creates and returns
    // the concrete binding for that layout.
    return ViewDataBinding.<FragmentSettingOtherBinding>inflateInternal(inflater, R.layout.fragment_setting_other, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentSettingOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root element's layout params are not resolved against any
    // container.
    return ViewDataBinding.<FragmentSettingOtherBinding>inflateInternal(inflater, R.layout.fragment_setting_other, null, false, component);
  }

  @NonNull
  public static FragmentSettingOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentSettingOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that are already inflated instead of inflating new ones; the layout id selects
    // which binding class is created.
    return (FragmentSettingOtherBinding)bind(component, view, R.layout.fragment_setting_other);
  }
}
