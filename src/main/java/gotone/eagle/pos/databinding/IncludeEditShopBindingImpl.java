/*
 * Shows the count of a GoodsDetailBean in the etCount view of a layout whose root is a
 * ConstraintLayout. mapBindings fills four slots: slot 0 is the root and slot 1 the count view,
 * and slots 2 and 3 come from sViewsWithIds. A bean set through setData or setVariable marks the
 * data bit and requests a rebind. executeBindings then takes and clears the flags and writes the
 * bean's count, turned into a String, into etCount.
 */
package gotone.eagle.pos.databinding;
import gotone.eagle.pos.R;
import gotone.eagle.pos.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class IncludeEditShopBindingImpl extends IncludeEditShopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_reduce and tv_add are looked up by id. Slots 0 and 1 hold the root and the count
        // view, whose tags are reset in the constructor.
        sViewsWithIds.put(R.id.tv_reduce, 2);
        sViewsWithIds.put(R.id.tv_add, 3);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public IncludeEditShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the highest slot, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeEditShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (tv_add) is passed before slot 2 (tv_reduce). Both are TextViews, so swapping
        // them would still compile and give each field the other view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Resets the tags of the root and the count view after mapping; setRootTag then attaches
        // this binding to root.
        this.clAmountEdit.setTag(null);
        this.etCount.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the catch-all bit 0x2; executeBindings tests it together with the data bit
                // 0x1.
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
        // Compares against BR.data, so only the data variable is accepted and other ids return
        // false. A value that is not a GoodsDetailBean fails the cast.
        if (BR.data == variableId) {
            setData((gotone.eagle.pos.util.bean.GoodsDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable gotone.eagle.pos.util.bean.GoodsDetailBean Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any pending catch-all bit; for example, 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change to the data property before the rebind is requested.
        notifyPropertyChanged(BR.data);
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
            // Clearing under the lock means a setData arriving mid-run sets a new bit and requests
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfDataCount = null;
        // Starts at 0 so that a null bean still produces a value to show.
        int dataCount = 0;
        gotone.eagle.pos.util.bean.GoodsDetailBean data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With data null, dataCount stays 0 and etCount shows "0"; with a count of 5 it
                // shows "5".
                if (data != null) {
                    // read data.count
                    dataCount = data.getCount();
                }


                // read String.valueOf(data.count)
                stringValueOfDataCount = java.lang.String.valueOf(dataCount);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCount, stringValueOfDataCount);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
