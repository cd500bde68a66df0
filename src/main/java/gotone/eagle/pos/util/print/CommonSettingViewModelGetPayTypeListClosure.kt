/*
 * Success callback for a pay type list that does nothing with the list.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.database.PayTypeBean

object CommonSettingViewModelGetPayTypeListClosure : (List<PayTypeBean>) -> Unit {
    override fun invoke(it: List<PayTypeBean>) {
    }
}
