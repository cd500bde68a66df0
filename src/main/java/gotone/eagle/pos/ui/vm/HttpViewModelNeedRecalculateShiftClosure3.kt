/*
 * Success handler forwarding the recalculation flag unchanged to the caller's callback.
 */
package gotone.eagle.pos.ui.vm

internal class HttpViewModelNeedRecalculateShiftClosure3(
    private val success: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        success(it)
    }
}
