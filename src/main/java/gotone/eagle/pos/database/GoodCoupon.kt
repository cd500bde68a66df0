/*
 * Goods item that can be redeemed with a coupon, held as eight strings and made Parcelable by
 * hand.
 */
package gotone.eagle.pos.database

import android.os.Parcel
import android.os.Parcelable

/**
 * 兑换券可兑换的商品
 */
data class GoodCoupon(
    val coverImageUrl: String,
    val mchGoodsId: String,
    val goodsName: String,
    val goodsType: String,
    val quantity: String,
    val exchangeType: String,
    val useStatus: String,
    val unit: String
) : Parcelable {

    /**
     * Puts quantity and unit after an x: quantity "2" and unit "box" give "x2box".
     */
    val showText: String
        get() = "x$quantity$unit"

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order and createFromParcel reads them back in the same
     * order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(coverImageUrl)
        dest.writeString(mchGoodsId)
        dest.writeString(goodsName)
        dest.writeString(goodsType)
        dest.writeString(quantity)
        dest.writeString(exchangeType)
        dest.writeString(useStatus)
        dest.writeString(unit)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodCoupon> = object : Parcelable.Creator<GoodCoupon> {
            // The !! makes a null string in the parcel throw instead of building an object.
            override fun createFromParcel(parcel: Parcel) = GoodCoupon(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
            )

            override fun newArray(size: Int): Array<GoodCoupon?> = arrayOfNulls(size)
        }
    }
}
