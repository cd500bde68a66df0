/*
 * Gives typed access to the views of the fragment_order_list layout: four LinearLayouts, four
 * TextViews, and a RecyclerView with a SmartRefreshLayout. Instances come from the static inflate
 * overloads, which inflate the layout, or from bind, which wraps a tree already inflated. Both
 * paths go through ViewDataBinding. The class declares no bindable variables, so callers use it
 * only to reach views, not to push data into them.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import gotone.eagle.pos.R;

public abstract class FragmentOrderListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clickFilterDate;

  @NonNull
  public final LinearLayout clickFilterGun;

  @NonNull
  public final LinearLayout clickOrderState;

  @NonNull
  public final LinearLayout clickOrderWhere;

  @NonNull
  public final RecyclerView recyclerListBase;

  @NonNull
  public final SmartRefreshLayout refreshLayoutBase;

  @NonNull
  public final TextView tvFilterNzl;

  @NonNull
  public final TextView tvSelectTab1;

  @NonNull
  public final TextView tvSelectTab2;

  @NonNull
  public final TextView tvSelectTab3;

  /**
   * Assigns views already found by a subclass and does not query the tree itself. The argument
   * order must match the caller, because several arguments share a type and a swap would still
   * compile.
   */
  protected FragmentOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clickFilterDate,
      LinearLayout clickFilterGun,
      LinearLayout clickOrderState,
      LinearLayout clickOrderWhere,
      RecyclerView recyclerListBase,
      SmartRefreshLayout refreshLayoutBase,
      TextView tvFilterNzl,
      TextView tvSelectTab1,
      TextView tvSelectTab2,
      TextView tvSelectTab3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickFilterDate = clickFilterDate;
    this.clickFilterGun = clickFilterGun;
    this.clickOrderState = clickOrderState;
    this.clickOrderWhere = clickOrderWhere;
    this.recyclerListBase = recyclerListBase;
    this.refreshLayoutBase = refreshLayoutBase;
    this.tvFilterNzl = tvFilterNzl;
    this.tvSelectTab1 = tvSelectTab1;
    this.tvSelectTab2 = tvSelectTab2;
    this.tvSelectTab3 = tvSelectTab3;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, so binding adapters registered app-wide
    // apply to this layout too.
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
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout params for the root. This is the
    // form Fragment.onCreateView expects, since the fragment manager attaches the view itself.
    return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are dropped and the result is
    // detached.
    return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, null, false, component);
  }

  public static FragmentOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_order_list. The cast narrows the general result
    // to this layout's type.
    return (FragmentOrderListBinding)bind(component, view, R.layout.fragment_order_list);
  }
}
