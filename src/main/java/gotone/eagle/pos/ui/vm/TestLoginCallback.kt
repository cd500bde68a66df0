/*
 * A (String) -> Unit callback that ignores its input and does nothing.
 */
package gotone.eagle.pos.ui.vm

object TestLoginCallback : (String) -> Unit {
    override fun invoke(data: String) {
    }
}
