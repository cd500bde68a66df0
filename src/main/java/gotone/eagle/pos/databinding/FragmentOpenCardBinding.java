/*
 * Exposes the views of the fragment_open_card layout along with two bindable variables, a view
 * model and the OpenCardLoginFragment. Those views are a phone field, a code field with a button
 * and a container, a nested key-view binding and a next text view. Callers get an instance through
 * inflate or bind, then pass in the variables with setVm and setFf so the layout's expressions can
 * read them. The setters are abstract, so the concrete subclass chosen for the layout decides how
 * new values reach the views.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;
import gotone.eagle.pos.ui.card.open.OpenCardLoginFragment;
import gotone.eagle.pos.ui.vm.OpenCardViewModel;

public abstract class FragmentOpenCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCode;

  @NonNull
  public final AppCompatEditText editCode;

  @NonNull
  public final AppCompatEditText editPhone;

  @NonNull
  public final LayoutKeyViewBinding keyView;

  @NonNull
  public final RelativeLayout layoutCode;

  @NonNull
  public final TextView tvNext;

  @Bindable
  protected OpenCardViewModel mVm;

  /**
   * Holds the fragment, exposed to the layout as ff so its expressions can call the fragment's
   * methods. It stays null until setFf is called.
   */
  @Bindable
  protected OpenCardLoginFragment mFf;

  /**
   * Assigns views the subclass has already found. The argument order must match the caller,
   * because several arguments share a type and a swap would still compile.
   */
  protected FragmentOpenCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCode,
      AppCompatEditText editCode,
      AppCompatEditText editPhone,
      LayoutKeyViewBinding keyView,
      RelativeLayout layoutCode,
      TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCode = btnCode;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.keyView = keyView;
    this.layoutCode = layoutCode;
    this.tvNext = tvNext;
  }

  /**
   * Left abstract: the subclass picked at inflate time decides how a new view model is stored and
   * applied. Passing null is allowed.
   */
  public abstract void setVm(@Nullable OpenCardViewModel vm);

  @Nullable
  public OpenCardViewModel getVm() {
    // Returns the field directly, so the result is null before any setVm call.
    return mVm;
  }

  /**
   * Same contract as setVm, applied to the fragment variable.
   */
  public abstract void setFf(@Nullable OpenCardLoginFragment ff);

  @Nullable
  public OpenCardLoginFragment getFf() {
    return mFf;
  }

  @NonNull
  public static FragmentOpenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so binding adapters registered app-wide apply here
    // too.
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
  public static FragmentOpenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOpenCardBinding>inflateInternal(inflater, R.layout.fragment_open_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpenCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and the root's layout_ attributes are not
    // applied.
    return ViewDataBinding.<FragmentOpenCardBinding>inflateInternal(inflater, R.layout.fragment_open_card, null, false, component);
  }

  public static FragmentOpenCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_open_card. The cast narrows the general result
    // to this layout's type.
    return (FragmentOpenCardBinding)bind(component, view, R.layout.fragment_open_card);
  }
}
