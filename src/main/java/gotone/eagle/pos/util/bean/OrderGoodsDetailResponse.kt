/*
 * Holds one goods line of an order as a Parcelable value, with all amounts and quantities kept as
 * strings. Display helpers build the nozzle label, the main and secondary line texts, and a refund
 * label or code. The refund label and code come from refundStatus, the caller's order state and
 * the "mp_pos_order_refund" permission from UserApp. writeToParcel and CREATOR.createFromParcel
 * must keep the same field order. The nested discount list is written as a count, followed by each
 * OrderGoodsStoreDiscountList's own fields.
 */
package gotone.eagle.pos.util.bean

import android.os.Parcel
import android.os.Parcelable
import gotone.eagle.pos.util.UserApp

/**
 * 订单商品明细
 */
data class OrderGoodsDetailResponse(
    val actualAmount: String,
    /** 折扣金额 */
    val discountAmount: String,
    val goodsAmount: String,
    /** 商品类型 **/
    val goodsType: String,
    /** 商品ID */
    val mchGoodsId: String,
    val shelfId: String,
    /** 商品名称 */
    val mchGoodsName: String,

    /** 实际支付金额 */
    val payAmount: String,
    /** 售价金额 */
    val price: String,
    val goodsCategoryId: String,
    /** 商品数量 */
    val quantity: String,
    /** 商品封面地址 */
    val coverImageUrl: String,
    val shelfNo: String,
    val integral: String,
    val refundStatus: Int,
    val consumeIntegral: String,
    /** 单位 */
    val unit: String,
    /** 商品折扣 */
    val goodsDiscountList: List<OrderGoodsStoreDiscountList>
) : Parcelable {
    /**
     * Empty when shelfNo is empty, otherwise shelfNo plus "号枪", e.g. shelfNo "3" gives "3号枪"; with
     * an empty shelfNo, str1Order becomes " / " followed by the goods name, and str2Order gives
     * e.g. "2L * 7.5元/L" for quantity "2", unit "L", price "7.5".
     */
    val nzlStr: String
        get() = if (shelfNo.isEmpty()) "" else "${shelfNo}号枪"

    // 主文本： shelfNo + 商品名称
    val str1Order: String
        get() = "$nzlStr / $mchGoodsName"

    // 次要文本：数量 + 单位 + 单价 + 单位
    val str2Order: String
        get() = "${quantity}${unit} * ${price}元/$unit"

    /**
     * 退款状态文本：已退款、申请退款或空
     */
    fun getShopOrderStatusStr(isMasterOrder: Boolean, orderStatus: Int, refundFlag: Boolean): String {
        // An order whose status equals OrderStatusEnum.PAYING.code, or any call with refundFlag
        // true, gets an empty label whatever refundStatus is.
        return if (orderStatus != OrderStatusEnum.PAYING.code && !refundFlag) {
            when {
                // Checked first, so a refundStatus of 3080 shows "已退款" even without the refund
                // permission or on a master order.
                refundStatus == 3080 -> "已退款"
                // "申请退款" needs all three: the refund permission, refundStatus exactly 0, and a
                // non-master order; any other status, such as 1, falls through to "".
                UserApp.checkPermissions("mp_pos_order_refund") && (0 == refundStatus) && !isMasterOrder -> "申请退款"
                else -> ""
            }
        } else {
            ""
        }
    }

    /**
     * 0-无效 1-申请退款 2-已退款
     */
    fun getShopOrderStatus(): Int {
        // Unlike getShopOrderStatusStr, this ignores order status, the master flag and refundFlag,
        // so a paying order with refundStatus 0 and the permission still returns 1 while its label
        // is empty.
        return when {
            refundStatus == 3080 -> 2
            UserApp.checkPermissions("mp_pos_order_refund") && (0 == refundStatus)-> 1
            else -> 0
        }
    }

    override fun describeContents() = 0
    /**
     * The field order here is the wire format read back by createFromParcel; adding, removing or
     * reordering a field needs the same change in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actualAmount)
        parcel.writeString(discountAmount)
        parcel.writeString(goodsAmount)
        parcel.writeString(goodsType)
        parcel.writeString(mchGoodsId)
        parcel.writeString(shelfId)
        parcel.writeString(mchGoodsName)
        parcel.writeString(payAmount)
        parcel.writeString(price)
        parcel.writeString(goodsCategoryId)
        parcel.writeString(quantity)
        parcel.writeString(coverImageUrl)
        parcel.writeString(shelfNo)
        parcel.writeString(integral)
        parcel.writeInt(refundStatus)
        parcel.writeString(consumeIntegral)
        parcel.writeString(unit)
        // The count goes first so the reader knows how many discount records follow; each record
        // is written inline through its own writeToParcel, with no type marker.
        parcel.writeInt(goodsDiscountList.size)
        goodsDiscountList.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<OrderGoodsDetailResponse> {
        override fun createFromParcel(parcel: Parcel): OrderGoodsDetailResponse {
            // Reads mirror the write order exactly; !! turns a null string in the parcel into a
            // NullPointerException.
            val actualAmount = parcel.readString()!!
            val discountAmount = parcel.readString()!!
            val goodsAmount = parcel.readString()!!
            val goodsType = parcel.readString()!!
            val mchGoodsId = parcel.readString()!!
            val shelfId = parcel.readString()!!
            val mchGoodsName = parcel.readString()!!
            val payAmount = parcel.readString()!!
            val price = parcel.readString()!!
            val goodsCategoryId = parcel.readString()!!
            val quantity = parcel.readString()!!
            val coverImageUrl = parcel.readString()!!
            val shelfNo = parcel.readString()!!
            val integral = parcel.readString()!!
            val refundStatus = parcel.readInt()
            val consumeIntegral = parcel.readString()!!
            val unit = parcel.readString()!!
            val goodsDiscountList = mutableListOf<OrderGoodsStoreDiscountList>().apply {
                // Reads the count written before the list, then decodes that many records in
                // place; a count of 0 yields an empty list.
                repeat(parcel.readInt()) { add(OrderGoodsStoreDiscountList.CREATOR.createFromParcel(parcel)) }
            }
            return OrderGoodsDetailResponse(
                actualAmount, discountAmount, goodsAmount, goodsType, mchGoodsId,
                shelfId, mchGoodsName, payAmount, price, goodsCategoryId,
                quantity, coverImageUrl, shelfNo, integral, refundStatus,
                consumeIntegral, unit, goodsDiscountList
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<OrderGoodsDetailResponse>(size)
    }
}
