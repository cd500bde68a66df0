/*
 * Binds a PersonCard to the item_card_recharge row, copying getCardName, getCarsNoShow and
 * getCardTypeNoShow into three untagged-by-name TextViews. mapBindings walks the root into a
 * five-slot array: slots 0 to 3 are the root and the three bound text views, and slot 4 is
 * textView38, located through sViewsWithIds. setData and invalidateAll set bits in mDirtyFlags
 * under the instance lock and request a rebind. executeBindings later takes and clears those bits
 * and rewrites the three texts when either bit is set. A null PersonCard clears all three texts.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCardRechargeBindingImpl extends ItemCardRechargeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 follows the four tagged views, so textView38 arrives as bindings[4] and is handed
        // to the parent constructor.
        sViewsWithIds.put(gotone.eagle.pos.R.id.textView38, 4);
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

    public ItemCardRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers the root, the three bound text views and textView38.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCardRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its tag cleared once it is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Records this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Runs last so every field is set before the first rebind; the first pass shows a null
        // card, which clears the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits, which is harmless because
                // 0x2 alone passes the 0x3 test in executeBindings and refreshes everything.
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
        // Only variable id 1 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (1 == variableId) {
            setData((gotone.eagle.pos.database.PersonCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable gotone.eagle.pos.database.PersonCard Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 full-refresh bit rather than overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Property observers are told before the rebind is scheduled.
        notifyPropertyChanged(gotone.eagle.pos.BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, since the local field count passed to the
        // parent constructor is 0, so field changes never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the same lock that setData uses, so a setData
            // arriving during this pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCardName = null;
        java.lang.String dataCarsNoShow = null;
        java.lang.String dataCardTypeNoShow = null;
        // mData is read once so all three texts come from the same object even if setData runs
        // mid-pass.
        gotone.eagle.pos.database.PersonCard data = mData;

        // Either bit triggers the reads: after only setData the flags are 0x1, and 0x1 & 0x3 = 1,
        // which is not zero, so the card is read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.cardName
                    dataCardName = data.getCardName();
                    // read data.carsNoShow
                    dataCarsNoShow = data.getCarsNoShow();
                    // read data.cardTypeNoShow
                    dataCardTypeNoShow = data.getCardTypeNoShow();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataCardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataCarsNoShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataCardTypeNoShow);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
