/*
 * Binds the open-card fragment layout to an OpenCardViewModel, which supplies the phone and code
 * text, and to an OpenCardLoginFragment, which supplies the cashier config, the countdown text and
 * the click handling. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes a snapshot of those bits, reads only the values whose bits
 * are set and writes the affected views. Derived conditions (phone length 11, code length 4, check
 * mode 1 or 2) are recorded as extra bits in the local copy, so later steps know which branch
 * applies. Three inverse listeners copy typed text back into the LiveData, which makes the
 * bindings two-way.
 */
package gotone.eagle.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import gotone.eagle.pos.R;
import gotone.eagle.pos.ui.card.open.OpenCardLoginFragment;
import gotone.eagle.pos.ui.vm.OpenCardViewModel;
import gotone.eagle.pos.util.BindingAdapters;
import gotone.eagle.pos.util.bean.CashierConfig;

public class FragmentOpenCardBindingImpl extends FragmentOpenCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layout needs index mapping, so mapBindings receives null for includes.
        sIncludes = null;
        // key_view is found by its id and stored at index 6 of the bindings array. The constructor
        // turns that entry into a LayoutKeyViewBinding. The views at indexes 0 to 5 are located by
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.key_view, 6);
    }
    /**
     * Root LinearLayout of the layout, taken from bindings[0].
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Created on first use in executeBindings and reused on later rebinds; only its target
     * fragment is replaced.
     */
    @Nullable
    private OnClickListenerImpl mOnCodeClickListener;

    /**
     * Attached to btnCode as a text watcher in executeBindings when the all bit 0x40 is set. The
     * null checks on mFf and getMCountTime() make it do nothing until a fragment with a countdown
     * LiveData is bound.
     */
    private InverseBindingListener btnCodeTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the button text back into mFf.mCountTime
            String callbackArg_0 = TextViewBindingAdapter.getTextString(btnCode);
            OpenCardLoginFragment mFf = FragmentOpenCardBindingImpl.this.mFf;
            if (mFf != null) {
                MutableLiveData<String> mFfMCountTime = mFf.getMCountTime();
                if (mFfMCountTime != null) {
                    mFfMCountTime.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writing the LiveData here triggers onFieldChange slot 0, which sets bit 0x1 and schedules a
     * rebind. TextViewBindingAdapter.setText skips text that is unchanged, so the write does not
     * loop back into the view.
     */
    private InverseBindingListener editCodeTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the entered code back into mVm.mLiveCode
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editCode);
            OpenCardViewModel mVm = FragmentOpenCardBindingImpl.this.mVm;
            if (mVm != null) {
                MutableLiveData<String> mvmMLiveCode = mVm.getMLiveCode();
                if (mvmMLiveCode != null) {
                    mvmMLiveCode.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Like the code listener, but it feeds slot 1 (bit 0x2). A phone change can therefore
     * re-enable or disable btnCode and tvNext on the next bind.
     */
    private InverseBindingListener editPhoneTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the entered phone number back into mVm.mPhoneInput
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editPhone);
            OpenCardViewModel mVm = FragmentOpenCardBindingImpl.this.mVm;
            if (mVm != null) {
                MutableLiveData<String> mvmMPhoneInput = mVm.getMPhoneInput();
                if (mvmMPhoneInput != null) {
                    mvmMPhoneInput.setValue(callbackArg_0);
                }
            }
        }
    };
    // Long field used to track which fields have changed and need UI update
    private long mDirtyFlags = -1;

    /**
     * Public entry point: collects the 7 views of the layout (indexes 0 to 6) into an array before
     * delegating to the private constructor.
     */
    public FragmentOpenCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentOpenCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four LiveData slots 0 to 3 that executeBindings
        // registers: code, phone, config and countdown. If index 6 is absent, the key view binding
        // passed up is null.
        super(bindingComponent, root, 4
                , (TextView) bindings[4]
                , (AppCompatEditText) bindings[3]
                , (AppCompatEditText) bindings[1]
                , bindings[6] != null ? LayoutKeyViewBinding.bind((View) bindings[6]) : null
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[5]
        );
        // The tags used to locate these views are cleared once the views are mapped.
        this.btnCode.setTag(null);
        this.editCode.setTag(null);
        this.editPhone.setTag(null);
        this.layoutCode.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNext.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Leaves only the all bit 0x40 set, so the first executeBindings evaluates every branch
        // and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x40, so this single bit forces a
                // full rebind and makes any other pending bits redundant.
                mDirtyFlags = 0x40L;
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
        boolean variableSet = true;
        // Ids 4 and 2 are the ids that setVm and setFf pass to notifyPropertyChanged. Any other id
        // returns false, which tells the caller the variable does not belong to this layout.
        if (4 == variableId) {
            setVm((OpenCardViewModel) variable);
        }
        else if (2 == variableId) {
            setFf((OpenCardLoginFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable OpenCardViewModel Vm) {
        // Bit 0x10 is part of every model-dependent mask (0x51, 0x52, 0x7a, 0x77, 0x7b), so the
        // code and phone LiveData are fetched and registered again from the new model. A null
        // model leads to a null registration on the next bind, which drops the old observers.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setFf(@Nullable OpenCardLoginFragment Ff) {
        // Bit 0x20 is part of masks 0x60, 0x64, 0x68 and 0x77, so the click listener, the
        // config-driven visibility, the countdown text and the next-button state are all
        // recomputed for the new fragment.
        this.mFf = Ff;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is code, 1 is phone, 2
        // is config and 3 is countdown. Returning true tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMLiveCode((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmMPhoneInput((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeFfConfig((MutableLiveData<CashierConfig>) object, fieldId);
            case 3 :
                return onChangeFfMCountTime((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMLiveCode(MutableLiveData<String> VmMLiveCode, int fieldId) {
        // A LiveData change arrives with fieldId 0; any other fieldId is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMPhoneInput(MutableLiveData<String> VmMPhoneInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFfConfig(MutableLiveData<CashierConfig> FfConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFfMCountTime(MutableLiveData<String> FfMCountTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // written sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OpenCardViewModel vm = mVm;
        OpenCardLoginFragment ff = mFf;
        MutableLiveData<String> vmMLiveCode = null;
        String vmMLiveCodeGetValue = null;
        MutableLiveData<String> vmMPhoneInput = null;
        String vmMPhoneInputGetValue = null;
        int phoneLength = 0;
        boolean phoneIsOk = false;

        // Mask 0x7b covers the model-side sources. The inner mask 0x51 (code bit, model bit, all
        // bit) decides whether the code value is read.
        if ((dirtyFlags & 0x7bL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                if (vm != null) {
                    vmMLiveCode = vm.getMLiveCode();
                }
                // Registration runs even when the LiveData is null, which removes any observer
                // left over from a previous model.
                updateLiveDataRegistration(0, vmMLiveCode);
                if (vmMLiveCode != null) {
                    vmMLiveCodeGetValue = vmMLiveCode.getValue();
                }
            }
            // Mask 0x7a also contains the fragment and countdown bits, because btnCode's enabled
            // state depends on whether the phone is valid.
            if ((dirtyFlags & 0x7aL) != 0) {
                if (vm != null) {
                    vmMPhoneInput = vm.getMPhoneInput();
                }
                updateLiveDataRegistration(1, vmMPhoneInput);
                if (vmMPhoneInput != null) {
                    vmMPhoneInputGetValue = vmMPhoneInput.getValue();
                }
                if (vmMPhoneInputGetValue != null) {
                    phoneLength = vmMPhoneInputGetValue.length();
                }
                // For example, "13800138000" has 11 characters and sets the valid bit 0x10000. A
                // null value counts as length 0 and sets 0x8000.
                phoneIsOk = phoneLength == 11;
                if (phoneIsOk) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }

        int ffConfigOpenCardCheckPhone = 0;
        boolean checkPhoneIs1 = false;
        OnClickListenerImpl ffOnCodeClickAndroidViewViewOnClickListener = null;
        MutableLiveData<String> ffMCountTime = null;
        String ffMCountTimeGetValue = null;
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x77L) != 0) {
                MutableLiveData<CashierConfig> ffConfig = null;
                if (ff != null) {
                    ffConfig = ff.getConfig();
                }
                updateLiveDataRegistration(2, ffConfig);
                CashierConfig ffConfigGetValue = null;
                if (ffConfig != null) {
                    ffConfigGetValue = ffConfig.getValue();
                }
                if (ffConfigGetValue != null) {
                    // openCardCheckPhone stays 0 when the fragment, its LiveData or the config
                    // value is null. In that case both the mode 1 and the mode 2 checks are false.
                    ffConfigOpenCardCheckPhone = ffConfigGetValue.getOpenCardCheckPhone();
                }
                checkPhoneIs1 = ffConfigOpenCardCheckPhone == 1;
                if (checkPhoneIs1) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0 && ff != null) {
                // The single listener instance is pointed at the current fragment. When ff is null
                // the variable stays null, and both click listeners are cleared further down.
                ffOnCodeClickAndroidViewViewOnClickListener = (((mOnCodeClickListener == null) ? (mOnCodeClickListener = new OnClickListenerImpl()) : mOnCodeClickListener).setValue(ff));
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (ff != null) {
                    ffMCountTime = ff.getMCountTime();
                }
                updateLiveDataRegistration(3, ffMCountTime);
                if (ffMCountTime != null) {
                    ffMCountTimeGetValue = ffMCountTime.getValue();
                }
            }
        }

        // the verification code only counts when the config asks for phone check 1
        boolean codeIsOk = false;
        // The code is read here only in mode 1; for example, "1234" has length 4 and gives
        // codeIsOk true. The LiveData is read again because the 0x51 block may not have run when
        // only the config changed.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (vm != null) {
                vmMLiveCode = vm.getMLiveCode();
            }
            updateLiveDataRegistration(0, vmMLiveCode);
            if (vmMLiveCode != null) {
                vmMLiveCodeGetValue = vmMLiveCode.getValue();
            }
            codeIsOk = (vmMLiveCodeGetValue != null ? vmMLiveCodeGetValue.length() : 0) == 4;
        }
        // If no source in mask 0x77 changed, codeIsOk is forced false and no code bit is set, so
        // the branches that depend on it are skipped.
        if ((dirtyFlags & 0x77L) != 0) {
            if (!checkPhoneIs1) {
                codeIsOk = false;
            }
            if (codeIsOk) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
        } else {
            codeIsOk = false;
        }

        // A valid code makes the phone check matter for the next button, so the phone is fetched
        // even if the 0x7a block did not run. Its bits are set again only when a phone-related
        // source is dirty.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (vm != null) {
                vmMPhoneInput = vm.getMPhoneInput();
            }
            updateLiveDataRegistration(1, vmMPhoneInput);
            if (vmMPhoneInput != null) {
                vmMPhoneInputGetValue = vmMPhoneInput.getValue();
            }
            if (vmMPhoneInputGetValue != null) {
                phoneLength = vmMPhoneInputGetValue.length();
            }
            phoneIsOk = phoneLength == 11;
            if ((dirtyFlags & 0x7aL) != 0) {
                if (phoneIsOk) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }

        boolean codeAndPhoneOk = false;
        if ((dirtyFlags & 0x77L) != 0) {
            // Mode 1 path: with config 1, code "1234" and an 11-digit phone, codeAndPhoneOk is
            // true and sets 0x400. Otherwise 0x200 passes control to the mode 2 check.
            codeAndPhoneOk = codeIsOk && phoneIsOk;
            if (codeAndPhoneOk) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        }

        boolean checkPhoneIs2 = false;
        if ((dirtyFlags & 0x200L) != 0) {
            // Mode 2 is tested only after the mode 1 condition has failed. For config 1 with a
            // 3-digit code this is false, so tvNext stays disabled.
            checkPhoneIs2 = ffConfigOpenCardCheckPhone == 2;
            if (checkPhoneIs2) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }

        if ((dirtyFlags & 0x100L) != 0) {
            if (vm != null) {
                vmMPhoneInput = vm.getMPhoneInput();
            }
            updateLiveDataRegistration(1, vmMPhoneInput);
            if (vmMPhoneInput != null) {
                vmMPhoneInputGetValue = vmMPhoneInput.getValue();
            }
            // In mode 2 only the phone length decides, so the phone is read again. If the value is
            // null, the earlier phoneLength is used, which is 0 unless it was set above.
            phoneIsOk = (vmMPhoneInputGetValue != null ? vmMPhoneInputGetValue.length() : phoneLength) == 11;
            if ((dirtyFlags & 0x7aL) != 0) {
                dirtyFlags |= phoneIsOk ? 0x10000L : 0x8000L;
            }
        }

        // && binds tighter than ?:, so this yields phoneIsOk only when the mode 1 check failed and
        // the mode is 2. Config 2 with an 11-digit phone enables tvNext; config 0 never does.
        boolean btnNextIsClickable = (dirtyFlags & 0x200L) != 0 && checkPhoneIs2 ? phoneIsOk : false;
        long nextFlags = dirtyFlags & 0x77L;
        // A passing mode 1 check overrides the value to true. When no source in 0x77 changed, the
        // value is false and tvNext is left unwritten.
        if (nextFlags != 0) {
            if (codeAndPhoneOk) {
                btnNextIsClickable = true;
            }
        } else {
            btnNextIsClickable = false;
        }

        // the code button is only usable while no countdown text is shown
        boolean countTimeIsEmpty = false;
        // The countdown is read only when the phone is valid. A null countdown leaves
        // countTimeIsEmpty false, which disables btnCode.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (ff != null) {
                ffMCountTime = ff.getMCountTime();
            }
            updateLiveDataRegistration(3, ffMCountTime);
            if (ffMCountTime != null) {
                ffMCountTimeGetValue = ffMCountTime.getValue();
            }
            if (ffMCountTimeGetValue != null) {
                countTimeIsEmpty = ffMCountTimeGetValue.isEmpty();
            }
        }

        long codeButtonFlags = dirtyFlags & 0x7aL;
        // For example, an 11-digit phone with countdown "" enables btnCode, while any non-empty
        // countdown text or a shorter phone disables it.
        boolean btnCodeIsEnabled = codeButtonFlags != 0 && phoneIsOk ? countTimeIsEmpty : false;
        if (codeButtonFlags != 0) {
            this.btnCode.setEnabled(btnCodeIsEnabled);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // btnCode and tvNext share one listener, which forwards the clicked view to
            // onCodeClick.
            this.btnCode.setOnClickListener(ffOnCodeClickAndroidViewViewOnClickListener);
            this.tvNext.setOnClickListener(ffOnCodeClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // This is the forward half of btnCode's two-way text binding; the watcher attached
            // below writes edits back into the same countdown LiveData.
            TextViewBindingAdapter.setText(this.btnCode, ffMCountTimeGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The watchers are attached only when 0x40 is set, which means on the first bind or
            // after invalidateAll, not on every data change.
            TextViewBindingAdapter.setTextWatcher(this.btnCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, btnCodeTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editCodeTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editPhoneTextAttrChanged);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.editCode, vmMLiveCodeGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The code input and its layout both follow the mode 1 check alone. Mask 0x64 (config,
            // fragment or all bit) triggers this step.
            BindingAdapters.setVisOrGone(this.editCode, checkPhoneIs1);
            BindingAdapters.setVisOrGone(this.layoutCode, checkPhoneIs1);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.editPhone, vmMPhoneInputGetValue);
        }
        if (nextFlags != 0) {
            this.tvNext.setEnabled(btnNextIsClickable);
        }
    }

    /**
     * Click adapter that holds the fragment to call. setValue returns null for a null fragment, so
     * the call site then gets no listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private OpenCardLoginFragment value;
        public OnClickListenerImpl setValue(OpenCardLoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view through, so onCodeClick receives either btnCode or tvNext.
            this.value.onCodeClick(arg0);
        }
    }
}
