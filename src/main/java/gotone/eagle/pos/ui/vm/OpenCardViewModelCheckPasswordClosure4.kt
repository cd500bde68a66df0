/*
 * Adapts a no-argument action to a callback that takes a nullable string, and discards the string.
 */
package gotone.eagle.pos.ui.vm

internal class OpenCardViewModelCheckPasswordClosure4(private val success: () -> Unit) : (String?) -> Unit {
    override fun invoke(result: String?) {
        success()
    }

}
