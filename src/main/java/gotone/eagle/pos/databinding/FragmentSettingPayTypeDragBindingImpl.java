/*
 * Holds the fragment_setting_pay_type_drag layout's views and two included bindings, the common
 * title and an item_pay_type_drag header, but binds no data of its own. Its work is to keep the
 * two includes in step. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to both. A change notification from either include marks a dirty bit, which leads
 * to a rebind pass that runs their pending bindings.
 */
package gotone.eagle.pos.databinding;
import gotone.eagle.pos.R;
import gotone.eagle.pos.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentSettingPayTypeDragBindingImpl extends FragmentSettingPayTypeDragBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0 includes common_title into slot 1 and item_pay_type_drag into
        // slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"common_title", "item_pay_type_drag"},
            new int[] {1, 2},
            new int[] {R.layout.common_title,
                R.layout.item_pay_type_drag});
        // The remaining views are found by id and put in slots 3 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView36, 3);
        sViewsWithIds.put(R.id.textView39, 4);
        sViewsWithIds.put(R.id.recycler_linear, 5);
        sViewsWithIds.put(R.id.tv_pay_type_save, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSettingPayTypeDragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the seven slots in one walk of the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSettingPayTypeDragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots, one per include, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (gotone.eagle.pos.databinding.CommonTitleBinding) bindings[1]
            , (gotone.eagle.pos.databinding.ItemPayTypeDragBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Both includes are linked so that their changes come back through onFieldChange.
        setContainedBinding(this.include);
        setContainedBinding(this.includeHeaderPayType);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that bind on that view returns it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for a full rebind; both includes are invalidated as well, since they
                // track their own flags.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        includeHeaderPayType.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        // Pending work in either include counts as pending here.
        if (includeHeaderPayType.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // the layout declares no variable: every id is unknown here
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so any LiveData in them is observed for the same
        // lifecycle.
        includeHeaderPayType.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((gotone.eagle.pos.databinding.CommonTitleBinding) object, fieldId);
            case 1 :
                return onChangeIncludeHeaderPayType((gotone.eagle.pos.databinding.ItemPayTypeDragBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(gotone.eagle.pos.databinding.CommonTitleBinding Include, int fieldId) {
        // Only the all-properties change marks the title dirty; other field ids return false and
        // request nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeHeaderPayType(gotone.eagle.pos.databinding.ItemPayTypeDragBinding IncludeHeaderPayType, int fieldId) {
        // The header include follows the same rule, using bit 0x2.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared so that hasPendingBindings reports false after this pass; no
            // view of this layout is written from them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        // SettingPayTypeDragFragment sets the title, the header pay type and the list in Kotlin
        executeBindingsOn(include);
        // The header include binds after the title include.
        executeBindingsOn(includeHeaderPayType);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): includeHeaderPayType
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
