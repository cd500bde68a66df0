/*
 * Concrete binding for fragment_setting_speak_edit that keeps the EditText tvSupply and the
 * fragment's mSpeakSupply LiveData in step in both directions. The constructor maps the inflated
 * tree into an 8-slot array, links the included title binding as a child and calls invalidateAll,
 * which schedules the first executeBindings. setFf, the LiveData observer (through onFieldChange)
 * and the child binding each set a bit in mDirtyFlags under a lock; executeBindings takes and
 * clears those bits in one step and refreshes only what they cover. User typing flows the other
 * way through tvSupplyandroidTextAttrChanged, which writes the text into the LiveData.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSettingSpeakEditBindingImpl extends FragmentSettingSpeakEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root LinearLayout, 1 is tvSupply, 2 is the included title, and 3
        // to 7 are the views listed in sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Inside the root (slot 0), the common_title include is placed in slot 2 and bound as a
        // CommonTitleBinding.
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {2},
            new int[] {gotone.eagle.pos.R.layout.common_title});
        // Views located by id; tvSupply, slot 1, is absent from this map and is reached through
        // its binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gotone.eagle.pos.R.id.recycler_linear, 3);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_content, 4);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_preview, 5);
        sViewsWithIds.put(gotone.eagle.pos.R.id.btn_pre_speak, 6);
        sViewsWithIds.put(gotone.eagle.pos.R.id.btn_save, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvSupplyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change of tvSupply once executeBindings has installed it as the text
        // watcher's attribute listener.
        @Override
        public void onChange() {
            // Inverse of ff.mSpeakSupply.getValue()
            //         is ff.mSpeakSupply.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSupply);
            // localize variables for thread safety
            // ff
            gotone.eagle.pos.ui.setting.SettingSpeakEditFragment ff = mFf;
            // ff != null
            boolean ffJavaLangObjectNull = false;
            // ff.mSpeakSupply
            androidx.lifecycle.MutableLiveData<java.lang.String> ffMSpeakSupply = null;
            // ff.mSpeakSupply != null
            boolean ffMSpeakSupplyJavaLangObjectNull = false;

            // ff and its mSpeakSupply are read fresh on every change; if either is null the edit
            // is dropped and nothing is written.
            ffJavaLangObjectNull = (ff) != (null);
            if (ffJavaLangObjectNull) {

                ffMSpeakSupply = ff.getMSpeakSupply();

                ffMSpeakSupplyJavaLangObjectNull = (ffMSpeakSupply) != (null);
                if (ffMSpeakSupplyJavaLangObjectNull) {

                    // LiveData.setValue must run on the main thread, which text watcher callbacks
                    // do. The write fires the observer registered in slot 1, setting bit 0x2, and
                    // the setText that follows sees the same string, so the round trip ends there.
                    ffMSpeakSupply.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentSettingSpeakEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 8 slots from binding tags, the include table and
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSettingSpeakEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 sizes the observed-field table and matches the two localFieldId cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (gotone.eagle.pos.databinding.CommonTitleBinding) bindings[2]
            , (gotone.eagle.pos.view.widget.WrapLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[1]
            );
        // Makes include a child of this binding, so a rebind the child requests is run through
        // this one.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used to find the root and tvSupply, which leaves those
        // views' tags free.
        this.mboundView0.setTag(null);
        this.tvSupply.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // At this point ff is still null, so the first pass installs the text watcher and sets
        // empty text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x8; that bit lies inside both the 0xe
                // and 0x8 masks in executeBindings, so a full invalidation reruns every branch.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so its views refresh in the same pass.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means dirty bits here or unfinished work in the child; the child is checked
            // outside this lock.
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
        // Only variable id 2 is accepted and routed to setFf; for any other id the value is
        // ignored and false tells the caller it was not set.
        if (2 == variableId) {
            setFf((gotone.eagle.pos.ui.setting.SettingSpeakEditFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFf(@Nullable gotone.eagle.pos.ui.setting.SettingSpeakEditFragment Ff) {
        // The field is written before the dirty bit, so the next pass reads the new fragment;
        // passing null makes that pass unregister the old LiveData and clear the text.
        this.mFf = Ff;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners on this binding that ff changed; the views refresh only
        // through the rebind that follows.
        notifyPropertyChanged(gotone.eagle.pos.BR.ff);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is also handed to the included binding so that the child can observe LiveData
        // as well.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 for the included title, 1 for
        // mSpeakSupply through updateLiveDataRegistration(1, ...). Returning true asks the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((gotone.eagle.pos.databinding.CommonTitleBinding) object, fieldId);
            case 1 :
                return onChangeFfMSpeakSupply((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(gotone.eagle.pos.databinding.CommonTitleBinding Include, int fieldId) {
        // Only BR._all, a whole-object change, sets bit 0x1; any other property id is ignored and
        // returns false.
        if (fieldId == gotone.eagle.pos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFfMSpeakSupply(androidx.lifecycle.MutableLiveData<java.lang.String> FfMSpeakSupply, int fieldId) {
        // LiveData changes arrive as BR._all, so each new value sets bit 0x2.
        if (fieldId == gotone.eagle.pos.BR._all) {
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
            // Copy, then clear under the lock: a change that lands during this pass sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mFf is read once into a local, so the whole pass works on a single fragment.
        gotone.eagle.pos.ui.setting.SettingSpeakEditFragment ff = mFf;
        androidx.lifecycle.MutableLiveData<java.lang.String> ffMSpeakSupply = null;
        java.lang.String ffMSpeakSupplyGetValue = null;

        // 0xe covers bits 0x2, 0x4 and 0x8 (the LiveData value, ff, or a full invalidation). For
        // example, after setFf(f) the flags are 0x4, 0x4 & 0xe = 0x4, so f's mSpeakSupply is read;
        // a change only in the title gives 0x1 & 0xe = 0 and skips this branch.
        if ((dirtyFlags & 0xeL) != 0) {

                if (ff != null) {
                    // read ff.mSpeakSupply
                    ffMSpeakSupply = ff.getMSpeakSupply();
                }
                // Called even when ff is null, so that clearing ff drops the observer on the
                // previously registered LiveData; a different LiveData replaces the old one in
                // slot 1. The value read next goes to tvSupply through
                // TextViewBindingAdapter.setText, which leaves the view alone when the text is
                // unchanged.
                updateLiveDataRegistration(1, ffMSpeakSupply);

                if (ffMSpeakSupply != null) {
                    // read ff.mSpeakSupply.getValue()
                    ffMSpeakSupplyGetValue = ffMSpeakSupply.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSupply, ffMSpeakSupplyGetValue);
        }
        // Only a full invalidation (bit 0x8) installs the watcher, so it is attached at
        // construction and not again on each value change; its only callback is the listener that
        // copies edits into mSpeakSupply.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSupply, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSupplyandroidTextAttrChanged);
        }
        // The child binding runs last in the same pass, whatever bits were set.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): ff.mSpeakSupply
        flag 2 (0x4L): ff
        flag 3 (0x8L): null
    flag mapping end*/
}
