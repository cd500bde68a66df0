/*
 * Binds the mixed-payment screen layout to an OrderPayViewModel and a MixPayFragment. It shows the
 * order total and switches between the logged-out group and the member group, which shows avatar,
 * level name and getMobile4 text. It also routes the pay, refresh, back and login clicks to the
 * fragment's onViewClick. Setters and LiveData callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose inputs changed. The two LiveData values are observed through local slots 0 and 1,
 * which are re-registered on each rebind of their block.
 */
package gotone.eagle.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;
import gotone.eagle.pos.generated.callback.OnClickListener;
import gotone.eagle.pos.ui.cashier.mix.MixPayFragment;

public class FragmentPayMixBindingImpl extends FragmentPayMixBinding implements gotone.eagle.pos.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and placed in slots 12
        // to 16 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout4, 12);
        sViewsWithIds.put(R.id.common_title, 13);
        sViewsWithIds.put(R.id.linearLayout11, 14);
        sViewsWithIds.put(R.id.tv_cash_should_pay, 15);
        sViewsWithIds.put(R.id.has_discount, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // listeners
    private OnClickListenerImpl mFfOnViewClickAndroidViewViewOnClickListener;

    // dirty flags
    private long mDirtyFlags = -1L;
    public FragmentPayMixBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 17-slot array, indexes 0 to 16; slots 0 to 11
        // come from tagged views and 12 to 16 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPayMixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the two LiveData slots; the array indexes
        // below must line up with the parameter order of the base constructor.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (gotone.eagle.pos.view.widget.RoundImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // The layout tags that mapBindings used to locate these views are cleared once each view
        // is held in a field.
        this.btnMixPay.setTag(null);
        this.btnRefreshOrder.setTag(null);
        this.groupLogin.setTag(null);
        this.groupUser.setTag(null);
        this.imgHeader.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerMixPay.setTag(null);
        this.titleBack.setTag(null);
        this.tvLever.setTag(null);
        this.tvLogin.setTag(null);
        this.tvOrderTotal.setTag(null);
        this.tvUserName.setTag(null);
        // Ties the root view to this binding so that later lookups of the same root return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies in every mask that executeBindings tests (0x15, 0x16, 0x18 and
                // 0x10 itself), so this one bit refreshes all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a setter, a LiveData change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 2 are the generated variable ids for vm and ff, the same ids the setters pass
        // to notifyPropertyChanged. Any other id leaves both fields untouched and returns false.
        if (4 == variableId) {
            setVm((gotone.eagle.pos.ui.vm.OrderPayViewModel) variable);
        }
        else if (2 == variableId) {
            setFf((MixPayFragment) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable gotone.eagle.pos.ui.vm.OrderPayViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both masks 0x15 and 0x16, so a new view model rebinds the total and
            // the member views and re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setFf(@Nullable MixPayFragment Ff) {
        this.mFf = Ff;
        synchronized(this) {
            // Bit 0x8 falls only in mask 0x18, so a new fragment refreshes just the adapter and
            // the pay and refresh listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the order total, 1
        // for the member.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTotalOrderAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMember((androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.MemberBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTotalOrderAmount(androidx.lifecycle.MutableLiveData<java.lang.String> VmTotalOrderAmount, int fieldId) {
        // For LiveData, fieldId 0 means the whole value changed; returning true tells the base
        // class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMember(androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.MemberBean> VmMember, int fieldId) {
        if (fieldId == 0) {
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
        // Copying and clearing under the lock means a change that arrives during binding sets
        // fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTotalOrderAmountGetValue = null;
        boolean vmMemberIsNull = false;
        java.lang.String vmMemberGetLevelName = null;
        java.lang.String vmMemberGetAvatar = null;
        java.lang.String vmMemberGetMobile4 = null;
        androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.MemberBean> vmMember = null;
        gotone.eagle.pos.database.MemberBean vmMemberValue = null;
        gotone.eagle.pos.ui.vm.OrderPayViewModel vm = mVm;
        gotone.eagle.pos.ui.cashier.mix.MixPayFragment ff = mFf;
        boolean vmMemberIsNotNull = false;
        boolean vmMemberValueLevelNameIsNotEmpty = false;
        boolean vmMemberValueLevelNameIsNotEmptyVmMemberIsNotNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTotalOrderAmount = null;
        java.lang.String vmOrderPayViewModelTotalOrderAmountJavaLangObjectNull714648564vmTotalOrderAmountGetValue = null;
        gotone.eagle.pos.ui.home.MixPayAdapter ffMixPayAdapter = null;
        OnClickListenerImpl ffOnViewClickAndroidViewViewOnClickListener = null;

        // 0x17 covers total changed (0x1), member changed (0x2), vm set (0x4) and full
        // invalidation (0x10).
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 is 0x1, 0x4 or 0x10; for example setVm leaves 0x4, and 0x4 & 0x15 is nonzero,
            // so this block runs.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (vm != null) {
                        vmTotalOrderAmount = vm.getTotalOrderAmount();
                    }
                    // This is called even when the LiveData is null, so replacing or clearing vm
                    // drops the observer of the old one.
                    updateLiveDataRegistration(0, vmTotalOrderAmount);


                    if (vmTotalOrderAmount != null) {
                        vmTotalOrderAmountGetValue = vmTotalOrderAmount.getValue();
                    }


                    // For example, a value of "12.50" gives the label text 订单金额：￥12.50.
                    vmOrderPayViewModelTotalOrderAmountJavaLangObjectNull714648564vmTotalOrderAmountGetValue = ("订单金额：￥") + (vmTotalOrderAmountGetValue);
            }
            // 0x16 is 0x2, 0x4 or 0x10, so a member change, a new vm or full invalidation rebinds
            // the member views.
            if ((dirtyFlags & 0x16L) != 0) {


                    if (vm != null) {
                        vmMember = vm.getMember();
                    }
                    updateLiveDataRegistration(1, vmMember);


                    if (vmMember != null) {
                        vmMemberValue = vmMember.getValue();
                    }


                    vmMemberIsNull = (vmMemberValue) == (null);
                    vmMemberIsNotNull = (vmMemberValue) != (null);
                // 0x40 and 0x20 are local bits above the stored flags. They record whether a
                // member exists, and only 0x40 is read, to gate the level-name check. With a
                // member present, 0x40 is set and the check runs; with none, the flag stays false.
                if((dirtyFlags & 0x16L) != 0) {
                    if(vmMemberIsNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // With no member, the level, avatar and mobile strings stay null and are passed to
                // their views as null.
                if (vmMemberValue != null) {
                    vmMemberGetLevelName = vmMemberValue.getLevelName();
                    vmMemberGetAvatar = vmMemberValue.getAvatar();
                    vmMemberGetMobile4 = vmMemberValue.getMobile4();
                }
                if ((dirtyFlags & 0x40L) != 0) {
                    // a missing level name counts as not empty
                    vmMemberValueLevelNameIsNotEmpty = !((vmMemberGetLevelName != null) ? vmMemberGetLevelName.isEmpty() : false);
                }


                    // the level is shown only for a logged-in member with a level name
                    vmMemberValueLevelNameIsNotEmptyVmMemberIsNotNull = (vmMemberValueLevelNameIsNotEmpty) && (vmMemberIsNotNull);
            }
        }

        // 0x18 means a new fragment (0x8) or full invalidation (0x10).
        if ((dirtyFlags &0x18L) != 0) {
                // With a null fragment, the adapter and listener stay null, and that null is what
                // gets set on the views below.
                if (ff != null) {
                    ffMixPayAdapter = ff.getMixPayAdapter();
                    // one reusable listener forwarding to ff.onViewClick
                    ffOnViewClickAndroidViewViewOnClickListener = ((mFfOnViewClickAndroidViewViewOnClickListener == null) ? (mFfOnViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFfOnViewClickAndroidViewViewOnClickListener).setValue(ff);
                }
        }

        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderTotal, vmOrderPayViewModelTotalOrderAmountJavaLangObjectNull714648564vmTotalOrderAmountGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.btnMixPay.setOnClickListener(ffOnViewClickAndroidViewViewOnClickListener);
            this.btnRefreshOrder.setOnClickListener(ffOnViewClickAndroidViewViewOnClickListener);
            this.recyclerMixPay.setAdapter(ffMixPayAdapter);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            gotone.eagle.pos.util.BindingAdapters.setVisOrGone(this.groupLogin, vmMemberIsNull);
            gotone.eagle.pos.util.BindingAdapters.setVisOrGone(this.groupUser, vmMemberIsNotNull);
            // The icon_header drawable is passed along with the avatar value, and the last
            // argument is a null Integer.
            gotone.eagle.pos.util.BindingAdapters.setPayCode(this.imgHeader, vmMemberGetAvatar, AppCompatResources.getDrawable(this.imgHeader.getContext(), R.drawable.icon_header), (java.lang.Integer) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLever, vmMemberGetLevelName);
            gotone.eagle.pos.util.BindingAdapters.setVisOrGone(this.tvLever, vmMemberValueLevelNameIsNotEmptyVmMemberIsNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, vmMemberGetMobile4);
        }
        // Only invalidateAll sets 0x10, so these fixed callbacks are attached on the first pass
        // and whenever everything is invalidated. They read mFf at click time and so need no
        // rebind when ff changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.titleBack.setOnClickListener(mCallback21);
            this.tvLogin.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ff != null
        boolean ffJavaLangObjectNull = false;
        // ff
        gotone.eagle.pos.ui.cashier.mix.MixPayFragment ff = mFf;



        // Both sources do the same thing. mFf is read when the click happens, so a click while ff
        // is null does nothing.
        switch(sourceId) {
            case 1: {
                ffJavaLangObjectNull = (ff) != (null);
                if (ffJavaLangObjectNull) {


                    ff.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                ffJavaLangObjectNull = (ff) != (null);
                if (ffJavaLangObjectNull) {


                    ff.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * One instance is kept in mFfOnViewClickAndroidViewViewOnClickListener and retargeted through
     * setValue on each rebind. setValue returns null for a null fragment, so the views then get no
     * listener instead of one with a null target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private gotone.eagle.pos.ui.cashier.mix.MixPayFragment value;
        public OnClickListenerImpl setValue(gotone.eagle.pos.ui.cashier.mix.MixPayFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onViewClick(arg0); 
        }
    }
}
