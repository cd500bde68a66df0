/*
 * Holds one refund record with coupon, payment channel, amount, status and time fields, all stored
 * as strings.
 */
package gotone.eagle.pos.database

/**
 * Shares the refundOrderCode field with RefundOrder.
 */
data class RefunfDiscount(
    val couponAmount: String,
    val couponDesc: String,
    val couponId: String,
    val orderFinanceId: String,
    val payChannel: String,
    val payChannelName: String,
    val refundAmount: String,
    val refundOrderCode: String,
    val refundPayType: String,
    val refundPlatformName: String,
    val refundStatus: String,
    val refundTime: String
)
