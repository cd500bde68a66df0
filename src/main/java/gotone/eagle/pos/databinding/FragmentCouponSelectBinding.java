/*
 * Exposes the fragment_coupon_select layout: a nested title binding, a TabLayout and a ViewPager.
 * Tabs and pager are only referenced here. Linking them, for example with
 * TabLayout.setupWithViewPager, and supplying the pager's adapter are left to the caller. Static
 * inflate and bind methods return this type for the layout id.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import gotone.eagle.pos.R;

public abstract class FragmentCouponSelectBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding include;

  /**
   * Typed as the Material TabLayout, so its tab API is available without casting.
   */
  @NonNull
  public final TabLayout rvOrderTab;

  @NonNull
  public final ViewPager vpOrderPager;

  /**
   * The nested title binding arrives already built; this constructor only stores it along with the
   * two views.
   */
  protected FragmentCouponSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding include,
      TabLayout rvOrderTab,
      ViewPager vpOrderPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvOrderTab = rvOrderTab;
    this.vpOrderPager = vpOrderPager;
  }

  @NonNull
  public static FragmentCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one, and honours
    // attachToRoot for the given parent.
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
  public static FragmentCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponSelectBinding>inflateInternal(inflater, R.layout.fragment_coupon_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponSelectBinding>inflateInternal(inflater, R.layout.fragment_coupon_select, null, false, component);
  }

  public static FragmentCouponSelectBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_coupon_select.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCouponSelectBinding)bind(component, view, R.layout.fragment_coupon_select);
  }
}
