/*
 * Writes the payable amount and payment type name of a PlaceOrderDiscountResponse into two text
 * views of a payment row. setData stores the response, sets dirty bit 0x1 and requests a rebind.
 * invalidateAll, called from the constructor, sets bit 0x2. executeBindings clears the flags under
 * the lock and refreshes both views when either bit is set. The other five named views are only
 * located here, in slots 3 to 7, and this class gives them no values.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMixPayBindingImpl extends ItemMixPayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with an id and no expression are listed here. tvPayAmount and tvPayName, in
        // slots 2 and 1, are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_left, 3);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_drawable, 4);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_pay_state, 5);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_item_refund, 6);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_pay_go_on, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMixPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMixPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so the slot numbers are out of
        // sequence: for example, slot 4 is the icon and slot 1 is the payment name.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.tvPayAmount.setTag(null);
        this.tvPayName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending data bit, but the 0x3 mask in executeBindings
                // still refreshes everything.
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
        // Id 1 is the data variable. Other ids are rejected with false and change nothing.
        if (1 == variableId) {
            setData((gotone.eagle.pos.util.bean.PlaceOrderDiscountResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable gotone.eagle.pos.util.bean.PlaceOrderDiscountResponse Data) {
        // The value is stored first, then flagged under the lock, so the pass that follows reads
        // the new response.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock, so a setData that arrives during this
            // pass is kept for the next one.
            mDirtyFlags = 0;
        }
        gotone.eagle.pos.util.bean.PlaceOrderDiscountResponse data = mData;
        java.lang.String dataPayableAmountSytr = null;
        java.lang.String dataPayTypeDecName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null response leaves the name null, which shows empty text, and turns the
                // amount into the yuan sign followed by null. The raw amount variable is then
                // reused for the prefixed text, so "30.00" becomes "￥30.00".
                if (data != null) {
                    // read data.payableAmountSytr
                    dataPayableAmountSytr = data.getPayableAmountSytr();
                    // read data.payTypeDecName
                    dataPayTypeDecName = data.getPayTypeDecName();
                }


                // read "￥" + data.payableAmountSytr
                dataPayableAmountSytr = "\uffe5" + dataPayableAmountSytr;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayAmount, dataPayableAmountSytr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayName, dataPayTypeDecName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
