/*
 * Binds the mixed-payment detail layout to two variables: an OrderPayViewModel and a
 * MixPayBaseDetailFragment. Each setter and each observed LiveData sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits and updates only the views
 * whose mask overlaps them. The fragment's mixPayInput1 is bound both ways: LiveData changes are
 * written into tvInputMoney, and typed text is pushed back into the LiveData by a text watcher.
 * Clicks on titleBack and tvLogin go through numbered callbacks into _internalCallbackOnClick,
 * while btnMixPay uses a cached OnClickListenerImpl; all three end in the fragment's onViewClick.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;

/**
 * Implementing the generated Listener lets OnClickListener instances built with a source id call
 * back into _internalCallbackOnClick.
 */
public class FragmentPayMixDetailBindingImpl extends FragmentPayMixDetailBinding implements gotone.eagle.pos.generated.callback.OnClickListener.Listener {

    /**
     * Null because the included key view is handled directly: bindings[19] is wrapped with
     * LayoutKeyViewBinding.bind in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views reached only by id, with no binding expression, are put at indices 19 to 24 of the
     * bindings array, after the tagged views at 0 to 18.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
    /**
     * Views 0 and 9 carry binding tags but have no field in the base class, so they are kept here
     * only so their tags can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback2 (source id 1, titleBack) and this one (source id 2, tvLogin) are built once in
     * the constructor and attached on the first full bind.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Created on first use and then reused on every rebind; only its target fragment is replaced.
     */
    private OnClickListenerImpl mFfOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvInputMoneyTextChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when tvInputMoney's text changes and copies the text into mFf.mixPayInput1. If the
        // fragment or its LiveData is null, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of mFf.mixPayInput1.value
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvInputMoney);
            // localize variables for thread safety
            // mFf.mixPayInput1
            androidx.lifecycle.MutableLiveData<java.lang.String> mFf1MixPayInput1 = null;
            // mFf != null
            boolean mFfJavaLangObjectNull = false;
            // mFf
            gotone.eagle.pos.ui.cashier.mix.MixPayBaseDetailFragment mFf = FragmentPayMixDetailBindingImpl.this.mFf;
            // mFf.mixPayInput1 != null
            boolean mFf1MixPayInput1JavaLangObjectNull = false;



            mFfJavaLangObjectNull = (mFf) != (null);
            if (mFfJavaLangObjectNull) {


                mFf1MixPayInput1 = mFf.getMixPayInput1();

                mFf1MixPayInput1JavaLangObjectNull = (mFf1MixPayInput1) != (null);
                if (mFf1MixPayInput1JavaLangObjectNull) {




                    // The LiveData update fires onChangeFfMixPayInput1 (bit 0x1), so the next
                    // rebind writes the same text back into tvInputMoney.
                    mFf1MixPayInput1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 mixPayInput1, 0x2 mLiveDataDiscount and 0x4 member (LiveData slots 0, 1, 2); 0x8
     * vm set; 0x10 ff set; 0x20 full invalidate. Bits 0x40 to 0x800 are only added to a local copy
     * during executeBindings. Starting at -1 marks everything pending before the first bind.
     */
    private long mDirtyFlags = -1L;

    public FragmentPayMixDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the total size of the bindings array: tagged views 0 to 18 plus id-only views 19
        // to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentPayMixDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the localFieldId cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (gotone.eagle.pos.view.widget.RoundImageView) bindings[3]
            , bindings[19] != null ? LayoutKeyViewBinding.bind((android.view.View) bindings[19]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared once the views are mapped, so they no longer hold binding markers.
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
        // Links the root view to this binding, so it can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new gotone.eagle.pos.generated.callback.OnClickListener(this, 1);
        mCallback3 = new gotone.eagle.pos.generated.callback.OnClickListener(this, 2);
        // Schedules the first bind with every expression dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because bit 0x20 is in every mask that
                // executeBindings tests.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a LiveData change not yet applied, counts as pending.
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
            setFf((gotone.eagle.pos.ui.cashier.mix.MixPayBaseDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting vm marks 0x8, which reaches every mask that reads vm (0x2a, 0x28, 0x2c) but none of
     * the fragment masks.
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
     * Setting ff marks 0x10, which affects only masks 0x30 and 0x31: the adapter, the btnMixPay
     * listener and the input text.
     */
    public void setFf(@Nullable gotone.eagle.pos.ui.cashier.mix.MixPayBaseDetailFragment Ff) {
        this.mFf = Ff;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    private boolean onChangeFfMixPayInput1(androidx.lifecycle.MutableLiveData<java.lang.String> FfMixPayInput1, int fieldId) {
        // A fieldId of 0 means the LiveData value itself changed; other ids are ignored and do not
        // mark anything dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMLiveDataDiscount(androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.DiscountListBean> VmMLiveDataDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMember(androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.MemberBean> VmMember, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false. When a source is missing, the bound views are
        // therefore cleared rather than left with old values.
        java.lang.String vmMLiveDataDiscountMemberAccountAmount = null;
        java.lang.String vmMLiveDataDiscountShowCardNo = null;
        java.lang.String vmMLiveDataDiscountPayTypeName = null;
        java.lang.String vmMLiveDataDiscountIsPersonCard = null;
        gotone.eagle.pos.ui.vm.OrderPayViewModel vm = mVm;
        int vmMemberBooleanViewGoneViewVISIBLE = 0;
        int vmMemberValueIsEmptyViewGoneViewVISIBLE = 0;
        java.lang.String vmSelectPayTypePaymentCode = null;
        java.lang.String vmSelectPayTypePaymentName = null;
        gotone.eagle.pos.database.MemberBean vmMemberValue = null;
        androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.DiscountListBean> vmMLiveDataDiscount = null;
        gotone.eagle.pos.database.DiscountListBean vmMLiveDataDiscountValue = null;
        gotone.eagle.pos.ui.home.MixPayDiscountDecAdapter ffMixPayAdapter = null;
        OnClickListenerImpl ffOnViewClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ffMixPayInput1 = null;
        java.lang.String ffMixPayInput1Value = null;
        gotone.eagle.pos.ui.cashier.mix.MixPayBaseDetailFragment ff = mFf;
        gotone.eagle.pos.database.PayTypeBean vmSelectPayType = null;
        boolean vmSelectPayTypePaymentCodeEqualsCardPaymentcode = false;
        androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.MemberBean> vmMember = null;
        boolean vmMemberValueIsEmpty = false;
        boolean vmMemberBoolean = false;
        java.lang.String vmMemberLevelName = null;
        java.lang.String vmMemberAvatar = null;
        java.lang.String vmMemberMobile4 = null;
        boolean vmMemberLevelNameIsEmpty = false;
        boolean vmMemberLevelNameBooleanIsEmpty = false;
        boolean vmMemberBooleanVmMemberLevelNameBooleanIsEmptyFalse = false;

        // Mask 0x2a covers a discount LiveData change, a new vm, or a full invalidate.
        if ((dirtyFlags & 0x2aL) != 0) {



                if (vm != null) {
                    // read vm.mLiveDataDiscount
                    vmMLiveDataDiscount = vm.getMLiveDataDiscount();
                }
            // Moves observer slot 1 onto the vm's current LiveData. A null value leaves slot 1
            // with nothing to observe.
            updateLiveDataRegistration(1, vmMLiveDataDiscount);


                if (vmMLiveDataDiscount != null) {
                    // read vm.mLiveDataDiscount.value
                    vmMLiveDataDiscountValue = vmMLiveDataDiscount.getValue();
                }


                if (vmMLiveDataDiscountValue != null) {
                    // read vm.mLiveDataDiscount.value.memberAccountAmount
                    vmMLiveDataDiscountMemberAccountAmount = vmMLiveDataDiscountValue.getMemberAccountAmount();
                    // read vm.mLiveDataDiscount.value.showCardNo
                    vmMLiveDataDiscountShowCardNo = vmMLiveDataDiscountValue.getShowCardNo();
                    // read vm.mLiveDataDiscount.value.payTypeName
                    vmMLiveDataDiscountPayTypeName = vmMLiveDataDiscountValue.getPayTypeName();
                    // read vm.mLiveDataDiscount.value.isPersonCard
                    vmMLiveDataDiscountIsPersonCard = vmMLiveDataDiscountValue.isPersonCard();
                }
        }
        // selectPayType is read as a plain value, so its views refresh only on a vm change or a
        // full invalidate (mask 0x28).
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
        // Mask 0x2c covers a member LiveData change, a new vm, or a full invalidate.
        if ((dirtyFlags & 0x2cL) != 0) {



                if (vm != null) {
                    // read vm.member
                    vmMember = vm.getMember();
                }
            // Slot 2 follows the member LiveData of whichever vm is bound now.
            updateLiveDataRegistration(2, vmMember);


                if (vmMember != null) {
                    // read vm.member.value
                    vmMemberValue = vmMember.getValue();
                }


                // read vm.member.value == null
                vmMemberValueIsEmpty = (vmMemberValue) == (null);
                // read !(vm.member.value == null)
                vmMemberBoolean = !vmMemberValueIsEmpty;
            // Marks which branch the member expressions took. Of these bits, only 0x200 (member
            // present) is tested later, to decide whether levelName is examined.
            if((dirtyFlags & 0x2cL) != 0) {
                if(vmMemberValueIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x2cL) != 0) {
                if(vmMemberBoolean) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // With no member these stay null, so the avatar, level and user-name views are
                // cleared.
                if (vmMemberValue != null) {
                    // read vm.member.value.levelName
                    vmMemberLevelName = vmMemberValue.getLevelName();
                    // read vm.member.value.avatar
                    vmMemberAvatar = vmMemberValue.getAvatar();
                    // read vm.member.value.mobile4
                    vmMemberMobile4 = vmMemberValue.getMobile4();
                }


                // read vm.member.value == null ? View.GONE : View.VISIBLE
                vmMemberValueIsEmptyViewGoneViewVISIBLE = ((vmMemberValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !(vm.member.value == null) ? View.GONE : View.VISIBLE
                vmMemberBooleanViewGoneViewVISIBLE = ((vmMemberBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // A null payment code counts as not the card type, so constraintLayout6 is hidden.
        if ((dirtyFlags & 0x28L) != 0) {
            // read vm.selectPayType.paymentCode.equals(PayTypeEnum.Card.paymentcode)
            java.lang.String cardPaymentcode = gotone.eagle.pos.database.PayTypeEnum.Card.getPaymentcode();
            vmSelectPayTypePaymentCodeEqualsCardPaymentcode = ((vmSelectPayTypePaymentCode != null) ? (vmSelectPayTypePaymentCode.equals(cardPaymentcode)) : (false));
        }
        // Mask 0x31 covers an input LiveData change, a new fragment, or a full invalidate.
        if ((dirtyFlags & 0x31L) != 0) {


                // An input change alone (0x1) skips this inner block, so the adapter and click
                // listener are only replaced when the fragment changes.
                if ((dirtyFlags & 0x30L) != 0) {


                    // With a null fragment, both the adapter and the listener stay null, which
                    // detaches them from the views below.
                    if (ff != null) {
                        // read ff.getMixPayAdapter()
                        ffMixPayAdapter = ff.getMixPayAdapter();
                        // read ff::onViewClick
                        ffOnViewClickAndroidViewViewOnClickListener = (((mFfOnClickListener == null) ? (mFfOnClickListener = new OnClickListenerImpl()) : (mFfOnClickListener)).setValue(ff));
                    }
                }
                if (ff != null) {
                    // read ff.mixPayInput1
                    ffMixPayInput1 = ff.getMixPayInput1();
                }
            // Slot 0 is moved to the current fragment's mixPayInput1.
            updateLiveDataRegistration(0, ffMixPayInput1);


                if (ffMixPayInput1 != null) {
                    // read ff.mixPayInput1.value
                    ffMixPayInput1Value = ffMixPayInput1.getValue();
                }
        }

        // Bit 0x200 is set only when a member exists. A null levelName yields false for isEmpty
        // here, so the level is still treated as present.
        if((dirtyFlags & 0x200L) != 0) {
            // read vm.member.value.levelName.isEmpty()
            vmMemberLevelNameIsEmpty = ((vmMemberLevelName != null) ? (vmMemberLevelName.isEmpty()) : (false));
            // read !(vm.member.value.levelName.isEmpty())
            vmMemberLevelNameBooleanIsEmpty = !vmMemberLevelNameIsEmpty;
        }
        // Example: a member with levelName "" shows tvLever as gone; a member with levelName
        // "Gold" shows it; no member hides it.
        if ((dirtyFlags & 0x2cL) != 0) {
            // read !(vm.member.value == null) ? !(vm.member.value.levelName.isEmpty()) : false
            vmMemberBooleanVmMemberLevelNameBooleanIsEmptyFalse = ((vmMemberBoolean) ? (vmMemberLevelNameBooleanIsEmpty) : (false));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A null listener from the block above leaves btnMixPay with no click handler.
            this.btnMixPay.setOnClickListener(ffOnViewClickAndroidViewViewOnClickListener);
            this.recyclerMixPay.setAdapter(ffMixPayAdapter);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commonTitle, vmSelectPayTypePaymentName);
            // constraintLayout6 shows or hides depending on whether the selected pay type is the
            // card type.
            gotone.eagle.pos.util.BindingAdapters.setVisOrGone(this.constraintLayout6, vmSelectPayTypePaymentCodeEqualsCardPaymentcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, vmSelectPayTypePaymentName);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // These two are opposite: groupLogin is visible only with no member, and groupUser
            // only when a member exists.
            this.groupLogin.setVisibility(vmMemberBooleanViewGoneViewVISIBLE);
            this.groupUser.setVisibility(vmMemberValueIsEmptyViewGoneViewVISIBLE);
            // The avatar is passed together with the icon_header drawable and a null Integer; how
            // they are used is decided inside BindingAdapters.setPayCode.
            gotone.eagle.pos.util.BindingAdapters.setPayCode(this.imgHeader, vmMemberAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(imgHeader.getContext(), R.drawable.icon_header), (java.lang.Integer) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLever, vmMemberLevelName);
            gotone.eagle.pos.util.BindingAdapters.setVisOrGone(this.tvLever, vmMemberBooleanVmMemberLevelNameBooleanIsEmptyFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, vmMemberMobile4);
        }
        // All four discount texts become null together when the discount LiveData or its value is
        // missing.
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, vmMLiveDataDiscountPayTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView23, vmMLiveDataDiscountShowCardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView38, vmMLiveDataDiscountMemberAccountAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardP, vmMLiveDataDiscountIsPersonCard);
        }
        // Bit 0x20 is set only by invalidateAll, so these listeners and the text watcher are
        // attached during a full bind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.titleBack.setOnClickListener(mCallback2);
            // Only the after-change hook is set, so the LiveData is updated once per text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInputMoney, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvInputMoneyTextChanged);
            this.tvLogin.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs on input changes as well, and keeps the edit text in step with mixPayInput1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInputMoney, ffMixPayInput1Value);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ff != null
        boolean ffJavaLangObjectNull = false;
        // ff != null
        boolean ff1JavaLangObjectNull = false;
        // ff
        gotone.eagle.pos.ui.cashier.mix.MixPayBaseDetailFragment ff1 = mFf;
        // ff
        gotone.eagle.pos.ui.cashier.mix.MixPayBaseDetailFragment ff = mFf;



        // The source id is the one given when the callback was built: 1 is titleBack and 2 is
        // tvLogin. Both go to the same onViewClick, which receives the clicked view.
        switch(sourceId) {
            case 1: {
                // ff != null
                ffJavaLangObjectNull = (ff) != (null);
                // The fragment is read once before the switch, so a click that arrives while mFf
                // is null is ignored.
                if (ffJavaLangObjectNull) {



                    ff.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // ff != null
                ff1JavaLangObjectNull = (ff1) != (null);
                if (ff1JavaLangObjectNull) {



                    ff1.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Receives the fragment through setValue on each rebind.
         */
        private gotone.eagle.pos.ui.cashier.mix.MixPayBaseDetailFragment value;
        public OnClickListenerImpl setValue(gotone.eagle.pos.ui.cashier.mix.MixPayBaseDetailFragment value) {
            this.value = value;
            // Returns null for a null fragment. The caller then attaches no listener, so onClick
            // never runs with a null value through this path.
            return value == null ? null : this; }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the fragment's onViewClick.
            this.value.onViewClick(arg0); 
        }
    }
}
