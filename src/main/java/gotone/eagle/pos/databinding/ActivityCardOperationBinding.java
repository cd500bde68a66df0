/*
 * Typed view holder for the activity_card_operation layout, exposing the included common title
 * binding and the root FrameLayout for card operations. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.activity_card_operation. A concrete subclass supplies the views
 * through the protected constructor.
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

public abstract class ActivityCardOperationBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding include;

  @NonNull
  public final FrameLayout layoutRootCardOperation;

  /**
   * The subclass passes 1 as _localFieldCount because it observes exactly one field, the include.
   */
  protected ActivityCardOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding include, FrameLayout layoutRootCardOperation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.layoutRootCardOperation = layoutRootCardOperation;
  }

  @NonNull
  public static ActivityCardOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in DataBindingUtil's default component and forwards to the deprecated
    // four-argument variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardOperationBinding>inflateInternal(inflater, R.layout.activity_card_operation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<ActivityCardOperationBinding>inflateInternal(inflater, R.layout.activity_card_operation, null, false, component);
  }

  public static ActivityCardOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast holds only when the view was inflated from
    // activity_card_operation.
    return (ActivityCardOperationBinding)bind(component, view, R.layout.activity_card_operation);
  }
}
