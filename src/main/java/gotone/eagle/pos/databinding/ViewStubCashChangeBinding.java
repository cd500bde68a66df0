/*
 * Defines the typed binding for view_stub_cash_change, which exposes an EditText for money input,
 * a TextView named tvLitres, and a PayCashFragment variable named ff. The static inflate and bind
 * methods all resolve to R.layout.view_stub_cash_change. A subclass passes both views to the
 * constructor and implements setFf, and getFf returns whatever was last stored in mFf.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;
import gotone.eagle.pos.ui.cashier.item.PayCashFragment;

public abstract class ViewStubCashChangeBinding extends ViewDataBinding {
  /**
   * tvInputMoney is the EditText whose text the subclass keeps in step with ff.
   */
  @NonNull
  public final EditText tvInputMoney;

  @NonNull
  public final TextView tvLitres;

  @Bindable
  protected PayCashFragment mFf;

  /**
   * The two views arrive already located by the subclass, in the order EditText then TextView.
   */
  protected ViewStubCashChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText tvInputMoney,
      TextView tvLitres) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInputMoney = tvInputMoney;
    this.tvLitres = tvLitres;
  }

  /**
   * Implementations must store the fragment in mFf, because getFf reads only that field.
   */
  public abstract void setFf(@Nullable PayCashFragment ff);

  @Nullable
  public PayCashFragment getFf() {
    // This returns null until setFf has run, or after it ran with null.
    return mFf;
  }

  @NonNull
  public static ViewStubCashChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, the default from DataBindingUtil is used, and it is null unless one
    // has been set.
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
  public static ViewStubCashChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot true also adds the inflated view to it.
    return ViewDataBinding.<ViewStubCashChangeBinding>inflateInternal(inflater, R.layout.view_stub_cash_change, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStubCashChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStubCashChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view without parent layout params.
    return ViewDataBinding.<ViewStubCashChangeBinding>inflateInternal(inflater, R.layout.view_stub_cash_change, null, false, component);
  }

  public static ViewStubCashChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStubCashChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for this view before the cast.
    return (ViewStubCashChangeBinding)bind(component, view, R.layout.view_stub_cash_change);
  }
}
