/*
 * Success callback for phone-based member login that ignores the returned member.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.VipBean

object OrderPayViewModelVipLoginByPhoneClosure : Function1<VipBean, Unit> {
    override fun invoke(it: VipBean) {

    }
}
