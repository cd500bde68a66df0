/*
 * Holds typed references to the views of the dialog_input_dialog layout and offers static
 * factories that inflate or bind that layout through the data-binding runtime. The overloads
 * without a component argument only add DataBindingUtil.getDefaultComponent() and delegate; the
 * component-taking overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * layout id. DialogInputDialogBindingImpl maps the views and passes them to the protected
 * constructor, so each public field is final and set once.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;

public abstract class DialogInputDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final AppCompatImageView ivClear;

  /**
   * The key pad is an included layout, so it is exposed as its own binding object wrapping that
   * subtree rather than as a plain view.
   */
  @NonNull
  public final LayoutKeyViewBinding keyView;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final EditText tvInputMoney;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * DialogInputDialogBindingImpl passes 0 because this layout observes nothing.
   */
  protected DialogInputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIcon, ConstraintLayout dialogRoot, AppCompatImageView ivClear,
      LayoutKeyViewBinding keyView, LinearLayoutCompat linearLayoutCompat, EditText tvInputMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.dialogRoot = dialogRoot;
    this.ivClear = ivClear;
    this.keyView = keyView;
    this.linearLayoutCompat = linearLayoutCompat;
    this.tvInputMoney = tvInputMoney;
  }

  @NonNull
  public static DialogInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater, so with attachToRoot false the returned
    // view is not yet added to root.
    return ViewDataBinding.<DialogInputDialogBinding>inflateInternal(inflater, R.layout.dialog_input_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.<DialogInputDialogBinding>inflateInternal(inflater, R.layout.dialog_input_dialog, null, false, component);
  }

  public static DialogInputDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_input_dialog, because the runtime
    // picks the binding class by that layout id.
    return (DialogInputDialogBinding)bind(component, view, R.layout.dialog_input_dialog);
  }
}
