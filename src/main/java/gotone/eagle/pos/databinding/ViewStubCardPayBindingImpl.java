/*
 * Implements the card-payment binding. It maps the layout's views into an array, keeps the
 * OrderPayViewModel, and writes four fields of the model's discount LiveData into text views.
 * Changes are tracked as bits in mDirtyFlags, which are set by setVm, invalidateAll and the
 * observed LiveData. requestRebind later runs executeBindings, which takes and clears the flags
 * and rewrites the texts. The LiveData is registered again on every pass, so replacing the model
 * or its LiveData moves the observation to the new source.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;

public class ViewStubCardPayBindingImpl extends ViewStubCardPayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression are listed here so mapBindings can place them
        // by id. imageView2 goes into slot 5 of the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: vm.mLiveDataDiscount, bit 1: vm, bit 2: full rebind
    private  long mDirtyFlags = -1L;

    public ViewStubCardPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root and 1 to 4 are the text views bound to expressions. Slot 5 is
        // the image view mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewStubCardPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only the discount LiveData, slot 0, is
        // ever registered.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings found these views through their tags. The tags are cleared once the views
        // are held in fields.
        this.mboundView0.setTag(null);
        this.textView12.setTag(null);
        this.textView23.setTag(null);
        this.textView38.setTag(null);
        this.tvCardP.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings fills all texts even before a
        // model is set. With no model, that pass writes null into all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. Any pending bits are replaced by the full-rebind bit,
                // which covers them under the 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start at -1, so a binding reports pending work from construction until its
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the "vm" variable
        if (4 == variableId) {
            setVm((gotone.eagle.pos.ui.vm.OrderPayViewModel) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id, and
            // nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable gotone.eagle.pos.ui.vm.OrderPayViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Updated under the lock so a concurrent executeBindings, which clears the flags, does
            // not lose this bit.
            mDirtyFlags |= 0x2L;
        }
        // Announces the vm property, id 4, to listeners before scheduling the rebind that will
        // read the new model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the slot executeBindings registers the discount LiveData in. Any other
            // slot is ignored and returns false.
            case 0 :
                return onChangeVmMLiveDataDiscount((androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.DiscountListBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMLiveDataDiscount(androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.DiscountListBean> VmMLiveDataDiscount, int fieldId) {
        // A fieldId of 0 means the LiveData's whole value changed. Returning true tells the base
        // class that this binding needs a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared atomically, so changes arriving during this pass set
            // fresh bits and cause another pass.
            mDirtyFlags = 0;
        }
        java.lang.String vmDiscountMemberAccountAmount = null;
        java.lang.String vmMLiveDataDiscountValuePersonCard = null;
        gotone.eagle.pos.ui.vm.OrderPayViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.DiscountListBean> vmMLiveDataDiscount = null;
        gotone.eagle.pos.database.DiscountListBean vmMLiveDataDiscountValue = null;
        java.lang.String vmDiscountShowCardNo = null;
        java.lang.String vmDiscountPayTypeName = null;

        // 0x7 covers all three bits, so any change recomputes all four texts. For example, after
        // setVm the flags are 0x2, and 0x2 & 0x7 = 2.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (vm != null) {
                        // read vm.mLiveDataDiscount
                        vmMLiveDataDiscount = vm.getMLiveDataDiscount();
                    }
                    // Called even with null. When the model is gone, the old LiveData stops being
                    // observed, and a new LiveData replaces the previous one in slot 0.
                    updateLiveDataRegistration(0, vmMLiveDataDiscount);

                    if (vmMLiveDataDiscount != null) {
                        // read vm.mLiveDataDiscount.getValue()
                        vmMLiveDataDiscountValue = vmMLiveDataDiscount.getValue();
                    }

                    // A null model, LiveData or value leaves all four strings null.
                    if (vmMLiveDataDiscountValue != null) {
                        // read vm.mLiveDataDiscount.getValue().isPersonCard()
                        vmMLiveDataDiscountValuePersonCard = vmMLiveDataDiscountValue.isPersonCard();
                        // read vm.mLiveDataDiscount.getValue().getMemberAccountAmount()
                        vmDiscountMemberAccountAmount = vmMLiveDataDiscountValue.getMemberAccountAmount();
                        // read vm.mLiveDataDiscount.getValue().getShowCardNo()
                        vmDiscountShowCardNo = vmMLiveDataDiscountValue.getShowCardNo();
                        // read vm.mLiveDataDiscount.getValue().getPayTypeName()
                        vmDiscountPayTypeName = vmMLiveDataDiscountValue.getPayTypeName();
                    }
        }
        // The same mask as above, so the views are written whenever the values were recomputed.
        // Null strings clear the text.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, vmDiscountPayTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView23, vmDiscountShowCardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView38, vmDiscountMemberAccountAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardP, vmMLiveDataDiscountValuePersonCard);
        }
    }
}
