/*
 * Success callback that forwards the received HandOverBean unchanged to the caller's success
 * handler.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.util.bean.HandOverBean

internal class HttpViewModelRealHandoverClosure3(success: (HandOverBean) -> Unit) : Function1<HandOverBean, Unit> {
    private val success = success
    override fun invoke(it: HandOverBean){
        this.success(it)
    }
}
