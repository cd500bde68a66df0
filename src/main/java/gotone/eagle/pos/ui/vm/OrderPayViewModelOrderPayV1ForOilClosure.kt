/*
 * No-op callback that receives a created mixed-order bean and discards it.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.CreateMixOrderBean

// 创建订单消息
internal object OrderPayViewModelOrderPayV1ForOilClosure : (CreateMixOrderBean) -> Unit {
    override fun invoke(it: CreateMixOrderBean) {
    }
}
