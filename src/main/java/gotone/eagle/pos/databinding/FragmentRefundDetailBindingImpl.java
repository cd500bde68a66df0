/*
 * Fills the refund-detail screen from a RefundDetailBean. setData stores the bean, sets a dirty
 * bit and requests a rebind; executeBindings then copies the refund amount, refund time and order
 * code into three unnamed TextViews. The bits are read and cleared under a lock, and any change to
 * data or a full invalidate rewrites all three texts together. The included title binding shares
 * the lifecycle owner, is invalidated with this binding and runs its own pending work at the end
 * of each pass.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRefundDetailBindingImpl extends FragmentRefundDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, the three bound TextViews at 1 to 3, the common_title
        // binding at 4, and id-only views at 5 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {4},
            new int[] {gotone.eagle.pos.R.layout.common_title});
        // These views carry no expressions and are found by id only; for example
        // recycler_refund_top fills bindings[6], which the superclass takes as recyclerRefundTop.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_order_state, 5);
        sViewsWithIds.put(gotone.eagle.pos.R.id.recycler_refund_top, 6);
        sViewsWithIds.put(gotone.eagle.pos.R.id.recycler_refund_bottom, 7);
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

    public FragmentRefundDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the eight-slot array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRefundDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single local observable slot, slot 0, which onFieldChange maps to the
        // include.
        super(bindingComponent, root, 1
            , (gotone.eagle.pos.databinding.CommonTitleBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The TextViews at slots 1 to 3 receive refundAmount, refundTime and orderCode in that
        // order in executeBindings.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the one-time bit, and it is part of mask 0x6, so the first pass after
                // construction writes all three texts even if data is null.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 1 returns false and leaves mData unchanged.
        if (1 == variableId) {
            setData((gotone.eagle.pos.database.RefundDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable gotone.eagle.pos.database.RefundDetailBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Flag 0x2 (data) is part of mask 0x6, so the next pass rewrites all three texts from
            // the new bean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(gotone.eagle.pos.BR.data);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the included title, is handled; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((gotone.eagle.pos.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(gotone.eagle.pos.databinding.CommonTitleBinding Include, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty; any other field id returns
        // false, and no rebind is requested.
        if (fieldId == gotone.eagle.pos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setData during this pass marks the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataRefundAmount = null;
        java.lang.String dataRefundTime = null;
        java.lang.String dataOrderCode = null;
        gotone.eagle.pos.database.RefundDetailBean data = mData;

        // 0x6 is 0x2 (data) | 0x4 (one-time); a null bean leaves all three strings null, so the
        // three text views are set from null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (data != null) {
                    // read data.refundAmount
                    dataRefundAmount = data.getRefundAmount();
                    // read data.refundTime
                    dataRefundTime = data.getRefundTime();
                    // read data.orderCode
                    dataOrderCode = data.getOrderCode();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataRefundAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataRefundTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataOrderCode);
        }
        // Runs the included title's pending bindings after this binding's texts are written.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
