/*
 * Gives typed access to the dialog_common_alert layout: a title, a description and three button
 * texts. No variables or observable fields are declared, so after inflate or bind the caller sets
 * text and listeners on the view fields directly. All inflate overloads and bind resolve to the
 * base class with this layout's id.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;

/**
 * The view fields are final and set once in the constructor, so they keep pointing at the same
 * views for the binding's lifetime.
 */
public abstract class DialogCommonAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView commonDialogDec;

  @NonNull
  public final TextView commonDialogLeftGrey;

  @NonNull
  public final TextView commonDialogOnlyBtn;

  @NonNull
  public final TextView commonDialogRightBlue;

  @NonNull
  public final TextView commonDialogTitle;

  protected DialogCommonAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commonDialogDec,
      TextView commonDialogLeftGrey,
      TextView commonDialogOnlyBtn,
      TextView commonDialogRightBlue,
      TextView commonDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonDialogDec = commonDialogDec;
    this.commonDialogLeftGrey = commonDialogLeftGrey;
    this.commonDialogOnlyBtn = commonDialogOnlyBtn;
    this.commonDialogRightBlue = commonDialogRightBlue;
    this.commonDialogTitle = commonDialogTitle;
  }

  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that never configured one need not pass it.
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
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent, if given, is used only to resolve the root's layout
    // parameters.
    return ViewDataBinding.<DialogCommonAlertBinding>inflateInternal(inflater, R.layout.dialog_common_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent at all, the root's layout parameters stay unresolved until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommonAlertBinding>inflateInternal(inflater, R.layout.dialog_common_alert, null, false, component);
  }

  public static DialogCommonAlertBinding bind(@NonNull View view) {
    // Reuses a view already inflated from this layout instead of creating another.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonAlertBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommonAlertBinding)bind(component, view, R.layout.dialog_common_alert);
  }
}
