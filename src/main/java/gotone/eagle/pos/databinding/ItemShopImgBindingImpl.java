/*
 * Keeps the header image in step with a GoodsDetailBean. setData stores the bean, raises dirty bit
 * 0x1 and requests a rebind, and executeBindings later reads and clears the dirty bits under a
 * lock and pushes the bean's cover image url to BindingAdapters.setPayCode. invalidateAll sets bit
 * 0x2 instead, so a full refresh runs the same path even when no bean was ever set.
 */
package gotone.eagle.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;
import gotone.eagle.pos.util.BindingAdapters;
import gotone.eagle.pos.util.bean.GoodsDetailBean;

public class ItemShopImgBindingImpl extends ItemShopImgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 means the data variable changed and bit 0x2 means everything must be redrawn; the
     * constructor's invalidateAll replaces the initial all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemShopImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array, and slot 0 is the root image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemShopImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[0]
            );
        this.imgHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so a pending data bit is replaced; mask 0x3 still
                // covers bit 0x2 on the next pass.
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
            setData((GoodsDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable GoodsDetailBean Data) {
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
        String dataCoverImageUrl = null;
        GoodsDetailBean data = mData;

        // Mask 0x3 fires on either bit, for example flags 0x1 after setData or 0x2 after
        // invalidateAll; with a null bean the url stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.coverImageUrl
                    dataCoverImageUrl = data.getCoverImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The url, the iv_header_order drawable and a null Integer are passed on every rebind,
            // including when the url is null.
            BindingAdapters.setPayCode(this.imgHeader, dataCoverImageUrl, AppCompatResources.getDrawable(imgHeader.getContext(), R.drawable.iv_header_order), (java.lang.Integer) null);
        }
    }
}
