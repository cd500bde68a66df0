/*
 * Success callback that ignores the response string and just calls onSuccess.
 */
package gotone.eagle.pos.ui.vm

class OrderPayViewModelRefundByPayTypeClosure4(private val onSuccess: () -> Unit) :
    Function1<String?, Unit> {
    override fun invoke(it: String?) {
        onSuccess.invoke()
    }
}
