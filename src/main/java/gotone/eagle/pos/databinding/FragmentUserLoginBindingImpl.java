/*
 * Concrete binding for fragment_user_login whose own work is passing calls on to its two included
 * bindings. The constructor maps the root and both includes, registers each include as contained,
 * and invalidates everything. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each reach both children. onFieldChange turns a whole-binding change in either
 * child into a dirty bit here.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.BR;
import gotone.eagle.pos.R;

public class FragmentUserLoginBindingImpl extends FragmentUserLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes sit inside slot 0, the root LinearLayout. common_title fills slot 1 and
        // fragment_recharge_root fills slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"common_title", "fragment_recharge_root"},
            new int[] {1, 2},
            new int[] {R.layout.common_title, R.layout.fragment_recharge_root});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUserLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentUserLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves one observable field id per include. Id 0 is includeLogin and id 1 is
        // include, the reverse of their slot order.
        super(bindingComponent, root, 2
            , (gotone.eagle.pos.databinding.CommonTitleBinding) bindings[1]
            , (gotone.eagle.pos.databinding.FragmentRechargeRootBinding) bindings[2]
            );
        // Makes each child report to this binding, so a child's rebind requests go through this
        // one.
        setContainedBinding(this.include);
        setContainedBinding(this.includeLogin);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation. The children are invalidated separately
                // because this flag does not reach them.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        includeLogin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending here even when this binding's own flags are
        // 0.
        if (include.hasPendingBindings()) {
            return true;
        }
        if (includeLogin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        includeLogin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLogin((gotone.eagle.pos.databinding.FragmentRechargeRootBinding) object, fieldId);
            case 1 :
                return onChangeInclude((gotone.eagle.pos.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLogin(gotone.eagle.pos.databinding.FragmentRechargeRootBinding IncludeLogin, int fieldId) {
        // Only a change reported as BR._all marks this binding dirty; a single property id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(gotone.eagle.pos.databinding.CommonTitleBinding Include, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions read the flags, so they are just cleared before each child runs its own
        // pending bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
        executeBindingsOn(includeLogin);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLogin
        flag 1 (0x2L): include
        flag 2 (0x4L): null
    flag mapping end*/
}
