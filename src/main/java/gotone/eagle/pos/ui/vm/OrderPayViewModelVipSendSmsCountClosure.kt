/*
 * Success callback for the SMS count request that ignores the count.
 */
package gotone.eagle.pos.ui.vm

object OrderPayViewModelVipSendSmsCountClosure : Function1<Int, Unit> {
    override fun invoke(it: Int) {
    }
}
