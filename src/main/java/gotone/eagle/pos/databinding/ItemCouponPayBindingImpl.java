/*
 * Builds the item_coupon_pay binding by locating its views and handing them to the parent; the
 * layout declares no variables, so nothing is ever written into the views here. mapBindings fills
 * twelve slots: slot 0 is the root, and slots 1 to 11 are the ID'd views in the order
 * sViewsWithIds assigns them. The constructor then reorders the slots to match the parent's
 * name-ordered parameters. The single dirty bit exists only to mark a pending pass, and
 * executeBindings just clears it.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCouponPayBindingImpl extends ItemCouponPayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers set here are the ones the constructor reads back; for example,
        // img_arrow gets 10, so bindings[10] becomes imgArrow.
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_rmb, 1);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_coupon_money, 2);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_unit, 3);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_coupon_name, 4);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_type, 5);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_over_time, 6);
        sViewsWithIds.put(gotone.eagle.pos.R.id.img_over_time, 7);
        sViewsWithIds.put(gotone.eagle.pos.R.id.img_select, 8);
        sViewsWithIds.put(gotone.eagle.pos.R.id.textView28, 9);
        sViewsWithIds.put(gotone.eagle.pos.R.id.img_arrow, 10);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_rule, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCouponPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the root plus the eleven ID'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemCouponPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: bindings[10] is img_arrow, bindings[7] is
        // img_over_time, and so on down to bindings[3], which is tv_unit.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root is held here; its tag is cleared once the view is captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so invalidating just marks one pending pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until the first executeBindings clears the flag, including the
            // all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // this layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty and the field count is 0, so no field change requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views, so a binding pass only clears the pending
            // flag under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
