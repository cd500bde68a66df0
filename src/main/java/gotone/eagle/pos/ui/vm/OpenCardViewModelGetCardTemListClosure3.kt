/*
 * Hands the fetched template list straight to the caller's success callback without changing it.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.CardTempList

internal class OpenCardViewModelGetCardTemListClosure3(private val success: (List<CardTempList>) -> Unit) :
    (List<CardTempList>) -> Unit {
    override fun invoke(it: List<CardTempList>) {
        success(it)
    }

}
