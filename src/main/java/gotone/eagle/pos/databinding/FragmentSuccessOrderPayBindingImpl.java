/*
 * Concrete binding for fragment_success_order_pay that ties the data variable to three views
 * without ids. mapBindings fills sixteen slots: slot 0 is the root, slots 1 to 3 are the
 * expression views kept here, and slots 4 to 15 are the id views passed to the parent. setData and
 * invalidateAll each set a dirty bit and request a rebind. executeBindings later takes and clears
 * the bits under the lock, reads the bean, and writes the merchant name, cover image URL and
 * amount into the three views.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSuccessOrderPayBindingImpl extends FragmentSuccessOrderPayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id views start at slot 4 because slots 1 to 3 belong to the views whose contents come
        // from expressions.
        sViewsWithIds.put(gotone.eagle.pos.R.id.textView10, 4);
        sViewsWithIds.put(gotone.eagle.pos.R.id.textView41, 5);
        sViewsWithIds.put(gotone.eagle.pos.R.id.ll_old, 6);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_desc, 7);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_litres, 8);
        sViewsWithIds.put(gotone.eagle.pos.R.id.recycler_order_detail_top, 9);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_pay_type, 10);
        sViewsWithIds.put(gotone.eagle.pos.R.id.pay_time, 11);
        sViewsWithIds.put(gotone.eagle.pos.R.id.img_copy, 12);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_order_code, 13);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_order_detail, 14);
        sViewsWithIds.put(gotone.eagle.pos.R.id.tv_print, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows data.mchName.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Receives data.orderGoodsDetailResponse.coverImageUrl through BindingAdapters.setPayCode.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * Shows data.orderAmountStr.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentSuccessOrderPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the highest slot, 15 (tv_print), plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSuccessOrderPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameters come in field order, so slot 12 (img_copy) is first and slot 15
        // (tv_print) is last. Keep this list and sViewsWithIds in step when editing either one.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first frame binds whatever mData holds, which is null if
        // setData has not run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit. Together with the data bit 0x1 from setData it forms
                // the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Only variable id 1 is accepted, and its value is cast to OrderDetailBean, so a value of
        // another type throws ClassCastException. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setData((gotone.eagle.pos.util.bean.OrderDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable gotone.eagle.pos.util.bean.OrderDetailBean Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs in the data bit so a pending catch-all bit is kept; for example, 0x2 becomes
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the data property changed, before the views are
        // rebound.
        notifyPropertyChanged(gotone.eagle.pos.BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the same lock the setters use. A setData
            // that arrives during the rebind therefore sets a fresh bit and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataMchName = null;
        gotone.eagle.pos.util.bean.OrderGoodsDetailResponse dataOrderGoodsDetailResponse = null;
        java.lang.String dataOrderGoodsDetailResponseCoverImageUrl = null;
        java.lang.String dataOrderAmountStr = null;
        gotone.eagle.pos.util.bean.OrderDetailBean data = mData;

        // Either bit set means all three values are rebuilt. For example, after construction the
        // flags are 0x2, and 0x2 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves all three values null, so both texts are set to null and the
                // image adapter gets a null URL.
                if (data != null) {
                    // read data.mchName
                    dataMchName = data.getMchName();
                    // read data.orderGoodsDetailResponse
                    dataOrderGoodsDetailResponse = data.getOrderGoodsDetailResponse();
                    // read data.orderAmountStr
                    dataOrderAmountStr = data.getOrderAmountStr();
                }

                // Guards the nested read: a bean without goods details still binds the name and
                // amount, with a null cover URL.
                if (dataOrderGoodsDetailResponse != null) {
                    // read data.orderGoodsDetailResponse.coverImageUrl
                    dataOrderGoodsDetailResponseCoverImageUrl = dataOrderGoodsDetailResponse.getCoverImageUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataMchName);
            // Passes null for the Drawable and Integer arguments this adapter takes; only the URL
            // varies.
            gotone.eagle.pos.util.BindingAdapters.setPayCode(this.mboundView2, dataOrderGoodsDetailResponseCoverImageUrl, (android.graphics.drawable.Drawable) null, (java.lang.Integer) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataOrderAmountStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
