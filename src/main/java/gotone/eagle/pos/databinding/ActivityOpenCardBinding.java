/*
 * Typed access to the views of the activity_open_card layout: a FrameLayout, an included title and
 * a StepView. The constructor sets each field once. inflate builds a hierarchy from
 * R.layout.activity_open_card and bind wraps an existing one, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;
import gotone.eagle.pos.view.widget.StepView;

public abstract class ActivityOpenCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameOpenCardRoot;

  /**
   * Nested CommonTitleBinding for the included common_title layout, through which its views are
   * reached.
   */
  @NonNull
  public final CommonTitleBinding include;

  @NonNull
  public final StepView stepView;

  /**
   * Stores views located during inflation; the first three parameters are handed to
   * ViewDataBinding unchanged.
   */
  protected ActivityOpenCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameOpenCardRoot,
      CommonTitleBinding include,
      StepView stepView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameOpenCardRoot = frameOpenCardRoot;
    this.include = include;
    this.stepView = stepView;
  }

  /**
   * When attachToRoot is true, the hierarchy is added to root; a non-null root also yields layout
   * parameters for the top view.
   */
  @NonNull
  public static ActivityOpenCardBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityOpenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenCardBinding>inflateInternal(inflater, R.layout.activity_open_card, root, attachToRoot, component);
  }

  /**
   * Inflated without a parent, so the top view's layout_ attributes produce no layout parameters.
   */
  @NonNull
  public static ActivityOpenCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenCardBinding>inflateInternal(inflater, R.layout.activity_open_card, null, false, component);
  }

  /**
   * Takes a view already inflated from activity_open_card; the layout id chooses the binding
   * class, and then the result is cast.
   */
  public static ActivityOpenCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOpenCardBinding)bind(component, view, R.layout.activity_open_card);
  }
}
