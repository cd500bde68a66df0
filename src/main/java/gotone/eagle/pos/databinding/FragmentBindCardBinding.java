/*
 * Base class of the data binding for fragment_bind_card. It exposes the phone-number EditText, the
 * included key pad binding, a RecyclerView and two text views, and holds the bindable view model
 * field mVm. Callers inflate or bind through the static factories, which route through
 * ViewDataBinding with the default component, then call setVm. The subclass implements setVm to
 * mark the binding dirty and schedule a rebind that pushes model values into the views.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gotone.eagle.pos.R;
import gotone.eagle.pos.ui.vm.OpenCardViewModel;

public abstract class FragmentBindCardBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  /**
   * The included key pad layout is wrapped in its own binding rather than exposed as a bare view.
   */
  @NonNull
  public final LayoutKeyViewBinding keyView;

  @NonNull
  public final RecyclerView recyclerVipList;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  @Bindable
  protected OpenCardViewModel mVm;

  /**
   * The subclass passes a _localFieldCount of 1, one slot for the model's phone-input LiveData.
   */
  protected FragmentBindCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, LayoutKeyViewBinding keyView, RecyclerView recyclerVipList,
      TextView textView52, TextView textView53) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.keyView = keyView;
    this.recyclerVipList = recyclerVipList;
    this.textView52 = textView52;
    this.textView53 = textView53;
  }

  /**
   * An implementation must store the model in mVm and request a rebind, otherwise the views keep
   * the old model's values.
   */
  public abstract void setVm(@Nullable OpenCardViewModel vm);

  /**
   * Null until setVm is called, and null again after setVm(null).
   */
  @Nullable
  public OpenCardViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed to the inflater unchanged.
    return ViewDataBinding.<FragmentBindCardBinding>inflateInternal(inflater, R.layout.fragment_bind_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no container layout params.
    return ViewDataBinding.<FragmentBindCardBinding>inflateInternal(inflater, R.layout.fragment_bind_card, null, false, component);
  }

  public static FragmentBindCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_bind_card, because the runtime picks the
    // binding class by that layout id.
    return (FragmentBindCardBinding)bind(component, view, R.layout.fragment_bind_card);
  }
}
