/*
 * Provides the typed handle for the fragment_tab_order layout, holding its search row, TabLayout
 * and ViewPager as public final fields. The layout declares no binding variables. The static
 * inflate and bind factories build an instance from a LayoutInflater or from a view already
 * inflated from this layout.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import gotone.eagle.pos.R;

public abstract class FragmentTabOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clickSearch;

  @NonNull
  public final TabLayout rvOrderTab;

  @NonNull
  public final ViewPager vpOrderPager;

  /**
   * Receives views already located by the caller and stores them unchanged.
   */
  protected FragmentTabOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clickSearch, TabLayout rvOrderTab, ViewPager vpOrderPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickSearch = clickSearch;
    this.rvOrderTab = rvOrderTab;
    this.vpOrderPager = vpOrderPager;
  }

  /**
   * Inflates into parent with the default component; when attachToParent is false, the parent only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentTabOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabOrderBinding>inflateInternal(inflater, R.layout.fragment_tab_order, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent: the root is not attached and gets no container layout parameters.
   */
  @NonNull
  public static FragmentTabOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabOrderBinding>inflateInternal(inflater, R.layout.fragment_tab_order, null, false, component);
  }

  public static FragmentTabOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; the cast assumes the view was inflated
   * from fragment_tab_order.
   */
  @Deprecated
  public static FragmentTabOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTabOrderBinding)bind(component, view, R.layout.fragment_tab_order);
  }
}
