/*
 * Exposes the views of the fragment_order_retund_detail layout as final fields, with static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or the inherited bind(Object, View, int), both called
 * with the same layout id, so the concrete subclass registered for that layout does the view
 * lookup. The include field holds a nested CommonTitleBinding rather than a view, so the title's
 * own views are reached through it.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gotone.eagle.pos.R;

public abstract class FragmentOrderRetundDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView clickSure;

  @NonNull
  public final EditText editText;

  @NonNull
  public final CommonTitleBinding include;

  @NonNull
  public final RecyclerView recyclerRefundPreview;

  @NonNull
  public final TextView tvStationName;

  /**
   * Each view argument is stored once and never reassigned. _localFieldCount tells the base class
   * how many observed fields the subclass tracks.
   */
  protected FragmentOrderRetundDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView clickSure, EditText editText, CommonTitleBinding include,
      RecyclerView recyclerRefundPreview, TextView tvStationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickSure = clickSure;
    this.editText = editText;
    this.include = include;
    this.recyclerRefundPreview = recyclerRefundPreview;
    this.tvStationName = tvStationName;
  }

  @NonNull
  public static FragmentOrderRetundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which stays null unless the app installs
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderRetundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderRetundDetailBinding>inflateInternal(inflater, R.layout.fragment_order_retund_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderRetundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderRetundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, and its layout_
    // attributes are not resolved against any container.
    return ViewDataBinding.<FragmentOrderRetundDetailBinding>inflateInternal(inflater, R.layout.fragment_order_retund_detail, null, false, component);
  }

  public static FragmentOrderRetundDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderRetundDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of this layout, because the layout id decides which
    // binding class is built.
    return (FragmentOrderRetundDetailBinding)bind(component, view, R.layout.fragment_order_retund_detail);
  }
}
