/*
 * Gives typed access to the views of the fragment_shift_detail layout: a back icon, title and
 * shift text views, a header list, a tab strip, a pager and a shift-or-print button. Callers get
 * an instance in one of two ways: the static inflate overloads build the layout, and bind wraps a
 * view that is already inflated. Each path ends in a ViewDataBinding helper given
 * R.layout.fragment_shift_detail, which returns the binding whose protected constructor stores the
 * views it found. The layout declares no variables, so this class holds only view references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import gotone.eagle.pos.R;

public abstract class FragmentShiftDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnShiftOrPrint;

  @NonNull
  public final AppCompatImageView clickBack;

  @NonNull
  public final RecyclerView recyclerContentHeader;

  @NonNull
  public final TabLayout rvHomeTab;

  @NonNull
  public final TextView tvShiftName;

  @NonNull
  public final TextView tvShiftUser;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpHomePager;

  /**
   * Stores each view by its position in the parameter list, not by its place in the layout. Five
   * of the nine parameters are TextViews, so a subclass that swaps two of them still compiles and
   * fills the wrong field.
   */
  protected FragmentShiftDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnShiftOrPrint,
      AppCompatImageView clickBack,
      RecyclerView recyclerContentHeader,
      TabLayout rvHomeTab,
      TextView tvShiftName,
      TextView tvShiftUser,
      TextView tvStartTime,
      TextView tvTitle,
      ViewPager vpHomePager) {
    // _localFieldCount is the number of observable fields the base class tracks; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShiftOrPrint = btnShiftOrPrint;
    this.clickBack = clickBack;
    this.recyclerContentHeader = recyclerContentHeader;
    this.rvHomeTab = rvHomeTab;
    this.tvShiftName = tvShiftName;
    this.tvShiftUser = tvShiftUser;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.vpHomePager = vpHomePager;
  }

  @NonNull
  public static FragmentShiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not supply one. With attachToRoot
    // false, root only supplies layout parameters and the view is not added to it.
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
  public static FragmentShiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShiftDetailBinding>inflateInternal(inflater, R.layout.fragment_shift_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShiftDetailBinding>inflateInternal(inflater, R.layout.fragment_shift_detail, null, false, component);
  }

  public static FragmentShiftDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_shift_detail, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShiftDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding is built for the view; the cast assumes the view came
    // from this layout.
    return (FragmentShiftDetailBinding)bind(component, view, R.layout.fragment_shift_detail);
  }
}
