/*
 * Typed view holder for the activity_login_gun_filter layout, exposing a button, a check
 * ConstraintLayout, a selection image, the common title include, a RecyclerView and two TextViews.
 * Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_login_gun_filter. A concrete subclass passes all the views to the protected
 * constructor in the order it declares them.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gotone.eagle.pos.R;

public abstract class ActivityLoginGunFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout checkLayout;

  @NonNull
  public final AppCompatImageView imgSelect;

  @NonNull
  public final CommonTitleBinding include;

  @NonNull
  public final RecyclerView ll122;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView24;

  /**
   * Constructor parameters follow field declaration order, not layout order, so callers must match
   * the position of each argument to the right view type.
   */
  protected ActivityLoginGunFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, ConstraintLayout checkLayout,
      AppCompatImageView imgSelect, CommonTitleBinding include, RecyclerView ll122,
      TextView textView11, TextView textView24) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.checkLayout = checkLayout;
    this.imgSelect = imgSelect;
    this.include = include;
    this.ll122 = ll122;
    this.textView11 = textView11;
    this.textView24 = textView24;
  }

  @NonNull
  public static ActivityLoginGunFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in DataBindingUtil's default component and defers to the four-argument
    // variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginGunFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginGunFilterBinding>inflateInternal(inflater, R.layout.activity_login_gun_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginGunFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginGunFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not yet attached
    // anywhere.
    return ViewDataBinding.<ActivityLoginGunFilterBinding>inflateInternal(inflater, R.layout.activity_login_gun_filter, null, false, component);
  }

  public static ActivityLoginGunFilterBinding bind(@NonNull View view) {
    // Uses the default component and forwards to the deprecated two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginGunFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_login_gun_filter; the base bind
    // resolves the concrete class from the layout id.
    return (ActivityLoginGunFilterBinding)bind(component, view, R.layout.activity_login_gun_filter);
  }
}
