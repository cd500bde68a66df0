/*
 * Gives typed, final references to the views of the fragment_setting_print layout and produces
 * them in one of two ways: by inflating that layout, or by wrapping a view tree that is already
 * inflated. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout's
 * resource id, and each bind overload ends in ViewDataBinding.bind with the same id. The class
 * exposes no binding variables, so callers only read the view fields.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;
import gotone.eagle.pos.view.widget.SwitchButton;

/**
 * Abstract, so callers hold it by this type while inflateInternal or bind returns the concrete
 * subclass that does the binding work.
 */
public abstract class FragmentSettingPrintBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clickLianshu;

  @NonNull
  public final LinearLayout clickPrintGunSet;

  @NonNull
  public final LinearLayout clickPrintPayType;

  @NonNull
  public final LinearLayout clickTingdun;

  @NonNull
  public final LinearLayout clickValidityTime;

  /**
   * Binding object for the included common title layout rather than a plain View; the title's own
   * views are reached through it.
   */
  @NonNull
  public final CommonTitleBinding include;

  @NonNull
  public final LinearLayout layoutSwitchRemote;

  /**
   * Typed as the project's SwitchButton widget, the same type used for realSwitchRemote.
   */
  @NonNull
  public final SwitchButton realSwitchPay;

  @NonNull
  public final SwitchButton realSwitchRemote;

  @NonNull
  public final LinearLayout switchLocalPay;

  @NonNull
  public final TextView textPrintPause;

  @NonNull
  public final TextView tvSwitchLocalPay;

  @NonNull
  public final TextView tvSwitchRemote;

  /**
   * The first three arguments go straight to ViewDataBinding, where _localFieldCount sizes the
   * table of fields the subclass can observe. Each view argument is kept as is in its final field,
   * so all of them must come from the same inflated tree.
   */
  protected FragmentSettingPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clickLianshu,
      LinearLayout clickPrintGunSet,
      LinearLayout clickPrintPayType,
      LinearLayout clickTingdun,
      LinearLayout clickValidityTime,
      CommonTitleBinding include,
      LinearLayout layoutSwitchRemote,
      SwitchButton realSwitchPay,
      SwitchButton realSwitchRemote,
      LinearLayout switchLocalPay,
      TextView textPrintPause,
      TextView tvSwitchLocalPay,
      TextView tvSwitchRemote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickLianshu = clickLianshu;
    this.clickPrintGunSet = clickPrintGunSet;
    this.clickPrintPayType = clickPrintPayType;
    this.clickTingdun = clickTingdun;
    this.clickValidityTime = clickValidityTime;
    this.include = include;
    this.layoutSwitchRemote = layoutSwitchRemote;
    this.realSwitchPay = realSwitchPay;
    this.realSwitchRemote = realSwitchRemote;
    this.switchLocalPay = switchLocalPay;
    this.textPrintPause = textPrintPause;
    this.tvSwitchLocalPay = tvSwitchLocalPay;
    this.tvSwitchRemote = tvSwitchRemote;
  }

  /**
   * Looks up DataBindingUtil's default component and hands it to the four-argument overload.
   */
  @NonNull
  public static FragmentSettingPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static FragmentSettingPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with a null root the root element's
    // layout_ attributes have no parent to resolve against.
    return ViewDataBinding.<FragmentSettingPrintBinding>inflateInternal(inflater, R.layout.fragment_setting_print, root, attachToRoot, component);
  }

  /**
   * Shortcut with no parent, routed through the two-argument overload.
   */
  @NonNull
  public static FragmentSettingPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root view is detached and the caller
    // must add it to a container itself.
    return ViewDataBinding.<FragmentSettingPrintBinding>inflateInternal(inflater, R.layout.fragment_setting_print, null, false, component);
  }

  /**
   * Wraps views that already exist instead of inflating; the view passed in must be the root of a
   * fragment_setting_print tree.
   */
  public static FragmentSettingPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingPrintBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, hence the cast; the layout id must
    // match the one the inflate overloads use.
    return (FragmentSettingPrintBinding)bind(component, view, R.layout.fragment_setting_print);
  }
}
