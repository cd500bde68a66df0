/*
 * Binds the goods-list layout to an OrderPayViewModel (vm) and an AddGoodListFragment (ff). The
 * vm's mGoodsTotalPrice LiveData drives the text of the TextView in slot 1, and a click on
 * clickPayEmpty calls ff.pop(). Setters and the LiveData observer only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes the bits and updates just the affected views. The
 * included common_title binding is invalidated, checked, given the lifecycle owner and executed
 * together with this one.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import gotone.eagle.pos.R;
import gotone.eagle.pos.generated.callback.OnClickListener;

public class FragmentGoodsListBindingImpl extends FragmentGoodsListBinding implements gotone.eagle.pos.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 and 2 are tagged views, 3 is the included common_title
        // layout, and 4 to 7 are the views found only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {3},
            new int[] {R.layout.common_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.click_add_goods, 4);
        sViewsWithIds.put(R.id.recycler_goods, 5);
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(R.id.textView47, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final View.OnClickListener mCallback9;
    /**
     * Pending-work bits: 0x1 include, 0x2 vm.mGoodsTotalPrice, 0x4 vm, 0x8 ff and 0x10 full
     * refresh. The initial -1 is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentGoodsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentGoodsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: id 0 for the title and id 1 for the total price.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (gotone.eagle.pos.databinding.CommonTitleBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.clickPayEmpty.setTag(null);
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x10 is in both masks that executeBindings tests, so a full refresh re-reads the price and
     * re-attaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 4 maps to vm and id 2 to ff. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((gotone.eagle.pos.ui.vm.OrderPayViewModel) variable);
        }
        else if (2 == variableId) {
            setFf((gotone.eagle.pos.ui.cashier.pay.AddGoodListFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable gotone.eagle.pos.ui.vm.OrderPayViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * 0x8 is in neither mask that executeBindings tests, so a new ff redraws nothing. The click
     * handler reads mFf when the click happens.
     */
    @Override
    public void setFf(@Nullable gotone.eagle.pos.ui.cashier.pay.AddGoodListFragment Ff) {
        this.mFf = Ff;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only fieldId 0 (whole value changed) marks the binding dirty. Any other local id or field id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((gotone.eagle.pos.databinding.CommonTitleBinding) object, fieldId);
            case 1 :
                return onChangeVmMGoodsTotalPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(gotone.eagle.pos.databinding.CommonTitleBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMGoodsTotalPrice(androidx.lifecycle.MutableLiveData<java.lang.String> VmMGoodsTotalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the bits and clears them under the lock, so changes made during the pass schedule a
     * new one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gotone.eagle.pos.ui.vm.OrderPayViewModel vm = mVm;
        gotone.eagle.pos.ui.cashier.pay.AddGoodListFragment ff = mFf;
        java.lang.String vmMGoodsTotalPriceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMGoodsTotalPrice = null;

        // 0x16 covers a price change (0x2), a new vm (0x4) and a full refresh (0x10). A new vm
        // moves the observer onto its LiveData, and a null vm unregisters the observer and binds
        // null text.
        if ((dirtyFlags & 0x16L) != 0) {

                vmMGoodsTotalPrice = null;
            if (vm != null) {
                // read vm.mGoodsTotalPrice
                vmMGoodsTotalPrice = vm.getMGoodsTotalPrice();
            }
            updateLiveDataRegistration(1, vmMGoodsTotalPrice);


            if (vmMGoodsTotalPrice != null) {
                // read vm.mGoodsTotalPrice.getValue()
                vmMGoodsTotalPriceGetValue = vmMGoodsTotalPrice.getValue();
            }
        }
        // The click listener is attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.clickPayEmpty.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmMGoodsTotalPriceGetValue);
        }
        // Runs the included title's pending bindings within the same pass.
        executeBindingsOn(include);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ff != null
        boolean ffJavaLangObjectNull = false;
        // ff
        gotone.eagle.pos.ui.cashier.pay.AddGoodListFragment ff = mFf;

        // sourceId is ignored because clickPayEmpty is the only click source. With ff unset, the
        // click does nothing.
        ffJavaLangObjectNull = (ff) != (null);
        if (ffJavaLangObjectNull) {


            ff.pop();
        }
    }

}
