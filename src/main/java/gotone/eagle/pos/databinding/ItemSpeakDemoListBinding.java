/*
 * Gives typed access to four views of the item_speak_demo_list layout: an image view named
 * switchPay and three text views. It declares no bindable variables, so content must be set on
 * these view fields directly after the binding is created through one of the static factories.
 * Overloads without a component argument use DataBindingUtil's default component and delegate to
 * deprecated variants, which pass the layout id to ViewDataBinding.inflateInternal or bind.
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

public abstract class ItemSpeakDemoListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView switchPay;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRight;

  /**
   * Parameter order is switchPay, tvContent, tvName, tvRight; the three text views share a type,
   * so mixing them up would compile but wire the fields to the wrong views.
   */
  protected ItemSpeakDemoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView switchPay, TextView tvContent, TextView tvName, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchPay = switchPay;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvRight = tvRight;
  }

  @NonNull
  public static ItemSpeakDemoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpeakDemoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpeakDemoListBinding>inflateInternal(inflater, R.layout.item_speak_demo_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpeakDemoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpeakDemoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the row is inflated standalone, without parent layout
    // parameters.
    return ViewDataBinding.<ItemSpeakDemoListBinding>inflateInternal(inflater, R.layout.item_speak_demo_list, null, false, component);
  }

  @NonNull
  public static ItemSpeakDemoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpeakDemoListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSpeakDemoListBinding)bind(component, view, R.layout.item_speak_demo_list);
  }
}
