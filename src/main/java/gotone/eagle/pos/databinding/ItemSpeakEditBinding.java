/*
 * Gives typed access to the single tvName text view of the item_speak_edit layout, and provides
 * static factories that inflate the layout or bind to a view already inflated from it. No bindable
 * variable is declared, so text is written through tvName directly. Short overloads add
 * DataBindingUtil's default component and call the deprecated forms, which pass the layout id to
 * the base class.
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

public abstract class ItemSpeakEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * The field count goes unchanged to the base class; tvName must be the view found in this
   * layout.
   */
  protected ItemSpeakEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSpeakEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpeakEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpeakEditBinding>inflateInternal(inflater, R.layout.item_speak_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpeakEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpeakEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSpeakEditBinding>inflateInternal(inflater, R.layout.item_speak_edit, null, false, component);
  }

  @NonNull
  public static ItemSpeakEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpeakEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_speak_edit yields this binding type, so the cast depends on
    // that.
    return (ItemSpeakEditBinding)bind(component, view, R.layout.item_speak_edit);
  }
}
