/*
 * Exposes the views of the fragment_select_card_recharge layout — an included title, a print text
 * view, a list and a SmartRefreshLayout — plus one bindable MemberBean variable named memeber.
 * setMemeber is abstract here, and getMemeber returns what was last set. Instances come from the
 * inflate overloads or from bind on an existing view. The default component is used when none is
 * passed.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import gotone.eagle.pos.R;
import gotone.eagle.pos.database.MemberBean;

public abstract class FragmentSelectCardRechargeBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding include;

  @NonNull
  public final TextView printVip;

  @NonNull
  public final RecyclerView recyclerListBase;

  @NonNull
  public final SmartRefreshLayout refreshLayoutBase;

  @Bindable
  protected MemberBean mMemeber;

  /**
   * The local field count is passed to ViewDataBinding to size its observer slots; the view
   * arguments go into final fields.
   */
  protected FragmentSelectCardRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding include,
      TextView printVip,
      RecyclerView recyclerListBase,
      SmartRefreshLayout refreshLayoutBase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.printVip = printVip;
    this.recyclerListBase = recyclerListBase;
    this.refreshLayoutBase = refreshLayoutBase;
  }

  /**
   * Implementations record the bean, notify the memeber property and request a rebind rather than
   * writing views directly.
   */
  public abstract void setMemeber(@Nullable MemberBean memeber);

  @Nullable
  public MemberBean getMemeber() {
    return mMemeber;
  }

  @NonNull
  public static FragmentSelectCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentSelectCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses LayoutInflater's rules: nothing is attached when root is null.
    return ViewDataBinding.<FragmentSelectCardRechargeBinding>inflateInternal(inflater, R.layout.fragment_select_card_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectCardRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, leaving the caller to place the root view.
    return ViewDataBinding.<FragmentSelectCardRechargeBinding>inflateInternal(inflater, R.layout.fragment_select_card_recharge, null, false, component);
  }

  public static FragmentSelectCardRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectCardRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built for the view.
    return (FragmentSelectCardRechargeBinding)bind(component, view, R.layout.fragment_select_card_recharge);
  }
}
