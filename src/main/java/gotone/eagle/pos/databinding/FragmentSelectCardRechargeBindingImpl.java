/*
 * Binds a MemberBean to the fragment_select_card_recharge layout. The member's avatar goes to an
 * image view through BindingAdapters.setPayCode, and the mobile and level name go to two text
 * views. setMemeber sets a dirty bit and requests a rebind. executeBindings then takes and clears
 * the bits under a lock, reads the three bean values once, writes all three views and finally runs
 * the included title's bindings. Only the title include is observed, so edits to the bean's own
 * fields show up only after setMemeber or invalidateAll is called again.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSelectCardRechargeBindingImpl extends FragmentSelectCardRechargeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight view slots: the root at 0 includes common_title into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {4},
            new int[] {gotone.eagle.pos.R.layout.common_title});
        // Views with ids but no expressions take slots 5 to 7; slots 1 to 3 are bound views
        // without ids, reached through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gotone.eagle.pos.R.id.print_vip, 5);
        sViewsWithIds.put(gotone.eagle.pos.R.id.refresh_layout_base, 6);
        sViewsWithIds.put(gotone.eagle.pos.R.id.recycler_list_base, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentSelectCardRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSelectCardRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, 0, for the included title; the member bean itself gets none.
        super(bindingComponent, root, 1
            , (gotone.eagle.pos.databinding.CommonTitleBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            );
        // Links the include so that changes in it reach onFieldChange slot 0.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so that bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means a full rebind and is covered by the 0x6 test in executeBindings.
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
        // The include's pending work counts as pending for this binding.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the BR id of memeber; other ids return false to mark them as not applied.
        if (3 == variableId) {
            setMemeber((gotone.eagle.pos.database.MemberBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemeber(@Nullable gotone.eagle.pos.database.MemberBean Memeber) {
        this.mMemeber = Memeber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Raises the property change before asking for the rebind.
        notifyPropertyChanged(gotone.eagle.pos.BR.memeber);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((gotone.eagle.pos.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(gotone.eagle.pos.databinding.CommonTitleBinding Include, int fieldId) {
        // Only the all-properties notification marks the include dirty; other ids return false.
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
            // Reading and clearing together under the lock keeps a bit set by a concurrent
            // setMemeber for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String memeberAvatar = null;
        java.lang.String memeberMobile = null;
        java.lang.String memeberLevelName = null;
        gotone.eagle.pos.database.MemberBean memeber = mMemeber;

        // 0x6 covers the member bean or a full rebind; an include change alone (0x1) leaves these
        // views untouched. Example: setMemeber(null) sets 0x2, so all three values stay null and
        // each view receives null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (memeber != null) {
                    // read memeber.avatar
                    memeberAvatar = memeber.getAvatar();
                    // read memeber.mobile
                    memeberMobile = memeber.getMobile();
                    // read memeber.levelName
                    memeberLevelName = memeber.getLevelName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            gotone.eagle.pos.util.BindingAdapters.setPayCode(this.mboundView1, memeberAvatar, (android.graphics.drawable.Drawable) null, (java.lang.Integer) null);
            // Mobile and level name are written even when null, which clears the old text instead
            // of keeping it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, memeberMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, memeberLevelName);
        }
        // The included title binds after the member views.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): memeber
        flag 2 (0x4L): null
    flag mapping end*/
}
