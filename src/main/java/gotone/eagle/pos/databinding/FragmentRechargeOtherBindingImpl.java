/*
 * Pushes the view model's order total and the fragment's typed amount into
 * fragment_recharge_other's views and writes user edits back. Setters and LiveData callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears the bits,
 * re-reads only the values whose bits are set, re-registers observers on the two LiveData fields,
 * and updates labels, text size and click listeners. The amount EditText is two-way: its text
 * watcher calls an inverse listener that sets ff.getEditInput(). The included title binding
 * receives the same invalidation and lifecycle owner and is executed after this binding's own
 * work.
 */
package gotone.eagle.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;
import gotone.eagle.pos.util.PriceUtils;

public class FragmentRechargeOtherBindingImpl extends FragmentRechargeOtherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 to 5 are views with expressions, 6 is the key-pad root,
        // 7 is the title include, and 8 to 12 are views mapped only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {7},
            new int[] {R.layout.common_title});
        sViewsWithIds = new SparseIntArray();
        // key_view is mapped by id rather than listed in sIncludes, so slot 6 holds its root View
        // and the constructor binds it separately.
        sViewsWithIds.put(R.id.key_view, 6);
        sViewsWithIds.put(R.id.layout_cash, 8);
        sViewsWithIds.put(R.id.textView44, 9);
        sViewsWithIds.put(R.id.linearLayout6, 10);
        sViewsWithIds.put(R.id.tv_present_amount, 11);
        sViewsWithIds.put(R.id.tv_jifen, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private OnClickListenerImpl mFfOnViewClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvInputMoneyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ff.editInput: ff.getEditInput().setValue(callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvInputMoney);
            // localize variables for thread safety
            // fragment
            gotone.eagle.pos.ui.card.recharge.pay.RechargeOtherFragment ff = mFf;
            // fragment.getEditInput()
            androidx.lifecycle.MutableLiveData<java.lang.String> ffEditInput = null;
            // fragment != null
            boolean ffJavaLangObjectNull = false;
            // fragment.getEditInput() != null
            boolean ffEditInputJavaLangObjectNull = false;



            ffJavaLangObjectNull = (ff) != (null);
            if (ffJavaLangObjectNull) {


                ffEditInput = ff.getEditInput();

                ffEditInputJavaLangObjectNull = (ffEditInput) != (null);
                if (ffEditInputJavaLangObjectNull) {




                    // Setting the LiveData triggers onChangeFfEditInput, which sets flag 0x2 and
                    // causes a rebind that writes the same text back.
                    // TextViewBindingAdapter.setText skips unchanged text, so the round trip does
                    // not loop.
                    ffEditInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentRechargeOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentRechargeOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3: 0 is the include, 1 is ff.editInput and 2 is vm.totalOrderAmount,
        // matching the indices used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (gotone.eagle.pos.databinding.CommonTitleBinding) bindings[7]
            , (bindings[6] != null) ? gotone.eagle.pos.databinding.LayoutKeyViewBinding.bind((android.view.View) bindings[6]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        this.cashPaySure.setTag(null);
        this.clickMore.setTag(null);
        setContainedBinding(this.include);
        // Views 0 and 3 have bindings but no ids, so they are kept in private fields instead of
        // superclass fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvInputMoney.setTag(null);
        this.tvLitres.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all flag, and every mask tested in executeBindings includes
                // it, so a full invalidation reruns every block, including the one-time
                // text-watcher setup.
                mDirtyFlags = 0x20L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 selects vm and id 2 selects ff, matching the ids passed to notifyPropertyChanged
        // below; any other id returns false.
        if (4 == variableId) {
            setVm((gotone.eagle.pos.ui.vm.OrderPayViewModel) variable);
        }
        else if (2 == variableId) {
            setFf((gotone.eagle.pos.ui.card.recharge.pay.RechargeOtherFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable gotone.eagle.pos.ui.vm.OrderPayViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 marks vm, which reruns the 0x3e and 0x2c blocks on the next bind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setFf(@Nullable gotone.eagle.pos.ui.card.recharge.pay.RechargeOtherFragment Ff) {
        this.mFf = Ff;
        synchronized(this) {
            // Bit 0x10 marks ff, which reruns the 0x3e, 0x30 and 0x32 blocks.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or the contained include;
        // each handler maps it to its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((gotone.eagle.pos.databinding.CommonTitleBinding) object, fieldId);
            case 1 :
                return onChangeFfEditInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmTotalOrderAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(gotone.eagle.pos.databinding.CommonTitleBinding Include, int fieldId) {
        // Only fieldId 0, a change to the whole object, is tracked; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFfEditInput(androidx.lifecycle.MutableLiveData<java.lang.String> FfEditInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalOrderAmount(androidx.lifecycle.MutableLiveData<java.lang.String> VmTotalOrderAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means changes that arrive during
            // binding set fresh bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gotone.eagle.pos.ui.vm.OrderPayViewModel vm = mVm;
        java.lang.String payableAmountText = null;
        java.lang.String ffEditInputGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTotalOrderAmount = null;
        float dimensionTvInputMoneyAndroidRDimenSp15TvInputMoneyAndroidRDimenSp20 = 0f;
        androidx.lifecycle.MutableLiveData<java.lang.String> ffEditInput = null;
        java.lang.String changeAmountText = null;
        android.view.View.OnClickListener fFOnViewClick = null;
        java.lang.String vmTotalOrderAmountGetValue = null;
        gotone.eagle.pos.ui.card.recharge.pay.RechargeOtherFragment ff = mFf;

        // 0x3e covers editInput, totalOrderAmount, vm, ff and full invalidation; the change label
        // needs both LiveData values, so both are re-read together.
        if ((dirtyFlags & 0x3eL) != 0) {


                if (vm != null) {
                    // read vm.totalOrderAmount
                    vmTotalOrderAmount = vm.getTotalOrderAmount();
                }
                // The observer is re-registered on every pass; passing null drops the old
                // registration when vm or its LiveData is gone.
                updateLiveDataRegistration(2, vmTotalOrderAmount);
                if (ff != null) {
                    // read ff.editInput
                    ffEditInput = ff.getEditInput();
                }
                // Likewise for slot 1: observing ff's edit input makes typed or programmatic
                // changes set bit 0x2.
                updateLiveDataRegistration(1, ffEditInput);

                if (vmTotalOrderAmount != null) {
                    // read vm.totalOrderAmount.value
                    vmTotalOrderAmountGetValue = vmTotalOrderAmount.getValue();
                }

            // 0x2c covers vm, its total and full invalidation; ff changes alone skip the payable
            // label and the size update.
            if ((dirtyFlags & 0x2cL) != 0) {



                    // read ("应付金额："+vm.totalOrderAmount.value)
                    payableAmountText = ("应付金额："+vmTotalOrderAmountGetValue);
                    // read vm.totalOrderAmount.value.isEmpty()
                    boolean totalOrderAmountEmpty = false;
                // A null total counts as not empty, so it takes the sp_20 branch.
                if (vmTotalOrderAmountGetValue != null) {
                    // read vm.totalOrderAmount.value.isEmpty()
                    totalOrderAmountEmpty = vmTotalOrderAmountGetValue.isEmpty();
                }
                if((dirtyFlags & 0x2cL) != 0) {
                    if(totalOrderAmountEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read vm.totalOrderAmount.value.isEmpty() ? @dimen/sp_15 : @dimen/sp_20
                    dimensionTvInputMoneyAndroidRDimenSp15TvInputMoneyAndroidRDimenSp20 = ((totalOrderAmountEmpty) ? (tvInputMoney.getResources().getDimension(R.dimen.sp_15)) : (tvInputMoney.getResources().getDimension(R.dimen.sp_20)));
            }


                // read ff.editInput.value
                ffEditInputGetValue = (ffEditInput != null) ? ffEditInput.getValue() : null;


                // read (("找零：￥"+PriceUtils.subtract(ff.editInput.value, vm.totalOrderAmount.value))+"元")
                changeAmountText = ((("找零：￥"+PriceUtils.subtract(ffEditInputGetValue, vmTotalOrderAmountGetValue))+"元"));
            // A click listener is produced only when ff is non-null; otherwise fFOnViewClick stays
            // null and the listeners are removed below.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (ff != null) {
                        // read ff::onViewClick
                        OnClickListenerImpl fFOnViewClickAndroidViewViewOnClickListener = (mFfOnViewClickAndroidViewViewOnClickListener == null) ? (mFfOnViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFfOnViewClickAndroidViewViewOnClickListener;
                        // setValue returns the shared listener for a non-null fragment.
                        fFOnViewClick = fFOnViewClickAndroidViewViewOnClickListener.setValue(ff);
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both buttons share one listener, which forwards the clicked view to ff.onViewClick.
            this.cashPaySure.setOnClickListener(fFOnViewClick);
            this.clickMore.setOnClickListener(fFOnViewClick);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, payableAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvInputMoney, dimensionTvInputMoneyAndroidRDimenSp15TvInputMoneyAndroidRDimenSp20);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // 0x32 covers ff, editInput and full invalidation; it is a subset of 0x3e, so
            // ffEditInputGetValue has always been computed when this block runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInputMoney, ffEditInputGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only on full invalidation: the watcher is installed once per invalidateAll, and
            // later edits reach tvInputMoneyandroidTextAttrChanged through it.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInputMoney, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvInputMoneyandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3eL) != 0) {

            // Updated whenever either input to the change calculation, or its owner, changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLitres, changeAmountText);
        }
        // The include's pending bindings are executed after this binding's own views are updated.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private gotone.eagle.pos.ui.card.recharge.pay.RechargeOtherFragment value;
        public OnClickListenerImpl setValue(gotone.eagle.pos.ui.card.recharge.pay.RechargeOtherFragment value) {
            this.value = value;
            // Returns null for a null fragment, so setOnClickListener receives null and the view
            // loses its listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In executeBindings this listener is attached only after setValue with a non-null
            // fragment, so value is set when a click arrives.
            this.value.onViewClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): ff.editInput
        flag 2 (0x4L): vm.totalOrderAmount
        flag 3 (0x8L): vm
        flag 4 (0x10L): ff
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.totalOrderAmount.value.isEmpty() ? @dimen/sp_15 : @dimen/sp_20
        flag 7 (0x80L): vm.totalOrderAmount.value.isEmpty() ? @dimen/sp_15 : @dimen/sp_20
    flag mapping end*/
    //end
}
