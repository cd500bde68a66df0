/*
 * Binds the couplet print-setting layout, whose root LinearLayout holds an included common_title
 * and a RecyclerView. It has no variables of its own. Its only observed slot is the included title
 * binding, so invalidation, pending checks, lifecycle owner and execution are each passed on to
 * that title binding. Slots: 0 is the root, 1 is the include and 2 is the RecyclerView.
 */
package gotone.eagle.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import gotone.eagle.pos.R;

public class FragmentPrintSettingCoupletBindingImpl extends FragmentPrintSettingCoupletBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 3 matches the size of the bindings array. Slot 0, the root, includes common_title
        // into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {R.layout.common_title});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no expressions and is only mapped to slot 2.
        sViewsWithIds.put(R.id.recycler_linear, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentPrintSettingCoupletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size (slots 0 to 2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPrintSettingCoupletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, used by the included title.
        super(bindingComponent, root, 1
            , (gotone.eagle.pos.databinding.CommonTitleBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // Registers the include so that its changes reach onFieldChange through slot 0.
        setContainedBinding(this.include);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Also invalidates the include, because this layout's own bindings do nothing
                // beyond running the include's.
                mDirtyFlags = 0x2L;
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
        // The include is asked as well, so pending work in the title alone still counts.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that LiveData in the title follows the same lifecycle.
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
    private boolean onChangeInclude(gotone.eagle.pos.databinding.CommonTitleBinding include, int fieldId) {
        // Only field id 0 from the include marks bit 0x1 and asks for a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being read, since no view here depends on them; the only
            // work is running the include's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
