/*
 * Fills the refund detail views from a RefundOrder using a dirty-flag scheme. setData stores the
 * order, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the object lock. If either bit is set, it reads the order's
 * reason, amount, code and apply time and writes them into four text views. The constructor maps
 * the inflated tree into an eight-slot array, keeps the unnamed text views as private fields and
 * starts the first full bind.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemLayoutRefundDetailBottomBindingImpl extends ItemLayoutRefundDetailBottomBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get the fixed slots 5 to 7 in the
        // bindings array. Slots 0 to 4 hold the root and the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_station_name, 5);
        sViewsWithIds.put(gotone.eagle.pos.R.id.recycler_goods, 6);
        sViewsWithIds.put(gotone.eagle.pos.R.id.click_refund_copy, 7);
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

    public ItemLayoutRefundDetailBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one more than the highest slot index, 7, used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemLayoutRefundDetailBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. No field is watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views, leaving the
        // views' tags free for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCodeRefund.setTag(null);
        // setRootTag links the root view to this binding, so a later bind on that view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending data bit is replaced by 0x2. Both
                // bits fall under the 0x3 mask in executeBindings, so either one triggers a full
                // refresh.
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
        // Variable id 1 is the data variable. Any other id leaves this binding unchanged and
        // returns false.
        if (1 == variableId) {
            setData((gotone.eagle.pos.database.RefundOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable gotone.eagle.pos.database.RefundOrder Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding learn that property 1 changed, but the views are only updated
        // when the requested rebind runs.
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
            // Copying and clearing the flags inside the lock means a setData that arrives while
            // the views are being written sets its bit again, and that bit triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gotone.eagle.pos.database.RefundOrder data = mData;
        java.lang.String dataRefundOrderAmount = null;
        java.lang.String dataApplyTime = null;
        java.lang.String dataRefundReason = null;
        java.lang.String dataRefundOrderCode = null;
        java.lang.String stringDataRefundOrderAmount = null;

        // With a null order, every string stays null. The amount still becomes the yuan sign
        // followed by the word null, because Java string concatenation renders null that way. An
        // amount of "12.50" gives "￥12.50".
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.refundOrderAmount
                    dataRefundOrderAmount = data.getRefundOrderAmount();
                    // read data.refundReason
                    dataRefundReason = data.getRefundReason();
                    // read data.refundOrderCode
                    dataRefundOrderCode = data.getRefundOrderCode();
                    // read data.applyTime
                    dataApplyTime = data.getApplyTime();
                }


                // read "￥" + data.refundOrderAmount
                stringDataRefundOrderAmount = "\uffe5" + dataRefundOrderAmount;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Reason, prefixed amount and apply time go to the unnamed views 1 to 3, and the order
            // code goes to tvCodeRefund.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataRefundReason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringDataRefundOrderAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataApplyTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCodeRefund, dataRefundOrderCode);
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
