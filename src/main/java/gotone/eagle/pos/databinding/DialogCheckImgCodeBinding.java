/*
 * Gives typed access to the views of the dialog_check_img_code layout: two text buttons, an image
 * view, a refresh text and a text input. Every inflate and bind overload ends in the data-binding
 * base class with this layout's resource id. The concrete binding that comes back fills the five
 * final view fields through the protected constructor. No variables are declared, so after
 * creation callers work on the view fields directly.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;

/**
 * Abstract because callers hold this type while the data-binding runtime supplies the subclass
 * that locates the views.
 */
public abstract class DialogCheckImgCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView commonDialogLeftGrey;

  @NonNull
  public final TextView commonDialogRightBlue;

  @NonNull
  public final AppCompatImageView imgCode;

  @NonNull
  public final TextView refreshCode;

  @NonNull
  public final EditText tvInputMoney;

  /**
   * _localFieldCount is the number of observable slots the subclass needs; it goes to the base
   * class unchanged, together with the root view.
   */
  protected DialogCheckImgCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commonDialogLeftGrey,
      TextView commonDialogRightBlue,
      AppCompatImageView imgCode,
      TextView refreshCode,
      EditText tvInputMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonDialogLeftGrey = commonDialogLeftGrey;
    this.commonDialogRightBlue = commonDialogRightBlue;
    this.imgCode = imgCode;
    this.refreshCode = refreshCode;
    this.tvInputMoney = tvInputMoney;
  }

  @NonNull
  public static DialogCheckImgCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which stays null unless the app has set one.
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
  public static DialogCheckImgCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCheckImgCodeBinding>inflateInternal(inflater, R.layout.dialog_check_img_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheckImgCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not applied until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckImgCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCheckImgCodeBinding>inflateInternal(inflater, R.layout.dialog_check_img_code, null, false, component);
  }

  public static DialogCheckImgCodeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCheckImgCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCheckImgCodeBinding)bind(component, view, R.layout.dialog_check_img_code);
  }
}
