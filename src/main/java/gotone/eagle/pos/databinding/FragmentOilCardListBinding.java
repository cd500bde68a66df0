/*
 * Gives typed access to the views of the fragment_oil_card_list layout: a title bar held as its
 * own nested binding, a RecyclerView and a SmartRefreshLayout. The static inflate overloads build
 * a new view tree from that layout, and the bind overloads wrap a tree that already exists. Every
 * path ends in ViewDataBinding, which picks the concrete subclass for the layout.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import gotone.eagle.pos.R;

public abstract class FragmentOilCardListBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final RecyclerView recyclerListBase;

  @NonNull
  public final SmartRefreshLayout refreshLayoutBase;

  /**
   * Stores views a subclass has already located. _localFieldCount is the number of observed
   * objects the base class must track for change callbacks.
   */
  protected FragmentOilCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding includeTitle,
      RecyclerView recyclerListBase,
      SmartRefreshLayout refreshLayoutBase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.recyclerListBase = recyclerListBase;
    this.refreshLayoutBase = refreshLayoutBase;
  }

  @NonNull
  public static FragmentOilCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, so binding adapters registered through
    // DataBindingUtil.setDefaultComponent also apply to this layout.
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
  public static FragmentOilCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_oil_card_list under the given parent and adds the result
    // to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentOilCardListBinding>inflateInternal(inflater, R.layout.fragment_oil_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOilCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOilCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not resolved against a container, and the
    // tree comes back unattached.
    return ViewDataBinding.<FragmentOilCardListBinding>inflateInternal(inflater, R.layout.fragment_oil_card_list, null, false, component);
  }

  public static FragmentOilCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOilCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_oil_card_list. The cast narrows the general
    // result to this layout's type.
    return (FragmentOilCardListBinding)bind(component, view, R.layout.fragment_oil_card_list);
  }
}
