/*
 * Binds an order-detail screen to an OrderDetailBean. It fills text views with the order state,
 * amount, codes, times, payment channel, source, member phone and refund total. It hides the
 * master-order-code views when that code is empty and the phone row when the member phone is
 * empty. Views are located once in the constructor through mapBindings, using the id-to-slot table
 * built in the static block. setData stores the bean, sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits under the object lock, recomputes every text and
 * visibility value, then runs the nested title binding.
 */
package gotone.eagle.pos.databinding;
import gotone.eagle.pos.R;
import gotone.eagle.pos.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentOrderDetailBindingImpl extends FragmentOrderDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-three slots, indices 0 to 22, one for each tagged, id-mapped or included view.
        // mapBindings fills an Object array of this size.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The common_title include sits inside the view at slot 0 (the root LinearLayout). Its
        // binding is placed in slot 13, which the constructor passes on as the include argument.
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {13},
            new int[] {R.layout.common_title});
        // Lists views that carry an id but no binding expression, mapping each id to the slot the
        // constructor reads it from. For example, R.id.btn_refresh lands in bindings[19] and
        // becomes the second view argument to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_bg, 14);
        sViewsWithIds.put(R.id.img_icon, 15);
        sViewsWithIds.put(R.id.recycler_order_detail_top, 16);
        sViewsWithIds.put(R.id.img_copy, 17);
        sViewsWithIds.put(R.id.click_refund_detail, 18);
        sViewsWithIds.put(R.id.btn_refresh, 19);
        sViewsWithIds.put(R.id.btn_go_on_pay, 20);
        sViewsWithIds.put(R.id.btn_refund, 21);
        sViewsWithIds.put(R.id.btn_reprint, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These are views that have binding expressions but no id. They are reached only through these
     * private fields, each filled from the matching slot, for example mboundView11 from
     * bindings[11].
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The public constructor maps the whole tree once. The private one then pulls typed views
        // out of the resulting array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for the included title binding, which is
        // the case handled in onFieldChange. The casts follow the superclass parameter order, not
        // slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (gotone.eagle.pos.databinding.CommonTitleBinding) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing each bound view's tag drops the marker that mapBindings used to find it, which
        // frees the tag for other use.
        this.imgCopy1.setTag(null);
        // Links the nested title binding to this one, so a rebind it requests is routed through
        // this binding.
        setContainedBinding(this.include);
        this.layoutCopyPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvMasterOrderCode.setTag(null);
        this.tvOrderState.setTag(null);
        // Stores this binding on the root view, so later lookups on that view return this instance
        // instead of mapping the tree again.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Assigns flag 2 (0x4) rather than OR-ing it, which wipes any pending bits. executeBindings
     * recomputes every value whenever 0x2 or 0x4 is set and never reads 0x1, so the wiped bits are
     * not needed. The nested title binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Only BR.data is recognised. Any other id returns false, telling the caller this layout
        // has no such variable. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((gotone.eagle.pos.util.bean.OrderDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, announces the change to observers of the data property, then asks for a
     * rebind. The views change only when executeBindings runs. Null is accepted and leaves only
     * the bare labels, as traced in executeBindings.
     */
    public void setData(@Nullable gotone.eagle.pos.util.bean.OrderDetailBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field: the included title binding.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((gotone.eagle.pos.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(gotone.eagle.pos.databinding.CommonTitleBinding Include, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true. A change to a single
        // property of the title binding returns false and is ignored here.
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
        // Copies and clears the flags inside the lock. A setData that arrives while binding runs
        // then sets fresh bits for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so every expression in this pass sees the same bean even if
        // setData replaces it meanwhile.
        gotone.eagle.pos.util.bean.OrderDetailBean data = mData;
        java.lang.String dataGetorderStateName = null;
        java.lang.String dataOrderMoneyStr = null;
        java.lang.String dataOrderCode = null;
        java.lang.String dataMasterOrderCode = null;
        java.lang.String dataOrderTime = null;
        java.lang.String dataPayTime = null;
        java.lang.String dataPayChannelNameStr = null;
        java.lang.String dataClientTypeName = null;
        java.lang.String dataRefundTotalAmount = null;
        gotone.eagle.pos.util.bean.OrderMemberDetailResponse dataOrderMemberDetailResponse = null;
        java.lang.String dataOrderMemberDetailResponsePhone = null;
        java.lang.String dataOrderMemberDetailResponsePhoneStr = null;
        boolean textUtilsIsEmptyDataMasterOrderCode = false;
        boolean textUtilsIsEmptyDataOrderMemberDetailResponsePhone = false;
        int textUtilsIsEmptyDataMasterOrderCodeViewGONEViewVISIBLE = 0;
        int textUtilsIsEmptyDataOrderMemberDetailResponsePhoneViewGONEViewVISIBLE = 0;
        java.lang.String orderCodeText = null;
        java.lang.String masterOrderCodeText = null;
        java.lang.String orderTimeText = null;
        java.lang.String payTimeText = null;
        java.lang.String payChannelText = null;
        java.lang.String clientTypeText = null;
        java.lang.String phoneText = null;
        java.lang.String refundAmountText = null;

        // 0x6 covers data (0x2) and invalidateAll (0x4). After setData alone the flags are 0x2,
        // and 0x2 & 0x6 = 0x2, so every value is recomputed. If only the title binding changed,
        // the flags are 0x1, 0x1 & 0x6 = 0, and only the nested binding is executed.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean every read is skipped and the locals keep their null defaults.
                // The labels then carry no value, and both empty tests below come out true, which
                // hides the master-code views and the phone row.
                if (data != null) {
                    // read data.getorderStateName()
                    dataGetorderStateName = data.getorderStateName();
                    // read data.getOrderMoneyStr()
                    dataOrderMoneyStr = data.getOrderMoneyStr();
                    // read data.orderCode
                    dataOrderCode = data.getOrderCode();
                    // read data.masterOrderCode
                    dataMasterOrderCode = data.getMasterOrderCode();
                    // read data.orderTime
                    dataOrderTime = data.getOrderTime();
                    // read data.payTime
                    dataPayTime = data.getPayTime();
                    // read data.getPayChannelNameStr()
                    dataPayChannelNameStr = data.getPayChannelNameStr();
                    // read data.clientTypeName
                    dataClientTypeName = data.getClientTypeName();
                    // read data.refundTotalAmount
                    dataRefundTotalAmount = data.getRefundTotalAmount();
                    // read data.orderMemberDetailResponse
                    dataOrderMemberDetailResponse = data.getOrderMemberDetailResponse();
                }


                // The member response can be null even when the bean is not. Both phone values
                // then stay null, the phone text is the bare label, and the phone row is hidden.
                if (dataOrderMemberDetailResponse != null) {
                    // read data.orderMemberDetailResponse.phone
                    dataOrderMemberDetailResponsePhone = dataOrderMemberDetailResponse.getPhone();
                    // read data.orderMemberDetailResponse.phoneStr
                    dataOrderMemberDetailResponsePhoneStr = dataOrderMemberDetailResponse.getPhoneStr();
                }
                // read ("订单编号：" + (data.orderCode ?? ""))
                orderCodeText = ("订单编号：") + (((dataOrderCode) != (null)) ? (dataOrderCode) : (""));
                // read ("主订单号：" + data.masterOrderCode)
                masterOrderCodeText = ("主订单号：") + (dataMasterOrderCode);
                // read ("下单时间：" + (data.orderTime ?? ""))
                orderTimeText = ("下单时间：") + (((dataOrderTime) != (null)) ? (dataOrderTime) : (""));
                // read ("支付时间：" + (data.payTime ?? ""))
                payTimeText = ("支付时间：") + (((dataPayTime) != (null)) ? (dataPayTime) : (""));
                // read ("支付方式：" + (data.getPayChannelNameStr() ?? ""))
                payChannelText = ("支付方式：") + (((dataPayChannelNameStr) != (null)) ? (dataPayChannelNameStr) : (""));
                // read ("订单来源：" + (data.clientTypeName ?? ""))
                clientTypeText = ("订单来源：") + (((dataClientTypeName) != (null)) ? (dataClientTypeName) : (""));
                // read ("会员手机：" + (data.orderMemberDetailResponse.phoneStr ?? ""))
                phoneText = ("会员手机：") + (((dataOrderMemberDetailResponsePhoneStr) != (null)) ? (dataOrderMemberDetailResponsePhoneStr) : (""));
                // read ("退款金额：￥" + (data.refundTotalAmount ?? ""))
                refundAmountText = ("退款金额：￥") + (((dataRefundTotalAmount) != (null)) ? (dataRefundTotalAmount) : (""));
                // read TextUtils.isEmpty(data.masterOrderCode)
                textUtilsIsEmptyDataMasterOrderCode = android.text.TextUtils.isEmpty(dataMasterOrderCode);
                // read TextUtils.isEmpty(data.orderMemberDetailResponse.phone)
                textUtilsIsEmptyDataOrderMemberDetailResponsePhone = android.text.TextUtils.isEmpty(dataOrderMemberDetailResponsePhone);
            // Records the outcome of the master-order-code test in the local flags: 0x10 when the
            // code is empty and 0x8 otherwise, as in flag mapping 3 and 4.
            if((dirtyFlags & 0x6L) != 0) {
                if(textUtilsIsEmptyDataMasterOrderCode) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Records the member-phone test the same way: 0x40 when the phone is empty and 0x20
            // otherwise.
            if((dirtyFlags & 0x6L) != 0) {
                if(textUtilsIsEmptyDataOrderMemberDetailResponsePhone) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read TextUtils.isEmpty(data.masterOrderCode) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyDataMasterOrderCodeViewGONEViewVISIBLE = ((textUtilsIsEmptyDataMasterOrderCode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(data.orderMemberDetailResponse.phone) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyDataOrderMemberDetailResponsePhoneViewGONEViewVISIBLE = ((textUtilsIsEmptyDataOrderMemberDetailResponsePhone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.imgCopy1.setVisibility(textUtilsIsEmptyDataMasterOrderCodeViewGONEViewVISIBLE);
            // Visibility follows phone, not phoneStr. An empty phone hides the whole row even if
            // phoneStr has text, and the row's text is still set.
            this.layoutCopyPhone.setVisibility(textUtilsIsEmptyDataOrderMemberDetailResponsePhoneViewGONEViewVISIBLE);
            // Each label is set even when its value was null, giving the label followed by an
            // empty string. TextViewBindingAdapter.setText skips the call when the new text
            // matches the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, phoneText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, refundAmountText);
            // The amount here and the order state below are set without a label, so both are null
            // when no bean is bound.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataOrderMoneyStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderCodeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, orderTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, payTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, payChannelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, clientTypeText);
            // The master-code text has no null fallback, so a null code gives the label followed
            // by "null". The next line hides this view in that case, because TextUtils.isEmpty
            // treats null as empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMasterOrderCode, masterOrderCodeText);
            this.tvMasterOrderCode.setVisibility(textUtilsIsEmptyDataMasterOrderCodeViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderState, dataGetorderStateName);
        }
        // Runs the title binding's pending work in the same pass, after this layout's views,
        // whatever flags were set.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(data.masterOrderCode) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): TextUtils.isEmpty(data.masterOrderCode) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(data.orderMemberDetailResponse.phone) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(data.orderMemberDetailResponse.phone) ? View.GONE : View.VISIBLE
    flag mapping end*/
    //end
}
