/*
 * Plain holder pairing instruction text with an integer instruction value.
 */
package gotone.eagle.pos.util.bean

data class UseInstructionsResponse(
    val instructionsDesc: String,
    val useCouponInstructions: Int
)
