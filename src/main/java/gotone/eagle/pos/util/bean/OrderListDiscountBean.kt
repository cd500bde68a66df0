/*
 * Holds one payment record of an order as an immutable value. Amounts and times stay strings, and
 * only payStatus is numeric.
 */
package gotone.eagle.pos.util.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderListDiscountBean(
    val discountAmount: String,
    val failReason: String,
    val finishTime: String,
    val id: String,
    val orderId: String,
    val outTradeNo: String,
    val payAmount: String,
    val payChannel: String,
    val payChannelName: String,
    val payMethod: String,
    val payStatus: Int,
    val payTime: String,
    val payType: String,
    val payTypeName: String,
    val payableAmount: String,
    val tradeNo: String
):Parcelable
