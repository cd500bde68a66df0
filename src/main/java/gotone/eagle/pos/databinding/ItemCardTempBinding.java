/*
 * Declares the typed holder for the item_card_temp layout, exposing the ID'd TextViews click1 and
 * textView38 and a bindable CardTempList. setData is abstract, so only a subclass moves list data
 * into views, while getData just returns the stored value. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_card_temp, and bind wraps a view already
 * inflated from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

import gotone.eagle.pos.R;
import gotone.eagle.pos.database.CardTempList;

public abstract class ItemCardTempBinding extends ViewDataBinding {
  /**
   * Both view references are set once by the constructor and are final, so they always point at
   * views from the same inflated row.
   */
  @NonNull
  public final TextView click1;

  @NonNull
  public final TextView textView38;

  /**
   * Holds the CardTempList last given to setData; it is null until then and may be set back to
   * null.
   */
  @Bindable
  protected CardTempList mData;

  /**
   * The subclass supplies the views in the order click1 then textView38; swapping the arguments
   * would silently swap the two fields.
   */
  protected ItemCardTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView click1,
      TextView textView38) {
    super(_bindingComponent, _root, _localFieldCount);
    this.click1 = click1;
    this.textView38 = textView38;
  }

  /**
   * Implementations must record the value in mData and schedule a rebind for it to show on screen.
   */
  public abstract void setData(@Nullable CardTempList data);

  @Nullable
  public CardTempList getData() {
    return mData;
  }

  @NonNull
  public static ItemCardTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through unchanged and adds only the default
    // component.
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
  public static ItemCardTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id is fixed here, so every overload produces an item_card_temp row.
    return ViewDataBinding.<ItemCardTempBinding>inflateInternal(inflater, R.layout.item_card_temp, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag give a detached row with no layout params from a
    // parent.
    return ViewDataBinding.<ItemCardTempBinding>inflateInternal(inflater, R.layout.item_card_temp, null, false, component);
  }

  public static ItemCardTempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardTempBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view came from item_card_temp, because that layout id picks
    // the binding class.
    return (ItemCardTempBinding)bind(component, view, R.layout.item_card_temp);
  }
}
