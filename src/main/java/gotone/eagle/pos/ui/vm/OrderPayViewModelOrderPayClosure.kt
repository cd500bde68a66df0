/*
 * Callback taking a created CreateMixOrderBean and ignoring it; invoking it does nothing.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.CreateMixOrderBean

internal object OrderPayViewModelOrderPayClosure : (CreateMixOrderBean) -> Unit {
    override fun invoke(it: CreateMixOrderBean) {
    }
}
