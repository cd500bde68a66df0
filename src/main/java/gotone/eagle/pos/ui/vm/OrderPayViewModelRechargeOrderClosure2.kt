/*
 * No-op callback for a recharge result; the received bean is ignored.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.OrderRechargeRes

// 充值结果
internal object OrderPayViewModelRechargeOrderClosure2 : (OrderRechargeRes) -> Unit {
    override fun invoke(it: OrderRechargeRes) {

    }
}
