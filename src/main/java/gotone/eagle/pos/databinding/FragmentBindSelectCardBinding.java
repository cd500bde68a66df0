/*
 * Typed binding for fragment_bind_select_card that carries one bindable MemberBean. setData is
 * left abstract, so the subclass decides how a new member marks the views for refresh, while
 * getData only reads the stored field. The inflate and bind overloads funnel through
 * inflateInternal or bind with this layout id, and the default component is filled in when none is
 * given.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;
import gotone.eagle.pos.database.MemberBean;

public abstract class FragmentBindSelectCardBinding extends ViewDataBinding {
  /**
   * Current member shown by the layout. It is protected so that the implementing class can write
   * it in setData, and it may be null.
   */
  @Bindable
  protected MemberBean mData;

  protected FragmentBindSelectCardBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementing class stores the bean in mData, sets its dirty bit and requests a rebind, so
   * the text views update on the next binding pass.
   */
  public abstract void setData(@Nullable MemberBean data);

  @Nullable
  public MemberBean getData() {
    // Returns the last value passed to setData, or null before any call.
    return mData;
  }

  @NonNull
  public static FragmentBindSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent; false only borrows the parent's layout
    // parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentBindSelectCardBinding>inflateInternal(inflater, R.layout.fragment_bind_select_card, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentBindSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent, so the caller is responsible for attaching the root view.
    return ViewDataBinding.<FragmentBindSelectCardBinding>inflateInternal(inflater, R.layout.fragment_bind_select_card, null, false, component);
  }

  public static FragmentBindSelectCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindSelectCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBindSelectCardBinding)bind(component, view, R.layout.fragment_bind_select_card);
  }
}
