/*
 * Suspend request thunk that captures a card id and a target status. When invoked, it posts both
 * through the shared HTTP client's status-edit call and returns the string response.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.CardStatusEmu
import gotone.eagle.pos.database.PostEditCard
import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

internal class OpenCardViewModelEditCardStatusClosure2(
    private val id: String,
    private val cardStatus: CardStatusEmu
) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> {
        // The enum constant's name is what gets sent, so renaming a CardStatusEmu constant changes
        // the value the server receives.
        return HttpClient.getInstance.client.editCardStatus(PostEditCard(id, cardStatus.name))
    }
}
