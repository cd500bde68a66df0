/*
 * Wraps a single delivery code string in an immutable value type.
 */
package gotone.eagle.pos.util.bean

data class DeliveryCode(
    val deliveryCode: String
)
