/*
 * Forwards each received Int unchanged to the wrapped success callback.
 */
package gotone.eagle.pos.ui.vm

internal class ImgCodeVipViewModelVipSendSmsCountClosure4(private val success: (Int) -> Unit) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
        success(it)
    }
}
