/*
 * Callback that receives a created CreateMixOrderBean and discards it without any effect.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.CreateMixOrderBean

internal object OrderPayViewModelOrderPayV1Closure : (CreateMixOrderBean) -> Unit {
    override fun invoke(it: CreateMixOrderBean) {
    }
}
