/*
 * Typed access to the views of the activity_net_check layout: an included title, a RelativeLayout,
 * a RecyclerView and two TextViews. The constructor sets each field once. inflate creates a new
 * hierarchy from R.layout.activity_net_check and bind wraps an existing one, both through
 * ViewDataBinding; the shorter overloads pass DataBindingUtil's default component.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gotone.eagle.pos.R;

public abstract class ActivityNetCheckBinding extends ViewDataBinding {
  /**
   * Nested binding for the included common_title layout; its commonBack and commonTitle views are
   * reached through it rather than as fields here.
   */
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStartCheck;

  /**
   * Keeps the views found during inflation; the leading three arguments pass straight to
   * ViewDataBinding.
   */
  protected ActivityNetCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding includeTitle,
      RelativeLayout rlStatus,
      RecyclerView rvResult,
      TextView tvResult,
      TextView tvStartCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.rlStatus = rlStatus;
    this.rvResult = rvResult;
    this.tvResult = tvResult;
    this.tvStartCheck = tvStartCheck;
  }

  /**
   * Setting attachToRoot to true adds the hierarchy to root; a non-null root also provides layout
   * parameters for the top view.
   */
  @NonNull
  public static ActivityNetCheckBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityNetCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNetCheckBinding>inflateInternal(inflater, R.layout.activity_net_check, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the top view's layout_ attributes are not turned into layout
   * parameters.
   */
  @NonNull
  public static ActivityNetCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNetCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNetCheckBinding>inflateInternal(inflater, R.layout.activity_net_check, null, false, component);
  }

  /**
   * Takes a view already inflated from activity_net_check; the layout id picks the binding class
   * before the cast.
   */
  public static ActivityNetCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNetCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNetCheckBinding)bind(component, view, R.layout.activity_net_check);
  }
}
