/*
 * Exposes the fragment_forget_psw views and two bindable variables: a ChangePswViewModel in mVm
 * and a SetForgetPswFragment in mFf. Callers create the binding through inflate or bind and then
 * call setVm and setFf. Both setters are abstract, so storing the value and refreshing the views
 * happen in the subclass. Each getter returns what its setter last stored, or null before the
 * first call.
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
import gotone.eagle.pos.ui.setting.psw.SetForgetPswFragment;
import gotone.eagle.pos.ui.vm.ChangePswViewModel;

public abstract class FragmentForgetPswBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCode;

  @NonNull
  public final EditText editPswNew1;

  /**
   * Nested binding for the included title layout.
   */
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final TextView showTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPhone;

  /**
   * Writable only by subclasses; outside code goes through setVm so the binding can react.
   */
  @Bindable
  protected ChangePswViewModel mVm;

  /**
   * Same pattern as mVm, for the fragment object; it is null until setFf is called.
   */
  @Bindable
  protected SetForgetPswFragment mFf;

  protected FragmentForgetPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCode,
      EditText editPswNew1,
      CommonTitleBinding includeTitle,
      TextView showTitle,
      TextView tvNext,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCode = btnCode;
    this.editPswNew1 = editPswNew1;
    this.includeTitle = includeTitle;
    this.showTitle = showTitle;
    this.tvNext = tvNext;
    this.tvPhone = tvPhone;
  }

  public abstract void setVm(@Nullable ChangePswViewModel vm);

  @Nullable
  public ChangePswViewModel getVm() {
    return mVm;
  }

  public abstract void setFf(@Nullable SetForgetPswFragment ff);

  @Nullable
  public SetForgetPswFragment getFf() {
    return mFf;
  }

  @NonNull
  public static FragmentForgetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless the app has set one.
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
  public static FragmentForgetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgetPswBinding>inflateInternal(inflater, R.layout.fragment_forget_psw, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgetPswBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentForgetPswBinding>inflateInternal(inflater, R.layout.fragment_forget_psw, null, false, component);
  }

  public static FragmentForgetPswBinding bind(@NonNull View view) {
    // Binds an existing view of this layout; the variables still need setVm and setFf afterwards.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgetPswBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentForgetPswBinding)bind(component, view, R.layout.fragment_forget_psw);
  }
}
