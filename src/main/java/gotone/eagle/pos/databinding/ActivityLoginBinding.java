/*
 * Typed access to the views of the activity_login layout. Each public final field holds one view
 * with an id in that layout and is set once by the constructor, which a concrete subclass calls
 * after inflation. The inflate overloads build a new hierarchy from R.layout.activity_login, while
 * bind wraps one that already exists. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final TextView buttonSn;

  @NonNull
  public final TextView buttonUrl;

  @NonNull
  public final CheckBox checkTv;

  @NonNull
  public final TextView textView;

  /**
   * This is an EditText despite its name, as is textView7, and textView4 is an image view.
   */
  @NonNull
  public final EditText textView3;

  @NonNull
  public final AppCompatImageView textView4;

  @NonNull
  public final EditText textView7;

  @NonNull
  public final TextView tvVersion;

  /**
   * Stores views already found in the inflated hierarchy; the first three arguments go to
   * ViewDataBinding unchanged.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button,
      TextView buttonSn,
      TextView buttonUrl,
      CheckBox checkTv,
      TextView textView,
      EditText textView3,
      AppCompatImageView textView4,
      EditText textView7,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttonSn = buttonSn;
    this.buttonUrl = buttonUrl;
    this.checkTv = checkTv;
    this.textView = textView;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.tvVersion = tvVersion;
  }

  /**
   * With attachToRoot true, the new hierarchy is added to root; a non-null root also supplies
   * layout parameters for the top view.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the top view's layout_ attributes produce no
   * layout parameters.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Expects a view inflated from activity_login; the layout id selects the binding class, and the
   * result is cast to this type.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
