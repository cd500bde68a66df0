/*
 * Concrete binding for the order search layout that keeps the search EditText and the fragment's
 * editInput LiveData in step in both directions. Setting ff raises flag 0x2 and schedules a
 * rebind. executeBindings then reads ff.editInput and registers it as observed field 0, so later
 * value changes raise flag 0x1. It also writes the value into editSearch and passes a visibility
 * flag for imgClose. In the other direction, a text watcher installed on a full pass pushes each
 * edit back into editInput. Flag 0x4 stands for a full invalidation and is the only flag that
 * installs that watcher.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.BR;
import gotone.eagle.pos.R;
import gotone.eagle.pos.ui.order.OderListSearchFragment;

public class FragmentOrderSearchListBindingImpl extends FragmentOrderSearchListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings maps no include here. The two included layouts at slots 3 and 4 are found by
        // id and bound by hand in the constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.key_view, 4);
        sViewsWithIds.put(R.id.common_back, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final gotone.eagle.pos.databinding.IncludeBaseListViewBinding mboundView01;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ff.editInput.getValue()
            //         is ff.editInput.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editSearch);
            // localize variables for thread safety
            // ff.editInput
            androidx.lifecycle.MutableLiveData<java.lang.String> ffEditInput = null;
            // ff != null
            boolean ffEditInputJavaLangObjectNull = false;
            // ff
            gotone.eagle.pos.ui.order.OderListSearchFragment ff = mFf;



            ffEditInputJavaLangObjectNull = (ff) != (null);
            if (ffEditInputJavaLangObjectNull) {


                ffEditInput = ff.getEditInput();

            if (ffEditInput != null) {
                // setter call
                ffEditInput.setValue(((java.lang.String) callbackArg_0));
            }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentOrderSearchListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, 1 is editSearch, 2 is imgClose, 3 and 4 are the
        // included layouts, and 5 is commonBack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOrderSearchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (bindings[4] != null) ? gotone.eagle.pos.databinding.LayoutKeyViewBinding.bind((android.view.View) bindings[4]) : null
            );
        // Clears the tags that mapBindings used to locate these expression-bound views.
        this.editSearch.setTag(null);
        this.imgClose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (bindings[3] != null) ? gotone.eagle.pos.databinding.IncludeBaseListViewBinding.bind((android.view.View) bindings[3]) : null;
        setRootTag(root);
        // Replaces the initial -1 flags with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 2 is accepted, the same id passed to notifyPropertyChanged in setFf.
        // Any other id returns false.
        if (2 == variableId) {
            setFf((OderListSearchFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFf(@Nullable OderListSearchFragment Ff) {
        this.mFf = Ff;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 2 are notified first; the rebind itself runs later rather than
        // inside this call.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFfEditInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFfEditInput(androidx.lifecycle.MutableLiveData<java.lang.String> FfEditInput, int fieldId) {
        // Only a whole-value change (BR._all) marks the LiveData dirty; other field ids are
        // ignored.
        if (fieldId == BR._all) {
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
            // Takes a snapshot of the flags and clears them under the lock, so changes made while
            // binding set fresh flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // ff.editInput.getValue()
        java.lang.String ffEditInputGetValue = null;
        // ff.editInput
        androidx.lifecycle.MutableLiveData<java.lang.String> ffEditInput = null;
        // ff
        gotone.eagle.pos.ui.order.OderListSearchFragment ff = mFf;
        // ff.editInput.getValue() != null
        boolean ffEditInputGetValueJavaLangObjectNull = false;
        // ff != null
        boolean ffJavaLangObjectNull = false;
        // !ff.editInput.getValue()
        boolean ffEditInputGetValueEmpty = false;

        // 0x7 covers every flag, so any dirty state recomputes both the text and the close-icon
        // flag.
        if ((dirtyFlags & 0x7L) != 0) {



                    // ff != null
                    ffJavaLangObjectNull = (ff) != (null);
                    if (ffJavaLangObjectNull) {


                        ffEditInput = ff.getEditInput();
                    }

                    // Registering null when ff is absent stops observing any earlier editInput.
                    updateLiveDataRegistration(0, ffEditInput);


                    if (ffEditInput != null) {
                        // read ff.editInput.getValue()
                        ffEditInputGetValue = ffEditInput.getValue();
                    }


                    // ff.editInput.getValue() != null
                    ffEditInputGetValueJavaLangObjectNull = (ffEditInputGetValue) != (null);
                    if (ffEditInputGetValueJavaLangObjectNull) {


                        // ff.editInput.getValue().empty
                        ffEditInputGetValueEmpty = ffEditInputGetValue.isEmpty();
                    }


                    // !ff.editInput.getValue()
                    ffEditInputGetValueEmpty = !ffEditInputGetValueEmpty;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text adapter leaves the EditText alone when the text is unchanged, so echoing an
            // edit back from editInput does not reset the cursor or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSearch, ffEditInputGetValue);
            gotone.eagle.pos.util.BindingAdapters.setVisOrGone(this.imgClose, ffEditInputGetValueEmpty);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on a full invalidation. The null callbacks leave just the inverse
            // listener on editSearch.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSearchandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ff.editInput
        flag 1 (0x2L): ff
        flag 2 (0x4L): null
    flag mapping end*/
}
