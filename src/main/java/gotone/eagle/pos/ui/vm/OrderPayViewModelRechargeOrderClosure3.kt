/*
 * Holds one recharge request bean; invoking this suspend lambda posts it through rechargeOrder and
 * returns the server response as is.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.OrderRechargeRes
import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.util.bean.PostRechargeBean

// 创建充值订单
internal class OrderPayViewModelRechargeOrderClosure3(private val bean: PostRechargeBean) :
        suspend () -> BaseResponse<OrderRechargeRes> {
    override suspend fun invoke(): BaseResponse<OrderRechargeRes> {
        return HttpClient.getInstance.client.rechargeOrder(bean)
    }
}
