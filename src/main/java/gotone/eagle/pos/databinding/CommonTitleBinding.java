/*
 * Typed access to the two views of the common_title layout, an image view and a title text.
 * ActivityNetCheckBinding and ActivityOpenCardBinding each hold an instance of it for their
 * included title. inflate creates the hierarchy from R.layout.common_title and bind wraps an
 * existing one; overloads without a component use DataBindingUtil's default.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;

public abstract class CommonTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView commonBack;

  @NonNull
  public final TextView commonTitle;

  /**
   * Receives the views found during inflation; the leading three arguments pass through to
   * ViewDataBinding.
   */
  protected CommonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView commonBack,
      TextView commonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonBack = commonBack;
    this.commonTitle = commonTitle;
  }

  /**
   * Setting attachToRoot to true adds the result to root; a non-null root also gives layout
   * parameters to the top view.
   */
  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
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
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonTitleBinding>inflateInternal(inflater, R.layout.common_title, root, attachToRoot, component);
  }

  /**
   * There is no parent, so the top view's layout_ attributes produce no layout parameters.
   */
  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonTitleBinding>inflateInternal(inflater, R.layout.common_title, null, false, component);
  }

  /**
   * Takes a view inflated from common_title; the layout id selects the binding class before the
   * cast.
   */
  public static CommonTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonTitleBinding)bind(component, view, R.layout.common_title);
  }
}
