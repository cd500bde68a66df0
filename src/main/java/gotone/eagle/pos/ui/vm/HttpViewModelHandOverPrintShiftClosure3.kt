/*
 * Success handler that passes the JSON payload unchanged to the caller's callback.
 */
package gotone.eagle.pos.ui.vm

import com.google.gson.JsonObject

internal class HttpViewModelHandOverPrintShiftClosure3(
    private val success: (JsonObject) -> Unit
) : (JsonObject) -> Unit {
    override fun invoke(it: JsonObject) {
        success(it)
    }
}
