/*
 * Concrete binding for fragment_order_list that only locates views. The layout has no variables
 * and no binding expressions, so executeBindings merely clears its single dirty flag. The
 * constructor maps the tree into eleven slots, hands the ten id-bearing views to the abstract
 * parent, and keeps the root LinearLayout privately.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOrderListBindingImpl extends FragmentOrderListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings receives null for includes.
        sIncludes = null;
        // Maps each view id to its slot. For example, R.id.refresh_layout_base goes to 9, which
        // the constructor passes as the SmartRefreshLayout argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gotone.eagle.pos.R.id.click_filter_date, 1);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_select_tab1, 2);
        sViewsWithIds.put(gotone.eagle.pos.R.id.click_order_state, 3);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_select_tab2, 4);
        sViewsWithIds.put(gotone.eagle.pos.R.id.click_order_where, 5);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_select_tab3, 6);
        sViewsWithIds.put(gotone.eagle.pos.R.id.click_filter_gun, 7);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_filter_nzl, 8);
        sViewsWithIds.put(gotone.eagle.pos.R.id.refresh_layout_base, 9);
        sViewsWithIds.put(gotone.eagle.pos.R.id.recycler_list_base, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 for the root plus 1 to 10 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; the root is the only view here found by tag rather than by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x1 is the only flag. It keeps hasPendingBindings true until the next
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // this layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to match, so every change is reported as
        // unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock invalidateAll uses, so hasPendingBindings turns
        // false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
