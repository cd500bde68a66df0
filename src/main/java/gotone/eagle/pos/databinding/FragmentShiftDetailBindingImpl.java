/*
 * Concrete binding for fragment_shift_detail. The public constructor lets mapBindings walk the
 * root into a ten-slot array, and the private constructor hands those slots to the parent in
 * parameter order. The layout has no variables or expressions, so the rebind cycle tracks a single
 * dirty bit: invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it
 * without touching any view.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentShiftDetailBindingImpl extends FragmentShiftDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start at
        // 1, and the size of 10 passed to mapBindings must be the highest slot, 9, plus one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gotone.eagle.pos.R.id.click_back, 1);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_title, 2);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_shift_name, 3);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_shift_user, 4);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_start_time, 5);
        sViewsWithIds.put(gotone.eagle.pos.R.id.recycler_content_header, 6);
        sViewsWithIds.put(gotone.eagle.pos.R.id.rv_home_tab, 7);
        sViewsWithIds.put(gotone.eagle.pos.R.id.vp_home_pager, 8);
        sViewsWithIds.put(gotone.eagle.pos.R.id.btn_shift_or_print, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentShiftDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentShiftDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow sViewsWithIds: slot 9 is btn_shift_or_print yet it is the first
        // parameter. Editing one table without the other hands the wrong view to a field or fails
        // the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the root layout's tag after mapping; setRootTag then records this binding on root
        // so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending right after construction, replacing the all-ones initial flags
        // with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only bit this layout has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so it sees the latest flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable id matches this layout, so every call returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // this layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a run only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
