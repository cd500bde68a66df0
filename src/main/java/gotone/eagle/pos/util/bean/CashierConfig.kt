/*
 * Immutable holder of cashier settings: amount limits and other settings as Ints, quick amounts
 * and tips as strings.
 */
package gotone.eagle.pos.util.bean

data class CashierConfig(
    val maxConsumeAmount: Int,
    val minConsumeAmount: Int,
    val openCardCheckPhone: Int,
    val registerCheckPhone: Int,
    val orderTips: String,
    val payWithGun: Int,
    val compositePay: Int,
    val quickConsumeAmount: String,
    val quickRechargeAmount: String,
    val showPrice:Int
)
