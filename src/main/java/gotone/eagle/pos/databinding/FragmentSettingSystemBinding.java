/*
 * Gives typed, final references to the views of the fragment_setting_system layout, four
 * LinearLayout rows and the included title binding, with no binding variables. Callers obtain an
 * instance from the inflate overloads or wrap an existing tree with bind, and every path resolves
 * to the fragment_setting_system resource id.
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

public abstract class FragmentSettingSystemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clickLog;

  @NonNull
  public final LinearLayout clickNetCheck;

  @NonNull
  public final LinearLayout clickSetTime;

  @NonNull
  public final LinearLayout clickWiFi;

  /**
   * Binding object for the included common title layout.
   */
  @NonNull
  public final CommonTitleBinding include;

  /**
   * Stores each view passed in its final field after the base class has taken the component, root
   * and observed-field count.
   */
  protected FragmentSettingSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clickLog,
      LinearLayout clickNetCheck,
      LinearLayout clickSetTime,
      LinearLayout clickWiFi,
      CommonTitleBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickLog = clickLog;
    this.clickNetCheck = clickNetCheck;
    this.clickSetTime = clickSetTime;
    this.clickWiFi = clickWiFi;
    this.include = include;
  }

  @NonNull
  public static FragmentSettingSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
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
  public static FragmentSettingSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true.
    return ViewDataBinding.<FragmentSettingSystemBinding>inflateInternal(inflater, R.layout.fragment_setting_system, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: null parent and attachToRoot false.
    return ViewDataBinding.<FragmentSettingSystemBinding>inflateInternal(inflater, R.layout.fragment_setting_system, null, false, component);
  }

  public static FragmentSettingSystemBinding bind(@NonNull View view) {
    // Binds views that already exist, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingSystemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a fragment_setting_system root; the result is cast from the general binding
    // type.
    return (FragmentSettingSystemBinding)bind(component, view, R.layout.fragment_setting_system);
  }
}
