/*
 * Exposes the views of the dialog_check_sms_code layout plus one bindable variable, a
 * CheckSmsCodeVipDialog kept in mFf. Callers create the binding with inflate or bind and then call
 * setFf. The concrete subclass stores the dialog, marks itself dirty and later writes values read
 * from it into btnCode. getFf returns whatever the last setFf stored, or null before the first
 * call.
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
import gotone.eagle.pos.view.dialog.CheckSmsCodeVipDialog;

/**
 * Of the four view fields, only btnCode is driven by the bound variable; the others are plain
 * references for the caller.
 */
public abstract class DialogCheckSmsCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCode;

  @NonNull
  public final TextView commonDialogLeftGrey;

  @NonNull
  public final TextView commonDialogRightBlue;

  @NonNull
  public final EditText tvInputMoney;

  @Bindable
  protected CheckSmsCodeVipDialog mFf;

  protected DialogCheckSmsCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCode,
      TextView commonDialogLeftGrey,
      TextView commonDialogRightBlue,
      EditText tvInputMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCode = btnCode;
    this.commonDialogLeftGrey = commonDialogLeftGrey;
    this.commonDialogRightBlue = commonDialogRightBlue;
    this.tvInputMoney = tvInputMoney;
  }

  /**
   * Abstract so the subclass can pair storing the value with dirty marking and a rebind; writing
   * mFf alone would leave the views stale.
   */
  public abstract void setFf(@Nullable CheckSmsCodeVipDialog ff);

  @Nullable
  public CheckSmsCodeVipDialog getFf() {
    return mFf;
  }

  @NonNull
  public static DialogCheckSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DialogCheckSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCheckSmsCodeBinding>inflateInternal(inflater, R.layout.dialog_check_sms_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheckSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCheckSmsCodeBinding>inflateInternal(inflater, R.layout.dialog_check_sms_code, null, false, component);
  }

  public static DialogCheckSmsCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCheckSmsCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general binding type; the layout id
    // decides which binding is created.
    return (DialogCheckSmsCodeBinding)bind(component, view, R.layout.dialog_check_sms_code);
  }
}
