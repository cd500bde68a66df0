/*
 * Keeps btnCode in step with the mCountTime LiveData read from the bound CheckSmsCodeVipDialog.
 * setFf and LiveData updates only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, re-reads the LiveData, re-registers it as
 * observed slot 0, and writes the button's text and enabled state.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogCheckSmsCodeBindingImpl extends DialogCheckSmsCodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array; slot 0 is the root, and btnCode in slot
        // 1 is found by its layout tag instead of through this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_input_money, 2);
        sViewsWithIds.put(gotone.eagle.pos.R.id.common_dialog_left_grey, 3);
        sViewsWithIds.put(gotone.eagle.pos.R.id.common_dialog_right_blue, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogCheckSmsCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogCheckSmsCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable slots, used only by the mCountTime LiveData at index 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[2]
            );
        this.btnCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only flag 0x4 set, so the first pass still writes the views before any variable
        // is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only id 2 is accepted and routed to setFf; any other id returns false so callers can
        // tell the variable is not in this layout.
        if (2 == variableId) {
            setFf((gotone.eagle.pos.view.dialog.CheckSmsCodeVipDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFf(@Nullable gotone.eagle.pos.view.dialog.CheckSmsCodeVipDialog Ff) {
        this.mFf = Ff;
        // mFf is already stored when 0x2 is set, so the pass this flag triggers reads the new
        // dialog.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(gotone.eagle.pos.BR.ff);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFfMCountTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFfMCountTime(androidx.lifecycle.MutableLiveData<java.lang.String> FfMCountTime, int fieldId) {
        // Only a whole-object change marks 0x1; returning true lets the base class schedule a
        // rebind, and any other field id is ignored.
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
        synchronized(this) {
            // Copying and zeroing under the lock lets changes made during this pass set fresh bits
            // and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gotone.eagle.pos.view.dialog.CheckSmsCodeVipDialog ff = mFf;
        androidx.lifecycle.MutableLiveData<java.lang.String> ffMCountTime = null;
        java.lang.String ffMCountTimeGetValue = null;
        boolean ffMCountTimeGetValueIsEmpty = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (ff != null) {
                    // read ff.mCountTime
                    ffMCountTime = ff.getMCountTime();
                }
                // Runs even with a null LiveData, so moving to a null or different dialog stops
                // observing the old one.
                updateLiveDataRegistration(0, ffMCountTime);

                if (ffMCountTime != null) {
                    // read ff.mCountTime.getValue()
                    ffMCountTimeGetValue = ffMCountTime.getValue();
                }

                // read ff.mCountTime.getValue().isEmpty()
                ffMCountTimeGetValueIsEmpty = ffMCountTimeGetValue != null ? ffMCountTimeGetValue.isEmpty() : false;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.btnCode.setEnabled(ffMCountTimeGetValueIsEmpty);
            // For a value of "" the button is enabled with empty text; for "abc" it is disabled
            // and shows "abc"; with no dialog or a null value it is disabled and its text is set
            // to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCode, ffMCountTimeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ff.mCountTime
        flag 1 (0x2L): ff
        flag 2 (0x4L): null
    flag mapping end*/
}
