/*
 * Suspend request thunk that holds the open-card body. When a coroutine invokes it, it sends the
 * body through the shared HTTP client's account-creation call and returns the response.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.PersonCard
import gotone.eagle.pos.database.PoseOpenCard
import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

internal class OpenCardViewModelCreateIndividualAccountClosure3(private val body: PoseOpenCard) :
    suspend () -> BaseResponse<PersonCard> {
    override suspend fun invoke(): BaseResponse<PersonCard> {
        // Each invocation sends a new request with the same captured body.
        return HttpClient.getInstance.client.createIndividualAccount(body)
    }
}
