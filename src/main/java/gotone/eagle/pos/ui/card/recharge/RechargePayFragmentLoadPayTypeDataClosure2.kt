/*
 * Pay type predicate that matches entries whose paymentCode is an empty string.
 */
package gotone.eagle.pos.ui.card.recharge

import gotone.eagle.pos.database.PayTypeBean

internal object RechargePayFragmentLoadPayTypeDataClosure2 :(PayTypeBean) -> Boolean{
    override fun invoke(it: PayTypeBean): Boolean {
            return it.paymentCode.isEmpty()
        }
}
