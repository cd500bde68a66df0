/*
 * Declares the data-binding type for the view_stub_card_pay layout: one image view, four text
 * views and a bindable OrderPayViewModel. The model is read through getVm. setVm is left abstract,
 * so the implementing class must store the model, mark the binding dirty and schedule a rebind.
 * Inflation and binding go through ViewDataBinding with this layout id. They use DataBindingUtil's
 * default component unless a deprecated overload supplies one.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;
import gotone.eagle.pos.ui.vm.OrderPayViewModel;

public abstract class ViewStubCardPayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView tvCardP;

  @Bindable
  protected OrderPayViewModel mVm;

  protected ViewStubCardPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView2, TextView textView12, TextView textView23, TextView textView38,
      TextView tvCardP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.textView12 = textView12;
    this.textView23 = textView23;
    this.textView38 = textView38;
    this.tvCardP = tvCardP;
  }

  /**
   * An implementation must both store vm and trigger a rebind. Storing alone would leave the text
   * views showing the old values.
   */
  public abstract void setVm(@Nullable OrderPayViewModel vm);

  @Nullable
  public OrderPayViewModel getVm() {
    // Returns null when no model has been set.
    return mVm;
  }

  @NonNull
  public static ViewStubCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStubCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates this layout and returns its binding. The root argument may be null only
    // when attachToRoot is false.
    return ViewDataBinding.<ViewStubCardPayBinding>inflateInternal(inflater, R.layout.view_stub_card_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStubCardPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStubCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<ViewStubCardPayBinding>inflateInternal(inflater, R.layout.view_stub_card_pay, null, false, component);
  }

  @NonNull
  public static ViewStubCardPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStubCardPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast types the general ViewDataBinding returned for this layout id.
    return (ViewStubCardPayBinding)bind(component, view, R.layout.view_stub_card_pay);
  }
}
