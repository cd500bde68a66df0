/*
 * Binds the shop order payment screen's views to an OrderPayViewModel and an OrderPayShopFragment.
 * Setting either variable, or a change in one of five watched LiveData values, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose mask overlaps them. Clicks on five views go through numbered callbacks into
 * _internalCallbackOnClick, while the coupon and empty-pay views share one reusable
 * OnClickListenerImpl; both paths end in the fragment's onViewClick. The dirty-bit field is read
 * and changed only under the object's lock.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gotone.eagle.pos.R;

/**
 * Acts as the callback Listener so that each numbered OnClickListener built in the constructor
 * reports back here with its source id.
 */
public class FragmentOrderShopPayBindingImpl extends FragmentOrderShopPayBinding implements gotone.eagle.pos.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have no binding expressions to slots 19 to 28 of the bindings array,
        // after the slots 0 to 18 used by bound views; mapBindings in the constructor fills those
        // slots from this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 19);
        sViewsWithIds.put(R.id.common_title, 20);
        sViewsWithIds.put(R.id.click_add_goods, 21);
        sViewsWithIds.put(R.id.recycler_goods, 22);
        sViewsWithIds.put(R.id.linearLayout7, 23);
        sViewsWithIds.put(R.id.expand_icon, 24);
        sViewsWithIds.put(R.id.expand_rule, 25);
        sViewsWithIds.put(R.id.constraintLayout, 26);
        sViewsWithIds.put(R.id.textView47, 27);
        sViewsWithIds.put(R.id.barrier2, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback30;
    /**
     * These five listeners are built once in the constructor and attached only on a full bind.
     * Each carries a source id from 1 to 5, and _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback34;
    /**
     * Created lazily in executeBindings and then reused; setValue swaps its target fragment
     * whenever the fragment variable changes.
     */
    @Nullable
    private OnClickListenerImpl mFfOnViewClickAndroidViewViewOnClickListener;
    // General
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree and fills a 29-slot array, indexed as described by
     * sViewsWithIds and the layout's own tags.
     */
    public FragmentOrderShopPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentOrderShopPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, 0 to 4, that executeBindings registers with
        // updateLiveDataRegistration and onFieldChange handles. The casts pick each view out of
        // its slot in the bindings array.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (gotone.eagle.pos.view.widget.ExpandIconView) bindings[24]
            , (gotone.eagle.pos.view.widget.ExpandableLayout) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (gotone.eagle.pos.view.widget.RoundImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags that were used to locate bound views leaves those views untagged,
        // whereas discountAmount and tvCouponAmount are given fixed string tags instead.
        this.clickCouponLayout.setTag(null);
        this.clickDiscount.setTag(null);
        this.clickPayEmpty.setTag(null);
        this.discountAmount.setTag("discount_amount");
        this.groupLogin.setTag(null);
        this.groupUser.setTag(null);
        this.imgHeader.setTag(null);
        this.imgSwitch.setTag(null);
        // Slot 0 is the root ConstraintLayout, which the base class does not expose, so this
        // subclass keeps it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerActivity.setTag(null);
        this.recyclerPayType.setTag(null);
        this.textView48.setTag(null);
        this.titleBack.setTag(null);
        this.tvCouponAmount.setTag("coupon_amount");
        this.tvLever.setTag(null);
        this.tvLogin.setTag(null);
        this.tvSwitch.setTag(null);
        this.tvTotalDiscount.setTag(null);
        this.tvUserName.setTag(null);
        // Ties the root view to this binding object so that a later lookup from the view finds it.
        setRootTag(root);
        // listeners
        mCallback30 = new gotone.eagle.pos.generated.callback.OnClickListener(this, 1);
        mCallback32 = new gotone.eagle.pos.generated.callback.OnClickListener(this, 3);
        mCallback31 = new gotone.eagle.pos.generated.callback.OnClickListener(this, 2);
        mCallback33 = new gotone.eagle.pos.generated.callback.OnClickListener(this, 4);
        mCallback34 = new gotone.eagle.pos.generated.callback.OnClickListener(this, 5);
        // The full-bind bit set here makes the first executeBindings pass attach every listener
        // and fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x80 rather than OR-ing it in. Every update mask (0xbf, 0xa9, 0xa6, 0xb0, 0xa1,
        // 0xa2, 0xc0) includes 0x80, so no pending bit is lost and the next pass recomputes
        // everything.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set; executeBindings resets the field to zero at the start
        // of each pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 4 and 2 are the same ids that setVm and setFf pass to notifyPropertyChanged. An
        // unknown id returns false and changes nothing, while a known id with an object of the
        // wrong type fails on the cast.
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((gotone.eagle.pos.ui.vm.OrderPayViewModel) variable);
        }
        else if (2 == variableId) {
            setFf((gotone.eagle.pos.ui.cashier.shop.OrderPayShopFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable gotone.eagle.pos.ui.vm.OrderPayViewModel Vm) {
        // Bit 0x20 is in every view-model mask but not in 0xc0. A new view model therefore
        // refreshes all data-driven views but leaves the fragment's listener and adapter
        // untouched.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setFf(@Nullable gotone.eagle.pos.ui.cashier.shop.OrderPayShopFragment Ff) {
        // Bit 0x40 overlaps only mask 0xc0, so swapping the fragment re-reads just its click
        // listener and pay-type adapter.
        this.mFf = Ff;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration;
        // slots 0 to 4 set bits 0x1, 0x2, 0x4, 0x8 and 0x10. Returning true tells the base class
        // to schedule a rebind, and any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMLiveDataDiscount((androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.DiscountListBean>) object, fieldId);
            case 1 :
                return onChangeVmMLiveDataDiscount1((androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.DiscountListBean>) object, fieldId);
            case 2 :
                return onChangeVmMemberBeanLiveData((androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.MemberBean>) object, fieldId);
            case 3 :
                return onChangeVmTotalOrderAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmMember((androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.MemberBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMLiveDataDiscount(androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.DiscountListBean> VmMLiveDataDiscount, int fieldId) {
        // fieldId 0 means the LiveData value as a whole changed; any other field id leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds what getMLiveDataDiscount returns in the second block of executeBindings. Its
     * bit 0x2 drives the discount text views, the activity list and the total-discount label,
     * separately from slot 0.
     */
    private boolean onChangeVmMLiveDataDiscount1(androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.DiscountListBean> VmMLiveDataDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMemberBeanLiveData(androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.MemberBean> VmMemberBeanLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalOrderAmount(androidx.lifecycle.MutableLiveData<java.lang.String> VmTotalOrderAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMember(androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.MemberBean> VmMember, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. A change that arrives during this
        // pass therefore sets fresh bits and triggers another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.DiscountListBean> vmMLiveDataDiscount = null;
        androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.MemberBean> vmMemberBeanLiveData = null;
        gotone.eagle.pos.database.DiscountListBean discountListBeanValue = null;
        gotone.eagle.pos.database.MemberBean vmMemberValue = null;
        boolean vmMemberValueIsNull = false;
        boolean vmMemberValueIsNotNull = false;
        java.lang.String vmTotalOrderAmountValue = null;
        gotone.eagle.pos.database.DiscountListBean discountListBeanValue1 = null;
        gotone.eagle.pos.ui.vm.OrderPayViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.DiscountListBean> vmMLiveDataDiscount1 = null;
        java.util.List<gotone.eagle.pos.database.Discount> discountListBeanDiscounts = null;
        androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.MemberBean> vmMember = null;
        gotone.eagle.pos.ui.cashier.shop.OrderPayShopFragment ff = mFf;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTotalOrderAmount = null;
        java.lang.String vmMemberMobile4 = null;
        java.lang.String discountListBeanTotalDiscountText = null;
        java.lang.String discountListBeanDiscountAmount = null;
        java.lang.String priceUtilsSubtractBalanceDiscountListBeanValueDiscountAmt = null;
        java.lang.String vmMemberAvatar = null;
        boolean discountListBeanDiscountAmountGreaterThanZero = false;
        boolean discountListBeanHasActivityDiscount = false;
        java.lang.String vmMemberLevelName = null;
        boolean vmMemberLevelNameIsEmpty = false;
        boolean vmMemberLevelNameNotEmpty = false;
        boolean tvLeverVisible = false;
        int clickCouponLayoutVisibility = 0;
        gotone.eagle.pos.database.MemberBean vmMemberBeanLiveDataValue = null;
        int groupLoginVisibility = 0;
        int groupUserVisibility = 0;
        gotone.eagle.pos.ui.home.CashierPayTypeAdapter ffMPayTypeAdapter = null;
        OnClickListenerImpl ffOnViewClickAndroidViewViewOnClickListener = null;

        // 0xbf covers the five LiveData bits, the view-model bit and the full-bind bit. A change
        // to the fragment alone (0x40) skips every view-model read.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa9 combines discount slot 0, the order total, the view model and full bind. For
            // example, if only the order total changes (0x8), this block recomputes the payable
            // amount, but the inner 0xa1 test fails, so the coupon layout's visibility is not
            // reapplied.
            if ((dirtyFlags & 0xa9L) != 0) {

                    if (vm != null) {
                        // read vm.mLiveDataDiscount
                        vmMLiveDataDiscount = vm.getMLiveDataDiscount();
                        // read vm.totalOrderAmount
                        vmTotalOrderAmount = vm.getTotalOrderAmount();
                    }
                    // Re-registering on every pass means only the current view model's LiveData is
                    // observed; a null view model registers null and drops the old observer. The
                    // slot numbers must match the cases in onFieldChange.
                    updateLiveDataRegistration(0, vmMLiveDataDiscount);
                    updateLiveDataRegistration(3, vmTotalOrderAmount);

                    // If the view model or its LiveData is null, the value stays null and
                    // PriceUtils.subtractBalance receives null for that argument.
                    if (vmMLiveDataDiscount != null) {
                        // read vm.mLiveDataDiscount.getValue()
                        discountListBeanValue1 = vmMLiveDataDiscount.getValue();
                    }
                    if (vmTotalOrderAmount != null) {
                        // read vm.totalOrderAmount.getValue()
                        vmTotalOrderAmountValue = vmTotalOrderAmount.getValue();
                    }

                    // read PriceUtils.subtractBalance(vm.totalOrderAmount.getValue(), vm.mLiveDataDiscount.getValue().getDiscountAmount())
                    priceUtilsSubtractBalanceDiscountListBeanValueDiscountAmt = gotone.eagle.pos.util.PriceUtils.subtractBalance(vmTotalOrderAmountValue, (discountListBeanValue1 == null) ? null : discountListBeanValue1.getDiscountAmount());
                // Coupon-layout visibility depends only on the slot 0 discount. It is VISIBLE when
                // hasActivityDiscount returns true and GONE otherwise, including when no discount
                // value exists.
                if((dirtyFlags & 0xa1L) != 0) {

                        if (discountListBeanValue1 != null) {
                            // read vm.mLiveDataDiscount.getValue().hasActivityDiscount()
                            discountListBeanHasActivityDiscount = discountListBeanValue1.hasActivityDiscount();
                        }
                    if((dirtyFlags & 0xa1L) != 0) {
                        if(!discountListBeanHasActivityDiscount) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read vm.mLiveDataDiscount.getValue().hasActivityDiscount() ? View.VISIBLE : View.GONE
                    clickCouponLayoutVisibility = ((discountListBeanHasActivityDiscount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // 0xa6 combines discount slot 1, the member-bean LiveData, the view model and full
            // bind. It feeds both discount text views through setDiscountTv.
            if ((dirtyFlags & 0xa6L) != 0) {

                    if (vm != null) {
                        // read vm.mLiveDataDiscount
                        vmMLiveDataDiscount1 = vm.getMLiveDataDiscount();
                        // read vm.memberBeanLiveData
                        vmMemberBeanLiveData = vm.getMemberBeanLiveData();
                    }
                    updateLiveDataRegistration(1, vmMLiveDataDiscount1);
                    updateLiveDataRegistration(2, vmMemberBeanLiveData);

                    if (vmMLiveDataDiscount1 != null) {
                        // read vm.mLiveDataDiscount.getValue()
                        discountListBeanValue = vmMLiveDataDiscount1.getValue();
                    }
                    if (vmMemberBeanLiveData != null) {
                        // read vm.memberBeanLiveData.getValue()
                        vmMemberBeanLiveDataValue = vmMemberBeanLiveData.getValue();
                    }
                // 0xa2 narrows this to discount slot 1. When the discount value is null, the list
                // stays null and the greater-than-zero flag stays false, so tvTotalDiscount is
                // hidden.
                if((dirtyFlags & 0xa2L) != 0) {
                    if (discountListBeanValue != null) {
                        // read vm.mLiveDataDiscount.getValue().discountAmountGreaterThanZero()
                        discountListBeanDiscountAmountGreaterThanZero = discountListBeanValue.discountAmountGreaterThanZero();
                        // read vm.mLiveDataDiscount.getValue().discounts
                        discountListBeanDiscounts = discountListBeanValue.getDiscounts();
                        // read vm.mLiveDataDiscount.getValue().getDiscountAmount()
                        discountListBeanDiscountAmount = discountListBeanValue.getDiscountAmount();
                    }
                    // read ("共计优惠 ¥") + (vm.mLiveDataDiscount.getValue().getDiscountAmount())
                    discountListBeanTotalDiscountText = ("共计优惠 ¥") + (discountListBeanDiscountAmount);
                }
            }
            // 0xb0 combines the member LiveData, the view model and full bind. With a null member,
            // groupUser is GONE, groupLogin is VISIBLE and no level, avatar or mobile is read; a
            // non-null member reverses both visibilities.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (vm != null) {
                        // read vm.member
                        vmMember = vm.getMember();
                    }
                    updateLiveDataRegistration(4, vmMember);

                    if (vmMember != null) {
                        // read vm.member.getValue()
                        vmMemberValue = vmMember.getValue();
                    }
                    // read vm.member.getValue() == null
                    vmMemberValueIsNull = (vmMemberValue) == (null);
                    // read vm.member.getValue() != null
                    vmMemberValueIsNotNull = (vmMemberValue) != (null);
                if((dirtyFlags & 0xb0L) != 0) {
                    if(vmMemberValueIsNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Bit 0x2000 is set only for a non-null member, and it gates the level-name
                // emptiness check further down.
                if((dirtyFlags & 0xb0L) != 0) {
                    if(vmMemberValueIsNotNull) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                if(vmMemberValue != null) {
                    // read vm.member.getValue().getLevelName()
                    vmMemberLevelName = vmMemberValue.getLevelName();
                    // read vm.member.getValue().getAvatar()
                    vmMemberAvatar = vmMemberValue.getAvatar();
                    // read vm.member.getValue().getMobile4()
                    vmMemberMobile4 = vmMemberValue.getMobile4();
                }


                // read (vm.member.getValue() == null) ? View.GONE : View.VISIBLE
                groupUserVisibility = ((vmMemberValueIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (vm.member.getValue() != null) ? View.GONE : View.VISIBLE
                groupLoginVisibility = ((vmMemberValueIsNotNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // 0xc0 is the fragment bit or full bind. setValue returns null for a null fragment, so
        // with no fragment both the listener and the adapter stay null and the setters below clear
        // them from the views.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (ff != null) {
                    // read ff::onViewClick
                    ffOnViewClickAndroidViewViewOnClickListener = (((mFfOnViewClickAndroidViewViewOnClickListener == null) ? (mFfOnViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFfOnViewClickAndroidViewViewOnClickListener).setValue(ff));
                    // read ff.mPayTypeAdapter
                    ffMPayTypeAdapter = ff.getMPayTypeAdapter();
                }
        }

        // For example, a member whose level name is "" gives isEmpty true, so the not-empty flag
        // is false and tvLever is hidden; a level name "Gold" leaves it visible.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (vmMemberLevelName != null) {
                    // read vm.member.getValue().getLevelName().isEmpty()
                    vmMemberLevelNameIsEmpty = vmMemberLevelName.isEmpty();
                }
                // a missing level name counts as not empty
                vmMemberLevelNameNotEmpty = !vmMemberLevelNameIsEmpty;
        }

        // tvLever is visible only when a member exists and has a non-empty level name; a null
        // member forces false without the level name being read.
        if ((dirtyFlags & 0xb0L) != 0) {

                // read (vm.member.getValue() != null) ? !levelName.isEmpty() : false
                tvLeverVisible = ((vmMemberValueIsNotNull) ? (vmMemberLevelNameNotEmpty) : (false));
        }

        // clickCouponLayout and clickPayEmpty share the same listener instance, and
        // recyclerPayType takes the fragment's adapter.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.clickCouponLayout.setOnClickListener(ffOnViewClickAndroidViewViewOnClickListener);
            this.clickPayEmpty.setOnClickListener(ffOnViewClickAndroidViewViewOnClickListener);
            this.recyclerPayType.setAdapter(ffMPayTypeAdapter);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.clickCouponLayout.setVisibility(clickCouponLayoutVisibility);
        }
        // Only a full bind attaches these listeners, because the numbered callbacks are final and
        // never need replacing.
        if ((dirtyFlags & 0x80L) != 0) {

            this.clickDiscount.setOnClickListener(mCallback34);
            this.imgSwitch.setOnClickListener(mCallback31);
            this.titleBack.setOnClickListener(mCallback30);
            this.tvLogin.setOnClickListener(mCallback33);
            this.tvSwitch.setOnClickListener(mCallback32);
        }
        // Both discount text views receive the same discount and member values;
        // BindingAdapters.setDiscountTv decides how each one renders them.
        if ((dirtyFlags & 0xa6L) != 0) {

            gotone.eagle.pos.util.BindingAdapters.setDiscountTv(this.discountAmount, discountListBeanValue, vmMemberBeanLiveDataValue);
            gotone.eagle.pos.util.BindingAdapters.setDiscountTv(this.tvCouponAmount, discountListBeanValue, vmMemberBeanLiveDataValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            this.groupLogin.setVisibility(groupLoginVisibility);
            this.groupUser.setVisibility(groupUserVisibility);
            // Passes the member avatar, which is null when there is no member, along with the
            // icon_header drawable to BindingAdapters.setPayCode.
            gotone.eagle.pos.util.BindingAdapters.setPayCode(this.imgHeader, vmMemberAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(imgHeader.getContext(), R.drawable.icon_header), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLever, vmMemberLevelName);
            gotone.eagle.pos.util.BindingAdapters.setVisOrGone(this.tvLever, tvLeverVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, vmMemberMobile4);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            gotone.eagle.pos.util.BindingAdapters.setGoodList(this.recyclerActivity, discountListBeanDiscounts);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalDiscount, discountListBeanTotalDiscountText);
            gotone.eagle.pos.util.BindingAdapters.setVisOrGone(this.tvTotalDiscount, discountListBeanDiscountAmountGreaterThanZero);
        }
        // textView48 shows the result of PriceUtils.subtractBalance applied to the order total and
        // the slot 0 discount amount.
        if ((dirtyFlags & 0xa9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView48, priceUtilsSubtractBalanceDiscountListBeanValueDiscountAmt);
        }
    }
    /**
     * The source ids are 1 for titleBack, 2 for imgSwitch, 3 for tvSwitch, 4 for tvLogin and 5 for
     * clickDiscount. Every case passes the clicked view to the fragment's onViewClick, which tells
     * the views apart, and the click does nothing when no fragment is set. mFf is read once into a
     * local so a concurrent setFf cannot change it partway through the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ff != null
        boolean ffJavaLangObjectNull = false;
        // ff
        gotone.eagle.pos.ui.cashier.shop.OrderPayShopFragment ff = mFf;



        switch(sourceId) {
            case 1: {
                ffJavaLangObjectNull = (ff) != (null);
                if (ffJavaLangObjectNull) {



                    ff.onViewClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                ffJavaLangObjectNull = (ff) != (null);
                if (ffJavaLangObjectNull) {



                    ff.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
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
            case 4: {
                ffJavaLangObjectNull = (ff) != (null);
                if (ffJavaLangObjectNull) {



                    ff.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * A single listener object that forwards clicks to the fragment stored in value. setValue
     * returns null for a null fragment, so a view is left with no listener rather than one that
     * has no target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private gotone.eagle.pos.ui.cashier.shop.OrderPayShopFragment value;
        public OnClickListenerImpl setValue(gotone.eagle.pos.ui.cashier.shop.OrderPayShopFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onViewClick(arg0); 
        }
    }

}
