/*
 * Binds the select-card user-info layout to an OpenSupplyUserInfoFragment variable named ff. Two
 * password fields and a plate field are two-way bound to the fragment's MutableLiveData values,
 * and the next button's enabled state and click listener are derived from them. Setting ff, or a
 * change in any observed LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes a snapshot of the flags, clears them, re-reads only the values whose
 * bits are set, re-registers the LiveData observers and pushes the results into the views. Text
 * typed into a field flows back through an inverse listener into its LiveData, which marks the
 * binding dirty again.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gotone.eagle.pos.BR;
import gotone.eagle.pos.R;

public class FragmentSelectCardUserInfoBindingImpl extends FragmentSelectCardUserInfoBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slot in the 14-entry array filled by
     * mapBindings; slots 0 to 4 hold the root and the bound views the constructor picks out.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.key_view, 5);
        sViewsWithIds.put(R.id.tv_1, 6);
        sViewsWithIds.put(R.id.tv_card_temp_name, 7);
        sViewsWithIds.put(R.id.img_change, 8);
        sViewsWithIds.put(R.id.layout_plate, 9);
        sViewsWithIds.put(R.id.ll1, 10);
        sViewsWithIds.put(R.id.textView8, 11);
        sViewsWithIds.put(R.id.ll2, 12);
        sViewsWithIds.put(R.id.textView9, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private gotone.eagle.pos.databinding.FragmentSelectCardUserInfoBindingImpl.OnClickListenerImpl mFfOnClickNextAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener et1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies et1's current text into ff.mPsw1, but only when both the fragment and its
            // LiveData are non-null; with no fragment set, the typed text is dropped.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(et1);
            // localize variables for thread safety
            // ff
            gotone.eagle.pos.ui.card.open.OpenSupplyUserInfoFragment ff = mFf;
            // ff.mPsw1
            androidx.lifecycle.MutableLiveData<java.lang.String> ffMPsw1 = null;
            // ff != null
            boolean ffJavaLangObjectNull = false;
            // ff.mPsw1 != null
            boolean ffMPsw1JavaLangObjectNull = false;



            ffJavaLangObjectNull = (ff) != (null);
            if (ffJavaLangObjectNull) {


                ffMPsw1 = ff.getMPsw1();

                ffMPsw1JavaLangObjectNull = (ffMPsw1) != (null);
                if (ffMPsw1JavaLangObjectNull) {




                    ffMPsw1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener et2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back as for et1, targeting ff.mPsw2; it is skipped if the fragment or
            // mPsw2 is null.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(et2);
            // localize variables for thread safety
            // ff
            gotone.eagle.pos.ui.card.open.OpenSupplyUserInfoFragment ff = mFf;
            // ff.mPsw2
            androidx.lifecycle.MutableLiveData<java.lang.String> ffMPsw2 = null;
            // ff != null
            boolean ffJavaLangObjectNull = false;
            // ff.mPsw2 != null
            boolean ffMPsw2JavaLangObjectNull = false;



            ffJavaLangObjectNull = (ff) != (null);
            if (ffJavaLangObjectNull) {


                ffMPsw2 = ff.getMPsw2();

                ffMPsw2JavaLangObjectNull = (ffMPsw2) != (null);
                if (ffMPsw2JavaLangObjectNull) {




                    ffMPsw2.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPlateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back for the plate field into ff.mPlate, skipped if the fragment or
            // mPlate is null.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPlate);
            // localize variables for thread safety
            // ff.mPlate
            androidx.lifecycle.MutableLiveData<java.lang.String> ffMPlate = null;
            // ff
            gotone.eagle.pos.ui.card.open.OpenSupplyUserInfoFragment ff = mFf;
            // ff != null
            boolean ffJavaLangObjectNull = false;
            // ff.mPlate != null
            boolean ffMPlateJavaLangObjectNull = false;



            ffJavaLangObjectNull = (ff) != (null);
            if (ffJavaLangObjectNull) {


                ffMPlate = ff.getMPlate();

                ffMPlateJavaLangObjectNull = (ffMPlate) != (null);
                if (ffMPlateJavaLangObjectNull) {




                    ffMPlate.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts at -1 (every bit set), so a rebind is pending before the first pass. Input bits are
     * 0x1 plate, 0x2 psw1, 0x4 psw2, 0x8 hasPsw, 0x10 the ff variable and 0x20 a full
     * invalidation; bits 0x40 and above are set only in executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;

    public FragmentSelectCardUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the number of slots mapBindings fills from the view tree, covering both tagged
        // bound views and the id-mapped views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSelectCardUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots (0 to 3) watched through
        // updateLiveDataRegistration. The argument order must match the base constructor. Slot 5
        // is the included key view layout, wrapped in LayoutKeyViewBinding only when that view was
        // found.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (bindings[5] != null) ? gotone.eagle.pos.databinding.LayoutKeyViewBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout tags used to locate the bound views, so they do not stay on those
        // views after mapping.
        this.et1.setTag(null);
        this.et2.setTag(null);
        this.etPlate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings fills every view and
        // installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. Every mask that gates a view update includes
                // 0x20, so a full invalidation refreshes all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit remains, until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the ff variable, the same id passed to notifyPropertyChanged in setFf; any other
        // id returns false and is ignored.
        if (2 == variableId) {
            setFf((gotone.eagle.pos.ui.card.open.OpenSupplyUserInfoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFf(@Nullable gotone.eagle.pos.ui.card.open.OpenSupplyUserInfoFragment Ff) {
        this.mFf = Ff;
        synchronized(this) {
            // Bit 0x10 is part of every view-update mask except the watcher mask 0x20, so
            // replacing the fragment re-reads all of its LiveData and rebuilds the click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under in executeBindings: 0 plate, 1
        // psw1, 2 psw2, 3 hasPsw. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFfMPlate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFfMPsw1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFfMPsw2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFfHasPsw((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets the dirty bit and returns true; any other fieldId leaves
     * the flags unchanged and returns false.
     */
    private boolean onChangeFfMPlate(androidx.lifecycle.MutableLiveData<java.lang.String> FfMPlate, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFfMPsw1(androidx.lifecycle.MutableLiveData<java.lang.String> FfMPsw1, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFfMPsw2(androidx.lifecycle.MutableLiveData<java.lang.String> FfMPsw2, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFfHasPsw(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FfHasPsw, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under one lock, so changes that arrive during this pass set
        // fresh bits and cause another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> ffMPlate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ffMPsw1 = null;
        gotone.eagle.pos.ui.card.open.OpenSupplyUserInfoFragment ff = mFf;
        boolean ffMPsw2EmptyFalse = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> ffMPsw2 = null;
        boolean tvNextEnabled = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ffHasPsw = null;
        android.view.View.OnClickListener ffOnClickNextAndroidViewViewOnClickListener = null;
        boolean ffMPsw2JavaLangStringEqualsFfMPsw1 = false;
        java.lang.Boolean ffHasPswGet = null;
        boolean ffMPsw2EmptyFalse1 = false;
        java.lang.String ffMPlateGet = null;
        java.lang.String ffMPsw2Get = null;
        boolean ffHasPswBoolean = false;
        boolean ffHasPswBooleanTrue = false;
        boolean ffHasPswBooleanTrue1 = false;
        java.lang.String ffMPsw1Get = null;

        // 0x3f covers the six input bits; the derived bits 0x40 and above are only ever set in
        // this local copy.
        if ((dirtyFlags & 0x3fL) != 0) {


                // The listener is rebuilt only when ff changes or on a full invalidation, reusing
                // one OnClickListenerImpl. With ff null it stays null, which removes the button's
                // click listener.
                if (((dirtyFlags & 0x30L) != 0) && (ff != null)) {
                    // read ff::onClickNext, reusing the cached listener
                    ffOnClickNextAndroidViewViewOnClickListener = (((mFfOnClickNextAndroidViewViewOnClickListener == null) ? (mFfOnClickNextAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFfOnClickNextAndroidViewViewOnClickListener).setValue(ff));
                }
                if ((dirtyFlags & 0x31L) != 0) {

                    if (ff != null) {
                        // read ff.mPlate
                        ffMPlate = ff.getMPlate();
                    }
                    // Registration runs even when ffMPlate is null, which drops any observer
                    // previously held in slot 0.
                    updateLiveDataRegistration(0, ffMPlate);


                    if (ffMPlate != null) {
                        // read ff.mPlate.getValue()
                        ffMPlateGet = ffMPlate.getValue();
                    }
                }
                // Both passwords are read together under 0x3e because the enabled state compares
                // them, so a change to either one, or to hasPsw, recomputes the whole chain.
                if ((dirtyFlags & 0x3eL) != 0) {

                    if (ff != null) {
                        // read ff.mPsw1
                        ffMPsw1 = ff.getMPsw1();
                        // read ff.mPsw2
                        ffMPsw2 = ff.getMPsw2();
                    }
                    updateLiveDataRegistration(1, ffMPsw1);
                    updateLiveDataRegistration(2, ffMPsw2);


                    if (ffMPsw1 != null) {
                        // read ff.mPsw1.getValue()
                        ffMPsw1Get = ffMPsw1.getValue();
                    }
                    if (ffMPsw2 != null) {
                        // read ff.mPsw2.getValue()
                        ffMPsw2Get = ffMPsw2.getValue();
                    }


                    // read ff.mPsw2.getValue().equals(ff.mPsw1.getValue())
                    ffMPsw2JavaLangStringEqualsFfMPsw1 = ((ffMPsw2Get) != null) ? ffMPsw2Get.equals(ffMPsw1Get) : false;
                    // Records the equality result as local bit 0x800 (equal) or 0x400 (not equal),
                    // so the isEmpty check runs only for matching passwords. For example, a null
                    // psw2 gives false and sets 0x400.
                    if(ffMPsw2JavaLangStringEqualsFfMPsw1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }

        // Reached only when equals succeeded, so psw2 is non-null here. For example, both fields
        // empty gives true for equals but false for this check.
        if ((dirtyFlags & 0x800L) != 0) {
                // read !ff.mPsw2.getValue().isEmpty()
                ffMPsw2EmptyFalse = !(((ffMPsw2Get) != null) ? ffMPsw2Get.isEmpty() : false);
        }

        if ((dirtyFlags & 0x3eL) != 0) {
                // both passwords match and are not empty
                ffMPsw2EmptyFalse1 = ffMPsw2JavaLangStringEqualsFfMPsw1 ? ffMPsw2EmptyFalse : false;
                // For example, "1234" and "1234" set 0x80, so hasPsw is read to compute its
                // negation; a mismatch or an empty pair sets 0x40 instead.
                if(ffMPsw2EmptyFalse1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }

        // hasPsw is observed in slot 3 only along the 0x80 or 0x100 branches, so which branch runs
        // decides whether it is watched.
        if ((dirtyFlags & 0x80L) != 0) {
                if (ff != null) {
                    // read ff.hasPsw
                    ffHasPsw = ff.getHasPsw();
                }
                updateLiveDataRegistration(3, ffHasPsw);


                if (ffHasPsw != null) {
                    // read ff.hasPsw.getValue()
                    ffHasPswGet = ffHasPsw.getValue();
                }


                // safeUnbox turns a null Boolean into false, so an unset hasPsw counts as having
                // no password.
                ffHasPswBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ffHasPswGet);
                // read !ff.hasPsw.getValue()
                ffHasPswBooleanTrue = !ffHasPswBoolean;
        }

        if ((dirtyFlags & 0x3eL) != 0) {
                // True only when both passwords match, psw2 is non-empty and hasPsw is not true;
                // otherwise bit 0x100 makes hasPsw alone decide.
                ffHasPswBooleanTrue1 = ffMPsw2EmptyFalse1 ? ffHasPswBooleanTrue : false;
                if(ffHasPswBooleanTrue1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }

        // This branch also covers matching passwords with hasPsw true, so hasPsw may be read a
        // second time here.
        if ((dirtyFlags & 0x100L) != 0) {
                if (ff != null) {
                    // read ff.hasPsw
                    ffHasPsw = ff.getHasPsw();
                }
                updateLiveDataRegistration(3, ffHasPsw);


                if (ffHasPsw != null) {
                    // read ff.hasPsw.getValue()
                    ffHasPswGet = ffHasPsw.getValue();
                }


                ffHasPswBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ffHasPswGet);
        }

        // For example, "12" and "12" with hasPsw false gives enabled; a mismatch with hasPsw true
        // gives enabled; a mismatch with hasPsw false or null gives disabled.
        if ((dirtyFlags & 0x3eL) != 0) {
                // next is enabled when a password exists or a new one was entered twice
                tvNextEnabled = ffHasPswBooleanTrue1 ? true : ffHasPswBoolean;
        }

        if ((dirtyFlags & 0x32L) != 0) {

            // The TextViewBindingAdapter.setText adapter skips text equal to the current contents,
            // so writing back the value just typed does not reset the field or loop through the
            // watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.et1, ffMPsw1Get);
        }
        // The watchers are attached only on a full invalidation, not when ff changes, because the
        // inverse listeners read mFf at the time of each edit.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.et1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, et1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.et2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, et2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPlate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPlateandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.et2, ffMPsw2Get);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPlate, ffMPlateGet);
        }
        if ((dirtyFlags & 0x3eL) != 0) {

            // Applied under 0x3e, the same mask that computes tvNextEnabled, so it never receives
            // a stale value.
            this.tvNext.setEnabled(tvNextEnabled);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A null listener here clears the click handling while no fragment is bound.
            this.tvNext.setOnClickListener(ffOnClickNextAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private gotone.eagle.pos.ui.card.open.OpenSupplyUserInfoFragment value;
        /**
         * Returns null for a null fragment, so the button gets no listener rather than one that
         * would dereference null.
         */
        public OnClickListenerImpl setValue(gotone.eagle.pos.ui.card.open.OpenSupplyUserInfoFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onClickNext of the fragment captured at the last bind.
            this.value.onClickNext(arg0); 
        }
    }

}
