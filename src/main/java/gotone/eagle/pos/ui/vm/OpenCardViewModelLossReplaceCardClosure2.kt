/*
 * Suspending request block for the loss-and-replace-card call; it returns the raw BaseResponse so
 * the caller decides between success and failure.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.PostLossReplaceCard
import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.util.aes.AESCBCUtil

/**
 * 挂失补卡
 */
internal class OpenCardViewModelLossReplaceCardClosure2(
    private val id: String,
    private val cardNo: String,
    private val operationType: Int
) :
    suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> {
        // Only cardNo is encrypted with AESCBCUtil; id and operationType are sent as given.
        return HttpClient.getInstance.client.lossReplaceCard(
            PostLossReplaceCard(
                id,
                AESCBCUtil.encrypt(cardNo),
                operationType
            )
        )
    }

}
