/*
 * Holds the title and the two button text views of the fragment_success_open_card layout. The
 * static inflate and bind entry points default the binding component and pass
 * R.layout.fragment_success_open_card to the ViewDataBinding helpers. Those helpers return the
 * binding whose constructor keeps the three TextView references.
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

public abstract class FragmentSuccessOpenCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView successBtn1;

  @NonNull
  public final TextView successBtn2;

  @NonNull
  public final TextView tvTitle;

  /**
   * All three parameters are TextViews, so only their order ties each view to its field. The
   * concrete subclass passes slots 2, 3 and 1 to keep successBtn1, successBtn2 and tvTitle right.
   */
  protected FragmentSuccessOpenCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView successBtn1,
      TextView successBtn2,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.successBtn1 = successBtn1;
    this.successBtn2 = successBtn2;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentSuccessOpenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component; root and attachToRoot are passed through unchanged.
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
  public static FragmentSuccessOpenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through inflateInternal with this layout's id, so the result comes back typed as
    // this binding rather than as a plain view.
    return ViewDataBinding.<FragmentSuccessOpenCardBinding>inflateInternal(inflater, R.layout.fragment_success_open_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSuccessOpenCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates unattached, with a null parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuccessOpenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSuccessOpenCardBinding>inflateInternal(inflater, R.layout.fragment_success_open_card, null, false, component);
  }

  public static FragmentSuccessOpenCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuccessOpenCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this view and layout id is of this type.
    return (FragmentSuccessOpenCardBinding)bind(component, view, R.layout.fragment_success_open_card);
  }
}
