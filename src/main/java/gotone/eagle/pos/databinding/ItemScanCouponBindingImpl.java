/*
 * Binds a GoodCoupon to the item_scan_coupon views, copying its goods name, show text and cover
 * image URL into them. Pending work is kept in mDirtyFlags, a bit set read and written while
 * synchronized on the instance: setData and invalidateAll set bits and request a rebind, and
 * executeBindings takes and clears the bits, then pushes values to the views if either bit was
 * set. The only variable is data, with binding id 1, and no fields are observed, so view updates
 * follow only from setData or invalidateAll.
 */
package gotone.eagle.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gotone.eagle.pos.R;
import gotone.eagle.pos.database.GoodCoupon;
import gotone.eagle.pos.util.BindingAdapters;

public class ItemScanCouponBindingImpl extends ItemScanCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemScanCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views into an array: index 0 is the root ConstraintLayout, 1
        // the header image, and 2 and 3 the two text views, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemScanCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never has a field change to report.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.imgHeaderCoupon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCouponName.setTag(null);
        this.tvQuantity.setTag(null);
        // setRootTag records this holder on the root view after each mapped view's tag has been
        // cleared.
        setRootTag(root);
        // Ending with invalidateAll makes the first pass fill the views even when no coupon is
        // ever set, writing null text for a null coupon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, but 0x2 on its own still passes the
                // 0x3 mask in executeBindings, so the next pass rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the "data" variable
        if (1 == variableId) {
            setData((GoodCoupon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable GoodCoupon Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2 bit: right after construction the flags are 0x2, and setData
            // makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about property 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change here ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setData call that lands during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataGoodsName = null;
        GoodCoupon data = mData;
        String dataShowText = null;
        String dataCoverImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null coupon leaves all three strings null, so both text views get null text
                // and the image call gets a null URL.
                if (data != null) {
                    // read data.goodsName
                    dataGoodsName = data.getGoodsName();
                    // read data.showText
                    dataShowText = data.getShowText();
                    // read data.coverImageUrl
                    dataCoverImageUrl = data.getCoverImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The iv_header_order drawable is loaded again on every pass and handed, with the
            // cover URL and a null Integer, to BindingAdapters.setPayCode.
            BindingAdapters.setPayCode(this.imgHeaderCoupon, dataCoverImageUrl, AppCompatResources.getDrawable(this.imgHeaderCoupon.getContext(), R.drawable.iv_header_order), (Integer) null);
            TextViewBindingAdapter.setText(this.tvCouponName, dataGoodsName);
            TextViewBindingAdapter.setText(this.tvQuantity, dataShowText);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
