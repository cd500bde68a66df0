/*
 * Keeps the views of a recharge-payment screen in step with an OrderPayViewModel (vm) and a
 * RechargePayFragment (ff), and sends two clicks back to the fragment. The setters and the
 * LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and pushes only the affected values into views: the employee
 * name, the amount text, the pay-type adapter and the visibility of the employee row. Text typed
 * into the amount field flows back into vm.totalOrderAmount through an inverse listener, so the
 * amount is two-way. The included title binding is invalidated, given the lifecycle owner and
 * rebound together with this one.
 */
package gotone.eagle.pos.databinding;
import gotone.eagle.pos.R;
import gotone.eagle.pos.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Implements the Listener interface so that the two shared click callbacks can call
 * _internalCallbackOnClick with their source id.
 */
@SuppressWarnings("unchecked")
public class FragmentRechargePayBindingImpl extends FragmentRechargePayBinding implements gotone.eagle.pos.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 15 to match the bindings array built by mapBindings; the root (slot 0) includes
        // the common_title layout, whose binding lands in slot 7 and is passed to the superclass
        // as include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {7},
            new int[] {R.layout.common_title});
        // Maps view ids that carry no binding expressions to their slots so mapBindings can still
        // find them; for example R.id.btn_recharge fills bindings[13], the first view handed to
        // the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout7, 8);
        sViewsWithIds.put(R.id.tv_card_type_name, 9);
        sViewsWithIds.put(R.id.tv_card_no, 10);
        sViewsWithIds.put(R.id.tv_gift, 11);
        sViewsWithIds.put(R.id.tv_jifen, 12);
        sViewsWithIds.put(R.id.btn_recharge, 13);
        sViewsWithIds.put(R.id.key_view, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvInputMoneyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of tvInputMoney, because executeBindings registers it as the
        // watcher's attribute-changed listener; it writes the current text into
        // vm.totalOrderAmount.
        @Override
        public void onChange() {
            // Inverse of vm.totalOrderAmount.getValue()
            //         is vm.totalOrderAmount.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvInputMoney);
            // localize variables for thread safety
            // vm.totalOrderAmount != null
            boolean vmTotalOrderAmountJavaLangObjectNull = false;
            // vm
            gotone.eagle.pos.ui.vm.OrderPayViewModel vm = mVm;
            // vm.totalOrderAmount.getValue()
            java.lang.String vmTotalOrderAmountGetValue = null;
            // vm.totalOrderAmount
            androidx.lifecycle.MutableLiveData<java.lang.String> vmTotalOrderAmount = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            // When vm or its totalOrderAmount is null the typed text is dropped, since there is
            // nowhere to store it.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTotalOrderAmount = vm.getTotalOrderAmount();

                vmTotalOrderAmountJavaLangObjectNull = (vmTotalOrderAmount) != (null);
                if (vmTotalOrderAmountJavaLangObjectNull) {




                    // LiveData.setValue must be called on the main thread, which holds for
                    // text-watcher callbacks; the new value marks flag 0x8 through
                    // onChangeVmTotalOrderAmount.
                    vmTotalOrderAmount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentRechargePayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 15-slot array from view tags,
        // sIncludes and sViewsWithIds before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRechargePayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves local observable slots 0 to 3, the same ids onFieldChange switches on;
        // the casts pick each view's slot from the bindings array.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (gotone.eagle.pos.databinding.CommonTitleBinding) bindings[7]
            , (bindings[14] != null) ? gotone.eagle.pos.databinding.LayoutKeyViewBinding.bind((android.view.View) bindings[14]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        // The layout tags were needed only so mapBindings could locate these views; clearing them
        // frees the tags for other use.
        this.clickEmployee.setTag(null);
        this.clickMore.setTag(null);
        this.clickRight.setTag(null);
        // Makes this binding the container of the included title binding.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerPayType.setTag(null);
        this.tvEmployeeName.setTag(null);
        this.tvInputMoney.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new gotone.eagle.pos.generated.callback.OnClickListener(this, 1);
        mCallback2 = new gotone.eagle.pos.generated.callback.OnClickListener(this, 2);
        // Sets the one-time bit so the first executeBindings installs the listeners and reads
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, the one-time bit, and it is part of every value mask (0x52,
                // 0x58, 0x64, 0x60). A full invalidate therefore recomputes everything, even
                // though it replaces rather than ORs the flags.
                mDirtyFlags = 0x40L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any local bit is set or if the included title binding still has
        // its own pending work.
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
        // Returns false for variable ids other than vm and ff, so the caller can tell that this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((gotone.eagle.pos.ui.vm.OrderPayViewModel) variable);
        }
        else if (BR.ff == variableId) {
            setFf((gotone.eagle.pos.ui.card.recharge.RechargePayFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable gotone.eagle.pos.ui.vm.OrderPayViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x10 is part of masks 0x52 and 0x58, so the next pass re-reads the employee
            // name and the amount and moves LiveData slots 1 and 3 onto the new vm's objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setFf(@Nullable gotone.eagle.pos.ui.card.recharge.RechargePayFragment Ff) {
        this.mFf = Ff;
        synchronized(this) {
            // Flag 0x20 is part of masks 0x64 and 0x60, so the next pass recomputes the
            // employee-row visibility, re-registers slot 2 and reassigns the pay-type adapter.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.ff);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData values are observed through this owner; the included binding gets the same
        // owner so its own LiveData follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (1 to 3) or the include
        // (0); any other id returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((gotone.eagle.pos.databinding.CommonTitleBinding) object, fieldId);
            case 1 :
                return onChangeVmMSelectEmployee((androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.EmployeeData>) object, fieldId);
            case 2 :
                return onChangeFfEmployeeConfig((androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.EmployeeConfig>) object, fieldId);
            case 3 :
                return onChangeVmTotalOrderAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(gotone.eagle.pos.databinding.CommonTitleBinding Include, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; any other field id returns false, and
        // no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMSelectEmployee(androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.EmployeeData> VmMSelectEmployee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0x2 feeds mask 0x52, so only the employee name is recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFfEmployeeConfig(androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.EmployeeConfig> FfEmployeeConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0x4 feeds mask 0x64, so only the employee-row visibility is recomputed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalOrderAmount(androidx.lifecycle.MutableLiveData<java.lang.String> VmTotalOrderAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0x8 feeds mask 0x58, so only the amount text is recomputed.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.EmployeeData> vmMSelectEmployee = null;
        gotone.eagle.pos.database.EmployeeData vmMSelectEmployeeGetValue = null;
        java.lang.String vmMSelectEmployeeUserName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTotalOrderAmount = null;
        java.lang.String vmTotalOrderAmountGetValue = null;
        gotone.eagle.pos.ui.vm.OrderPayViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.EmployeeConfig> ffEmployeeConfig = null;
        gotone.eagle.pos.database.EmployeeConfig ffEmployeeConfigGetValue = null;
        boolean ffEmployeeConfigSwitchRecharge = false;
        int ffEmployeeConfigSwitchRechargeViewVISIBLEViewGONE = 0;
        gotone.eagle.pos.ui.home.RechargePayTypeAdapter ffMPayTypeAdapter = null;
        gotone.eagle.pos.ui.card.recharge.RechargePayFragment ff = mFf;

        // 0x7e covers flags 1 to 6; a pass with only the include bit (0x1) skips all value reads
        // and just rebinds the include.
        if ((dirtyFlags & 0x7eL) != 0) {


            // 0x52 is 0x2 (vm.mSelectEmployee) | 0x10 (vm) | 0x40 (one-time).
            if ((dirtyFlags & 0x52L) != 0) {

                    if (vm != null) {
                        // read vm.mSelectEmployee
                        vmMSelectEmployee = vm.getMSelectEmployee();
                    }
                    // This is called even with null, which drops any earlier observer in slot 1; a
                    // non-null LiveData is observed from here on.
                    updateLiveDataRegistration(1, vmMSelectEmployee);


                    if (vmMSelectEmployee != null) {
                        // read vm.mSelectEmployee.getValue()
                        vmMSelectEmployeeGetValue = vmMSelectEmployee.getValue();
                    }


                    // With no selected employee, the user name stays null and the employee-name
                    // text is set from null.
                    if (vmMSelectEmployeeGetValue != null) {
                        // read vm.mSelectEmployee.getValue().userName
                        vmMSelectEmployeeUserName = vmMSelectEmployeeGetValue.getUserName();
                    }
            }
            // 0x58 is 0x8 (vm.totalOrderAmount) | 0x10 (vm) | 0x40 (one-time).
            if ((dirtyFlags & 0x58L) != 0) {

                    if (vm != null) {
                        // read vm.totalOrderAmount
                        vmTotalOrderAmount = vm.getTotalOrderAmount();
                    }
                    updateLiveDataRegistration(3, vmTotalOrderAmount);


                    if (vmTotalOrderAmount != null) {
                        // read vm.totalOrderAmount.getValue()
                        vmTotalOrderAmountGetValue = vmTotalOrderAmount.getValue();
                    }
            }
            // 0x64 is 0x4 (ff.employeeConfig) | 0x20 (ff) | 0x40 (one-time).
            if ((dirtyFlags & 0x64L) != 0) {

                    if (ff != null) {
                        // read ff.employeeConfig
                        ffEmployeeConfig = ff.getEmployeeConfig();
                    }
                    updateLiveDataRegistration(2, ffEmployeeConfig);


                    if (ffEmployeeConfig != null) {
                        // read ff.employeeConfig.getValue()
                        ffEmployeeConfigGetValue = ffEmployeeConfig.getValue();
                    }


                    if (ffEmployeeConfigGetValue != null) {
                        // read ff.employeeConfig.getValue().switchRecharge
                        ffEmployeeConfigSwitchRecharge = ffEmployeeConfigGetValue.getSwitchRecharge();
                    }
                // Records the chosen branch in the local copy only: 0x100 when switchRecharge is
                // true, 0x80 when false. mDirtyFlags is not touched.
                if((dirtyFlags & 0x64L) != 0) {
                    if(ffEmployeeConfigSwitchRecharge) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ff.employeeConfig.getValue().switchRecharge ? View.VISIBLE : View.GONE
                    ffEmployeeConfigSwitchRechargeViewVISIBLEViewGONE = ((ffEmployeeConfigSwitchRecharge) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x60 is 0x20 (ff) | 0x40 (one-time), so the adapter is read only when the fragment
            // changes or on a full invalidate.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (ff != null) {
                        // read ff.mPayTypeAdapter
                        ffMPayTypeAdapter = ff.getMPayTypeAdapter();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            this.clickEmployee.setVisibility(ffEmployeeConfigSwitchRechargeViewVISIBLEViewGONE);
        }
        // The listeners and the text watcher depend on no variable, so they are set only when the
        // one-time bit is present.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            this.clickMore.setOnClickListener(mCallback2);
            this.clickRight.setOnClickListener(mCallback1);
            // Only the attribute-changed listener is passed, so each edit runs
            // tvInputMoneyandroidTextAttrChanged and updates vm.totalOrderAmount.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInputMoney, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvInputMoneyandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            this.recyclerPayType.setAdapter(ffMPayTypeAdapter);
        }
        // The employee name comes from the LiveData's current value at this pass, not from a
        // stored copy.
        if ((dirtyFlags & 0x52L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmployeeName, vmMSelectEmployeeUserName);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInputMoney, vmTotalOrderAmountGetValue);
        }
        // Runs the included title binding's pending work after this binding's views are updated.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the callback at construction; a click while ff is null does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ff != null
                boolean ffJavaLangObjectNull = false;
                // ff
                gotone.eagle.pos.ui.card.recharge.RechargePayFragment ff = mFf;



                ffJavaLangObjectNull = (ff) != (null);
                if (ffJavaLangObjectNull) {


                    ff.pop();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ff != null
                boolean ffJavaLangObjectNull = false;
                // ff
                gotone.eagle.pos.ui.card.recharge.RechargePayFragment ff = mFf;



                ffJavaLangObjectNull = (ff) != (null);
                if (ffJavaLangObjectNull) {


                    ff.showCouponDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): vm.mSelectEmployee
        flag 2 (0x4L): ff.employeeConfig
        flag 3 (0x8L): vm.totalOrderAmount
        flag 4 (0x10L): vm
        flag 5 (0x20L): ff
        flag 6 (0x40L): null
        flag 7 (0x80L): ff.employeeConfig.getValue().switchRecharge ? View.VISIBLE : View.GONE
        flag 8 (0x100L): ff.employeeConfig.getValue().switchRecharge ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
