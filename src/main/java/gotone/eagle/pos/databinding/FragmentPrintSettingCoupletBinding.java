/*
 * Declares the view fields of the couplet print-setting layout: an included title binding and a
 * RecyclerView. It also gives static inflate and bind entry points that build the binding from
 * fragment_print_setting_couplet. Every overload ends in one of two base-class calls,
 * inflateInternal or bind, with that layout id.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gotone.eagle.pos.R;

public abstract class FragmentPrintSettingCoupletBinding extends ViewDataBinding {

  @NonNull
  public final CommonTitleBinding include;

  @NonNull
  public final RecyclerView recyclerLinear;

  /**
   * _localFieldCount is the number of observable slots; the concrete binding passes 1, for the
   * included title.
   */
  protected FragmentPrintSettingCoupletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBinding include, RecyclerView recyclerLinear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.recyclerLinear = recyclerLinear;
  }

  @NonNull
  public static FragmentPrintSettingCoupletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default DataBindingComponent and delegates to the component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrintSettingCoupletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout parameters; the view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentPrintSettingCoupletBinding>inflateInternal(inflater, R.layout.fragment_print_setting_couplet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrintSettingCoupletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrintSettingCoupletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrintSettingCoupletBinding>inflateInternal(inflater, R.layout.fragment_print_setting_couplet, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated instead of inflating a new one.
   */
  public static FragmentPrintSettingCoupletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrintSettingCoupletBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id, which makes the base class return this layout's binding
    // type.
    return (FragmentPrintSettingCoupletBinding)bind(component, view, R.layout.fragment_print_setting_couplet);
  }
}
