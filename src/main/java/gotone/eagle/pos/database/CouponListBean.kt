/*
 * Immutable four-field coupon summary whose generated equals and copy cover every field.
 */
package gotone.eagle.pos.database

data class CouponListBean(
    val couponAmount: String,
    val couponId: String,
    val couponName: String,
    val couponType: String
)
