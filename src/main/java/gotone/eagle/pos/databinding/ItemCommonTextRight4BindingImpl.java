/*
 * Binds an OrderBottom to the item_common_text_right4 row, copying getText1 through getText4 into
 * four TextViews in that order. Because sViewsWithIds is null, mapBindings finds all five views,
 * the root and the four text views, through their tags alone. setData and invalidateAll set bits
 * in mDirtyFlags under the instance lock and request a rebind. executeBindings later snapshots and
 * clears the bits and rewrites all four texts when either bit is set. A null OrderBottom clears
 * every text.
 */
package gotone.eagle.pos.databinding;
import gotone.eagle.pos.R;
import gotone.eagle.pos.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ItemCommonTextRight4BindingImpl extends ItemCommonTextRight4Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is reached by id alone, so the parent constructor receives no view references.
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
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemCommonTextRight4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root in slot 0 and the text views in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCommonTextRight4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0 because nothing here observes fields on the data object.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Records this binding on the root so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with the full-refresh bit 0x2, which alone passes the
                // 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the BR.data id; any other id returns false, so the variable is reported as
        // not belonging to this layout.
        if (BR.data == variableId) {
            setData((gotone.eagle.pos.database.OrderBottom) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable gotone.eagle.pos.database.OrderBottom Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps any pending 0x2 bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the data property are notified before the rebind request.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so no field change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock shared with setData, so an update arriving
            // mid-pass sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataText1 = null;
        java.lang.String dataText2 = null;
        java.lang.String dataText3 = null;
        java.lang.String dataText4 = null;
        // mData is read once so the four texts come from a single object.
        gotone.eagle.pos.database.OrderBottom data = mData;

        // After only setData the flags are 0x1, and 0x1 & 0x3 = 1, so the values are read; after
        // only invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so they are read as well.
        if ((dirtyFlags & 0x3L) != 0) {



                // When data is null the four locals stay null, so the texts below are cleared
                // rather than left stale.
                if (data != null) {
                    // read data.text1
                    dataText1 = data.getText1();
                    // read data.text2
                    dataText2 = data.getText2();
                    // read data.text3
                    dataText3 = data.getText3();
                    // read data.text4
                    dataText4 = data.getText4();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataText1);
            // The texts are written in the same order they were read: text1 to the first view
            // through text4 to the fourth.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataText2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataText3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataText4);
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
