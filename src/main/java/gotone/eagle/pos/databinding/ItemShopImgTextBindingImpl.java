/*
 * Renders a GoodsDetailBeanOrderList into a row: the header image gets the cover image url and the
 * text view in slot 2 gets the goods name. setData records the bean, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings swaps the dirty bits for
 * zero under the lock. Then, if either bit was set, it reads both values from the bean and writes
 * them to the views together, so any change refreshes both.
 */
package gotone.eagle.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gotone.eagle.pos.R;
import gotone.eagle.pos.util.BindingAdapters;
import gotone.eagle.pos.util.bean.GoodsDetailBeanOrderList;

public class ItemShopImgTextBindingImpl extends ItemShopImgTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root LinearLayout from slot 0, held so its tag can be cleared; it is not exposed through the
     * base class.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Goods name text view from slot 2; it is not exposed through the base class.
     */
    @NonNull
    private final TextView mboundView2;

    private long mDirtyFlags = -1L;

    public ItemShopImgTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the header image and 2 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemShopImgTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            );
        this.imgHeader.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings runs even before any bean is set, writing null
        // values to both views.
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
        // 1 is the binding id of the "data" variable
        if (1 == variableId) {
            setData((GoodsDetailBeanOrderList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable GoodsDetailBeanOrderList Data) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataMchGoodsName = null;
        java.lang.String dataCoverImageUrl = null;
        GoodsDetailBeanOrderList data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both values null; the name text is then set to null and the
                // image call receives a null url.
                if (data != null) {
                    // read data.mchGoodsName
                    dataMchGoodsName = data.getMchGoodsName();
                    // read data.coverImageUrl
                    dataCoverImageUrl = data.getCoverImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setPayCode(this.imgHeader, dataCoverImageUrl, AppCompatResources.getDrawable(imgHeader.getContext(), R.drawable.iv_header_order), (java.lang.Integer) null);
            // Runs in the same branch as the image, so both views are rewritten whenever bit 0x1
            // or 0x2 was pending.
            TextViewBindingAdapter.setText(this.mboundView2, dataMchGoodsName);
        }
    }
}
