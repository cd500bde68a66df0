/*
 * Carries one scanned coupon record between Android components as a Parcelable: string fields plus
 * a list of GoodCoupon entries. writeToParcel writes every string in declaration order, then the
 * list size, then each GoodCoupon. Creator.createFromParcel reads the values back by position in
 * that same order, so adding, removing or reordering a field means changing both methods together.
 */
package gotone.eagle.pos.database

import android.os.Parcel
import android.os.Parcelable

data class ScanCoupon(
    val archivePlanId: String,
    val beginTime: String,
    val couponAmount: String,
    val couponCode: String,
    val couponName: String,
    val couponStatus: String,
    val couponType: String,
    val createName: String,
    val createTime: String,
    val discountAmount: String,
    val discountMaxAmount: String,
    val endTime: String,
    val exchangeItem: String,
    val grantType: String,
    val id: String,
    val isDeleted: String,
    val isErase: String,
    val mchCode: String,
    val mchCouponId: String,
    val mchMemberId: String,
    val orderCode: String,
    val promotionsMode: String,
    val promotionsType: String,
    val remark: String,
    val updateName: String,
    val updateTime: String,
    val goodsList: List<GoodCoupon>
):Parcelable {
    class Creator : Parcelable.Creator<ScanCoupon> {
        override fun createFromParcel(parcel: Parcel): ScanCoupon {
            // Arguments are matched by position, not by name, so each readString here pairs with
            // the writeString at the same position in writeToParcel; a null string in the parcel
            // makes the !! throw.
            return ScanCoupon(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                // size followed by the items, without per-item null markers
                List(parcel.readInt()) { GoodCoupon.CREATOR.createFromParcel(parcel) }
            )
        }

        /**
         * The platform sizes an array with this and fills the slots itself, so they start as
         * nulls.
         */
        override fun newArray(size: Int): Array<ScanCoupon?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScanCoupon> = Creator()
    }

    /**
     * Zero tells the platform that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeString(this.archivePlanId)
        dest?.writeString(this.beginTime)
        dest?.writeString(this.couponAmount)
        dest?.writeString(this.couponCode)
        dest?.writeString(this.couponName)
        dest?.writeString(this.couponStatus)
        dest?.writeString(this.couponType)
        dest?.writeString(this.createName)
        dest?.writeString(this.createTime)
        dest?.writeString(this.discountAmount)
        dest?.writeString(this.discountMaxAmount)
        dest?.writeString(this.endTime)
        dest?.writeString(this.exchangeItem)
        dest?.writeString(this.grantType)
        dest?.writeString(this.id)
        dest?.writeString(this.isDeleted)
        dest?.writeString(this.isErase)
        dest?.writeString(this.mchCode)
        dest?.writeString(this.mchCouponId)
        dest?.writeString(this.mchMemberId)
        dest?.writeString(this.orderCode)
        dest?.writeString(this.promotionsMode)
        dest?.writeString(this.promotionsType)
        dest?.writeString(this.remark)
        dest?.writeString(this.updateName)
        dest?.writeString(this.updateTime)
        // The reader needs the count first to know how many entries follow; for two goods the
        // parcel holds 2 and then the two GoodCoupon payloads.
        dest.writeInt(goodsList.size)
        for (coupon in goodsList) {
            // Each entry writes itself inline, so this only round-trips if GoodCoupon.CREATOR
            // reads what GoodCoupon.writeToParcel writes.
            coupon.writeToParcel(dest, flags)
        }
    }
}
