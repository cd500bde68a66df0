/*
 * Holds the amounts of one order's payment, all kept as strings, so any arithmetic needs parsing
 * by the caller.
 */
package gotone.eagle.pos.util.bean

data class PaymentInfo(
        val amount: String,
        val discountAmountTotal: String,
        val discountDetails: String,
        val giveRefundAmount: String,
        val payableAmount: String,
        val rechargeAmount: String,
        val refundAmount: String,
        val refundableAmount: String,
        val receivedAmount: String
)
