/*
 * Binds the pay-detail fragment layout to an OrderPayViewModel and an OrderPayDetailFragment,
 * rendering the amount payable, discount text, member avatar, level and name, and the login or
 * user groups. Setting a variable, invalidating, or having a registered LiveData change raises
 * bits in mDirtyFlags and requests a rebind. executeBindings then takes those bits, reads the
 * LiveData values and writes only the views whose masks match. Clicks on six views reach the
 * fragment's onViewClick. Five views use numbered callbacks that go through
 * _internalCallbackOnClick, and two use a reusable OnClickListenerImpl; clickCouponLayout is wired
 * both ways. The two ViewStubProxy children get their own bindings executed at the end of each
 * pass.
 */
package gotone.eagle.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import gotone.eagle.pos.R;
import gotone.eagle.pos.database.Discount;
import gotone.eagle.pos.database.DiscountListBean;
import gotone.eagle.pos.database.MemberBean;
import gotone.eagle.pos.generated.callback.OnClickListener;
import gotone.eagle.pos.ui.cashier.item.OrderPayDetailFragment;
import gotone.eagle.pos.ui.home.DiscountActivityAdapter;
import gotone.eagle.pos.ui.vm.OrderPayViewModel;
import gotone.eagle.pos.util.BindingAdapters;
import gotone.eagle.pos.util.PriceUtils;
import gotone.eagle.pos.view.widget.ExpandIconView;
import gotone.eagle.pos.view.widget.ExpandableLayout;
import gotone.eagle.pos.view.widget.RoundImageView;

import java.util.List;

/**
 * Dirty bits 0x1 to 0x10 match LiveData registrations 0 to 4, 0x20 is vm, 0x40 is ff and 0x80 is a
 * full invalidate. Bits 0x100 to 0x8000 are only set on the local copy inside executeBindings.
 */
public class FragmentPayDetailBindingImpl extends FragmentPayDetailBinding implements OnClickListener.Listener {

    /**
     * Always null; the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 19 to 26 of the 27-slot bindings array; slots 0 to 18 are filled by
     * mapBindings from the layout's own binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll6, 19);
        sViewsWithIds.put(R.id.constraintLayout4, 20);
        sViewsWithIds.put(R.id.common_title, 21);
        sViewsWithIds.put(R.id.view_stub_top, 22);
        sViewsWithIds.put(R.id.linearLayout9, 23);
        sViewsWithIds.put(R.id.expand_icon, 24);
        sViewsWithIds.put(R.id.expand_rule, 25);
        sViewsWithIds.put(R.id.key_view, 26);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Holds the payable-amount text, which has no public field in the base class and is reached
     * only through this binding.
     */
    @NonNull
    private final TextView mboundView16;
    // listeners
    private OnClickListenerImpl mFfOnClickListener;
    // OnClickListener callbacks
    private final android.view.View.OnClickListener mCallbackClickDiscount;
    /**
     * Each callback carries a source id, 1 to 5, which _internalCallbackOnClick uses to pick its
     * case.
     */
    private final android.view.View.OnClickListener mCallbackTitleBack;
    private final android.view.View.OnClickListener mCallbackImgSwitch;
    private final android.view.View.OnClickListener mCallbackTvSwitch;
    private final android.view.View.OnClickListener mCallbackTvLogin;
    /**
     * Starts with every bit set so that the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentPayDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Inflated layouts are scanned into 27 slots, which must match the indexes the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FragmentPayDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable fields, which matches registration ids 0 to 4 in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 5
                , (TextView) bindings[18]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[21]
                , (ConstraintLayout) bindings[20]
                , (TextView) bindings[11]
                , (ExpandIconView) bindings[24]
                , (ExpandableLayout) bindings[25]
                , (Group) bindings[9]
                , (Group) bindings[8]
                , (TextView) bindings[15]
                , (RoundImageView) bindings[2]
                , (AppCompatImageView) bindings[5]
                , new ViewStubProxy((ViewStub) bindings[26])
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[19]
                , (RecyclerView) bindings[12]
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[17]
                , (TextView) bindings[14]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , new ViewStubProxy((ViewStub) bindings[22])
        );
        // Clearing each tag removes the layout binding marker once the view has been mapped.
        this.cashPaySure.setTag(null);
        this.clickCouponLayout.setTag(null);
        this.clickDiscount.setTag(null);
        // Unlike the other views, this one and tvCouponAmount keep a string tag instead of having
        // it cleared.
        this.discountAmount.setTag("discount_amount");
        this.groupLogin.setTag(null);
        this.groupUser.setTag(null);
        this.hasDiscount.setTag(null);
        this.imgHeader.setTag(null);
        this.imgSwitch.setTag(null);
        // Lets the stub's binding find this parent once the stub is inflated, so executeBindings
        // can run it through executeBindingsOn.
        this.keyView.setContainingBinding(this);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.recyclerActivity.setTag(null);
        this.titleBack.setTag(null);
        this.tvCashShouldPay.setTag(null);
        this.tvCouponAmount.setTag("coupon_amount");
        this.tvLever.setTag(null);
        this.tvLogin.setTag(null);
        this.tvSwitch.setTag(null);
        this.tvUserName.setTag(null);
        this.viewStubTop.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallbackClickDiscount = new OnClickListener(this, 5);
        mCallbackTitleBack = new OnClickListener(this, 1);
        mCallbackImgSwitch = new OnClickListener(this, 2);
        mCallbackTvSwitch = new OnClickListener(this, 3);
        mCallbackTvLogin = new OnClickListener(this, 4);
        // Sets only 0x80, which every mask in executeBindings includes, so the first pass fills
        // every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 0x80 alone already covers every update branch.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including the ones for vm or ff, counts as pending; the ViewStub children
            // are not checked here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 4 and 2 are the generated variable ids for vm and ff. Any other id returns false, so
        // the caller learns this layout has no such variable.
        if (4 == variableId) {
            setVm((OrderPayViewModel) variable);
        } else if (2 == variableId) {
            setFf((OrderPayDetailFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable OrderPayViewModel Vm) {
        // The field is assigned before the bit is raised, so the next executeBindings reads the
        // new model even if it runs right away.
        this.mVm = Vm;
        synchronized (this) {
            // 0x20 falls within every vm-derived mask (0xbf, 0xa9, 0xa6, 0xb0 and the rest), so a
            // new model re-reads all of its LiveData and re-registers the observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setFf(@Nullable OrderPayDetailFragment Ff) {
        this.mFf = Ff;
        synchronized (this) {
            // 0x40 only falls within mask 0xc0, so a new fragment refreshes just the adapter and
            // the method-style listeners. The numbered callbacks read mFf at click time and need
            // no rebind.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the id passed to updateLiveDataRegistration. Returning true tells
        // ViewDataBinding to schedule a rebind, and an unknown id returns false and changes
        // nothing.
        switch (localFieldId) {
            case 0:
                return onChangeVmMLiveDataDiscount((MutableLiveData<DiscountListBean>) object, fieldId);
            case 1:
                return onChangeVmMLiveDataDiscount1((MutableLiveData<DiscountListBean>) object, fieldId);
            case 2:
                return onChangeVmMemberBeanLiveData((MutableLiveData<MemberBean>) object, fieldId);
            case 3:
                return onChangeVmTotalOrderAmount((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeVmMember((MutableLiveData<MemberBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmMLiveDataDiscount(MutableLiveData<DiscountListBean> VmMLiveDataDiscount, int fieldId) {
        // Field id 0 means the whole LiveData value changed; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmMLiveDataDiscount1(MutableLiveData<DiscountListBean> VmMLiveDataDiscount, int fieldId) {
        // The same MLiveDataDiscount is also registered as field 1. A single change therefore
        // raises both 0x1 (payable and coupon-layout views) and 0x2 (discount text, list and
        // amount views).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmMemberBeanLiveData(MutableLiveData<MemberBean> VmMemberBeanLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmTotalOrderAmount(MutableLiveData<String> VmTotalOrderAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmMember(MutableLiveData<MemberBean> VmMember, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being written then raises fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderPayViewModel vm = mVm;
        OrderPayDetailFragment ff = mFf;

        String shouldPayText = null;
        int couponLayoutVisibility = 0;
        DiscountListBean vmMLiveDataDiscountValue1 = null;
        MemberBean vmMemberBeanLiveDataValue = null;
        boolean discountAmountGreaterThanZero = false;
        String hasDiscountText = null;
        boolean vmMemberNotNull = false;
        String vmMemberMobile4 = null;
        int groupUserVisibility = 0;
        List<Discount> vmMLiveDataDiscountValueDiscounts = null;
        int groupLoginVisibility = 0;
        String vmMemberAvatar = null;
        String vmMemberLevelName = null;
        String cashShouldPayText = null;

        // 0xbf is every bit except 0x40, so all the view-model reads are skipped when only the
        // fragment changed.
        if ((dirtyFlags & 0xbfL) != 0) {

            // 0xa9 covers invalidate, vm, discount field 0 and total amount, the inputs of the
            // payable text. Re-registering with the current LiveData moves the observer when the
            // view model swaps its holders.
            if ((dirtyFlags & 0xa9L) != 0) {
                // read vm != null ? vm.MLiveDataDiscount : null
                MutableLiveData<DiscountListBean> vmMLiveDataDiscount = ((vm) != null) ? vm.getMLiveDataDiscount() : null;
                // read vm != null ? vm.totalOrderAmount : null
                MutableLiveData<String> vmTotalOrderAmount = ((vm) != null) ? vm.getTotalOrderAmount() : null;

                updateLiveDataRegistration(0, vmMLiveDataDiscount);
                updateLiveDataRegistration(3, vmTotalOrderAmount);

                DiscountListBean vmMLiveDataDiscountValue = null;
                String vmTotalOrderAmountValue = null;
                if (vmMLiveDataDiscount != null) {
                    // read vm.MLiveDataDiscount.value
                    vmMLiveDataDiscountValue = vmMLiveDataDiscount.getValue();
                }
                if (vmTotalOrderAmount != null) {
                    // read vm.totalOrderAmount.value
                    vmTotalOrderAmountValue = vmTotalOrderAmount.getValue();
                }

                // read ("应付金额：￥") + (PriceUtils.subtractBalance(vm.totalOrderAmount.value,vm.MLiveDataDiscount.value.discountAmount))
                shouldPayText = ("应付金额：￥") + (PriceUtils.subtractBalance(vmTotalOrderAmountValue, (((vmMLiveDataDiscountValue) != null) ? vmMLiveDataDiscountValue.getDiscountAmount() : null)));

                // A change in the total alone (0x8) skips this block, since coupon visibility
                // depends only on the discount bean.
                if ((dirtyFlags & 0xa1L) != 0) {
                    boolean vmMLiveDataDiscountValueHasActivityDiscount = false;
                    if (vmMLiveDataDiscountValue != null) {
                        // read vm.MLiveDataDiscount.value.hasActivityDiscount()
                        vmMLiveDataDiscountValueHasActivityDiscount = vmMLiveDataDiscountValue.hasActivityDiscount();
                    }

                    // read !(vm.MLiveDataDiscount.value.hasActivityDiscount())
                    vmMLiveDataDiscountValueHasActivityDiscount = !vmMLiveDataDiscountValueHasActivityDiscount;
                    // This repeats the outer mask, so it always holds here.
                    if ((dirtyFlags & 0xa1L) != 0) {
                        if (vmMLiveDataDiscountValueHasActivityDiscount) {
                            dirtyFlags |= 0x800L;
                        } else {
                            dirtyFlags |= 0x400L;
                        }
                    }

                    // read !(vm.MLiveDataDiscount.value.hasActivityDiscount()) ? View.GONE : View.VISIBLE
                    couponLayoutVisibility = ((vmMLiveDataDiscountValueHasActivityDiscount) ? (View.GONE) : (View.VISIBLE));
                }
                // 0xa8 excludes the discount bits, so only a new total or vm rewrites this text. A
                // total of "88.00" gives "￥88.00".
                if ((dirtyFlags & 0xa8L) != 0) {
                    // read ("￥") + (vm.totalOrderAmount.value)
                    cashShouldPayText = ("￥") + (vmTotalOrderAmountValue);
                }
            }
            // 0xa6 covers invalidate, vm, discount field 1 and member bean. Both values feed
            // setDiscountTv, so a change to either one rewrites both amount views.
            if ((dirtyFlags & 0xa6L) != 0) {
                // read vm != null ? vm.MLiveDataDiscount : null
                MutableLiveData<DiscountListBean> vmMLiveDataDiscount1 = ((vm) != null) ? vm.getMLiveDataDiscount() : null;
                // read vm != null ? vm.memberBeanLiveData : null
                MutableLiveData<MemberBean> vmMemberBeanLiveData = ((vm) != null) ? vm.getMemberBeanLiveData() : null;

                updateLiveDataRegistration(1, vmMLiveDataDiscount1);
                updateLiveDataRegistration(2, vmMemberBeanLiveData);

                if (vmMLiveDataDiscount1 != null) {
                    // read vm.MLiveDataDiscount.value
                    vmMLiveDataDiscountValue1 = vmMLiveDataDiscount1.getValue();
                }
                if (vmMemberBeanLiveData != null) {
                    // read vm.memberBeanLiveData.value
                    vmMemberBeanLiveDataValue = vmMemberBeanLiveData.getValue();
                }

                // The list, the "has discount" text and the greater-than-zero flag depend only on
                // the discount bean, so a member-bean-only change (0x4) skips them.
                if ((dirtyFlags & 0xa2L) != 0) {
                    String vmMLiveDataDiscountValueDiscountAmount = null;
                    if (vmMLiveDataDiscountValue1 != null) {
                        // read vm.MLiveDataDiscount.value.discountAmountGreaterThanZero()
                        discountAmountGreaterThanZero = vmMLiveDataDiscountValue1.discountAmountGreaterThanZero();
                        // read vm.MLiveDataDiscount.value.getDiscounts()
                        vmMLiveDataDiscountValueDiscounts = vmMLiveDataDiscountValue1.getDiscounts();
                        // read vm.MLiveDataDiscount.value.discountAmount
                        vmMLiveDataDiscountValueDiscountAmount = vmMLiveDataDiscountValue1.getDiscountAmount();
                    }

                    // read (("已优惠：") + (vm.MLiveDataDiscount.value.discountAmount)) + ("元")
                    hasDiscountText = (("已优惠：") + (vmMLiveDataDiscountValueDiscountAmount)) + ("元");
                }
            }
            // 0xb0 covers invalidate, vm and member, and this block fills every member-driven view
            // value.
            if ((dirtyFlags & 0xb0L) != 0) {
                // read vm != null ? vm.member : null
                MutableLiveData<MemberBean> member = ((vm) != null) ? vm.getMember() : null;

                updateLiveDataRegistration(4, member);

                MemberBean vmMember = null;
                if (member != null) {
                    // read vm.member.value
                    vmMember = member.getValue();
                }

                // read vm.member.value == null
                boolean vmMemberIsNull = (vmMember) == (null);
                // read vm.member.value != null
                vmMemberNotNull = (vmMember) != (null);
                // These bits are set only on the local copy; of all of them, only 0x2000 is tested
                // later, to decide whether the level name needs checking.
                if ((dirtyFlags & 0xb0L) != 0) {
                    if (vmMemberIsNull) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xb0L) != 0) {
                    if (vmMemberNotNull) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                }

                // With no member, the level name, avatar and mobile4 stay null, and the null
                // values are then written to the views as they are.
                if (vmMember != null) {
                    // read vm.member.value.levelName
                    vmMemberLevelName = vmMember.getLevelName();
                    // read vm.member.value.avatar
                    vmMemberAvatar = vmMember.getAvatar();
                    // read vm.member.value.mobile4
                    vmMemberMobile4 = vmMember.getMobile4();
                }

                // read vm.member.value == null ? View.GONE : View.VISIBLE
                groupUserVisibility = ((vmMemberIsNull) ? (View.GONE) : (View.VISIBLE));
                // read vm.member.value != null ? View.GONE : View.VISIBLE
                groupLoginVisibility = ((vmMemberNotNull) ? (View.GONE) : (View.VISIBLE));
            }
        }
        OnClickListenerImpl ffOnViewClickListener = null;
        DiscountActivityAdapter ffMDiscountAdapter = null;
        // 0xc0 covers only invalidate and ff. The listener object is created once and kept in
        // mFfOnClickListener, and setValue then points it at the current fragment.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (ff != null) {
                // read ff.getMDiscountAdapter()
                ffMDiscountAdapter = ff.getMDiscountAdapter();
                // read ff::onViewClick
                mFfOnClickListener = (mFfOnClickListener == null) ? new OnClickListenerImpl() : mFfOnClickListener;
                // setValue returns null for a null fragment, so clearing ff removes the listeners
                // from cashPaySure and clickCouponLayout instead of leaving one that would call a
                // null fragment.
                ffOnViewClickListener = mFfOnClickListener.setValue(ff);
            }
        }

        boolean vmMemberLevelNameNotEmpty = false;
        // 0x2000 is set only when a member is present, so the name is checked only for a real
        // member. A null name leaves the empty flag false.
        if ((dirtyFlags & 0x2000L) != 0) {
            boolean vmMemberLevelNameEmpty = false;
            if (vmMemberLevelName != null) {
                // read vm.member.value.levelName.isEmpty()
                vmMemberLevelNameEmpty = vmMemberLevelName.isEmpty();
            }

            // read !(vm.member.value.levelName.isEmpty())
            vmMemberLevelNameNotEmpty = !vmMemberLevelNameEmpty;
        }
        boolean tvLeverVisible = false;
        if ((dirtyFlags & 0xb0L) != 0) {
            // read vm.member.value != null ? !(vm.member.value.levelName.isEmpty()) : false
            tvLeverVisible = ((vmMemberNotNull) ? (vmMemberLevelNameNotEmpty) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {
            // These two views forward clicks through the fragment-bound OnClickListenerImpl rather
            // than a numbered callback, and the activity list gets the fragment's adapter.
            this.cashPaySure.setOnClickListener(ffOnViewClickListener);
            this.clickCouponLayout.setOnClickListener(ffOnViewClickListener);
            this.recyclerActivity.setAdapter(ffMDiscountAdapter);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.clickCouponLayout.setVisibility(couponLayoutVisibility);
        }
        // Bit 0x80 is set only by invalidateAll, so these fixed listeners and the
        // setTextDeleteLine call are applied once per full invalidation, not on data changes.
        if ((dirtyFlags & 0x80L) != 0) {
            this.clickDiscount.setOnClickListener(mCallbackClickDiscount);
            this.imgSwitch.setOnClickListener(mCallbackImgSwitch);
            this.titleBack.setOnClickListener(mCallbackTitleBack);
            BindingAdapters.setTextDeleteLine(this.tvCashShouldPay, true);
            this.tvLogin.setOnClickListener(mCallbackTvLogin);
            this.tvSwitch.setOnClickListener(mCallbackTvSwitch);
        }
        if ((dirtyFlags & 0xa6L) != 0) {
            // Both amount views receive the same discount and member-bean pair; these are the two
            // views given string tags in the constructor.
            BindingAdapters.setDiscountTv(this.discountAmount, vmMLiveDataDiscountValue1, vmMemberBeanLiveDataValue);
            BindingAdapters.setDiscountTv(this.tvCouponAmount, vmMLiveDataDiscountValue1, vmMemberBeanLiveDataValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            this.groupLogin.setVisibility(groupLoginVisibility);
            this.groupUser.setVisibility(groupUserVisibility);
            // The avatar URL goes to setPayCode with the icon_header drawable as the fallback
            // argument and a null Integer as the last argument.
            BindingAdapters.setPayCode(this.imgHeader, vmMemberAvatar, AppCompatResources.getDrawable(this.imgHeader.getContext(), R.drawable.icon_header), (java.lang.Integer) null);
            TextViewBindingAdapter.setText(this.tvLever, vmMemberLevelName);
            BindingAdapters.setVisOrGone(this.tvLever, tvLeverVisible);
            TextViewBindingAdapter.setText(this.tvUserName, vmMemberMobile4);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.hasDiscount, hasDiscountText);
            BindingAdapters.setVisOrGone(this.hasDiscount, discountAmountGreaterThanZero);
            BindingAdapters.setGoodList(this.recyclerActivity, vmMLiveDataDiscountValueDiscounts);
            // tvCashShouldPay visibility follows the discount flag (0xa2), while its text follows
            // the total (0xa8), so each can update without the other.
            BindingAdapters.setVisOrGone(this.tvCashShouldPay, discountAmountGreaterThanZero);
        }
        if ((dirtyFlags & 0xa9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, shouldPayText);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.tvCashShouldPay, cashShouldPayText);
        }
        // The stub bindings are run on every pass, whatever the flags, but only once the stub has
        // been inflated and has a binding.
        if (keyView.getBinding() != null) {
            executeBindingsOn(keyView.getBinding());
        }
        if (viewStubTop.getBinding() != null) {
            executeBindingsOn(viewStubTop.getBinding());
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case re-reads mFf at click time and does nothing when no fragment is set. All five
        // ids lead to the same onViewClick, which receives the clicked view to tell them apart.
        switch (sourceId) {
            case 5: {
                OrderPayDetailFragment ff = mFf;
                if (ff != null) {
                    ff.onViewClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                OrderPayDetailFragment ff = mFf;
                if (ff != null) {
                    ff.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                OrderPayDetailFragment ff = mFf;
                if (ff != null) {
                    ff.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                OrderPayDetailFragment ff = mFf;
                if (ff != null) {
                    ff.onViewClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                OrderPayDetailFragment ff = mFf;
                if (ff != null) {
                    ff.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // Listeners
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * This is set by setValue from executeBindings; setValue returns null for a null fragment,
         * so the listener is only installed while it holds one.
         */
        private OrderPayDetailFragment fragment;

        public OnClickListenerImpl setValue(OrderPayDetailFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // No null check is made here; the binding only attaches this listener after a non-null
            // setValue.
            fragment.onViewClick(arg0);
        }
    }
}
