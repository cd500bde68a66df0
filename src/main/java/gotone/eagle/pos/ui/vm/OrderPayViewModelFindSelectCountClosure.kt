/*
 * Callback taking a CommonRes result and ignoring it; invoking it has no effect.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.CommonRes

internal object OrderPayViewModelFindSelectCountClosure : (CommonRes) -> Unit {
    override fun invoke(it: CommonRes) {
    }
}
