/*
 * Success callback for the handover request that passes the ConfirmHandOverBean unchanged to the
 * supplied handler.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.util.bean.ConfirmHandOverBean

internal class HttpViewModelConfirmHandoverTimeClosure3(private val success: (data: ConfirmHandOverBean) -> Unit) :
    (ConfirmHandOverBean) -> Unit {
    override fun invoke(it: ConfirmHandOverBean) {
        success(it)
    }
}
