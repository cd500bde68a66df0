/*
 * Concrete binding for fragment_bind_card that keeps editText and the model's mPhoneInput LiveData
 * in two-way sync. setVm and LiveData changes set dirty bits and request a rebind. executeBindings
 * reads the bits, re-registers the LiveData observer and copies its value into the EditText. It
 * also installs a text watcher once, and that watcher writes each user edit back into the
 * LiveData. The flags are 0x1 for the LiveData value, 0x2 for the model and 0x4 for a full
 * refresh; they are shared state guarded by synchronized(this).
 */
package gotone.eagle.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import gotone.eagle.pos.R;
import gotone.eagle.pos.ui.vm.OpenCardViewModel;

public class FragmentBindCardBindingImpl extends FragmentBindCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 2 to 5 are found by id; slot 0, the root, and slot 1, the EditText, are found through
    // binding tags.
    sViewsWithIds.put(R.id.key_view, 2);
    sViewsWithIds.put(R.id.textView52, 3);
    sViewsWithIds.put(R.id.textView53, 4);
    sViewsWithIds.put(R.id.recycler_vip_list, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // Inverse Binding Event Handlers
  private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of vm.mPhoneInput.get()
          //         is vm.mPhoneInput.set((java.lang.String) arg)
          java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
          // vm
          OpenCardViewModel vm = mVm;

          // With no model or no LiveData the edit is dropped; the text stays only in the view.
          if (vm != null) {
              MutableLiveData<java.lang.String> vmMPhoneInput = vm.getMPhoneInput();
              if (vmMPhoneInput != null) {
                  // setValue must run on the main thread, which holds here because the watcher
                  // fires from EditText callbacks.
                  vmMPhoneInput.setValue(callbackArg_0);
              }
          }
      }
  };

  public FragmentBindCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentBindCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observed-field slot, index 0, for the phone-input LiveData.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[1]
        , bindings[2] != null ? LayoutKeyViewBinding.bind((android.view.View) bindings[2]) : null
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the tags used to locate the views during mapping.
    this.editText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit; executeBindings treats it as the only trigger for
        // installing the text watcher.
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
    // 4 is the id of the "vm" variable
    if (4 == variableId) {
      setVm((gotone.eagle.pos.ui.vm.OpenCardViewModel) variable);
    }
    else {
      // Any other id returns false, so callers can tell this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable OpenCardViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x2 makes the next pass re-read mPhoneInput from the new model and re-register the
      // observer.
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of this binding's vm property; 4 is the same variable id as in
    // setVariable.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field, the LiveData registered in executeBindings.
        return onChangeVmMPhoneInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmMPhoneInput(androidx.lifecycle.MutableLiveData<java.lang.String> VmMPhoneInput, int fieldId) {
    switch (fieldId) {
      // fieldId 0 means the whole LiveData value changed; setting 0x1 and returning true makes the
      // runtime schedule a rebind.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and cleared under the lock, so a change arriving during this pass sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmMPhoneInputGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> vmMPhoneInput = null;
    gotone.eagle.pos.ui.vm.OpenCardViewModel vm = mVm;

    // Any of the three bits triggers a re-read. For example, after setVm alone the flags are 0x2,
    // and 0x2 & 0x7 is nonzero.
    if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.mPhoneInput
                    vmMPhoneInput = vm.getMPhoneInput();
                }
                // Registering null when the model or its LiveData is null drops the observer on
                // the previous LiveData. A LiveData is only observed once a lifecycle owner has
                // been set on the binding.
                updateLiveDataRegistration(0, vmMPhoneInput);

                if (vmMPhoneInput != null) {
                    // read vm.mPhoneInput.get()
                    vmMPhoneInputGet = vmMPhoneInput.getValue();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // TextViewBindingAdapter.setText leaves the EditText alone when its text already equals
        // the value, so a write-back from the watcher does not echo back into the view.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, vmMPhoneInputGet);
    }
    // Only the full-refresh bit reinstalls the watcher. With flags of 0x2, 0x2 & 0x4 is 0 and the
    // watcher installed on the first pass stays.
    if ((dirtyFlags & 0x4L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.mPhoneInput
    flag 1 (0x2L): vm
    flag 2 (0x4L): null
  flag mapping end*/
}
