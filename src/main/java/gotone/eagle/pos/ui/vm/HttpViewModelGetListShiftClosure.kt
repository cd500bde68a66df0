/*
 * Suspendable request for one page of shift records. It builds the request body from the current
 * merchant id in UserApp and the page number given at construction.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseListDataPage
import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.bean.PostShiftList
import gotone.eagle.pos.util.bean.ShiftCurrentBean

internal class HttpViewModelGetListShiftClosure(private val pageNo: Int) :
    suspend () -> BaseResponse<BaseListDataPage<ShiftCurrentBean>>? {
    /**
     * The third argument is fixed at 10 whatever page number is requested.
     */
    override suspend fun invoke(): BaseResponse<BaseListDataPage<ShiftCurrentBean>>? =
        HttpClient.getInstance.client.postShiftList(PostShiftList(UserApp.merchantId, pageNo, 10))
}
