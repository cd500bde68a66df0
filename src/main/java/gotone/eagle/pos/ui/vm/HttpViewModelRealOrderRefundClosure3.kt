/*
 * Success callback that discards the nullable refund result and only runs the success action.
 */
package gotone.eagle.pos.ui.vm

internal class HttpViewModelRealOrderRefundClosure3(success: () -> Unit) : Function1<Any?, Unit> {
    private val success = success
    override fun invoke(it: Any?){
        this.success()
    }
}
