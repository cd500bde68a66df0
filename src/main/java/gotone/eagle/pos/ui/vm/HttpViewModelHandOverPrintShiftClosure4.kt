/*
 * Response handler that discards the whole response, body included, and just runs a parameterless
 * callback.
 */
package gotone.eagle.pos.ui.vm

import com.google.gson.JsonObject
import gotone.eagle.pos.http.BaseResponse

internal class HttpViewModelHandOverPrintShiftClosure4(
    private val onOriginal: () -> Unit
) : (BaseResponse<JsonObject>) -> Unit {
    override fun invoke(response: BaseResponse<JsonObject>) {
        onOriginal()
    }
}
