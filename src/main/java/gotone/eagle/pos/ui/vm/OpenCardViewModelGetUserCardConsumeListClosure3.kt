/*
 * Hands the fetched card list straight to the caller's success callback without changing it.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.PersonCard

internal class OpenCardViewModelGetUserCardConsumeListClosure3(private val success: (List<PersonCard>) -> Unit) :
    (List<PersonCard>) -> Unit {
    override fun invoke(it: List<PersonCard>) {
        success(it)
    }

}
