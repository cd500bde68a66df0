/*
 * Gives typed access to the fragment_select_card layout, which holds a RecyclerView and a
 * SmartRefreshLayout and declares no bindable variables. Instances come either from the inflate
 * overloads, which inflate the layout resource, or from bind, which wraps a view already inflated
 * from it. The overloads that take no component pass DataBindingUtil's default component to the
 * ones that do.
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

/**
 * Being abstract, instances come only from inflateInternal or bind, which return the concrete
 * binding built for this layout.
 */
public abstract class FragmentSelectCardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerListBase;

  @NonNull
  public final SmartRefreshLayout refreshLayoutBase;

  /**
   * Both views are stored in final fields and stay fixed for the binding's life; the local field
   * count sizes the observer slots in ViewDataBinding.
   */
  protected FragmentSelectCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerListBase,
      SmartRefreshLayout refreshLayoutBase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerListBase = recyclerListBase;
    this.refreshLayoutBase = refreshLayoutBase;
  }

  @NonNull
  public static FragmentSelectCardBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root; otherwise
    // root only supplies layout parameters, or is ignored when null.
    return ViewDataBinding.<FragmentSelectCardBinding>inflateInternal(inflater, R.layout.fragment_select_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the root view to a hierarchy.
    return ViewDataBinding.<FragmentSelectCardBinding>inflateInternal(inflater, R.layout.fragment_select_card, null, false, component);
  }

  public static FragmentSelectCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from fragment_select_card; the layout id
    // picks the binding type.
    return (FragmentSelectCardBinding)bind(component, view, R.layout.fragment_select_card);
  }
}
