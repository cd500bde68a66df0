/*
 * Success callback that reduces a ResNoSecretBean to its pass flag and hands only that boolean
 * onward.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.ResNoSecretBean

internal class OrderPayViewModelGetNoSecretClosure3(private val success: (pass: Boolean) -> Unit) :
    (ResNoSecretBean) -> Unit {
    override fun invoke(it: ResNoSecretBean) {
        success.invoke(it.pass)
    }
}
