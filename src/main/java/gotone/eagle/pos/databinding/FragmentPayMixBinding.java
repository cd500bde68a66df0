/*
 * Declares the typed binding for the mixed-payment fragment layout: public final view references,
 * plus the OrderPayViewModel and MixPayFragment variables that layout expressions read. Concrete
 * subclasses supply setVm and setFf and pass the mapped views to the protected constructor. The
 * static inflate and bind methods create or attach a binding for R.layout.fragment_pay_mix, using
 * the default DataBindingComponent unless one is given.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gotone.eagle.pos.R;
import gotone.eagle.pos.ui.cashier.mix.MixPayFragment;
import gotone.eagle.pos.ui.vm.OrderPayViewModel;
import gotone.eagle.pos.view.widget.RoundImageView;

/**
 * Subclasses must pass the views in the exact order of the constructor parameters, since each one
 * is stored in the field of the same name.
 */
public abstract class FragmentPayMixBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnMixPay;
    @NonNull
    public final TextView btnRefreshOrder;
    @NonNull
    public final TextView commonTitle;
    @NonNull
    public final ConstraintLayout constraintLayout4;
    @NonNull
    public final Group groupLogin;
    @NonNull
    public final Group groupUser;
    @NonNull
    public final TextView hasDiscount;
    @NonNull
    public final RoundImageView imgHeader;
    @NonNull
    public final LinearLayout linearLayout11;
    @NonNull
    public final RecyclerView recyclerMixPay;
    @NonNull
    public final AppCompatImageView titleBack;
    @NonNull
    public final TextView tvCashShouldPay;
    @NonNull
    public final TextView tvLever;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvOrderTotal;
    @NonNull
    public final TextView tvUserName;
    /**
     * This is protected so that the subclass setter can assign it and then raise its own dirty
     * flag; getVm simply returns it.
     */
    @Bindable
    protected OrderPayViewModel mVm;
    @Bindable
    protected MixPayFragment mFf;

    /**
     * _localFieldCount is the number of observable fields the subclass registers. It must be at
     * least the highest registration id plus one.
     */
    protected FragmentPayMixBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnMixPay
        , TextView btnRefreshOrder
        , TextView commonTitle
        , ConstraintLayout constraintLayout4
        , Group groupLogin
        , Group groupUser
        , TextView hasDiscount
        , RoundImageView imgHeader
        , LinearLayout linearLayout11
        , RecyclerView recyclerMixPay
        , AppCompatImageView titleBack
        , TextView tvCashShouldPay
        , TextView tvLever
        , TextView tvLogin
        , TextView tvOrderTotal
        , TextView tvUserName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMixPay = btnMixPay;
        this.btnRefreshOrder = btnRefreshOrder;
        this.commonTitle = commonTitle;
        this.constraintLayout4 = constraintLayout4;
        this.groupLogin = groupLogin;
        this.groupUser = groupUser;
        this.hasDiscount = hasDiscount;
        this.imgHeader = imgHeader;
        this.linearLayout11 = linearLayout11;
        this.recyclerMixPay = recyclerMixPay;
        this.titleBack = titleBack;
        this.tvCashShouldPay = tvCashShouldPay;
        this.tvLever = tvLever;
        this.tvLogin = tvLogin;
        this.tvOrderTotal = tvOrderTotal;
        this.tvUserName = tvUserName;
    }

    /**
     * Implementations store the model and schedule a rebind, so views update on the next frame
     * rather than right away.
     */
    public abstract void setVm(@Nullable OrderPayViewModel Vm);

    @Nullable
    public OrderPayViewModel getVm() {
        return mVm;
    }

    /**
     * Implementations are expected to keep this fragment as the target for click handlers in the
     * layout.
     */
    public abstract void setFf(@Nullable MixPayFragment Ff);

    @Nullable
    public MixPayFragment getFf() {
        return mFf;
    }

    @NonNull
    public static FragmentPayMixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates to the deprecated overload with DataBindingUtil's default component,
        // which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPayMixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its generated binding; the cast assumes
        // the layout's generated class extends this type.
        return (FragmentPayMixBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_mix, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPayMixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPayMixBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The view is inflated with no parent and not attached, so layout params from a parent are
        // not applied.
        return (FragmentPayMixBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_mix, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentPayMixBinding bind(@NonNull View view) {
        // This wraps a view already inflated from fragment_pay_mix; a view from another layout
        // makes the bind call fail.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPayMixBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind checks the view against R.layout.fragment_pay_mix before the cast.
        return (FragmentPayMixBinding)bind(bindingComponent, view, R.layout.fragment_pay_mix);
    }
}
