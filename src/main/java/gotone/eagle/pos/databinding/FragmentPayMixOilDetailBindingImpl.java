/*
 * Binds the mixed oil-card payment screen to an OrderPayViewModel (vm) and a
 * MixPayOilCardDetailFragment (ff). It copies their values into the mapped views and sends clicks
 * and typed amounts back to the fragment. Setters and LiveData observers only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * refreshes only the views whose inputs changed. Three LiveData slots are observed: slot 0 is
 * ff.mixPayInput1, slot 1 is vm.mLiveDataDiscount and slot 2 is vm.member. The amount field is
 * two-way: its text watcher writes back into mixPayInput1, and that change marks bit 0x1, so the
 * next pass sets the text again.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;
import gotone.eagle.pos.database.PayTypeEnum;
import gotone.eagle.pos.generated.callback.OnClickListener;

/**
 * Also serves as the listener for the two numbered click callbacks built in the constructor; both
 * arrive at _internalCallbackOnClick with their id.
 */
public class FragmentPayMixOilDetailBindingImpl extends FragmentPayMixOilDetailBinding implements gotone.eagle.pos.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Gives slots 19 to 24 of the bindings array to views that carry no binding expression,
        // after the bound views at slots 0 to 18, for 25 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.key_view, 19);
        sViewsWithIds.put(R.id.constraintLayout4, 20);
        sViewsWithIds.put(R.id.tv_left, 21);
        sViewsWithIds.put(R.id.imageView2, 22);
        sViewsWithIds.put(R.id.textView56, 23);
        sViewsWithIds.put(R.id.textView57, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    // variables
    private OnClickListenerImpl mFfOnClickListener;
    /**
     * Two-way half of the tvInputMoney binding: on each text change it copies the field's current
     * text into ff.mixPayInput1. It does nothing if no fragment is set or its LiveData is null.
     * mFf is read when the change happens, so the text goes to whichever fragment was set last.
     */
    private InverseBindingListener tvInputMoneyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ff.mixPayInput1.getValue()
            //         is ff.mixPayInput1.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvInputMoney);
            // localize variables for thread safety
            // ff != null
            boolean ffJavaLangObjectNull = false;
            // ff.mixPayInput1
            androidx.lifecycle.MutableLiveData<java.lang.String> ffMixPayInput1 = null;
            // ff.mixPayInput1 != null
            boolean ffMixPayInput1JavaLangObjectNull = false;
            // ff
            gotone.eagle.pos.ui.cashier.mix.MixPayOilCardDetailFragment ff = mFf;

            ffJavaLangObjectNull = (ff) != (null);
            if (ffJavaLangObjectNull) {
                ffMixPayInput1 = ff.getMixPayInput1();
                ffMixPayInput1JavaLangObjectNull = (ffMixPayInput1) != (null);
                if (ffMixPayInput1JavaLangObjectNull) {
                    // Setting the value fires the slot 0 observer, which sets bit 0x1, so the next
                    // executeBindings writes this same text back into tvInputMoney.
                    ffMixPayInput1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Click callbacks for titleBack (id 1) and tvLogin (id 2). Both are created once in the
     * constructor and attached only on a full rebind (bit 0x20), because they never change.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    /**
     * Bits: 0x1 mixPayInput1 changed, 0x2 discount LiveData changed, 0x4 member LiveData changed,
     * 0x8 vm set, 0x10 ff set, 0x20 everything. Bits 0x40 to 0x800 only appear in the local copy
     * inside executeBindings. Starting at -1 makes a pass pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentPayMixOilDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array and has to equal the highest slot index plus one
        // (24 + 1), or mapping the layout would index out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentPayMixOilDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots that updateLiveDataRegistration uses (0, 1 and 2).
        // keyView is bound as the included key layout only when slot 19 holds a view; otherwise it
        // is null.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[20], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (androidx.constraintlayout.widget.Group) bindings[8], (androidx.constraintlayout.widget.Group) bindings[7], (android.widget.ImageView) bindings[22], (gotone.eagle.pos.view.widget.RoundImageView) bindings[3], (bindings[19] != null) ? gotone.eagle.pos.databinding.LayoutKeyViewBinding.bind((android.view.View) bindings[19]) : null, (androidx.recyclerview.widget.RecyclerView) bindings[17], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[24], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[15], (com.google.android.material.textfield.TextInputEditText) bindings[16], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[4]
        );
        // Every view that carries an expression has its layout tag cleared once it is mapped.
        this.btnMixPay.setTag(null);
        this.commonTitle.setTag(null);
        this.constraintLayout6.setTag(null);
        this.groupLogin.setTag(null);
        this.groupUser.setTag(null);
        this.imgHeader.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerMixPay.setTag(null);
        this.textView12.setTag(null);
        this.textView14.setTag(null);
        this.textView23.setTag(null);
        this.textView38.setTag(null);
        this.titleBack.setTag(null);
        this.tvCardP.setTag(null);
        this.tvInputMoney.setTag(null);
        this.tvLever.setTag(null);
        this.tvLogin.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new OnClickListener(this, 1);
        mCallback36 = new OnClickListener(this, 2);
        // Sets bit 0x20 so that the first executeBindings applies every expression and attaches
        // all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because 0x20 is part of every mask executeBindings
                // tests, so it already covers every other bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the startup value of -1, counts as a pending pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((gotone.eagle.pos.ui.vm.OrderPayViewModel) variable);
        }
        else if (2 == variableId) {
            setFf((gotone.eagle.pos.ui.cashier.mix.MixPayOilCardDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 falls in the discount, pay-type and member masks, so every vm-driven view refreshes,
     * while the fragment's button, list and input are left alone.
     */
    public void setVm(@Nullable gotone.eagle.pos.ui.vm.OrderPayViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x10 refreshes the pay button listener, the recycler adapter and the input text, and
     * re-registers slot 0 against the new fragment's mixPayInput1.
     */
    public void setFf(@Nullable gotone.eagle.pos.ui.cashier.mix.MixPayOilCardDetailFragment Ff) {
        this.mFf = Ff;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // tells the base class to schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFfMixPayInput1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMLiveDataDiscount((androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.DiscountListBean>) object, fieldId);
            case 2 :
                return onChangeVmMember((androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.MemberBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFfMixPayInput1(androidx.lifecycle.MutableLiveData<java.lang.String> ffMixPayInput1, int fieldId) {
        // LiveData changes arrive with field id 0; any other id is ignored and no rebind is asked
        // for.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeVmMLiveDataDiscount(androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.DiscountListBean> vmMLiveDataDiscount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Only the four discount texts read bit 0x2.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeVmMember(androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.MemberBean> vmMember, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x4 refreshes the login and user groups, the avatar, the level and the masked
            // mobile number.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that lands while views are
            // being set marks fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMLiveDataDiscountMemberAccountAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ffMixPayInput1 = null;
        gotone.eagle.pos.ui.vm.OrderPayViewModel vm = mVm;
        java.lang.String vmMLiveDataDiscountShowCardNo = null;
        java.lang.String vmSelectPayTypePaymentCode = null;
        java.lang.String vmSelectPayTypePaymentName = null;
        gotone.eagle.pos.database.PayTypeBean vmSelectPayType = null;
        androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.MemberBean> vmMember = null;
        java.lang.String vmMemberLevelName = null;
        java.lang.String vmMemberAvatar = null;
        java.lang.String vmMemberMobile4 = null;
        java.lang.String vmMLiveDataDiscountIsPersonCard = null;
        java.lang.String ffMixPayInput1GetValue = null;
        androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.DiscountListBean> vmMLiveDataDiscount = null;
        gotone.eagle.pos.database.MemberBean vmMemberValue = null;
        java.lang.String vmMLiveDataDiscountPayTypeName = null;
        gotone.eagle.pos.database.DiscountListBean vmMLiveDataDiscountValue = null;
        boolean vmMemberNull = false;
        boolean vmMemberJavaLangObjectNull = false;
        int vmMemberNullViewGONEViewVISIBLE = 0;
        int vmMemberJavaLangObjectNullViewGONEViewVISIBLE = 0;
        java.lang.String payTypeEnumCardPaymentcode = null;
        boolean vmSelectPayTypePaymentCodeEqualsPayTypeEnumCardPaymentcode = false;
        boolean vmMemberLevelNameNotEmpty = false;
        boolean vmMemberJavaLangObjectNullVmMemberLevelNameNotEmptyBooleanFalse = false;
        gotone.eagle.pos.ui.cashier.mix.MixPayOilCardDetailFragment ff = mFf;
        gotone.eagle.pos.ui.home.MixPayDiscountDecAdapter ffMixPayAdapter = null;
        OnClickListenerImpl ffOnViewClickAndroidViewViewOnClickListener = null;

        // 0x2e is the union of the discount (0x2a), pay-type (0x28) and member (0x2c) masks, so
        // vm's getters are called only when one of them is dirty.
        if ((dirtyFlags & 0x2eL) != 0) {

                if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.mLiveDataDiscount
                        vmMLiveDataDiscount = vm.getMLiveDataDiscount();
                    }
                    // Registers slot 1 even when the LiveData is null; passing null drops the
                    // observer left on an earlier vm's LiveData.
                    updateLiveDataRegistration(1, vmMLiveDataDiscount);

                    if (vmMLiveDataDiscount != null) {
                        // read vm.mLiveDataDiscount.getValue()
                        vmMLiveDataDiscountValue = vmMLiveDataDiscount.getValue();
                    }

                    // With no discount value, all four texts stay null and are passed to setText
                    // as null.
                    if (vmMLiveDataDiscountValue != null) {
                        // read vm.mLiveDataDiscount.getValue().memberAccountAmount
                        vmMLiveDataDiscountMemberAccountAmount = vmMLiveDataDiscountValue.getMemberAccountAmount();
                        // read vm.mLiveDataDiscount.getValue().showCardNo
                        vmMLiveDataDiscountShowCardNo = vmMLiveDataDiscountValue.getShowCardNo();
                        // read vm.mLiveDataDiscount.getValue().payTypeName
                        vmMLiveDataDiscountPayTypeName = vmMLiveDataDiscountValue.getPayTypeName();
                        // read vm.mLiveDataDiscount.getValue().isPersonCard
                        vmMLiveDataDiscountIsPersonCard = vmMLiveDataDiscountValue.isPersonCard();
                    }
                }

                // selectPayType is read directly and not observed, so a change to it shows only
                // after setVm or invalidateAll.
                if ((dirtyFlags & 0x28L) != 0) {

                    if (vm != null) {
                        // read vm.selectPayType
                        vmSelectPayType = vm.getSelectPayType();
                    }

                    if (vmSelectPayType != null) {
                        // read vm.selectPayType.paymentName
                        vmSelectPayTypePaymentName = vmSelectPayType.getPaymentName();
                        // read vm.selectPayType.paymentCode
                        vmSelectPayTypePaymentCode = vmSelectPayType.getPaymentCode();
                    }
                }

                if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.member
                        vmMember = vm.getMember();
                    }
                    updateLiveDataRegistration(2, vmMember);

                    if (vmMember != null) {
                        // read vm.member.getValue()
                        vmMemberValue = vmMember.getValue();
                    }

                    // read vm.member.getValue() == null
                    vmMemberNull = (vmMemberValue) == (null);
                    // read vm.member.getValue() != null
                    vmMemberJavaLangObjectNull = (vmMemberValue) != (null);
                    // The branch taken is recorded in extra bits: 0x80 or 0x40 for the null test,
                    // 0x200 with 0x800 or 0x100 with 0x400 for the non-null test. Of these, only
                    // 0x200 (member present) is read later, to decide whether levelName is tested.
                    if((dirtyFlags & 0x2cL) != 0) {
                            if(vmMemberNull) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                    }
                    if((dirtyFlags & 0x2cL) != 0) {
                            if(vmMemberJavaLangObjectNull) {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                            }
                    }

                    if (vmMemberValue != null) {
                        // read vm.member.getValue().levelName
                        vmMemberLevelName = vmMemberValue.getLevelName();
                        // read vm.member.getValue().avatar
                        vmMemberAvatar = vmMemberValue.getAvatar();
                        // read vm.member.getValue().mobile4
                        vmMemberMobile4 = vmMemberValue.getMobile4();
                    }
                    // read vm.member.getValue() == null ? View.GONE : View.VISIBLE
                    vmMemberNullViewGONEViewVISIBLE = vmMemberNull ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read vm.member.getValue() != null ? View.GONE : View.VISIBLE
                    vmMemberJavaLangObjectNullViewGONEViewVISIBLE = vmMemberJavaLangObjectNull ? android.view.View.GONE : android.view.View.VISIBLE;
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // read PayTypeEnum.Card.paymentcode
                payTypeEnumCardPaymentcode = PayTypeEnum.Card.getPaymentcode();
                // A null pay type or payment code leaves the flag false, so constraintLayout6 is
                // passed false.
                if (vmSelectPayTypePaymentCode != null) {
                    // read vm.selectPayType.paymentCode.equals(PayTypeEnum.Card.paymentcode)
                    vmSelectPayTypePaymentCodeEqualsPayTypeEnumCardPaymentcode = vmSelectPayTypePaymentCode.equals(payTypeEnumCardPaymentcode);
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // The adapter and listener are read only when a fragment was set or on a full
                // rebind, not when only the typed text changed.
                if (((dirtyFlags & 0x30L) != 0) && (ff != null)) {
                    // read ff.mixPayAdapter
                    ffMixPayAdapter = ff.getMixPayAdapter();
                    // read ff::onViewClick
                    ffOnViewClickAndroidViewViewOnClickListener = (((mFfOnClickListener == null) ? (mFfOnClickListener = new OnClickListenerImpl()) : mFfOnClickListener).setValue(ff));
                }

                if (ff != null) {
                    // read ff.mixPayInput1
                    ffMixPayInput1 = ff.getMixPayInput1();
                }
                // Slot 0 is re-registered on every pass through this block, even when only bit 0x1
                // is set, so it always tracks the current fragment's LiveData.
                updateLiveDataRegistration(0, ffMixPayInput1);

                if (ffMixPayInput1 != null) {
                    // read ff.mixPayInput1.getValue()
                    ffMixPayInput1GetValue = ffMixPayInput1.getValue();
                }
        }

        // Runs only when a member exists (bit 0x200). Example: levelName "Gold" gives true, and a
        // null levelName gives false.
        if ((dirtyFlags & 0x200L) != 0) {
                // read vm.member.getValue().levelName != null ? !vm.member.getValue().levelName.isEmpty() : false
                vmMemberLevelNameNotEmpty = (vmMemberLevelName != null) ? !vmMemberLevelName.isEmpty() : false;
        }
        if ((dirtyFlags & 0x2cL) != 0) {
                // read vm.member.getValue() != null ? (levelName is not empty) : false
                vmMemberJavaLangObjectNullVmMemberLevelNameNotEmptyBooleanFalse = vmMemberJavaLangObjectNull ? vmMemberLevelNameNotEmpty : false;
        }
        // batch finished

            if ((dirtyFlags & 0x30L) != 0) {
                // api target 1

                this.btnMixPay.setOnClickListener(ffOnViewClickAndroidViewViewOnClickListener);
                // Because this runs on bit 0x10 or 0x20, the adapter is set again each time a
                // fragment is assigned.
                this.recyclerMixPay.setAdapter(ffMixPayAdapter);
            }
            if ((dirtyFlags & 0x28L) != 0) {
                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commonTitle, vmSelectPayTypePaymentName);
                // commonTitle and textView14 both show the selected payment name;
                // constraintLayout6 gets true only when the payment code equals PayTypeEnum.Card's
                // code.
                gotone.eagle.pos.util.BindingAdapters.setVisOrGone(this.constraintLayout6, vmSelectPayTypePaymentCodeEqualsPayTypeEnumCardPaymentcode);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, vmSelectPayTypePaymentName);
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                // api target 1

                this.groupLogin.setVisibility(vmMemberJavaLangObjectNullViewGONEViewVISIBLE);
                this.groupUser.setVisibility(vmMemberNullViewGONEViewVISIBLE);
                // avatar is null when there is no member; it is passed along with the icon_header
                // drawable and a null Integer argument.
                gotone.eagle.pos.util.BindingAdapters.setPayCode(this.imgHeader, vmMemberAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imgHeader.getContext(), R.drawable.icon_header), (java.lang.Integer) null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLever, vmMemberLevelName);
                gotone.eagle.pos.util.BindingAdapters.setVisOrGone(this.tvLever, vmMemberJavaLangObjectNullVmMemberLevelNameNotEmptyBooleanFalse);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, vmMemberMobile4);
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, vmMLiveDataDiscountPayTypeName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView23, vmMLiveDataDiscountShowCardNo);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView38, vmMLiveDataDiscountMemberAccountAmount);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardP, vmMLiveDataDiscountIsPersonCard);
            }
            // Only on a full rebind: the two click callbacks and the watcher are fixed objects and
            // never need to be set again.
            if ((dirtyFlags & 0x20L) != 0) {
                // api target 1

                this.titleBack.setOnClickListener(mCallback35);
                // Only the inverse listener is given; the before, on and after text hooks are
                // passed as null.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInputMoney, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvInputMoneyandroidTextAttrChanged);
                this.tvLogin.setOnClickListener(mCallback36);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInputMoney, ffMixPayInput1GetValue);
            }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ff
        gotone.eagle.pos.ui.cashier.mix.MixPayOilCardDetailFragment ff = mFf;
        // ff != null
        boolean ffJavaLangObjectNull = false;

        // titleBack and tvLogin both forward the clicked view to the same ff.onViewClick. If no
        // fragment is set at click time, the click is dropped.
        switch(sourceId) {
            case 2: {
                // ff != null
                ffJavaLangObjectNull = (ff) != (null);
                if (ffJavaLangObjectNull) {

                    ff.onViewClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // ff != null
                ffJavaLangObjectNull = (ff) != (null);
                if (ffJavaLangObjectNull) {

                    ff.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private gotone.eagle.pos.ui.cashier.mix.MixPayOilCardDetailFragment value;
        public OnClickListenerImpl setValue(gotone.eagle.pos.ui.cashier.mix.MixPayOilCardDetailFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller pass the result straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // No null check is needed here: executeBindings only hands out this listener after
            // setValue with a non-null fragment.
            this.value.onViewClick(arg0); 
        }
    }
}
