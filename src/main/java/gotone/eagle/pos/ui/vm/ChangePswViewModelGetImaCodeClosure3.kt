/*
 * Forwards each received String unchanged to the wrapped success callback.
 */
package gotone.eagle.pos.ui.vm

internal class ChangePswViewModelGetImaCodeClosure3(
    private val success: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) = success(it)
}
