/*
 * Concrete binding for item_goods_shop that tracks pending changes in a bit set and writes
 * GoodsDetailBean fields into the views on rebind. setData and invalidateAll set bits and ask for
 * a rebind. executeBindings then takes and clears the bits under the lock and loads the cover
 * image with a fallback drawable. It sets the name and price texts, hands the bean to the included
 * edit-shop binding, and finally runs that child's pending bindings. The root is a SwipeMenuLayout
 * wrapping a ConstraintLayout.
 */
package gotone.eagle.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import gotone.eagle.pos.R;

public class ItemGoodsShopBindingImpl extends ItemGoodsShopBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 swipe root, 1 inner ConstraintLayout, 2 image, 3 and 4 the two TextViews,
        // 5 the include placed inside slot 1, and 6 the delete button.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"include_edit_shop"},
            new int[] {5},
            new int[] {R.layout.include_edit_shop});
        // The delete button is found by its resource id instead of a binding tag and lands in slot
        // 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_delete, 6);
    }
    // views
    @NonNull
    private final gotone.eagle.pos.view.widget.SwipeMenuLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemGoodsShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGoodsShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super constructor's parameter order: button, image, include, then
        // the TextViews. The 1 is the single observed local field, the include.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (gotone.eagle.pos.databinding.IncludeEditShopBinding) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.img.setTag(null);
        // Makes this binding the include's container, so the include's rebind requests reach this
        // binding.
        setContainedBinding(this.include2);
        this.mboundView0 = (gotone.eagle.pos.view.widget.SwipeMenuLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCardDec.setTag(null);
        this.tvCardName.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone marks every target dirty, so earlier bits are replaced.
                mDirtyFlags = 0x4L;
        }
        include2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work keeps this binding pending, because executeBindings runs the
        // include's pass.
        if (include2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted; other ids return false, and a value that is not a GoodsDetailBean
        // fails the cast.
        if (1 == variableId) {
            setData((gotone.eagle.pos.util.bean.GoodsDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable gotone.eagle.pos.util.bean.GoodsDetailBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 is announced before the rebind request.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner goes to the include, so its observations share this lifecycle.
        include2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude2((gotone.eagle.pos.databinding.IncludeEditShopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude2(gotone.eagle.pos.databinding.IncludeEditShopBinding Include2, int fieldId) {
        // Only field id 0 sets bit 0x1; returning true tells the base class the change was
        // handled.
        if (fieldId == 0) {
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
        // Taking and clearing under the lock means a setData arriving mid-pass sets new bits and
        // triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGoodsName = null;
        gotone.eagle.pos.util.bean.GoodsDetailBean data = mData;
        java.lang.String dataPriceStr = null;
        java.lang.String dataCoverImageUrl = null;
        android.graphics.drawable.Drawable dataImgError = null;

        // Mask 0x6 is data bit 0x2 plus full-refresh bit 0x4. A fresh bean leaves the flags at
        // 0x2, and 0x2 & 0x6 = 0x2, so all four targets are rewritten. An include-only change
        // gives 0x1 & 0x6 = 0, so only the child pass runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves name, price and URL null, but the fallback drawable is still
                // loaded just below.
                if (data != null) {
                    // read data.goodsName
                    dataGoodsName = data.getGoodsName();
                    // read data.priceStr
                    dataPriceStr = data.getPriceStr();
                    // read data.coverImageUrl
                    dataCoverImageUrl = data.getCoverImageUrl();
                }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(img.getContext(), R.drawable.iv_header_order)
                dataImgError = androidx.appcompat.content.res.AppCompatResources.getDrawable(img.getContext(), R.drawable.iv_header_order);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Receives the cover URL, which is null for a null bean, the fallback drawable and a
            // null Integer as the last argument.
            gotone.eagle.pos.util.BindingAdapters.setPayCode(this.img, dataCoverImageUrl, dataImgError, (java.lang.Integer) null);
            // Hands the include the same bean, possibly null, before the include's own pass.
            this.include2.setData(data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardDec, dataPriceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardName, dataGoodsName);
        }
        // The child pass comes last, so it sees the bean just handed over.
        executeBindingsOn(include2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include2
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
