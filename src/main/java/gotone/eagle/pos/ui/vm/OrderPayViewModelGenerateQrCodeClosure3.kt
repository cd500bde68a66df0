/*
 * Success callback passing the returned string unchanged to the wrapped handler.
 */
package gotone.eagle.pos.ui.vm

internal class OrderPayViewModelGenerateQrCodeClosure3(private val success: (String) -> Unit) :
    (String) -> Unit {
    override fun invoke(it: String) {
        success.invoke(it)
    }
}
