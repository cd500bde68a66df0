/*
 * Gives typed access to the fragment_select_card_user_info layout, plus a bindable
 * OpenSupplyUserInfoFragment variable. The views are three edit texts, among them a plate field,
 * two linear rows and a plate container, image views, three text views and an included
 * LayoutKeyViewBinding. setFf is abstract, and getFf returns the value held in mFf. Instances come
 * from the inflate overloads, which inflate the layout, or from bind on an existing view.
 * Overloads without a component pass DataBindingUtil's default component.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;
import gotone.eagle.pos.ui.card.open.OpenSupplyUserInfoFragment;

public abstract class FragmentSelectCardUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final EditText etPlate;

  @NonNull
  public final AppCompatImageView imgChange;

  /**
   * Binding for the included key view layout, held like the views so that its own fields can be
   * reached through it.
   */
  @NonNull
  public final LayoutKeyViewBinding keyView;

  @NonNull
  public final LinearLayout layoutPlate;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final AppCompatImageView textView8;

  @NonNull
  public final AppCompatImageView textView9;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCardTempName;

  @NonNull
  public final TextView tvNext;

  @Bindable
  protected OpenSupplyUserInfoFragment mFf;

  /**
   * Thirteen view and include references are passed in and stored in final fields, so they stay
   * fixed for the binding's life.
   */
  protected FragmentSelectCardUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et1,
      EditText et2,
      EditText etPlate,
      AppCompatImageView imgChange,
      LayoutKeyViewBinding keyView,
      LinearLayout layoutPlate,
      LinearLayout ll1,
      LinearLayout ll2,
      AppCompatImageView textView8,
      AppCompatImageView textView9,
      TextView tv1,
      TextView tvCardTempName,
      TextView tvNext) {
    // The local field count sizes the observer slots kept by ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.et1 = et1;
    this.et2 = et2;
    this.etPlate = etPlate;
    this.imgChange = imgChange;
    this.keyView = keyView;
    this.layoutPlate = layoutPlate;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tv1 = tv1;
    this.tvCardTempName = tvCardTempName;
    this.tvNext = tvNext;
  }

  /**
   * The concrete binding decides how the new fragment reaches the views; callers only pass the
   * value.
   */
  public abstract void setFf(@Nullable OpenSupplyUserInfoFragment ff);

  @Nullable
  public OpenSupplyUserInfoFragment getFf() {
    return mFf;
  }

  @NonNull
  public static FragmentSelectCardUserInfoBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentSelectCardUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater: with a null root, the attach flag has no effect.
    return ViewDataBinding.<FragmentSelectCardUserInfoBinding>inflateInternal(inflater, R.layout.fragment_select_card_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectCardUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCardUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached view tree that the caller adds to a parent.
    return ViewDataBinding.<FragmentSelectCardUserInfoBinding>inflateInternal(inflater, R.layout.fragment_select_card_user_info, null, false, component);
  }

  public static FragmentSelectCardUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectCardUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from fragment_select_card_user_info; the layout id
    // picks the binding type.
    return (FragmentSelectCardUserInfoBinding)bind(component, view, R.layout.fragment_select_card_user_info);
  }
}
