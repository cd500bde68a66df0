/*
 * Carries a boolean flag together with an order count, both read-only.
 */
package gotone.eagle.pos.util.bean

data class ExistUnPayOrderBean(
    val `bool`: Boolean,
    val orderCount: Int
)
