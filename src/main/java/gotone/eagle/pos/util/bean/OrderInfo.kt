/*
 * An immutable record of one order's card, operator, payment and refund details, all kept as
 * strings.
 */
package gotone.eagle.pos.util.bean

/**
 * As a data class, equality and hashing compare all seven fields as they stand.
 */
data class OrderInfo(
    val cardNumber: String,
    val operatorName: String,
    val orderCode: String,
    val payTime: String,
    val refundOrderCode: String,
    val refundTime: String,
    val tradeNo: String
)
