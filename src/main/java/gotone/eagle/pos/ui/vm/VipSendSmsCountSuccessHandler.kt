/*
 * Success callback that passes the received Int unchanged to the lambda given at construction.
 */
package gotone.eagle.pos.ui.vm

class VipSendSmsCountSuccessHandler(private val success: (Int) -> Unit) : (Int) -> Unit {
    override fun invoke(it: Int) {
        success(it)
    }
}
