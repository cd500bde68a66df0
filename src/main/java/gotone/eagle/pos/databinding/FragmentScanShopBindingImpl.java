/*
 * Binds the fragment_scan_shop layout to a ShopScanFragment. Whenever the fragment or its
 * editInput LiveData changes, the code field shows the input and the clear icon is told whether
 * that input is non-empty. Changes are tracked as bits in mDirtyFlags: setters and observer
 * callbacks set bits and request a rebind. executeBindings then snapshots and clears the bits,
 * reads the values the set bits call for, writes them to the views and rebinds the included title.
 * Every access to the flags is synchronized on this object, so bits set during a pass stay pending
 * for the next one.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentScanShopBindingImpl extends FragmentScanShopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the nine view slots of this layout; the root at slot 0 includes common_title,
        // whose binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {3},
            new int[] {gotone.eagle.pos.R.layout.common_title});
        // Maps view ids to slots 4 to 8 so mapBindings can place views that have an id but no
        // binding expression; slots 1 and 2 are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gotone.eagle.pos.R.id.preview_view, 4);
        sViewsWithIds.put(gotone.eagle.pos.R.id.iv_flashlight, 5);
        sViewsWithIds.put(gotone.eagle.pos.R.id.recycler_scan, 6);
        sViewsWithIds.put(gotone.eagle.pos.R.id.btn_sure, 7);
        sViewsWithIds.put(gotone.eagle.pos.R.id.group2, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentScanShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views and the include binding
        // indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentScanShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 for the included title and 1 for ff.editInput, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (gotone.eagle.pos.databinding.CommonTitleBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.camera.view.PreviewView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // The tags used to locate bound views are cleared once mapping is done.
        this.editCode.setTag(null);
        setContainedBinding(this.include);
        this.ivClear.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on the same view finds it.
        setRootTag(root);
        // Starts with a full bind pending so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is enough, because the 0xe test in
                // executeBindings includes it.
                mDirtyFlags = 0x8L;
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
        // Pending work in the included title counts as pending here too.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the BR id of ff; any other id returns false so callers can tell the
        // value was not applied.
        if (2 == variableId) {
            setFf((gotone.eagle.pos.ui.cashier.ShopScanFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFf(@Nullable gotone.eagle.pos.ui.cashier.ShopScanFragment Ff) {
        this.mFf = Ff;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Listeners of the ff property are notified before the rebind is scheduled.
        notifyPropertyChanged(gotone.eagle.pos.BR.ff);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included title observes LiveData with the same owner; without an owner,
        // LiveData changes do not reach the bindings.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((gotone.eagle.pos.databinding.CommonTitleBinding) object, fieldId);
            case 1 :
                return onChangeFfEditInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(gotone.eagle.pos.databinding.CommonTitleBinding Include, int fieldId) {
        // Only a change to all properties of the include marks it dirty; a single-property change
        // returns false and triggers no rebind here.
        if (fieldId == gotone.eagle.pos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFfEditInput(androidx.lifecycle.MutableLiveData<java.lang.String> FfEditInput, int fieldId) {
        if (fieldId == gotone.eagle.pos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs after this keeps its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gotone.eagle.pos.ui.cashier.ShopScanFragment ff = mFf;
        androidx.lifecycle.MutableLiveData<java.lang.String> ffEditInput = null;
        java.lang.String ffEditInputGetValue = null;
        boolean ffEditInputGetValueIsEmpty = false;
        boolean ffEditInputGetValueIsEmptyNot = false;

        // 0xe covers ff.editInput, ff or a full rebind; a change in the include alone (0x1) skips
        // the view writes. Example: setFf sets 0x4, so editInput is read again; with value "12"
        // the field shows 12 and the clear icon gets true, while a null ff or null value gives
        // null text and false.
        if ((dirtyFlags & 0xeL) != 0) {

                if (ff != null) {
                    // read ff.editInput
                    ffEditInput = ff.getEditInput();
                }
                // Registers slot 1 even when ffEditInput is null, which drops any observer on a
                // previous LiveData so the old fragment's input no longer triggers rebinds.
                updateLiveDataRegistration(1, ffEditInput);

                if (ffEditInput != null) {
                    // read ff.editInput.getValue()
                    ffEditInputGetValue = ffEditInput.getValue();
                }

                // read ff.editInput.getValue().isEmpty()
                ffEditInputGetValueIsEmpty = ffEditInputGetValue != null ? ffEditInputGetValue.isEmpty() : true;
                // read !ff.editInput.getValue().isEmpty()
                ffEditInputGetValueIsEmptyNot = !ffEditInputGetValueIsEmpty;
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCode, ffEditInputGetValue);
            // Receives the negation of isEmpty, where a null value counts as empty.
            gotone.eagle.pos.util.BindingAdapters.setVisOrGone(this.ivClear, ffEditInputGetValueIsEmptyNot);
        }
        // Runs the included title's pending bindings after this layout's own.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): ff.editInput
        flag 2 (0x4L): ff
        flag 3 (0x8L): null
    flag mapping end*/
}
