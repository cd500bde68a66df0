/*
 * Binds one RechargeCoupon to a row of five TextViews inside a LinearLayout. setData, or
 * setVariable with id 1, stores the coupon, sets dirty bit 0x1 and calls requestRebind, which
 * schedules executeBindings. That pass reads the coupon's denomination, unit, name, threshold
 * description and expiry time and writes them into text views 1 to 5. The setters and the binding
 * pass share one piece of state, the mDirtyFlags bitmask, and every access to it locks on this.
 * The constructor calls invalidateAll, which sets bit 0x2, so the first pass fills every view even
 * before a coupon is set.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCouponRechargeBindingImpl extends ItemCouponRechargeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id table, mapBindings locates all six views by their
        // tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemCouponRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the array mapBindings fills, and slots 0 to 5 become mboundView0 to
        // mboundView5 in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCouponRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing in this layout is observed, which is why onFieldChange
        // has no cases and always returns false.
        super(bindingComponent, root, 0

            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has placed the view in the array and it is
        // stored in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than OR-ed, so 0x2 replaces any pending bits, and
                // because it lies inside the 0x3 mask it still forces all five views to refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is taken, and any other id returns false so the caller can tell the variable
        // was not applied.
        if (1 == variableId) {
            // A non-null value of another type throws ClassCastException here, while null is
            // accepted and leaves all five strings null on the next pass.
            setData((gotone.eagle.pos.util.bean.RechargeCoupon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable gotone.eagle.pos.util.bean.RechargeCoupon Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps bits that are already pending, such as 0x2 from the constructor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(gotone.eagle.pos.BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen under the lock, so a setData that arrives during the pass sets
            // a fresh bit and gets another pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String dataCouponDenomination = null;
        java.lang.String dataCouponUnit = null;
        java.lang.String dataCouponName = null;
        java.lang.String dataThresholdDesc = null;
        java.lang.String dataExpireTime = null;
        gotone.eagle.pos.util.bean.RechargeCoupon data = mData;

        // For example, after setData alone dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so the
        // getters run. With null data the five strings stay null and setText receives null for
        // each view.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.couponDenomination
                    dataCouponDenomination = data.getCouponDenomination();
                    // read data.couponUnit
                    dataCouponUnit = data.getCouponUnit();
                    // read data.couponName
                    dataCouponName = data.getCouponName();
                    // read data.thresholdDesc
                    dataThresholdDesc = data.getThresholdDesc();
                    // read data.expireTime
                    dataExpireTime = data.getExpireTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataCouponDenomination);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataCouponUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataCouponName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataThresholdDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataExpireTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
