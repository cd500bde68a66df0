/*
 * Concrete binding for the select-card layout that copies a member's mobile, level name and
 * integral account balance into three text views. A 64-bit mDirtyFlags word, guarded by
 * synchronized(this), records what changed: setData ORs in 0x1 and invalidateAll resets it to 0x2,
 * each then asking for a rebind. executeBindings later takes and clears the flags under the lock,
 * reads the bean outside it, and pushes the three strings when either bit is set. The included
 * list view is bound once in the constructor.
 */
package gotone.eagle.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBindSelectCardBindingImpl extends FragmentBindSelectCardBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include table and no id map: every view is found by its position in a bindings array
        // of 5 slots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final gotone.eagle.pos.databinding.IncludeBaseListViewBinding mboundView4;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentBindSelectCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills 5 slots: 0 is the root LinearLayout, 1 to
        // 3 are the text views, 4 is the included list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBindSelectCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means this binding observes no observable fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is stored; setRootTag then ties the root view
        // to this binding.
        this.rootLayout.setTag(null);
        this.mboundView4 = (bindings[4] != null) ? gotone.eagle.pos.databinding.IncludeBaseListViewBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The initial invalidateAll makes the first executeBindings fill all three texts even if
        // setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending bits are replaced by 0x2, which
                // still passes the 0x3 test in executeBindings.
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
        // 1 is the id of the "data" variable
        if (1 == variableId) {
            setData((gotone.eagle.pos.database.MemberBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable gotone.eagle.pos.database.MemberBean Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps an already pending 0x2, so a requested full refresh is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id tested in setVariable; observers of the data property are
        // notified before the rebind is requested.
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
            // Taking and zeroing the flags under the lock means a setData that races with this
            // pass sets fresh bits and causes another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gotone.eagle.pos.database.MemberBean data = mData;
        gotone.eagle.pos.database.MemberIntegral dataMemberIntegral = null;
        java.lang.String dataMobile = null;
        java.lang.String dataLevelName = null;
        java.lang.String dataMemberIntegralAccountBalance = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null member leaves all three strings null.
                if (data != null) {
                    // read data.levelName
                    dataLevelName = data.getLevelName();
                    // read data.memberIntegral
                    dataMemberIntegral = data.getMemberIntegral();
                    // read data.mobile
                    dataMobile = data.getMobile();
                }


                // The balance is read only when the member has an integral record; for example, a
                // member with a mobile but no integral gets a null balance while the mobile still
                // shows.
                if (dataMemberIntegral != null) {
                    // read data.memberIntegral.accountBalance
                    dataMemberIntegralAccountBalance = dataMemberIntegral.getAccountBalance();
                }
        }
        // Mask 0x3 covers the data bit and the full-refresh bit; for example, flags 0x1 after
        // setData or 0x2 after invalidateAll both pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataLevelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataMemberIntegralAccountBalance);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
