/*
 * Success handler passing the boolean result unchanged to the caller's callback.
 */
package gotone.eagle.pos.ui.vm

internal class HttpViewModelOpenVisitorModeClosure4(
    private val success: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        success(it)
    }
}
