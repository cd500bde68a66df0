/*
 * Connects an OrderTopShop to a header image, three text views and a refund label in
 * multi_item_order_detail_top_shop. setData stores the object, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * object's lock, reads the OrderTopShop's fields once, derives the refund label's visibility from
 * its status string and pushes everything to the views in one pass.
 */
package gotone.eagle.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MultiItemOrderDetailTopShopBindingImpl extends MultiItemOrderDetailTopShopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MultiItemOrderDetailTopShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: slot 0 is the ConstraintLayout root, 1 the image, 2
        // tvTop, 3 tvBottom, 4 tvRight and 5 tvRefund, which is how the casts below read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MultiItemOrderDetailTopShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckedTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The view tags are cleared after mapping and the root is tagged with this binding before
        // invalidateAll schedules the first full bind.
        this.imgHeader.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBottom.setTag(null);
        this.tvRefund.setTag(null);
        this.tvRight.setTag(null);
        this.tvTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 1 is the only one handled; any other id returns false, and a wrong object
        // type for id 1 throws ClassCastException.
        if (1 == variableId) {
            setData((gotone.eagle.pos.database.OrderTopShop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable gotone.eagle.pos.database.OrderTopShop Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setData that arrives after this
        // point sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gotone.eagle.pos.database.OrderTopShop data = mData;
        int dataImgError = 0;
        java.lang.String dataImg = null;
        java.lang.String dataTextEnd = null;
        java.lang.String dataTextTop = null;
        java.lang.String dataRefundStatusStr = null;
        boolean dataRefundStatusStrIsEmpty = false;
        boolean dataRefundStatusStrIsEmptyViewVISIBLEViewGONE = false;
        java.lang.String dataTextBottom = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When data is null every local keeps its default, so the texts get null, the
                // image gets null with imgError 0, and the refund flag works out as traced below.
                if (data != null) {
                    // read data.imgError
                    dataImgError = data.getImgError();
                    // read data.img
                    dataImg = data.getImg();
                    // read data.textEnd
                    dataTextEnd = data.getTextEnd();
                    // read data.textTop
                    dataTextTop = data.getTextTop();
                    // read data.refundStatusStr
                    dataRefundStatusStr = data.getRefundStatusStr();
                    // read data.textBottom
                    dataTextBottom = data.getTextBottom();
                }


                // read data.refundStatusStr.isEmpty()
                dataRefundStatusStrIsEmpty = dataRefundStatusStr != null && dataRefundStatusStr.isEmpty();


                // read !data.refundStatusStr.isEmpty()
                dataRefundStatusStrIsEmptyViewVISIBLEViewGONE = !dataRefundStatusStrIsEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text and visibility for tvRefund are set in the same pass from the same string, so
            // they cannot disagree after a bind.
            gotone.eagle.pos.util.BindingAdapters.setPayCode(this.imgHeader, dataImg, null, dataImgError);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBottom, dataTextBottom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefund, dataRefundStatusStr);
            gotone.eagle.pos.util.BindingAdapters.setVisOrGone(this.tvRefund, dataRefundStatusStrIsEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRight, dataTextEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTop, dataTextTop);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
