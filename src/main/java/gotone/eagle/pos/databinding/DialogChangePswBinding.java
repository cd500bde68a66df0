/*
 * Typed access to the views of the dialog_change_psw layout: two EditTexts, an included layout
 * bound as LayoutKeyViewBinding, and two image views. The constructor sets each field once.
 * inflate builds a hierarchy from R.layout.dialog_change_psw and bind wraps an existing one, with
 * the shorter overloads using DataBindingUtil's default component.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;

public abstract class DialogChangePswBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPsw1;

  @NonNull
  public final EditText etPsw2;

  /**
   * Nested binding for an included layout; its views are reached through it rather than as fields
   * here.
   */
  @NonNull
  public final LayoutKeyViewBinding keyView;

  /**
   * This is an image view despite its name, as is textView9.
   */
  @NonNull
  public final AppCompatImageView textView8;

  @NonNull
  public final AppCompatImageView textView9;

  /**
   * Stores the views found during inflation; the first three arguments go to ViewDataBinding
   * unchanged.
   */
  protected DialogChangePswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPsw1,
      EditText etPsw2,
      LayoutKeyViewBinding keyView,
      AppCompatImageView textView8,
      AppCompatImageView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPsw1 = etPsw1;
    this.etPsw2 = etPsw2;
    this.keyView = keyView;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  /**
   * With attachToRoot true, the hierarchy joins root; a non-null root also supplies the top view's
   * layout parameters.
   */
  @NonNull
  public static DialogChangePswBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DialogChangePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChangePswBinding>inflateInternal(inflater, R.layout.dialog_change_psw, root, attachToRoot, component);
  }

  /**
   * Inflated without a parent, so the layout_ attributes on the top view yield no layout
   * parameters.
   */
  @NonNull
  public static DialogChangePswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChangePswBinding>inflateInternal(inflater, R.layout.dialog_change_psw, null, false, component);
  }

  /**
   * Expects a view inflated from dialog_change_psw; the layout id chooses the binding class, and
   * then the result is cast.
   */
  public static DialogChangePswBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangePswBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChangePswBinding)bind(component, view, R.layout.dialog_change_psw);
  }
}
