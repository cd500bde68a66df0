/*
 * Binds an OrderListBean into an order row. The bean's title, goods name, formatted phone and time
 * go into text views. Its orderType decides which image and which section are shown: the oil
 * layout or a RecyclerView of goods. The constructor maps 17 views, clears the tags of the ones
 * that receive values, and invalidates. setData sets bit 0x1. executeBindings works from a local
 * copy of the flags: it adds bit 0x8 or 0x4 to record which branch of orderType == 30 ? true :
 * orderType == 90 applies, checks for 90 only in the 0x4 case, and then calls the app's
 * BindingAdapters and TextViewBindingAdapter.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemOrderOilBindingImpl extends ItemOrderOilBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These views have ids and appear on the base class, but executeBindings never writes to them;
    // the map puts them at slots 9 to 16.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(gotone.eagle.pos.R.id.tv_lever, 9);
    sViewsWithIds.put(gotone.eagle.pos.R.id.tv_device, 10);
    sViewsWithIds.put(gotone.eagle.pos.R.id.tv_order_state, 11);
    sViewsWithIds.put(gotone.eagle.pos.R.id.img, 12);
    sViewsWithIds.put(gotone.eagle.pos.R.id.textView46, 13);
    sViewsWithIds.put(gotone.eagle.pos.R.id.tv_real_pay, 14);
    sViewsWithIds.put(gotone.eagle.pos.R.id.btn_print_again, 15);
    sViewsWithIds.put(gotone.eagle.pos.R.id.btn_pay_again, 16);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView7;

  public ItemOrderOilBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots in total: slots 0 to 8 hold the root and the views that receive values, and slots 9
    // to 16 hold the views from the id map above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ItemOrderOilBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to the base fields in parameter order. For example, slot 16 is btn_pay_again in the
    // id map and becomes btnPayAgain, and slot 8 becomes tvTimi.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (android.widget.FrameLayout) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (gotone.eagle.pos.view.widget.DashView) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        );
    // Tags are cleared only on views that receive values, which are slots 0 to 8.
    this.imgLocal.setTag(null);
    this.imgUrl.setTag(null);
    this.layoutOil.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The RecyclerView at slot 7 has no id, so only this class holds it.
    this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
    this.mboundView7.setTag(null);
    this.tvCardDec.setTag(null);
    this.tvCardName.setTag(null);
    this.tvPhone.setTag(null);
    this.tvTimi.setTag(null);
    setRootTag(root);
    // Sets flag 0x2 so the first pass runs even without a bean.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones starting value with exactly 0x2.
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
    if (1 == variableId) {
      // Only id 1 is accepted, and a bean of another type throws ClassCastException.
      setData((gotone.eagle.pos.util.bean.OrderListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable gotone.eagle.pos.util.bean.OrderListBean Data) {
    this.mData = Data;
    synchronized(this) {
      // ORs in 0x1 and keeps any pending 0x2.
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
      // Reads and clears the flags under the lock; bits added later in this method change only the
      // local copy.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null bean, orderType stays 0 and every string stays null.
    int dataOrderType = 0;
    boolean dataOrderTypeInt30 = false;
    java.lang.String dataTitle2 = null;
    java.lang.String dataPhoneFormat = null;
    java.lang.String dataOrderTime = null;
    boolean dataGoneOrVisDataOrderTypeInt90 = false;
    boolean dataOrderTypeInt90 = false;
    java.lang.String dataMchGoodsName = null;
    boolean dataOrderTypeInt301 = false;
    gotone.eagle.pos.util.bean.OrderListBean data = mData;

    if ((dirtyFlags & 0x3L) != 0) {



      // Only a non-null bean is read; a null bean still goes through the visibility logic with
      // orderType 0.
      if (data != null) {
        // read data.title2
        dataTitle2 = data.getTitle2();
        // read data.phoneFormat
        dataPhoneFormat = data.getPhoneFormat();
        // read data.orderTime
        dataOrderTime = data.getOrderTime();
        // read data.mchGoodsName
        dataMchGoodsName = data.getMchGoodsName();
        // read data.orderType
        dataOrderType = data.getOrderType();
      }


      // read data.orderType != 30
      dataOrderTypeInt301 = (dataOrderType) != (30);
      // read data.orderType == 30
      dataOrderTypeInt30 = (dataOrderType) == (30);
      // Records which branch of the ternary needs to be evaluated: 0x8 when orderType is 30,
      // otherwise 0x4, which enables the check for 90.
      if ((dirtyFlags & 0x3L) != 0) {
        if (dataOrderTypeInt30) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
    }
    // data.orderType == 90 only matters when data.orderType == 30 is false
    if ((dirtyFlags & 0x4L) != 0) {
      // read data.orderType == 90
      dataOrderTypeInt90 = (dataOrderType) == (90);
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // Examples: orderType 30 gives true without checking 90; 90 gives true through the 0x4 path;
      // 10 or a null bean (0) gives false.
      dataGoneOrVisDataOrderTypeInt90 = ((dataOrderTypeInt30) ? (true) : (dataOrderTypeInt90));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The same value goes to setGoneOrVis for imgLocal and to setVisOrGone for imgUrl, so the
      // two images use different adapters for one boolean.
      gotone.eagle.pos.util.BindingAdapters.setGoneOrVis(this.imgLocal, dataGoneOrVisDataOrderTypeInt90);
      gotone.eagle.pos.util.BindingAdapters.setVisOrGone(this.imgUrl, dataGoneOrVisDataOrderTypeInt90);
      // layoutOil gets orderType != 30 and the RecyclerView gets orderType == 30, so each type
      // drives one section with complementary values.
      gotone.eagle.pos.util.BindingAdapters.setVisOrGone(this.layoutOil, dataOrderTypeInt301);
      // The whole bean, null included, goes to setShopGoodList before that view's visibility is
      // set.
      gotone.eagle.pos.util.BindingAdapters.setShopGoodList(this.mboundView7, data);
      gotone.eagle.pos.util.BindingAdapters.setVisOrGone(this.mboundView7, dataOrderTypeInt30);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardDec, dataTitle2);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardName, dataMchGoodsName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, dataPhoneFormat);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimi, dataOrderTime);
    }
  }
  /**
   * Starts at all ones; the constructor's invalidateAll replaces it with 0x2. Bits 0x4 and 0x8 are
   * set only on the local copy inside executeBindings.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
      flag 2 (0x4L): data.orderType == 30 ? true : data.orderType == 90 == false
      flag 3 (0x8L): data.orderType == 30 ? true : data.orderType == 90 == true
    flag mapping end*/
}
