/*
 * Two-way binds the money EditText to ff.getEditInput(), a MutableLiveData<String> on the
 * PayCashFragment variable ff. On the forward path, setFf sets dirty bit 0x2, and executeBindings
 * reads ff.editInput, registers it as observed local field 0 and writes its value into
 * tvInputMoney. A later change to that LiveData arrives through onFieldChange, sets bit 0x1 and
 * triggers another pass. On the reverse path, a TextWatcher installed on the invalidateAll pass
 * (bit 0x4) calls tvInputMoneyandroidTextAttrChanged, which copies the typed text back into the
 * LiveData. Both paths share mDirtyFlags, and every access to it locks on this.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewStubCashChangeBindingImpl extends ViewStubCashChangeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_litres is found by id, in slot 2. The root (slot 0) and tvInputMoney (slot 1)
        // are found by tag, which is why the constructor clears those two tags.
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_litres, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvInputMoneyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The watcher calls this on each text change, reading the EditText's current text as a
        // String.
        @Override
        public void onChange() {
            // Inverse of ff.editInput.getValue()
            //         is ff.editInput.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvInputMoney);
            // localize variables for thread safety
            // ff
            gotone.eagle.pos.ui.cashier.item.PayCashFragment ff = mFf;
            // ff != null
            boolean ffJavaLangObjectNull = false;
            // ff.editInput
            androidx.lifecycle.MutableLiveData<java.lang.String> ffEditInput = null;
            // ff.editInput != null
            boolean ffEditInputJavaLangObjectNull = false;

            // If ff or its editInput is null, the typed text is dropped and nothing is stored.
            ffJavaLangObjectNull = (ff) != (null);
            if (ffJavaLangObjectNull) {

                ffEditInput = ff.getEditInput();

                ffEditInputJavaLangObjectNull = (ffEditInput) != (null);
                if (ffEditInputJavaLangObjectNull) {

                    // MutableLiveData.setValue must run on the main thread, where text-change
                    // callbacks are delivered. The LiveData change then brings a rebind that
                    // writes the same text back, and TextViewBindingAdapter.setText leaves the
                    // view alone when its content already matches, so the two directions do not
                    // loop.
                    ffEditInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ViewStubCashChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: the root, tvInputMoney and tvLitres.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewStubCashChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is passed, because slot 0 of the observed fields holds ff.editInput once
        // executeBindings registers it.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInputMoney.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the constructor's and any full refresh's bit. It lies inside the 0x7
                // mask, so the text is set, and it alone installs the text watcher.
                mDirtyFlags = 0x4L;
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
        // Only id 2 is taken, and any other id returns false.
        if (2 == variableId) {
            setFf((gotone.eagle.pos.ui.cashier.item.PayCashFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFf(@Nullable gotone.eagle.pos.ui.cashier.item.PayCashFragment Ff) {
        this.mFf = Ff;
        synchronized(this) {
            // Bit 0x2 records that ff itself changed, so the next pass re-reads ff.editInput and
            // may switch which LiveData is observed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(gotone.eagle.pos.BR.ff);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ff.editInput LiveData registered in executeBindings.
                return onChangeFfEditInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFfEditInput(androidx.lifecycle.MutableLiveData<java.lang.String> FfEditInput, int fieldId) {
        // LiveData changes are reported with BR._all, which sets bit 0x1. Any other field id is
        // ignored and returns false, so no rebind is requested.
        if (fieldId == gotone.eagle.pos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gotone.eagle.pos.ui.cashier.item.PayCashFragment ff = mFf;
        androidx.lifecycle.MutableLiveData<java.lang.String> ffEditInput = null;
        java.lang.String ffEditInputGetValue = null;

        // Any of the three bits reruns the read. For example, a LiveData change gives 0x1, and 0x1
        // & 0x7 is non-zero, so the value is read again and set on the EditText.
        if ((dirtyFlags & 0x7L) != 0) {

                if (ff != null) {
                    // read ff.editInput
                    ffEditInput = ff.getEditInput();
                }
                // Passing the current LiveData replaces the previous registration, and passing
                // null (when ff is null) drops it. LiveData only delivers changes while a
                // LifecycleOwner is set on this binding.
                updateLiveDataRegistration(0, ffEditInput);

                if (ffEditInput != null) {
                    // read ff.editInput.getValue()
                    ffEditInputGetValue = ffEditInput.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInputMoney, ffEditInputGetValue);
        }
        // Only invalidateAll sets 0x4, so the watcher is installed at construction or on a full
        // refresh, not on each data change.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInputMoney, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvInputMoneyandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ff.editInput
        flag 1 (0x2L): ff
        flag 2 (0x4L): null
    flag mapping end*/
}
