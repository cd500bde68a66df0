/*
 * Declares the view handles for the fragment_setting_pay_type_drag layout: the included common
 * title, a header row built from the pay-type item binding, a RecyclerView, two labels and a save
 * text view. It also provides the usual static inflate and bind factories. Overloads without a
 * component argument pass DataBindingUtil's default component, and the others inflate or bind
 * R.layout.fragment_setting_pay_type_drag through ViewDataBinding.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gotone.eagle.pos.R;

public abstract class FragmentSettingPayTypeDragBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding include;

  /**
   * The header row reuses ItemPayTypeDragBinding, the same binding type as a pay-type item.
   */
  @NonNull
  public final ItemPayTypeDragBinding includeHeaderPayType;

  @NonNull
  public final RecyclerView recyclerLinear;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView tvPayTypeSave;

  /**
   * Called by the concrete subclass with views it has already looked up; the argument order must
   * match this signature.
   */
  protected FragmentSettingPayTypeDragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBinding include, ItemPayTypeDragBinding includeHeaderPayType,
      RecyclerView recyclerLinear, TextView textView36, TextView textView39,
      TextView tvPayTypeSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.includeHeaderPayType = includeHeaderPayType;
    this.recyclerLinear = recyclerLinear;
    this.textView36 = textView36;
    this.textView39 = textView39;
    this.tvPayTypeSave = tvPayTypeSave;
  }

  @NonNull
  public static FragmentSettingPayTypeDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot arguments follow LayoutInflater: the parent supplies layout params
    // and, if attachToRoot is true, also receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentSettingPayTypeDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding, which inflates the layout and returns the binding created for
    // it.
    return ViewDataBinding.<FragmentSettingPayTypeDragBinding>inflateInternal(inflater, R.layout.fragment_setting_pay_type_drag, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingPayTypeDragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentSettingPayTypeDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root element's layout params are not
    // applied against a container.
    return ViewDataBinding.<FragmentSettingPayTypeDragBinding>inflateInternal(inflater, R.layout.fragment_setting_pay_type_drag, null, false, component);
  }

  @NonNull
  public static FragmentSettingPayTypeDragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentSettingPayTypeDragBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding over an existing view, using the layout id to choose the binding class
    // before casting.
    return (FragmentSettingPayTypeDragBinding)bind(component, view, R.layout.fragment_setting_pay_type_drag);
  }
}
