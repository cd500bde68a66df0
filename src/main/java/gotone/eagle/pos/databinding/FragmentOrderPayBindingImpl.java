/*
 * Binds the order-payment screen's views to an OrderPayViewModel (vm) and an OrderPayFragment
 * (ff), and keeps them in step through a single long of dirty bits. Setting either variable, a
 * change in one of the eleven watched LiveData values, or invalidateAll sets bits; executeBindings
 * then takes and clears those bits and refreshes only the views whose masks overlap. The amount
 * EditText is two-way: typed text goes back into the view model's oil amount LiveData, whose
 * change marks the input dirty again. Clicks on seven views go through numbered callbacks, and
 * three more share one reusable listener, all ending in ff.onViewClick.
 */
package gotone.eagle.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import gotone.eagle.pos.R;
import gotone.eagle.pos.database.Discount;
import gotone.eagle.pos.database.DiscountListBean;
import gotone.eagle.pos.database.EmployeeConfig;
import gotone.eagle.pos.database.EmployeeData;
import gotone.eagle.pos.database.MemberBean;
import gotone.eagle.pos.ui.cashier.pay.OrderPayFragment;
import gotone.eagle.pos.ui.home.CashierMoneyBtnAdapter;
import gotone.eagle.pos.ui.home.CashierPayTypeAdapter;
import gotone.eagle.pos.ui.vm.OrderPayViewModel;
import gotone.eagle.pos.util.BindingAdapters;
import gotone.eagle.pos.util.PriceUtils;
import gotone.eagle.pos.util.bean.GoodsDetailBean;
import gotone.eagle.pos.util.bean.ShelfItemGun;

import java.util.List;

/**
 * Implements the numbered-callback listener so each click wrapper built in the constructor can
 * route back into _internalCallbackOnClick with its own source id.
 */
public class FragmentOrderPayBindingImpl extends FragmentOrderPayBinding implements gotone.eagle.pos.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts carry bound variables here, so this stays null; the key view is attached
     * by calling its binding's bind method in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 29 to 45 hold views that have ids
        // but no binding expressions, and slots 0 to 28 are found through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.key_view, 29);
        sViewsWithIds.put(R.id.constraintLayout2, 30);
        sViewsWithIds.put(R.id.common_title, 31);
        sViewsWithIds.put(R.id.linearLayout8, 32);
        sViewsWithIds.put(R.id.tv_oil, 33);
        sViewsWithIds.put(R.id.tv_nzl, 34);
        sViewsWithIds.put(R.id.tv_price, 35);
        sViewsWithIds.put(R.id.constraintLayout3, 36);
        sViewsWithIds.put(R.id.textView44, 37);
        sViewsWithIds.put(R.id.tv_total_shop, 38);
        sViewsWithIds.put(R.id.linearLayout7, 39);
        sViewsWithIds.put(R.id.expand_icon, 40);
        sViewsWithIds.put(R.id.expand_rule, 41);
        sViewsWithIds.put(R.id.img_arrow_employee, 42);
        sViewsWithIds.put(R.id.constraintLayout, 43);
        sViewsWithIds.put(R.id.textView47, 44);
        sViewsWithIds.put(R.id.barrier2, 45);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView20;
    /**
     * The seven callback wrappers below are created once in the constructor with source ids 1 to 7
     * and attached in the full-rebind pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    private FragmentOrderPayBindingImpl.OnClickListenerImpl mFfOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvInputMoneyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the amount EditText's text changes. It pushes the new string into
        // vm.getOilAmountInput() and does nothing if vm or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of vm.getOilAmountInput()
            //         is vm.getOilAmountInput().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvInputMoney);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getOilAmountInput()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmOilAmountInput = null;
            // vm.getOilAmountInput() != null
            boolean vmOilAmountInputJavaLangObjectNull = false;
            // vm
            gotone.eagle.pos.ui.vm.OrderPayViewModel vm = mVm;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // vm.getOilAmountInput()
                vmOilAmountInput = vm.getOilAmountInput();

                vmOilAmountInputJavaLangObjectNull = (vmOilAmountInput) != (null);
                if (vmOilAmountInputJavaLangObjectNull) {




                    // Setting the LiveData marks local field 3 dirty, and the next rebind writes
                    // the same text back. TextViewBindingAdapter.setText skips text equal to the
                    // current text, so this round trip does not loop.
                    vmOilAmountInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Public entry point that collects all 46 views of the layout into one array before the
     * private constructor wires them up.
     */
    public FragmentOrderPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is the size of the bindings array, one slot for each bound or id-bearing view
        // (indices 0 to 45).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private FragmentOrderPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable local field slots, matching ids 0 to 10 handled by
        // onFieldChange. The remaining arguments hand typed views from the bindings array to the
        // superclass fields, and slot 29 is wrapped in its own binding only when that view exists.
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.Barrier) bindings[45]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[19]
            , (gotone.eagle.pos.view.widget.ExpandIconView) bindings[40]
            , (gotone.eagle.pos.view.widget.ExpandableLayout) bindings[41]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (gotone.eagle.pos.view.widget.RoundImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (bindings[29] != null) ? gotone.eagle.pos.databinding.LayoutKeyViewBinding.bind((android.view.View) bindings[29]) : null
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[3]
            );
        // Layout tags were used only to locate views in mapBindings, so they are cleared once each
        // view is held in a field.
        this.clickCouponLayout.setTag(null);
        this.clickDiscount.setTag(null);
        this.clickEmployee.setTag(null);
        this.clickPayEmpty.setTag(null);
        this.clickRight.setTag(null);
        this.clickShopList.setTag(null);
        // These two views receive fixed string tags instead of null, so any code that calls getTag
        // on them gets these strings.
        this.discountAmount.setTag("discount_amount");
        this.groupLogin.setTag(null);
        this.groupUser.setTag(null);
        this.imgHeader.setTag(null);
        this.imgSwitch.setTag(null);
        // Bound views without a public field are kept in these private fields for executeBindings
        // to update.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView20 = (androidx.recyclerview.widget.RecyclerView) bindings[20];
        this.mboundView20.setTag(null);
        this.recyclerBtnMoney.setTag(null);
        this.recyclerPayType.setTag(null);
        this.recyclerShopList.setTag(null);
        this.textView48.setTag(null);
        this.titleBack.setTag(null);
        this.tvCouponAmount.setTag("coupon_amount");
        this.tvEmployeeName.setTag(null);
        this.tvInputMoney.setTag(null);
        this.tvLever.setTag(null);
        this.tvLitres.setTag(null);
        this.tvLogin.setTag(null);
        this.tvSwitch.setTag(null);
        this.tvTotalDiscount.setTag(null);
        this.tvUserName.setTag(null);
        // Tags the root so ViewDataBinding can find this binding again from the root view.
        setRootTag(root);
        // listeners
        mCallback2 = new gotone.eagle.pos.generated.callback.OnClickListener(this, 2);
        // Each wrapper carries its source id (1 to 7). A click calls _internalCallbackOnClick with
        // that id and the clicked view.
        mCallback1 = new gotone.eagle.pos.generated.callback.OnClickListener(this, 1);
        mCallback7 = new gotone.eagle.pos.generated.callback.OnClickListener(this, 7);
        mCallback6 = new gotone.eagle.pos.generated.callback.OnClickListener(this, 6);
        mCallback5 = new gotone.eagle.pos.generated.callback.OnClickListener(this, 5);
        mCallback4 = new gotone.eagle.pos.generated.callback.OnClickListener(this, 4);
        mCallback3 = new gotone.eagle.pos.generated.callback.OnClickListener(this, 3);
        // Schedules a first full bind so every view gets its initial state before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8192 is 0x2000, the full-rebind bit. Every mask tested in executeBindings
                // includes it, so all blocks run and all listeners are attached.
                mDirtyFlags = 8192;
        }
        // Posts the rebind instead of running it now, so several changes made in a row are handled
        // in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including branch bits that leak into the field, means a rebind is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 and 2 are the BR ids of the vm and ff variables. Any other id returns false so the
        // caller knows this layout has no such variable.
        if (4 == variableId) {
            setVm((gotone.eagle.pos.ui.vm.OrderPayViewModel) variable);
        }
        else if (2 == variableId) {
            setFf((gotone.eagle.pos.ui.cashier.pay.OrderPayFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable gotone.eagle.pos.ui.vm.OrderPayViewModel Vm) {
        // Stores the view model before setting its bit, so the rebind that follows sees the new
        // instance.
        this.mVm = Vm;
        synchronized(this) {
            // 0x800 is the vm bit. Every mask that reads from vm includes it, so swapping the view
            // model re-reads and re-registers all its LiveData.
            mDirtyFlags |= 0x800L;
        }
        // Tells outside observers of this binding that variable 4 changed, then queues a rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setFf(@Nullable gotone.eagle.pos.ui.cashier.pay.OrderPayFragment Ff) {
        this.mFf = Ff;
        synchronized(this) {
            // 0x1000 is the ff bit. It reaches the adapter and shared-listener block (mask 0x3000)
            // and the employee config block (mask 0x3080).
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Each slot maps to one
        // dirty bit: id n sets bit 1<<n, so ids 0 to 10 cover 0x1 to 0x400.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMSelectEmployee((androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.EmployeeData>) object, fieldId);
            case 1 :
                return onChangeVmMLiveDataDiscount((androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.DiscountListBean>) object, fieldId);
            case 2 :
                return onChangeVmMGoodsTotalPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmOilAmountInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmMemberBeanLiveData((androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.MemberBean>) object, fieldId);
            case 5 :
                return onChangeVmMGoodsList((androidx.lifecycle.MutableLiveData<java.util.List<gotone.eagle.pos.util.bean.GoodsDetailBean>>) object, fieldId);
            case 6 :
                return onChangeVmMutableLiveGun((androidx.lifecycle.MutableLiveData<gotone.eagle.pos.util.bean.ShelfItemGun>) object, fieldId);
            case 7 :
                return onChangeFfEmployeeConfig((androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.EmployeeConfig>) object, fieldId);
            case 8 :
                return onChangeVmMLiveDataDiscount1((androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.DiscountListBean>) object, fieldId);
            case 9 :
                return onChangeVmTotalOrderAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmMember((androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.MemberBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMSelectEmployee(androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.EmployeeData> VmMSelectEmployee, int fieldId) {
        // For a LiveData registration the reported fieldId is 0 when its value changes. Returning
        // true tells the superclass to request a rebind.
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
    private boolean onChangeVmMGoodsTotalPrice(androidx.lifecycle.MutableLiveData<java.lang.String> VmMGoodsTotalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOilAmountInput(androidx.lifecycle.MutableLiveData<java.lang.String> VmOilAmountInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMemberBeanLiveData(androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.MemberBean> VmMemberBeanLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMGoodsList(androidx.lifecycle.MutableLiveData<java.util.List<gotone.eagle.pos.util.bean.GoodsDetailBean>> VmMGoodsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMutableLiveGun(androidx.lifecycle.MutableLiveData<gotone.eagle.pos.util.bean.ShelfItemGun> VmMutableLiveGun, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFfEmployeeConfig(androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.EmployeeConfig> FfEmployeeConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 watches the LiveData returned by vm.getMLiveDataDiscount(), the same getter watched
     * in slot 1. A change there can then dirty both the total block and the discount-details
     * block.
     */
    private boolean onChangeVmMLiveDataDiscount1(androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.DiscountListBean> VmMLiveDataDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalOrderAmount(androidx.lifecycle.MutableLiveData<java.lang.String> VmTotalOrderAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMember(androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.MemberBean> VmMember, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits, recomputes only the values whose masks overlap them, then
     * pushes results into the views. Local variables keep their defaults when a block is skipped,
     * and each view write is guarded by the same mask as the value it uses.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderPayViewModel vm = mVm;
        OrderPayFragment ff = mFf;
        String vmMSelectEmployeeValueUserName = null;
        String textView48Text = null;
        int clickCouponLayoutVisibility = 0;
        String goodsTotalPriceText = null;
        String oilAmountInputValue = null;
        float tvInputMoneyTextSize = 0;
        String tvLitresText = null;
        MemberBean memberBeanLiveDataValue = null;
        DiscountListBean discountValue = null;
        boolean discountAmountGreaterThanZero = false;
        List<Discount> discounts = null;
        String totalDiscountText = null;
        boolean goodsListNotEmpty = false;
        boolean vmMemberNotNull = false;
        int groupUserVisibility = 0;
        int groupLoginVisibility = 0;
        String avatar = null;
        String levelName = null;
        String mobile4 = null;

        // 0x2f7f joins every bit that reads from vm (field bits 0 to 6 and 8 to 10, plus vm and
        // full rebind). The ff config bit 0x80 and the ff bit 0x1000 are handled in the later
        // block.
        if ((dirtyFlags & 0x2f7fL) != 0) {
            // 0x2801 is the selected-employee bit (0x1), the vm bit or the full-rebind bit.
            if ((dirtyFlags & 0x2801L) != 0) {
                // read vm.getMSelectEmployee()
                MutableLiveData<EmployeeData> vmMSelectEmployee = null;
                if (vm != null) {
                    vmMSelectEmployee = vm.getMSelectEmployee();
                }
                // Registers the LiveData under slot 0 so its changes reach onFieldChange. Passing
                // null when vm is null drops any earlier registration.
                updateLiveDataRegistration(0, vmMSelectEmployee);
                EmployeeData vmMSelectEmployeeValue = null;
                if (vmMSelectEmployee != null) {
                    vmMSelectEmployeeValue = vmMSelectEmployee.getValue();
                }
                if (vmMSelectEmployeeValue != null) {
                    vmMSelectEmployeeValueUserName = vmMSelectEmployeeValue.getUserName();
                }
            }

            // 0x2a02 fires on a discount change (0x2), a total order amount change (0x200), vm or
            // full rebind, because the text below uses both values.
            if ((dirtyFlags & 0x2a02L) != 0) {
                // read vm.getMLiveDataDiscount() and vm.getTotalOrderAmount()
                MutableLiveData<DiscountListBean> vmMLiveDataDiscount = null;
                MutableLiveData<String> vmTotalOrderAmount = null;
                if (vm != null) {
                    vmMLiveDataDiscount = vm.getMLiveDataDiscount();
                    vmTotalOrderAmount = vm.getTotalOrderAmount();
                }
                // Both LiveData are registered before reading, so later changes to either are seen
                // even if they are null now.
                updateLiveDataRegistration(1, vmMLiveDataDiscount);
                updateLiveDataRegistration(9, vmTotalOrderAmount);
                DiscountListBean vmMLiveDataDiscountValue = null;
                if (vmMLiveDataDiscount != null) {
                    vmMLiveDataDiscountValue = vmMLiveDataDiscount.getValue();
                }
                // Combines the total order amount with the discount amount through
                // PriceUtils.subtractBalance, passing null for whichever value is missing.
                textView48Text = PriceUtils.subtractBalance(vmTotalOrderAmount != null ? vmTotalOrderAmount.getValue() : null,
                        vmMLiveDataDiscountValue != null ? vmMLiveDataDiscountValue.getDiscountAmount() : null);

                // The coupon row's visibility depends only on the discount value (0x2), so a
                // change in the order total alone skips it.
                if ((dirtyFlags & 0x2802L) != 0) {
                    // read !vm.getMLiveDataDiscount().getValue().hasActivityDiscount()
                    boolean noActivityDiscount = !(vmMLiveDataDiscountValue != null ? vmMLiveDataDiscountValue.hasActivityDiscount() : false);
                    if ((dirtyFlags & 0x2802L) != 0) {
                        // These branch bits (0x10000, 0x20000) record which side was taken. No
                        // view write below tests them.
                        dirtyFlags |= noActivityDiscount ? 0x20000L : 0x10000L;
                    }
                    // Worked case: a null discount value gives hasActivityDiscount treated as
                    // false, so noActivityDiscount is true and the coupon row is GONE.
                    clickCouponLayoutVisibility = noActivityDiscount ? View.GONE : View.VISIBLE;
                }
            }

            // 0x2804 covers the goods total price bit (0x4), vm and full rebind.
            if ((dirtyFlags & 0x2804L) != 0) {
                // read vm.getMGoodsTotalPrice()
                MutableLiveData<String> vmMGoodsTotalPrice = null;
                if (vm != null) {
                    vmMGoodsTotalPrice = vm.getMGoodsTotalPrice();
                }
                updateLiveDataRegistration(2, vmMGoodsTotalPrice);
                // Prefixes a fixed label to the price. A null LiveData or value is concatenated as
                // the text "null".
                goodsTotalPriceText = ("合计：") + (vmMGoodsTotalPrice != null ? vmMGoodsTotalPrice.getValue() : null);
            }

            // 0x2848 fires on the amount input (0x8) or on the selected gun (0x40), because the
            // litres text uses both values.
            if ((dirtyFlags & 0x2848L) != 0) {
                // read vm.getOilAmountInput() and vm.getMutableLiveGun()
                MutableLiveData<String> vmOilAmountInput = null;
                MutableLiveData<ShelfItemGun> vmMutableLiveGun = null;
                if (vm != null) {
                    vmOilAmountInput = vm.getOilAmountInput();
                    vmMutableLiveGun = vm.getMutableLiveGun();
                }
                updateLiveDataRegistration(3, vmOilAmountInput);
                updateLiveDataRegistration(6, vmMutableLiveGun);
                if (vmOilAmountInput != null) {
                    oilAmountInputValue = vmOilAmountInput.getValue();
                }
                ShelfItemGun vmMutableLiveGunValue = null;
                if (vmMutableLiveGun != null) {
                    vmMutableLiveGunValue = vmMutableLiveGun.getValue();
                }

                // Text and size depend only on the input (0x8). A gun change alone (0x40) skips
                // this part and updates only the litres text.
                if ((dirtyFlags & 0x2808L) != 0) {
                    boolean oilAmountInputEmpty = false;
                    if (oilAmountInputValue != null) {
                        oilAmountInputEmpty = oilAmountInputValue.isEmpty();
                    }
                    if ((dirtyFlags & 0x2808L) != 0) {
                        // Branch bits 0x400000 and 0x800000 only record the chosen size. Nothing
                        // later reads them.
                        dirtyFlags |= oilAmountInputEmpty ? 0x800000L : 0x400000L;
                    }
                    // smaller text while the amount input is empty
                    tvInputMoneyTextSize = oilAmountInputEmpty ? tvInputMoney.getResources().getDimension(R.dimen.sp_15)
                            : tvInputMoney.getResources().getDimension(R.dimen.sp_23);
                }
                // Passes the entered amount and the gun's SKU price to PriceUtils.divide and
                // appends "L", with null standing in for a missing gun or price.
                tvLitresText = PriceUtils.divide(oilAmountInputValue, vmMutableLiveGunValue != null ? vmMutableLiveGunValue.getGoodsSkuPrice() : null) + "L";
            }

            // 0x2910 fires on the member bean (0x10), the second discount slot (0x100), vm or full
            // rebind. Both values feed setDiscountTv below.
            if ((dirtyFlags & 0x2910L) != 0) {
                // read vm.getMemberBeanLiveData() and vm.getMLiveDataDiscount()
                MutableLiveData<MemberBean> vmMemberBeanLiveData = null;
                MutableLiveData<DiscountListBean> vmMLiveDataDiscount = null;
                if (vm != null) {
                    vmMemberBeanLiveData = vm.getMemberBeanLiveData();
                    vmMLiveDataDiscount = vm.getMLiveDataDiscount();
                }
                updateLiveDataRegistration(4, vmMemberBeanLiveData);
                // The discount LiveData is registered again under slot 8, so its changes set 0x100
                // as well as 0x2.
                updateLiveDataRegistration(8, vmMLiveDataDiscount);
                if (vmMemberBeanLiveData != null) {
                    memberBeanLiveDataValue = vmMemberBeanLiveData.getValue();
                }
                if (vmMLiveDataDiscount != null) {
                    discountValue = vmMLiveDataDiscount.getValue();
                }

                // The discount list, flag and total text depend only on the discount (0x100), not
                // on the member bean (0x10).
                if ((dirtyFlags & 0x2900L) != 0) {
                    String discountValueDiscountAmount = null;
                    if (discountValue != null) {
                        // With a null discount value these keep their defaults: false, a null
                        // list, and a null amount.
                        discountAmountGreaterThanZero = discountValue.discountAmountGreaterThanZero();
                        discounts = discountValue.getDiscounts();
                        discountValueDiscountAmount = discountValue.getDiscountAmount();
                    }
                    // Builds the total-saving text from a fixed label and the amount. A null
                    // amount is concatenated as "null", though the view is hidden unless the
                    // amount check above returned true.
                    totalDiscountText = ("共计优惠 ¥") + (discountValueDiscountAmount);
                }
            }

            // 0x2820 covers the goods list bit (0x20), vm and full rebind.
            if ((dirtyFlags & 0x2820L) != 0) {
                // read vm.getMGoodsList()
                MutableLiveData<List<GoodsDetailBean>> vmMGoodsList = null;
                if (vm != null) {
                    vmMGoodsList = vm.getMGoodsList();
                }
                updateLiveDataRegistration(5, vmMGoodsList);
                List<GoodsDetailBean> vmMGoodsListValue = null;
                if (vmMGoodsList != null) {
                    vmMGoodsListValue = vmMGoodsList.getValue();
                }
                // A null list counts as not empty: null gives !(false), which is true. Only an
                // actual empty list hides the goods section.
                goodsListNotEmpty = !(vmMGoodsListValue != null ? vmMGoodsListValue.isEmpty() : false);
            }

            // 0x2c00 covers the member bit (0x400), vm and full rebind.
            if ((dirtyFlags & 0x2c00L) != 0) {
                // read vm.getMember()
                MutableLiveData<MemberBean> vmMember = null;
                if (vm != null) {
                    vmMember = vm.getMember();
                }
                updateLiveDataRegistration(10, vmMember);
                MemberBean vmMemberValue = null;
                if (vmMember != null) {
                    vmMemberValue = vmMember.getValue();
                }
                // Both the null and non-null flags are kept because one visibility uses each.
                boolean vmMemberNull = vmMemberValue == null;
                vmMemberNotNull = vmMemberValue != null;
                if ((dirtyFlags & 0x2c00L) != 0) {
                    // 0x4000 and 0x8000 record which branch was taken. No later check reads them.
                    dirtyFlags |= vmMemberNull ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x2c00L) != 0) {
                    // 0x80000 marks a non-null member. The level-name check below is only
                    // evaluated when this bit is set, so it stays false for a null member.
                    if (vmMemberNotNull) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                if (vmMemberValue != null) {
                    levelName = vmMemberValue.getLevelName();
                    mobile4 = vmMemberValue.getMobile4();
                    avatar = vmMemberValue.getAvatar();
                }
                // Worked case: with a null member the user group is GONE and the login group is
                // VISIBLE. A non-null member reverses both.
                groupUserVisibility = vmMemberNull ? View.GONE : View.VISIBLE;
                groupLoginVisibility = vmMemberNotNull ? View.GONE : View.VISIBLE;
            }
        }

        boolean ffEmployeeConfigSwitchOil = false;
        CashierMoneyBtnAdapter ffMBtnMoneyAdapter = null;
        CashierPayTypeAdapter ffMPayTypeAdapter = null;
        OnClickListenerImpl ffOnViewClickListener = null;
        // 0x3080 fires on an employee config change (0x80), an ff change (0x1000) or a full
        // rebind.
        if ((dirtyFlags & 0x3080L) != 0) {
            // Adapters and the shared listener only change with ff itself, so a config change
            // alone (0x80) leaves them untouched.
            if ((dirtyFlags & 0x3000L) != 0 && ff != null) {
                // read ff.getMBtnMoneyAdapter()
                ffMBtnMoneyAdapter = ff.getMBtnMoneyAdapter();
                // One OnClickListenerImpl is created lazily and reused, and each pass only
                // retargets it at the current fragment.
                if (mFfOnClickListener == null) {
                    mFfOnClickListener = new FragmentOrderPayBindingImpl.OnClickListenerImpl();
                }
                // setValue returns null when ff is null, so the three views that share this
                // listener have their click listener cleared.
                ffOnViewClickListener = mFfOnClickListener.setValue(ff);
                // read ff.getMPayTypeAdapter()
                ffMPayTypeAdapter = ff.getMPayTypeAdapter();
            }
            // read ff.getEmployeeConfig()
            MutableLiveData<EmployeeConfig> ffEmployeeConfig = null;
            if (ff != null) {
                ffEmployeeConfig = ff.getEmployeeConfig();
            }
            // Slot 7 watches a LiveData owned by the fragment rather than the view model, so its
            // bit 0x80 is not part of the vm masks.
            updateLiveDataRegistration(7, ffEmployeeConfig);
            EmployeeConfig ffEmployeeConfigValue = null;
            if (ffEmployeeConfig != null) {
                ffEmployeeConfigValue = ffEmployeeConfig.getValue();
            }
            if (ffEmployeeConfigValue != null) {
                // With no fragment, no LiveData or no value, the flag stays false, which hides the
                // employee row and makes it not clickable.
                ffEmployeeConfigSwitchOil = ffEmployeeConfigValue.getSwitchOil();
            }
        }

        // the level label is only shown for a logged-in member with a level name
        boolean levelNameNotEmpty = (dirtyFlags & 0x80000L) != 0 ? !(levelName != null ? levelName.isEmpty() : false) : false;
        // Worked case: a member with level name "" gives false and the label is hidden. A null
        // level name gives !(false), which is true, so the label stays visible with null text.
        boolean tvLeverVisible = false;
        if ((dirtyFlags & 0x2c00L) != 0) {
            // When the member is null the label is hidden whatever levelNameNotEmpty holds.
            tvLeverVisible = vmMemberNotNull ? levelNameNotEmpty : false;
        }

        // The shared listener and both adapters are reattached whenever ff changes or on a full
        // rebind.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.clickCouponLayout.setOnClickListener(ffOnViewClickListener);
            this.clickPayEmpty.setOnClickListener(ffOnViewClickListener);
            this.clickRight.setOnClickListener(ffOnViewClickListener);
            this.recyclerBtnMoney.setAdapter(ffMBtnMoneyAdapter);
            this.recyclerPayType.setAdapter(ffMPayTypeAdapter);
        }
        // Uses the same mask that guarded the visibility calculation, so the default 0 (VISIBLE)
        // is never written by mistake.
        if ((dirtyFlags & 0x2802L) != 0) {
            this.clickCouponLayout.setVisibility(clickCouponLayoutVisibility);
        }
        // Listeners that never change are attached only on the full-rebind pass (0x2000), right
        // after construction or after invalidateAll.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.clickDiscount.setOnClickListener(mCallback6);
            this.clickShopList.setOnClickListener(mCallback5);
            this.imgSwitch.setOnClickListener(mCallback2);
            this.titleBack.setOnClickListener(mCallback1);
            // Hooks only the after-change path of the inverse listener, so edits in the EditText
            // flow back to the view model.
            TextViewBindingAdapter.setTextWatcher(this.tvInputMoney, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvInputMoneyandroidTextAttrChanged);
            this.tvLogin.setOnClickListener(mCallback4);
            this.tvSwitch.setOnClickListener(mCallback3);
        }
        // The employee row is shown and made clickable from the same flag.
        if ((dirtyFlags & 0x3080L) != 0) {
            BindingAdapters.setVisOrGone(this.clickEmployee, ffEmployeeConfigSwitchOil);
            // Attaches callback 7 and sets the view's clickable state to the flag, so a hidden row
            // also stops taking clicks.
            ViewBindingAdapter.setOnClick(this.clickEmployee, mCallback7, ffEmployeeConfigSwitchOil);
        }
        // Both views get the same discount and member values. They differ only in the string tags
        // set in the constructor.
        if ((dirtyFlags & 0x2910L) != 0) {
            BindingAdapters.setDiscountTv(this.discountAmount, discountValue, memberBeanLiveDataValue);
            BindingAdapters.setDiscountTv(this.tvCouponAmount, discountValue, memberBeanLiveDataValue);
        }
        // Visibility groups, avatar, level and masked phone text all come from one member read, so
        // they refresh together.
        if ((dirtyFlags & 0x2c00L) != 0) {
            this.groupLogin.setVisibility(groupLoginVisibility);
            this.groupUser.setVisibility(groupUserVisibility);
            // Falls back to a header drawable when avatar is null or cannot be shown. The final
            // null argument is passed as a boxed Integer.
            BindingAdapters.setPayCode(this.imgHeader, avatar, AppCompatResources.getDrawable(this.imgHeader.getContext(), R.drawable.icon_header), (Integer) null);
            TextViewBindingAdapter.setText(this.tvLever, levelName);
            BindingAdapters.setVisOrGone(this.tvLever, tvLeverVisible);
            TextViewBindingAdapter.setText(this.tvUserName, mobile4);
        }
        // The goods header and list share one visibility flag.
        if ((dirtyFlags & 0x2820L) != 0) {
            BindingAdapters.setVisOrGone(this.mboundView16, goodsListNotEmpty);
            BindingAdapters.setVisOrGone(this.recyclerShopList, goodsListNotEmpty);
        }
        // mboundView17 shows the goods total text built above.
        if ((dirtyFlags & 0x2804L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, goodsTotalPriceText);
        }
        // The discount list, total text and its visibility come from the second discount slot's
        // block.
        if ((dirtyFlags & 0x2900L) != 0) {
            BindingAdapters.setGoodList(this.mboundView20, discounts);
            TextViewBindingAdapter.setText(this.tvTotalDiscount, totalDiscountText);
            BindingAdapters.setVisOrGone(this.tvTotalDiscount, discountAmountGreaterThanZero);
        }
        // Updates the remaining-amount text on a total or discount change.
        if ((dirtyFlags & 0x2a02L) != 0) {
            TextViewBindingAdapter.setText(this.textView48, textView48Text);
        }
        // Shows the selected employee's user name, or null when no employee is selected.
        if ((dirtyFlags & 0x2801L) != 0) {
            TextViewBindingAdapter.setText(this.tvEmployeeName, vmMSelectEmployeeValueUserName);
        }
        // Text and size are written together. While the input is empty, the smaller size chosen
        // above applies.
        if ((dirtyFlags & 0x2808L) != 0) {
            // Worked case: typing "5" calls the inverse listener, which sets the LiveData to "5".
            // That marks 0x8, and this write sees equal text and does not replace it.
            TextViewBindingAdapter.setText(this.tvInputMoney, oilAmountInputValue);
            TextViewBindingAdapter.setTextSize(this.tvInputMoney, tvInputMoneyTextSize);
        }
        // The litres text refreshes on an amount or gun change.
        if ((dirtyFlags & 0x2848L) != 0) {
            TextViewBindingAdapter.setText(this.tvLitres, tvLitresText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The fragment is read into a local and null-checked at click time, so a click after ff
        // was cleared does nothing.
        switch(sourceId) {
            // Source ids match the wrappers built in the constructor: 1 title back, 2 image
            // switch, 3 text switch, 4 login, 5 shop list, 6 discount, 7 employee. Every case
            // forwards the clicked view to ff.onViewClick.
            case 1: {
                // localize variables for thread safety
                // ff != null
                boolean ffJavaLangObjectNull = false;
                // ff
                gotone.eagle.pos.ui.cashier.pay.OrderPayFragment ff = mFf;
                // ff != null
                ffJavaLangObjectNull = (ff) != (null);
                if (ffJavaLangObjectNull) {


                    ff.onViewClick(((android.view.View) (callbackArg_0)));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ff != null
                boolean ffJavaLangObjectNull = false;
                // ff
                gotone.eagle.pos.ui.cashier.pay.OrderPayFragment ff = mFf;
                // ff != null
                ffJavaLangObjectNull = (ff) != (null);
                if (ffJavaLangObjectNull) {


                    ff.onViewClick(((android.view.View) (callbackArg_0)));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ff != null
                boolean ffJavaLangObjectNull = false;
                // ff
                gotone.eagle.pos.ui.cashier.pay.OrderPayFragment ff = mFf;
                // ff != null
                ffJavaLangObjectNull = (ff) != (null);
                if (ffJavaLangObjectNull) {


                    ff.onViewClick(((android.view.View) (callbackArg_0)));
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // ff != null
                boolean ffJavaLangObjectNull = false;
                // ff
                gotone.eagle.pos.ui.cashier.pay.OrderPayFragment ff = mFf;
                // ff != null
                ffJavaLangObjectNull = (ff) != (null);
                if (ffJavaLangObjectNull) {


                    ff.onViewClick(((android.view.View) (callbackArg_0)));
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // ff != null
                boolean ffJavaLangObjectNull = false;
                // ff
                gotone.eagle.pos.ui.cashier.pay.OrderPayFragment ff = mFf;
                // ff != null
                ffJavaLangObjectNull = (ff) != (null);
                if (ffJavaLangObjectNull) {


                    ff.onViewClick(((android.view.View) (callbackArg_0)));
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // ff != null
                boolean ffJavaLangObjectNull = false;
                // ff
                gotone.eagle.pos.ui.cashier.pay.OrderPayFragment ff = mFf;
                // ff != null
                ffJavaLangObjectNull = (ff) != (null);
                if (ffJavaLangObjectNull) {


                    ff.onViewClick(((android.view.View) (callbackArg_0)));
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // ff != null
                boolean ffJavaLangObjectNull = false;
                // ff
                gotone.eagle.pos.ui.cashier.pay.OrderPayFragment ff = mFf;
                // ff != null
                ffJavaLangObjectNull = (ff) != (null);
                if (ffJavaLangObjectNull) {


                    ff.onViewClick(((android.view.View) (callbackArg_0)));
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Fragment that receives clicks. setValue replaces it on every rebind where ff is dirty.
         */
        private gotone.eagle.pos.ui.cashier.pay.OrderPayFragment value;
        /**
         * Returns this so the caller can attach it directly, or null for a null fragment so the
         * views' listeners are cleared.
         */
        public OnClickListenerImpl setValue(gotone.eagle.pos.ui.cashier.pay.OrderPayFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the fragment, which tells the views apart by the view it
            // receives.
            this.value.onViewClick(arg0);
        }
    }
}
