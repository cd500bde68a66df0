/*
 * Abstract binding for the item_order_detail_recharge_activity layout. It holds a bindable
 * OrderRechargeActivity and static factories that inflate or bind that layout. The non-deprecated
 * overloads pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with this layout's id. A concrete subclass implements
 * setData and writes the bean's values into views.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOrderDetailRechargeActivityBinding extends ViewDataBinding {
    @NonNull
    public static ItemOrderDetailRechargeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only fills in the default component; root and attachToRoot go through unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderDetailRechargeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemOrderDetailRechargeActivityBinding>inflateInternal(inflater, gotone.eagle.pos.R.layout.item_order_detail_recharge_activity, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOrderDetailRechargeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderDetailRechargeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the new view is not added to any
        // parent.
        return androidx.databinding.ViewDataBinding.<ItemOrderDetailRechargeActivityBinding>inflateInternal(inflater, gotone.eagle.pos.R.layout.item_order_detail_recharge_activity, null, false, component);
    }
    public static ItemOrderDetailRechargeActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOrderDetailRechargeActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated and casts the result to this type.
        return (ItemOrderDetailRechargeActivityBinding)bind(component, view, gotone.eagle.pos.R.layout.item_order_detail_recharge_activity);
    }
    @Nullable
    public gotone.eagle.pos.database.OrderRechargeActivity getData() {
        return mData;
    }
    /**
     * Abstract so the subclass can record its own dirty flags and schedule a rebind; getData only
     * returns the stored field.
     */
    public abstract void setData(@Nullable gotone.eagle.pos.database.OrderRechargeActivity Data);
    protected ItemOrderDetailRechargeActivityBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Marked bindable; the subclass reports changes to it with notifyPropertyChanged.
     */
    @Bindable
    protected gotone.eagle.pos.database.OrderRechargeActivity mData;
}
