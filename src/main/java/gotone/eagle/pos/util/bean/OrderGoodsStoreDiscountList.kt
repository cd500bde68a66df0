/*
 * Carries one discount entry of an order goods line as eight strings and parcels them in
 * declaration order. OrderGoodsDetailResponse writes and reads these records inline inside its own
 * parcel, so the field order here is part of that parent's format too.
 */
package gotone.eagle.pos.util.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 订单折扣
 */
data class OrderGoodsStoreDiscountList(
    val bizId: String,
    val discountAmount: String,
    val discountDesc: String,
    val discountType: String,
    val orderFinanceId: String,
    val orderId: String,
    val payChannel: String,
    val payChannelName: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all eight strings in constructor order; createFromParcel depends on this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bizId)
        dest.writeString(discountAmount)
        dest.writeString(discountDesc)
        dest.writeString(discountType)
        dest.writeString(orderFinanceId)
        dest.writeString(orderId)
        dest.writeString(payChannel)
        dest.writeString(payChannelName)
    }

    companion object CREATOR : Parcelable.Creator<OrderGoodsStoreDiscountList> {
        /**
         * Arguments are read in the order they were written; reordering either side swaps field
         * values without any error, since every field is a String.
         */
        override fun createFromParcel(parcel: Parcel): OrderGoodsStoreDiscountList =
            OrderGoodsStoreDiscountList(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<OrderGoodsStoreDiscountList>(size)
    }
}
