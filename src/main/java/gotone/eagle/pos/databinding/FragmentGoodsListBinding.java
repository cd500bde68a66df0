/*
 * Declares the typed view fields and bindable variables for the goods-list layout, together with
 * the static entry points that inflate or bind it. The view fields are set once, in the
 * constructor, from the array that the subclass maps. mFf (an AddGoodListFragment) and mVm (an
 * OrderPayViewModel) have public getters but are written through the abstract setters, so the
 * implementation can mark itself dirty. Every inflate and bind overload resolves to
 * R.layout.fragment_goods_list. The overloads without a component use DataBindingUtil's default
 * component.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gotone.eagle.pos.R;
import gotone.eagle.pos.ui.cashier.pay.AddGoodListFragment;
import gotone.eagle.pos.ui.vm.OrderPayViewModel;

public abstract class FragmentGoodsListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout clickAddGoods;

    @NonNull
    public final TextView clickPayEmpty;

    @NonNull
    public final LinearLayout constraintLayout;

    @NonNull
    public final CommonTitleBinding include;

    @NonNull
    public final RecyclerView recyclerGoods;

    @NonNull
    public final TextView textView47;

    @Bindable
    protected AddGoodListFragment mFf;

    @Bindable
    protected OrderPayViewModel mVm;

    /**
     * _localFieldCount is the number of observed fields that the subclass tracks. The view
     * arguments are stored as given, in this parameter order.
     */
    protected FragmentGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clickAddGoods, TextView clickPayEmpty, LinearLayout constraintLayout, CommonTitleBinding include, RecyclerView recyclerGoods, TextView textView47) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickAddGoods = clickAddGoods;
        this.clickPayEmpty = clickPayEmpty;
        this.constraintLayout = constraintLayout;
        this.include = include;
        this.recyclerGoods = recyclerGoods;
        this.textView47 = textView47;
    }

    /**
     * Abstract so that the implementation can store the fragment and also flag a rebind. Assigning
     * mFf directly would skip that.
     */
    public abstract void setFf(@Nullable AddGoodListFragment Ff);

    @Nullable
    public AddGoodListFragment getFf() {
        return mFf;
    }

    public abstract void setVm(@Nullable OrderPayViewModel Vm);

    @Nullable
    public OrderPayViewModel getVm() {
        return mVm;
    }

    /**
     * With attachToRoot false, root only provides layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentGoodsListBinding>inflateInternal(inflater, R.layout.fragment_goods_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentGoodsListBinding>inflateInternal(inflater, R.layout.fragment_goods_list, null, false, component);
    }

    /**
     * Binds to a view that is already inflated from fragment_goods_list, using the default
     * component.
     */
    public static FragmentGoodsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentGoodsListBinding)bind(component, view, R.layout.fragment_goods_list);
    }
}
