/*
 * Gives typed access to the views of the fragment_setting_psw layout and carries two binding
 * variables, a ChangePswViewModel and a SetChangePswFragment. Callers obtain an instance from the
 * static inflate or bind overloads, all keyed to this layout's resource id, and then pass the view
 * model and fragment in through setVm and setFf. The getters return mVm and mFf as they currently
 * stand.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;
import gotone.eagle.pos.ui.setting.psw.SetChangePswFragment;
import gotone.eagle.pos.ui.vm.ChangePswViewModel;

public abstract class FragmentSettingPswBinding extends ViewDataBinding {
  @NonNull
  public final EditText editNew;

  @NonNull
  public final EditText editNewPsw;

  @NonNull
  public final EditText editOld;

  /**
   * Binding object for the included title layout, not a plain View.
   */
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final TextView tvForgetPsw;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPhone;

  /**
   * Returned by getVm; it stays null until a value is set, so anything reading it must allow for
   * null.
   */
  @Bindable
  protected ChangePswViewModel mVm;

  /**
   * Same pattern as mVm, returned by getFf and null until set.
   */
  @Bindable
  protected SetChangePswFragment mFf;

  protected FragmentSettingPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editNew,
      EditText editNewPsw,
      EditText editOld,
      CommonTitleBinding includeTitle,
      TextView tvForgetPsw,
      TextView tvNext,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editNew = editNew;
    this.editNewPsw = editNewPsw;
    this.editOld = editOld;
    this.includeTitle = includeTitle;
    this.tvForgetPsw = tvForgetPsw;
    this.tvNext = tvNext;
    this.tvPhone = tvPhone;
  }

  /**
   * Declared abstract; getVm returns mVm, so what the getter reports depends on the implementation
   * writing that field.
   */
  public abstract void setVm(@Nullable ChangePswViewModel vm);

  @Nullable
  public ChangePswViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract like setVm; getFf returns mFf.
   */
  public abstract void setFf(@Nullable SetChangePswFragment ff);

  @Nullable
  public SetChangePswFragment getFf() {
    return mFf;
  }

  /**
   * Supplies DataBindingUtil's default component and delegates to the four-argument form.
   */
  @NonNull
  public static FragmentSettingPswBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentSettingPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_setting_psw under root and attaches the tree only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentSettingPswBinding>inflateInternal(inflater, R.layout.fragment_setting_psw, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingPswBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and never attached: the caller places the returned root view itself.
    return ViewDataBinding.<FragmentSettingPswBinding>inflateInternal(inflater, R.layout.fragment_setting_psw, null, false, component);
  }

  /**
   * Binds an existing view tree instead of inflating one; the view must be a fragment_setting_psw
   * root.
   */
  public static FragmentSettingPswBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingPswBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the general binding type that ViewDataBinding.bind returns.
    return (FragmentSettingPswBinding)bind(component, view, R.layout.fragment_setting_psw);
  }
}
