/*
 * Groups an order's id and code with its PayResponse; every field is read-only.
 */
package gotone.eagle.pos.database

data class OrderRechargeRes(
    val orderId: String,
    val orderCode: String,
    val payResponse: PayResponse
)
