/*
 * Declares the typed holder for the item_card_recharge layout, exposing its one ID'd TextView and
 * a bindable PersonCard whose view updates are left to the abstract setData. Instances come from
 * the inflate overloads, which all end in ViewDataBinding.inflateInternal with
 * R.layout.item_card_recharge, or from bind for a view already inflated from that layout.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() instead.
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
import gotone.eagle.pos.database.PersonCard;

public abstract class ItemCardRechargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView38;

  /**
   * Holds the PersonCard last passed to setData and is what getData returns; it stays null until
   * setData is first called, and a null value is allowed.
   */
  @Bindable
  protected PersonCard mData;

  protected ItemCardRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView38) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView38 = textView38;
  }

  /**
   * A subclass must store the card in mData and schedule a rebind so the card's fields reach the
   * views; this class only stores and returns the value.
   */
  public abstract void setData(@Nullable PersonCard data);

  @Nullable
  public PersonCard getData() {
    return mData;
  }

  @NonNull
  public static ItemCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attach flag pass through unchanged, so the parent's layout params still apply
    // when attachToRoot is false.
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
  public static ItemCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object; the cast to a binding component happens inside the library
    // call.
    return ViewDataBinding.<ItemCardRechargeBinding>inflateInternal(inflater, R.layout.item_card_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated row is not attached anywhere and
    // gets no layout params from a parent.
    return ViewDataBinding.<ItemCardRechargeBinding>inflateInternal(inflater, R.layout.item_card_recharge, null, false, component);
  }

  public static ItemCardRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_card_recharge, because the layout id
    // passed here selects the binding class.
    return (ItemCardRechargeBinding)bind(component, view, R.layout.item_card_recharge);
  }
}
