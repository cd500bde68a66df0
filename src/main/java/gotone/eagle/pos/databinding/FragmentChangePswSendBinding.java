/*
 * Typed binding for fragment_change_psw_send that exposes the included common title binding and
 * one text view, both handed in by the subclass constructor. It holds no variables. The inflate
 * and bind overloads all end in inflateInternal or bind with this layout id, and
 * DataBindingUtil.getDefaultComponent() stands in when no component is given.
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

public abstract class FragmentChangePswSendBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding include;

  @NonNull
  public final TextView successSure;

  protected FragmentChangePswSendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBinding include, TextView successSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.successSure = successSure;
  }

  @NonNull
  public static FragmentChangePswSendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root joins parent; with false, parent only shapes the layout
    // parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangePswSendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePswSendBinding>inflateInternal(inflater, R.layout.fragment_change_psw_send, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentChangePswSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangePswSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached form: no parent is used, so the caller adds the returned root view.
    return ViewDataBinding.<FragmentChangePswSendBinding>inflateInternal(inflater, R.layout.fragment_change_psw_send, null, false, component);
  }

  public static FragmentChangePswSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePswSendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind result and fits only views from fragment_change_psw_send.
    return (FragmentChangePswSendBinding)bind(component, view, R.layout.fragment_change_psw_send);
  }
}
