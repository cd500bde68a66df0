/*
 * Concrete binding for item_goods_scan that keeps a bit set of pending changes and pushes
 * GoodsDetailBean data into the views on rebind. setData and invalidateAll set bits and request a
 * rebind. executeBindings later takes and clears those bits under the object lock, writes the
 * goods name and hands the same bean to the included edit-shop binding. It then lets that child
 * run its own pending bindings. Bit 0x1 marks a change reported by the include, 0x2 a new bean and
 * 0x4 a full refresh.
 */
package gotone.eagle.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import gotone.eagle.pos.R;

public class ItemGoodsScanBindingImpl extends ItemGoodsScanBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 the root ConstraintLayout, 1 the goods-name TextView and 2 the include,
        // which sits inside slot 0.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_edit_shop"},
            new int[] {2},
            new int[] {R.layout.include_edit_shop});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGoodsScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed up is the count of observed local fields; here that is only the include, at
     * local id 0.
     */
    private ItemGoodsScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (gotone.eagle.pos.databinding.IncludeEditShopBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Makes this binding the include's container, so the include's rebind requests are routed
        // through here.
        setContainedBinding(this.include3);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGoodsName.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 already covers every target.
                mDirtyFlags = 0x4L;
        }
        include3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, because executeBindings ends by running the
        // include's bindings.
        if (include3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted; any other id returns false, and a value that is not
        // a GoodsDetailBean fails the cast.
        if (1 == variableId) {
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
            mDirtyFlags |= 0x2L;
        }
        // Observers of property id 1 are told before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include, so its observations follow this binding's
        // lifecycle.
        include3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude3((gotone.eagle.pos.databinding.IncludeEditShopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude3(gotone.eagle.pos.databinding.IncludeEditShopBinding Include3, int fieldId) {
        // Only field id 0 from the include sets bit 0x1 and is reported as handled; other ids
        // return false.
        if (fieldId == 0) {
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
        // Taking and clearing the bits together under the lock means a setData that lands during
        // this pass sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGoodsName = null;
        gotone.eagle.pos.util.bean.GoodsDetailBean data = mData;

        // Mask 0x6 is the data bit 0x2 plus the full-refresh bit 0x4, without the include bit.
        // After setData the flags are 0x2, and 0x2 & 0x6 is nonzero, so the views update. If only
        // the include reported a change, the flags are 0x1 and 0x1 & 0x6 is 0, so only the child
        // pass at the end runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean the name stays null, and the TextView gets null text instead of
                // keeping the old name.
                if (data != null) {
                    // read data.goodsName
                    dataGoodsName = data.getGoodsName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.include3.setData(data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, dataGoodsName);
        }
        // Runs after the include was handed the bean, so its pass uses that bean.
        executeBindingsOn(include3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include3
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
