/*
 * Connects a password-change layout to a ChangePswViewModel and a SetChangePswFragment. Three
 * EditText fields are two-way bound to the view model's MutableLiveData strings for the old, new
 * and repeated password, and one icon beside each field shows only while its text is not empty.
 * Setters and LiveData change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * that depend on them. Typed text flows back into the LiveData through InverseBindingListeners.
 * The next button is enabled only when all three inputs are not empty; clicking it calls
 * vm.changePswPosByOld(), and the forget-password text calls ff.userForgetPsw().
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import gotone.eagle.pos.R;
import gotone.eagle.pos.ui.setting.psw.SetChangePswFragment;
import gotone.eagle.pos.ui.vm.ChangePswViewModel;
import gotone.eagle.pos.util.BindingAdapters;

/**
 * Implementing the callback Listener lets both click listeners funnel into
 * _internalCallbackOnClick, which tells the two apart by source id.
 */
public class FragmentSettingPswBindingImpl extends FragmentSettingPswBinding implements gotone.eagle.pos.generated.callback.OnClickListener.Listener {

    /**
     * The layout has 15 binding slots; slot 1 (the LinearLayout mboundView1) holds the
     * common_title include, whose binding is stored in slot 13.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1,
                new String[]{"common_title"},
                new int[]{13},
                new int[]{R.layout.common_title});
        // tv_phone is located by its id into slot 14; no expression is bound to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone, 14);
    }

    /**
     * These views have no ids; they are kept so that their tags can be cleared and the icon
     * adapters applied to them.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.ImageView mboundView10;
    private final android.widget.ImageView mboundView3;
    private final android.widget.ImageView mboundView4;
    private final android.widget.ImageView mboundView6;
    private final android.widget.ImageView mboundView7;
    private final android.widget.ImageView mboundView9;
    /**
     * The text is stored only when both the view model and its mInputPswNew LiveData are set.
     * Otherwise the typed text is dropped, though it stays in the EditText.
     */
    private InverseBindingListener editNewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mInputPswNew.getValue()
            //         is vm.mInputPswNew.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editNew);
            // localize variables for thread safety
            // vm
            gotone.eagle.pos.ui.vm.ChangePswViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mInputPswNew
            androidx.lifecycle.MutableLiveData<java.lang.String> vmMInputPswNew = null;
            // vm.mInputPswNew != null
            boolean vmMInputPswNewJavaLangObjectNull = false;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // Setting the value makes the observed LiveData report a change through
                // onChangeVmMInputPswNew, which marks flag 0x4 and schedules a rebind.
                vmMInputPswNew = vm.getMInputPswNew();

                vmMInputPswNewJavaLangObjectNull = (vmMInputPswNew) != (null);
                if (vmMInputPswNewJavaLangObjectNull) {




                    vmMInputPswNew.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the editNew listener, but copies editNewPsw's text into mInputPswAgain, which is
     * observed as local field 3.
     */
    private InverseBindingListener editNewPswandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mInputPswAgain.getValue()
            //         is vm.mInputPswAgain.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editNewPsw);
            // localize variables for thread safety
            // vm
            gotone.eagle.pos.ui.vm.ChangePswViewModel vm = mVm;
            // vm.mInputPswAgain != null
            boolean vmMInputPswAgainSetValueCallbackArg_0JavaLangObjectNull = false;
            // vm.mInputPswAgain
            androidx.lifecycle.MutableLiveData<java.lang.String> vmMInputPswAgain = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMInputPswAgain = vm.getMInputPswAgain();

                vmMInputPswAgainSetValueCallbackArg_0JavaLangObjectNull = (vmMInputPswAgain) != (null);
                if (vmMInputPswAgainSetValueCallbackArg_0JavaLangObjectNull) {




                    vmMInputPswAgain.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the editNew listener, but copies editOld's text into mInputPswOld, which is observed
     * as local field 1.
     */
    private InverseBindingListener editOldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mInputPswOld.getValue()
            //         is vm.mInputPswOld.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editOld);
            // localize variables for thread safety
            // vm
            gotone.eagle.pos.ui.vm.ChangePswViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mInputPswOld != null
            boolean vmMInputPswOldSetValueCallbackArg_0JavaLangObjectNull = false;
            // vm.mInputPswOld
            androidx.lifecycle.MutableLiveData<java.lang.String> vmMInputPswOld = null;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMInputPswOld = vm.getMInputPswOld();

                vmMInputPswOldSetValueCallbackArg_0JavaLangObjectNull = (vmMInputPswOld) != (null);
                if (vmMInputPswOldSetValueCallbackArg_0JavaLangObjectNull) {




                    vmMInputPswOld.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Source id 2 (mCallback13) goes to the forget-password text and source id 1 (mCallback12) to
     * the next button; both are dispatched in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback12;

    /**
     * mapBindings walks the root view and fills an array of 15 views using the include and id
     * tables above.
     */
    public FragmentSettingPswBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentSettingPswBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                          View root,
                                          Object[] bindings) {
        // The 4 is the number of observed local fields: includeTitle at id 0 and the three
        // LiveData inputs at ids 1 to 3. Each cast slot must match the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 4
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[2]
                , (CommonTitleBinding) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[14]
        );
        // The tags that mapBindings used to find views are cleared once the views are captured.
        this.editNew.setTag(null);
        this.editNewPsw.setTag(null);
        this.editOld.setTag(null);
        // Registers the included title binding as owned by this one.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvForgetPsw.setTag(null);
        this.tvNext.setTag(null);
        // Tags the root with this binding so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback13 = new gotone.eagle.pos.generated.callback.OnClickListener(this, 2);
        mCallback12 = new gotone.eagle.pos.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which installs the listeners and adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the initial-binding flag. This is enough because 0x40 is
            // part of every mask that executeBindings tests, so every block runs.
            mDirtyFlags = 0x40L;
        }
        // The included title is invalidated too, so both bindings refresh together.
        includeTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Bindings are pending if this binding has dirty bits or if the included title still has
     * unexecuted bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 4 is the view model and 2 is the fragment. Any other id returns false,
        // telling the caller the variable does not belong to this layout.
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((gotone.eagle.pos.ui.vm.ChangePswViewModel) variable);
        } else if (2 == variableId) {
            setFf((SetChangePswFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Flag 0x10 lies inside all of executeBindings' input masks (0x5e, 0x52, 0x54, 0x58). A new
     * view model therefore re-reads all three LiveData values and re-registers their observers.
     */
    @Override
    public void setVm(gotone.eagle.pos.ui.vm.ChangePswViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Flag 0x20 is in none of executeBindings' masks, so setting the fragment refreshes no views;
     * mFf is only read when the forget-password text is clicked.
     */
    @Override
    public void setFf(SetChangePswFragment Ff) {
        this.mFf = Ff;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The lifecycle owner is forwarded so that LiveData used by the included title is observed
     * with the same owner.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * A true return means a dirty bit was set and a rebind is needed. Unknown field ids return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTitle((CommonTitleBinding) object, fieldId);
            case 1:
                return onChangeVmMInputPswOld((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeVmMInputPswNew((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeVmMInputPswAgain((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeTitle(CommonTitleBinding IncludeTitle, int fieldId) {
        // Only fieldId 0 (a whole-object change) marks the title dirty; other property ids are
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * For a LiveData input, a change arrives as fieldId 0 and sets that input's own bit: 0x2 for
     * old, 0x4 for new, 0x8 for again.
     */
    private boolean onChangeVmMInputPswOld(androidx.lifecycle.MutableLiveData<java.lang.String> VmMInputPswOld, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmMInputPswNew(androidx.lifecycle.MutableLiveData<java.lang.String> VmMInputPswNew, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmMInputPswAgain(androidx.lifecycle.MutableLiveData<java.lang.String> VmMInputPswAgain, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reads each LiveData value, registers observers, derives not-empty booleans and branch flags,
     * then pushes only the views whose mask bits are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are snapshotted and zeroed under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangePswViewModel vm = mVm;
        // 0x5e combines old (0x2), new (0x4), again (0x8), vm (0x10) and initial (0x40). The title
        // (0x1) and fragment (0x20) bits are left out.
        long vmDirtyFlags = dirtyFlags & 0x5eL;
        MutableLiveData<String> vmMInputPswOld = null;
        String vmMInputPswOldGetValue = null;
        boolean vmMInputPswOldEmpty = false;
        boolean vmMInputPswOldNotEmpty = false;
        MutableLiveData<String> vmMInputPswNew = null;
        String vmMInputPswNewGetValue = null;
        boolean vmMInputPswNewEmpty = false;
        boolean vmMInputPswNewNotEmpty = false;
        MutableLiveData<String> vmMInputPswAgain = null;
        String vmMInputPswAgainGetValue = null;
        boolean vmMInputPswAgainNotEmpty = false;
        if (vmDirtyFlags != 0) {
            // 0x52 selects old, vm or initial.
            if ((dirtyFlags & 0x52L) != 0) {
                // read vm.mInputPswOld
                if (vm != null) {
                    vmMInputPswOld = vm.getMInputPswOld();
                }
                // Passing null unregisters any LiveData previously watched under id 1, so an old
                // view model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(1, vmMInputPswOld);
                if (vmMInputPswOld != null) {
                    vmMInputPswOldGetValue = vmMInputPswOld.getValue();
                }
                // A null value leaves Empty false, so a null password counts as not empty for the
                // icon.
                if (vmMInputPswOldGetValue != null) {
                    vmMInputPswOldEmpty = vmMInputPswOldGetValue.isEmpty();
                }
                vmMInputPswOldNotEmpty = !vmMInputPswOldEmpty;
            }
            // 0x54 selects new, vm or initial.
            if ((dirtyFlags & 0x54L) != 0) {
                // read vm.mInputPswNew
                if (vm != null) {
                    vmMInputPswNew = vm.getMInputPswNew();
                }
                updateLiveDataRegistration(2, vmMInputPswNew);
                if (vmMInputPswNew != null) {
                    vmMInputPswNewGetValue = vmMInputPswNew.getValue();
                }
                if (vmMInputPswNewGetValue != null) {
                    vmMInputPswNewEmpty = vmMInputPswNewGetValue.isEmpty();
                }
                vmMInputPswNewNotEmpty = !vmMInputPswNewEmpty;
            }
            // read vm.mInputPswAgain
            if (vm != null) {
                vmMInputPswAgain = vm.getMInputPswAgain();
            }
            updateLiveDataRegistration(3, vmMInputPswAgain);
            if (vmMInputPswAgain != null) {
                vmMInputPswAgainGetValue = vmMInputPswAgain.getValue();
            }
            vmMInputPswAgainNotEmpty = !(vmMInputPswAgainGetValue != null ? vmMInputPswAgainGetValue.isEmpty() : false);
            // Picks exactly one branch bit: 0x100 means the new password must also be checked,
            // 0x80 means the button is already known to be disabled.
            if (vmMInputPswAgainNotEmpty) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }
        // vm.mInputPswNew is evaluated for the "next" button only when vm.mInputPswAgain is not empty
        if ((dirtyFlags & 0x100L) != 0) {
            if (vm != null) {
                vmMInputPswNew = vm.getMInputPswNew();
            }
            updateLiveDataRegistration(2, vmMInputPswNew);
            if (vmMInputPswNew != null) {
                vmMInputPswNewGetValue = vmMInputPswNew.getValue();
            }
            // When the value is null it falls back to vmMInputPswNewEmpty, which is false unless
            // set by the 0x54 block, so null again counts as not empty.
            vmMInputPswNewNotEmpty = !(vmMInputPswNewGetValue != null ? vmMInputPswNewGetValue.isEmpty() : vmMInputPswNewEmpty);
        }
        boolean vmMInputPswAgainAndNewNotEmpty = false;
        if (vmDirtyFlags != 0) {
            // Example: again "1" and new "" give false and set 0x200, so the old password is never
            // read for the button.
            vmMInputPswAgainAndNewNotEmpty = vmMInputPswAgainNotEmpty ? vmMInputPswNewNotEmpty : false;
            if (vmMInputPswAgainAndNewNotEmpty) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        }
        // vm.mInputPswOld is evaluated for the "next" button only when the other two inputs are not empty
        if ((dirtyFlags & 0x400L) != 0) {
            if (vm != null) {
                vmMInputPswOld = vm.getMInputPswOld();
            }
            updateLiveDataRegistration(1, vmMInputPswOld);
            if (vmMInputPswOld != null) {
                vmMInputPswOldGetValue = vmMInputPswOld.getValue();
            }
            vmMInputPswOldNotEmpty = !(vmMInputPswOldGetValue != null ? vmMInputPswOldGetValue.isEmpty() : vmMInputPswOldEmpty);
        }
        // Evaluates as (vmDirtyFlags != 0 && againAndNew) ? old : false. Example: old "1", new
        // "2", again "3" gives true; making old "" gives false.
        boolean allInputsNotEmpty = vmDirtyFlags != 0 && vmMInputPswAgainAndNewNotEmpty ? vmMInputPswOldNotEmpty : false;
        // The androidx setText adapter skips text that is already equal, so echoing a just-typed
        // value back does not loop or reset the cursor.
        if ((dirtyFlags & 0x54L) != 0) {
                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editNew, vmMInputPswNewGetValue);
                // mboundView6 is the delete icon that belongs to editNew.
                BindingAdapters.setVisOrGone(this.mboundView6, vmMInputPswNewNotEmpty);
        }
        // Runs only on the initial pass, because no other bit selects it; a later setVm does not
        // re-install watchers or listeners.
        if ((dirtyFlags & 0x40L) != 0) {
                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editNew, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editNewandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editNewPsw, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editNewPswandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editOld, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editOldandroidTextAttrChanged);
                // Each icon view is passed the id of the EditText it belongs to: 10, 9 go with
                // edit_new_psw; 3, 4 with edit_old; 6, 7 with edit_new.
                BindingAdapters.seeIcon(this.mboundView10, R.id.edit_new_psw);
                BindingAdapters.deleteIcon(this.mboundView3, R.id.edit_old);
                BindingAdapters.seeIcon(this.mboundView4, R.id.edit_old);
                BindingAdapters.deleteIcon(this.mboundView6, R.id.edit_new);
                BindingAdapters.seeIcon(this.mboundView7, R.id.edit_new);
                BindingAdapters.deleteIcon(this.mboundView9, R.id.edit_new_psw);
                // The forget-password text gets callback id 2 and the next button gets id 1.
                this.tvForgetPsw.setOnClickListener(mCallback13);
                this.tvNext.setOnClickListener(mCallback12);
        }
        // 0x58 selects again, vm or initial.
        if ((dirtyFlags & 0x58L) != 0) {
                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editNewPsw, vmMInputPswAgainGetValue);
                // mboundView9 is the delete icon that belongs to editNewPsw.
                BindingAdapters.setVisOrGone(this.mboundView9, vmMInputPswAgainNotEmpty);
        }
        if ((dirtyFlags & 0x52L) != 0) {
                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editOld, vmMInputPswOldGetValue);
                // mboundView3 is the delete icon that belongs to editOld.
                BindingAdapters.setVisOrGone(this.mboundView3, vmMInputPswOldNotEmpty);
        }
        // The enabled state is recomputed whenever any input or the view model changes.
        if ((dirtyFlags & 0x5eL) != 0) {

                // api target 1

                this.tvNext.setEnabled(allInputsNotEmpty);
        }
        // The included title's pending bindings run after this binding's own.
        executeBindingsOn(includeTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ff != null
        boolean ffJavaLangObjectNull1 = false;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        gotone.eagle.pos.ui.vm.ChangePswViewModel vm = mVm;
        // ff
        SetChangePswFragment ff = mFf;
        // vm != null
        vmJavaLangObjectNull = (vm) != (null);


        // vm and ff were copied to locals before the switch. A null target makes the click do
        // nothing, and an unknown source id is ignored.
        switch(sourceId) {
            case 2: {
                // ff != null
                ffJavaLangObjectNull1 = (ff) != (null);
                if (ffJavaLangObjectNull1) {

                    // ff.userForgetPsw()
                    ff.userForgetPsw();
                }
                break;
            }
            case 1: {
                // The next button asks the view model to change the password using the old one,
                // only when a view model is set.
                if (vmJavaLangObjectNull) {
                    // vm.changePswPosByOld()
                    vm.changePswPosByOld();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): vm.mInputPswOld
        flag 2 (0x4L): vm.mInputPswNew
        flag 3 (0x8L): vm.mInputPswAgain
        flag 4 (0x10L): vm
        flag 5 (0x20L): ff
        flag 6 (0x40L): initial binding
        flag 7 (0x80L): vm.mInputPswAgain empty
        flag 8 (0x100L): vm.mInputPswAgain not empty
        flag 9 (0x200L): vm.mInputPswAgain or vm.mInputPswNew empty
        flag 10 (0x400L): vm.mInputPswAgain and vm.mInputPswNew not empty
    flag mapping end*/
}
