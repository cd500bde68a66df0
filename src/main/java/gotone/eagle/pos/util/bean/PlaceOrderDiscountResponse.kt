/*
 * Holds one payment record of an order, with every amount kept as a string, and derives display
 * values from it: a pay channel label, a payable amount computed by PriceUtils from the hqt
 * fields, and the amount to show for a given order status.
 */
package gotone.eagle.pos.util.bean

import gotone.eagle.pos.util.PriceUtils

data class PlaceOrderDiscountResponse(
    val accountType: String,
    val consumeIntegral: Any,
    val discountAmount: String,     //折扣金额
    val failReason: String,
    val id: String,
    val memberAccountId: String,
    val orderDiscountList: List<OrderDiscountsResponse>,
    val orderId: String,
    val payAmount: String,
    val payChannel: String,
    val payChannelName: String,     //支付渠道名称
    val payMethod: String,
    val payStatus: Int,         //支付状态
    val payTime: String,
    val payType: String,
    val payTypeName: String,        //支付类型名称
    val memberAccountName: String,        //储值卡名称
    val payableAmount: String,      //原订单金额
    val hqtDiscountAmount: String,
    val hqtPayableAmount: String
) {
    fun getPayTypeDecName(): String {
        // memberAccountName is non-null, so only an empty name drops the suffix; channel X with
        // card Y gives "X(Y)".
        return if (memberAccountName.isNullOrEmpty())  payChannelName else payChannelName + "($memberAccountName)"
    }

    fun getPayableAmountSytr(): String {
        return PriceUtils.subtractBalance(hqtPayableAmount, hqtDiscountAmount)
    }

    /** 根据订单状态展示具体订单实付/未付金额
     * 其中待支付和已取消显示 payableAmount
     * 其他显示 payAmount
     * */
    fun getShowOrderAmount(orderStatus: Int): String {
        return when (orderStatus) {
            // Only the UNPAID and CANCEL codes pick payableAmount; every other code, unknown ones
            // included, falls through to payAmount.
            OrderStatusEnum.UNPAID.code, OrderStatusEnum.CANCEL.code -> {
                payableAmount
            }
            else -> {
                payAmount
            }
        }
    }

}
