/*
 * Builds the suspend request for one page of the order list. It first completes a start or end
 * time that is ten characters long with a time of day, then sends the same PostOrderList to the
 * client. It returns the client's wrapped response unchanged.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseListDataPage
import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.util.bean.OrderListBean
import gotone.eagle.pos.util.bean.PostOrderList

internal class HttpViewModelGetOrderListClosure(private val postBean: PostOrderList) :
    suspend () -> BaseResponse<BaseListDataPage<OrderListBean>> {
    override suspend fun invoke(): BaseResponse<BaseListDataPage<OrderListBean>> {
        // Date-only values are widened to cover the whole day
        if (postBean.startTime.length == 10) {
            // This writes back into the caller's postBean, so the padding stays after the call. A
            // 10-character value becomes 19 characters, and a later call leaves it as it is.
            postBean.startTime = postBean.startTime + " 00:00:00"
        }
        if (postBean.endTime.length == 10) {
            postBean.endTime = postBean.endTime + " 23:59:59"
        }
        return HttpClient.getInstance.getClient().getOrderList(postBean)
    }
}
