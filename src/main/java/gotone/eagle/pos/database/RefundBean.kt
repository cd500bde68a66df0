/*
 * Immutable record of one refund, with its payment channel and coupon details.
 */
package gotone.eagle.pos.database

/**
 * refundAmount is a Double, while couponAmount is kept as a String.
 */
data class RefundBean(
    val couponAmount: String,
    val couponDesc: String,
    val couponId: String,
    val orderFinanceId: String,
    val payChannel: String,
    val payChannelName: String,
    val refundAmount: Double,
    val refundOrderCode: String,
    val refundPayType: String,
    val refundPlatformName: String
)
