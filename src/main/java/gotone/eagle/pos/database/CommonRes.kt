/*
 * Carries available and unavailable counts as strings and formats them for display.
 */
package gotone.eagle.pos.database


data class CommonRes(
    var availableCount: String,
    var unavailableCount: String,
    var storeGoodsCouponConfig: Int = 1
) {
    fun getAvailableCountStr(): String {
        // Only the exact string "10" becomes "10+"; "9" or "11" pass through unchanged.
        return if (availableCount == "10") {
            "10+"
        } else {
            availableCount
        }
    }

    fun getUnAvailableCountStr(): String {
        return if (unavailableCount == "10") {
            "10+"
        } else {
            unavailableCount
        }
    }
}
