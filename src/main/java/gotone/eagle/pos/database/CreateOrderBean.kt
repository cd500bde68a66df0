/*
 * Immutable record of a created order, with a nested PayResponse.
 */
package gotone.eagle.pos.database

/**
 * Amounts and times are kept as strings, and orderStatus alone is an Int.
 */
data class CreateOrderBean(
        val ablePay: Boolean,
        val disablePayMsg: String,
        val mchCode: String,
        val orderAmount: String,
        val orderCode: String,
        val orderConfigTime: String,
        val orderId: String,
        val orderStatus: Int,
        val orderTime: String,
        val payResponse: PayResponse
)
