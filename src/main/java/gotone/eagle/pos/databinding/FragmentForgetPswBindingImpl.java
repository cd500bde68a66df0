/*
 * Binds the forgot-password layout to a ChangePswViewModel (vm) and a SetForgetPswFragment (ff),
 * keeping views and LiveData in step in both directions. Setters and LiveData observers only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes those bits, re-reads just
 * the affected LiveData values and pushes them into the views. Edits to the text views flow back
 * through the three InverseBindingListener fields into vm.mInputPsw, vm.mInputSmsCode and
 * ff.mCountTime, which marks the binding dirty again. The included common_title binding is
 * invalidated, checked, given the lifecycle owner and executed along with this one.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import gotone.eagle.pos.R;
import gotone.eagle.pos.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the click callback built in the constructor is
 * handled by the _internalCallbackOnClick override at the end of the class.
 */
public class FragmentForgetPswBindingImpl extends FragmentForgetPswBinding implements gotone.eagle.pos.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots: 0 is the root, 1 to 6 are tagged views, 7 is the included
        // common_title layout, and 8 and 9 are the views found only by id (show_title and
        // tv_phone).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {7},
            new int[] {R.layout.common_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.show_title, 8);
        sViewsWithIds.put(R.id.tv_phone, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    // listeners
    private final View.OnClickListener mCallback8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener btnCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher that executeBindings installs on btnCode and copies the
        // button's current text back into ff.mCountTime. It does nothing while ff or its LiveData
        // is null. Setting the value fires onChangeFfMCountTime, so the same text is bound back on
        // the next pass.
        @Override
        public void onChange() {
            // Inverse of ff.mCountTime
            java.lang.String comandroidTextText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(btnCode);
            // ff != null
            boolean ffJavaLangObjectNull = false;
            // ff
            gotone.eagle.pos.ui.setting.psw.SetForgetPswFragment ff = mFf;

            ffJavaLangObjectNull = (ff) != (null);
            if (ffJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> ffMCountTime = ff.getMCountTime();
                if (ffMCountTime != null) {
                    ffMCountTime.setValue(((java.lang.String) (comandroidTextText)));
                }
            }
        }
    };
    /**
     * Two-way half of the new-password field: each edit is stored in vm.mInputPsw. That LiveData
     * is observed under local ids 1 and 2, so one keystroke dirties both the field's own text and
     * the tvNext enabled state.
     */
    private androidx.databinding.InverseBindingListener editPswNew1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mInputPsw
            java.lang.String editPswNew1TextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPswNew1);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            gotone.eagle.pos.ui.vm.ChangePswViewModel vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmMInputPsw = vm.getMInputPsw();
                if (vmMInputPsw != null) {
                    vmMInputPsw.setValue(((java.lang.String) (editPswNew1TextString)));
                }
            }
        }
    };
    /**
     * Two-way half of the SMS code field in slot 1: each edit is written to vm.mInputSmsCode,
     * whose observer sets 0x8 so the next button's enabled state is recomputed.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mInputSmsCode
            java.lang.String mboundView1TextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            gotone.eagle.pos.ui.vm.ChangePswViewModel vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmMInputSmsCode = vm.getMInputSmsCode();
                if (vmMInputSmsCode != null) {
                    vmMInputSmsCode.setValue(((java.lang.String) (mboundView1TextString)));
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1 include, 0x2 and 0x4 vm.mInputPsw (local ids 1 and 2), 0x8
     * vm.mInputSmsCode, 0x10 ff.mCountTime, 0x20 vm, 0x40 ff and 0x80 full refresh.
     * executeBindings also sets 0x100 or 0x200 on its local copy. The initial -1 is replaced by
     * 0x80 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 10-slot array using sIncludes and sViewsWithIds.
     * The private constructor then casts each slot to its view type.
     */
    public FragmentForgetPswBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentForgetPswBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields (ids 0 to 4 in onFieldChange). The casts hand
        // slots 2, 3, 7, 8, 6 and 9 to the superclass in its parameter order.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (gotone.eagle.pos.databinding.CommonTitleBinding) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag on each bound view once mapBindings has located it.
        this.btnCode.setTag(null);
        this.editPswNew1.setTag(null);
        // Registers includeTitle as a child binding of this one.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        // Sets 0x80 so that the first executeBindings pass fills every view and installs the
        // watchers and the click listener.
        invalidateAll();
    }

    /**
     * 0x80 is part of every mask that executeBindings tests except 0x100, which the pass derives
     * itself. A full refresh therefore re-reads every value and re-installs the listeners, and it
     * also invalidates the included title.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local dirty bit is set or if the included title still has
     * bindings to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable ids 4 and 2 map to vm and ff. Any other id leaves this binding untouched and
     * returns false, so the caller can tell the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((gotone.eagle.pos.ui.vm.ChangePswViewModel) variable);
        }
        else if (2 == variableId) {
            setFf((gotone.eagle.pos.ui.setting.psw.SetForgetPswFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores vm and sets 0x20, which is in the 0xae, 0xa2, 0xac and 0xa8 masks. The next pass
     * re-reads both password and SMS code LiveData from the new object and moves the observers
     * onto them. With null, the observers are unregistered and null text is bound.
     */
    @Override
    public void setVm(@Nullable gotone.eagle.pos.ui.vm.ChangePswViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Sets 0x40, which only the 0xd0 mask contains, so a new ff affects nothing but btnCode's text
     * and enabled state. Click handling reads mFf at click time.
     */
    @Override
    public void setFf(@Nullable gotone.eagle.pos.ui.setting.psw.SetForgetPswFragment Ff) {
        this.mFf = Ff;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included title as well, so LiveData bound in both layouts follows
     * the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id passed to updateLiveDataRegistration. fieldId 0 means the whole value
     * changed; any other fieldId is ignored and returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((gotone.eagle.pos.databinding.CommonTitleBinding) object, fieldId);
            case 1 :
                return onChangeVmMInputPsw((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmMInputPsw1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmMInputSmsCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeFfMCountTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(gotone.eagle.pos.databinding.CommonTitleBinding IncludeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMInputPsw(androidx.lifecycle.MutableLiveData<java.lang.String> VmMInputPsw, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same LiveData as onChangeVmMInputPsw but observed under local id 2. Its bit 0x4 feeds only
     * the tvNext computation, while 0x2 feeds the password text and icon visibility.
     */
    private boolean onChangeVmMInputPsw1(androidx.lifecycle.MutableLiveData<java.lang.String> VmMInputPsw, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMInputSmsCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmMInputSmsCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFfMCountTime(androidx.lifecycle.MutableLiveData<java.lang.String> FfMCountTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes. Values are read only inside blocks whose mask intersects the dirty
     * bits, and the view setters below use the same masks. A view is therefore rewritten only when
     * one of its inputs or the full-refresh bit changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock. A change arriving during this pass then
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMInputPswGetValue = null;
        boolean vmMInputPswGetValueJavaLangStringIsEmptyJavaLangObjectNullBoole = false;
        boolean vmMInputPswGetValueJavaLangStringIsEmptyJavaLangObjectNullBoole1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMInputPsw = null;
        java.lang.String ffMCountTimeGetValue = null;
        boolean vmMInputPsw1GetValueJavaLangStringIsEmptyJavaLangObjectNullBoole = false;
        java.lang.String vmMInputPsw1GetValue = null;
        boolean vmMInputPsw1GetValueJavaLangStringIsEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMInputSmsCode = null;
        boolean vmMInputSmsCodeGetValueJavaLangStringIsEmpty = false;
        boolean vmMInputPswGetValueJavaLangStringIsEmpty = false;
        boolean ffMCountTimeGetValueJavaLangStringIsEmptyJavaLangObjectNullBoole = false;
        java.lang.String vmMInputSmsCodeGetValue = null;
        gotone.eagle.pos.ui.vm.ChangePswViewModel vm = mVm;
        gotone.eagle.pos.ui.setting.psw.SetForgetPswFragment ff = mFf;
        androidx.lifecycle.MutableLiveData<java.lang.String> ffMCountTime = null;

        // 0xae joins the masks of the three vm-based blocks below, so they are skipped when only
        // ff, the countdown or the title changed.
        if ((dirtyFlags & 0xaeL) != 0) {

                // 0xa2: password LiveData changed, vm changed or full refresh. The value feeds
                // editPswNew1's text and the visibility of mboundView4. A null value counts as not
                // empty, so the visibility flag becomes true.
                if ((dirtyFlags & 0xa2L) != 0) {

                        vmMInputPsw = null;
                    if (vm != null) {
                        // read vm.mInputPsw
                        vmMInputPsw = vm.getMInputPsw();
                    }
                    updateLiveDataRegistration(1, vmMInputPsw);


                    if (vmMInputPsw != null) {
                        // read vm.mInputPsw.getValue()
                        vmMInputPswGetValue = vmMInputPsw.getValue();
                    }


                    // read vm.mInputPsw.getValue().isEmpty()
                    vmMInputPswGetValueJavaLangStringIsEmpty = vmMInputPswGetValue != null ? vmMInputPswGetValue.isEmpty() : false;
                    // read !vm.mInputPsw.getValue().isEmpty()
                    vmMInputPswGetValueJavaLangStringIsEmptyJavaLangObjectNullBoole1 = !(vmMInputPswGetValueJavaLangStringIsEmpty);
                }
                // 0xac: password or SMS code changed, vm changed or full refresh. The password is
                // re-read under local id 2 to choose whether the SMS code needs checking. A null
                // password counts as not empty and picks 0x100.
                if ((dirtyFlags & 0xacL) != 0) {

                        vmMInputPsw = null;
                    if (vm != null) {
                        // read vm.mInputPsw
                        vmMInputPsw = vm.getMInputPsw();
                    }
                    updateLiveDataRegistration(2, vmMInputPsw);


                    if (vmMInputPsw != null) {
                        // read vm.mInputPsw.getValue()
                        vmMInputPsw1GetValue = vmMInputPsw.getValue();
                    }


                    // read vm.mInputPsw.getValue().isEmpty()
                    vmMInputPsw1GetValueJavaLangStringIsEmpty = vmMInputPsw1GetValue != null ? vmMInputPsw1GetValue.isEmpty() : false;
                    // the sms code is only read while the password is not empty
                    if((dirtyFlags & 0xacL) != 0) {
                        if(vmMInputPsw1GetValueJavaLangStringIsEmpty) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                }
                // 0xa8 re-reads only the SMS code text for its EditText. Its emptiness is computed
                // separately in the 0x100 block.
                if ((dirtyFlags & 0xa8L) != 0) {

                        vmMInputSmsCode = null;
                    if (vm != null) {
                        // read vm.mInputSmsCode
                        vmMInputSmsCode = vm.getMInputSmsCode();
                    }
                    updateLiveDataRegistration(3, vmMInputSmsCode);


                    if (vmMInputSmsCode != null) {
                        // read vm.mInputSmsCode.getValue()
                        vmMInputSmsCodeGetValue = vmMInputSmsCode.getValue();
                    }
                }
        }
        // 0xd0: countdown LiveData changed, ff changed or full refresh. A null ff or LiveData
        // leaves the text null and the emptiness flag false.
        if ((dirtyFlags & 0xd0L) != 0) {

                ffMCountTime = null;
            if (ff != null) {
                // read ff.mCountTime
                ffMCountTime = ff.getMCountTime();
            }
            updateLiveDataRegistration(4, ffMCountTime);


            if (ffMCountTime != null) {
                // read ff.mCountTime.getValue()
                ffMCountTimeGetValue = ffMCountTime.getValue();
            }


            // read ff.mCountTime.getValue().isEmpty()
            ffMCountTimeGetValueJavaLangStringIsEmptyJavaLangObjectNullBoole = ffMCountTimeGetValue != null ? ffMCountTimeGetValue.isEmpty() : false;
        }
        // Runs only when this pass found the password not empty, or null. A null SMS code counts
        // as not empty.
        if ((dirtyFlags & 0x100L) != 0) {

                vmMInputSmsCode = null;
            if (vm != null) {
                // read vm.mInputSmsCode
                vmMInputSmsCode = vm.getMInputSmsCode();
            }
            updateLiveDataRegistration(3, vmMInputSmsCode);


            if (vmMInputSmsCode != null) {
                // read vm.mInputSmsCode.getValue()
                vmMInputSmsCodeGetValue = vmMInputSmsCode.getValue();
            }


            // read vm.mInputSmsCode.getValue().isEmpty()
            vmMInputSmsCodeGetValueJavaLangStringIsEmpty = vmMInputSmsCodeGetValue != null ? vmMInputSmsCodeGetValue.isEmpty() : false;
        }

        // Next-button rule: enabled = !(passwordEmpty || smsEmpty). For example, password "1234"
        // with SMS "" gives false || true, so the button is disabled. Password "" disables it
        // without reading the SMS code, and both non-empty enable it.
        if ((dirtyFlags & 0xacL) != 0) {

                // read vm.mInputPsw.getValue().isEmpty() || vm.mInputSmsCode.getValue().isEmpty()
                vmMInputPswGetValueJavaLangStringIsEmptyJavaLangObjectNullBoole = ((vmMInputPsw1GetValueJavaLangStringIsEmpty) ? (true) : (vmMInputSmsCodeGetValueJavaLangStringIsEmpty));
            // read !(vm.mInputPsw.getValue().isEmpty() || vm.mInputSmsCode.getValue().isEmpty())
            vmMInputPsw1GetValueJavaLangStringIsEmptyJavaLangObjectNullBoole = !(vmMInputPswGetValueJavaLangStringIsEmptyJavaLangObjectNullBoole);
        }
        // btnCode is enabled only when the countdown value is exactly "". A value such as "60"
        // disables it and shows "60", and null disables it and binds null text.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.btnCode.setEnabled(ffMCountTimeGetValueJavaLangStringIsEmptyJavaLangObjectNullBoole);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCode, ffMCountTimeGetValue);
        }
        // One-time wiring, done only on a full refresh: the click callback, the three text
        // watchers that drive the inverse listeners, and the two icon adapters.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnCode.setOnClickListener(mCallback8);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.btnCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, btnCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPswNew1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPswNew1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            // Both icon adapters are given the id of the new-password field instead of a view
            // reference.
            gotone.eagle.pos.util.BindingAdapters.deleteIcon(this.mboundView4, R.id.edit_psw_new1);
            gotone.eagle.pos.util.BindingAdapters.seeIcon(this.mboundView5, R.id.edit_psw_new1);
        }
        // Binds the password text and passes setVisOrGone true whenever the password is not empty.
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPswNew1, vmMInputPswGetValue);
            gotone.eagle.pos.util.BindingAdapters.setVisOrGone(this.mboundView4, vmMInputPswGetValueJavaLangStringIsEmptyJavaLangObjectNullBoole1);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmMInputSmsCodeGetValue);
        }
        // Uses the value derived in the 0x384 block, which ran under the same 0xac mask.
        if ((dirtyFlags & 0xacL) != 0) {

            this.tvNext.setEnabled(vmMInputPsw1GetValueJavaLangStringIsEmptyJavaLangObjectNullBoole);
        }
        // Runs the included title's pending bindings in the same pass, after this layout's own
        // views.
        executeBindingsOn(includeTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ff != null
        boolean ffJavaLangObjectNull = false;
        // ff
        gotone.eagle.pos.ui.setting.psw.SetForgetPswFragment ff = mFf;

        // sourceId is ignored because btnCode is the only click source. With ff unset, the click
        // does nothing.
        ffJavaLangObjectNull = (ff) != (null);
        if (ffJavaLangObjectNull) {


            ff.checkImgCode();
        }
    }

}
