/*
 * Keeps nine view references for the item_card_consume layout, one AppCompatImageView and eight
 * TextViews, with no variables bound. The static inflate overloads and bind default the binding
 * component and pass R.layout.item_card_consume to the ViewDataBinding helpers. Those helpers
 * return the binding whose protected constructor stores the views.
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

import gotone.eagle.pos.R;

public abstract class ItemCardConsumeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCardBalance;

  @NonNull
  public final TextView tvCardCName;

  @NonNull
  public final TextView tvCardId;

  @NonNull
  public final TextView tvCardP;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvGoConsume;

  @NonNull
  public final TextView tvGoRecharge;

  /**
   * Eight of the nine parameters are TextViews, so a subclass must keep the slot-to-parameter
   * order exact. A mix-up compiles and shows up only as text written into the wrong view.
   */
  protected ItemCardConsumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView2,
      TextView tv2,
      TextView tvCardBalance,
      TextView tvCardCName,
      TextView tvCardId,
      TextView tvCardP,
      TextView tvCardType,
      TextView tvGoConsume,
      TextView tvGoRecharge) {
    // The base class keeps the binding component, the root and the count of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.tv2 = tv2;
    this.tvCardBalance = tvCardBalance;
    this.tvCardCName = tvCardCName;
    this.tvCardId = tvCardId;
    this.tvCardP = tvCardP;
    this.tvCardType = tvCardType;
    this.tvGoConsume = tvGoConsume;
    this.tvGoRecharge = tvGoRecharge;
  }

  @NonNull
  public static ItemCardConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When the parent adds children itself, pass that parent with attachToRoot false. The view
    // then gets layout params from it without being attached.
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
  public static ItemCardConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Keyed by item_card_consume, so the helper returns the binding for that layout.
    return ViewDataBinding.<ItemCardConsumeBinding>inflateInternal(inflater, R.layout.item_card_consume, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardConsumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCardConsumeBinding>inflateInternal(inflater, R.layout.item_card_consume, null, false, component);
  }

  public static ItemCardConsumeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardConsumeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view and layout id is of this type.
    return (ItemCardConsumeBinding)bind(component, view, R.layout.item_card_consume);
  }
}
