/*
 * Binds the three text values of a CommonItemText bean into three TextViews under a LinearLayout
 * root. The constructor captures four views from the inflated tree, clears their tags and marks
 * the whole binding dirty. setData stores the bean, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings then takes and clears the dirty flags under the lock, reads text1 to text3 when
 * the bean is non-null, and writes them to tvLab1, tv2 and tv3; a null bean passes null to all
 * three setText calls.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemOrderDetailActivityBindingImpl extends ItemOrderDetailActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemOrderDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array from the root. There are no includes and no id map, so
        // slot 0 is the root layout and slots 1 to 3 are the text views, which is the layout the
        // casts below rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOrderDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange just returns
        // false. Slots 2, 3 and 1 are passed in the parent's parameter order and end up as tv2,
        // tv3 and tvLab1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the bound views are held in fields, the tags that marked them in the layout are
        // cleared.
        this.mboundView0.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tvLab1.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit so that the first executeBindings pushes values even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so the all-ones starting value becomes
                // exactly 0x2; the 0x3 mask in executeBindings still matches it.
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
        // Only id 1 is handled. A non-matching object passed for id 1 throws ClassCastException,
        // and any other id returns false.
        if (1 == variableId) {
            setData((gotone.eagle.pos.util.bean.CommonItemText) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable gotone.eagle.pos.util.bean.CommonItemText Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR keeps bits that are already pending; for example, 0x2 from invalidateAll
            // becomes 0x3.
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
            // The flags are read and cleared under the lock, so a setData that arrives during
            // binding sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataText3 = null;
        gotone.eagle.pos.util.bean.CommonItemText data = mData;
        java.lang.String dataText2 = null;
        java.lang.String dataText1 = null;

        // The 0x3 mask matches both a new bean (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.text3
                    dataText3 = data.getText3();
                    // read data.text2
                    dataText2 = data.getText2();
                    // read data.text1
                    dataText1 = data.getText1();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, dataText2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv3, dataText3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLab1, dataText1);
        }
    }
    /**
     * The field starts as all ones; invalidateAll in the constructor replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
