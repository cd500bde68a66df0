/*
 * Provides the typed handle for the fragment_tab_home layout, exposing each view that has an id as
 * a public final field. These include a refresh layout, a scroll view, two RecyclerViews, and a
 * set of TextViews such as the money and order totals. The layout declares no binding variables,
 * so there are no setters or getters. The static inflate and bind factories create an instance
 * from a LayoutInflater or from an inflated view, and return the subclass the data binding library
 * builds for this layout.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import gotone.eagle.pos.R;

public abstract class FragmentTabHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView imgMqtt;

  @NonNull
  public final NestedScrollView layoutNet;

  @NonNull
  public final RecyclerView recyclerHome;

  @NonNull
  public final RecyclerView recyclerListBase;

  /**
   * Root of the layout; the implementing class takes it from slot 0 of its bindings array.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayoutBase;

  @NonNull
  public final ConstraintLayout roundConstraintLayout;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalOrder;

  /**
   * Receives views already located by the caller and stores them unchanged; this layout watches no
   * observables, and the implementing class passes 0 for _localFieldCount.
   */
  protected FragmentTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView imgMqtt, NestedScrollView layoutNet, RecyclerView recyclerHome,
      RecyclerView recyclerListBase, SmartRefreshLayout refreshLayoutBase,
      ConstraintLayout roundConstraintLayout, TextView textView13, TextView textView15,
      TextView textView16, TextView textView17, TextView textView18, TextView textView19,
      TextView textView20, TextView textView21, TextView textView22, TextView tvTotalMoney,
      TextView tvTotalOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMqtt = imgMqtt;
    this.layoutNet = layoutNet;
    this.recyclerHome = recyclerHome;
    this.recyclerListBase = recyclerListBase;
    this.refreshLayoutBase = refreshLayoutBase;
    this.roundConstraintLayout = roundConstraintLayout;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalOrder = tvTotalOrder;
  }

  /**
   * Inflates into parent with the default component; when attachToParent is false, the parent only
   * lends layout parameters.
   */
  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component; the other inflate methods
   * delegate to it or to its parentless counterpart.
   */
  @NonNull
  @Deprecated
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabHomeBinding>inflateInternal(inflater, R.layout.fragment_tab_home, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent: the root is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabHomeBinding>inflateInternal(inflater, R.layout.fragment_tab_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_tab_home; the cast in the overload below assumes
   * it came from that layout.
   */
  public static FragmentTabHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTabHomeBinding)bind(component, view, R.layout.fragment_tab_home);
  }
}
