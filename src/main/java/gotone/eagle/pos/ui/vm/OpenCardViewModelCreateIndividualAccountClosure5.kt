/*
 * Passes the created card straight to the caller's success callback and adds nothing around it.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.PersonCard

internal class OpenCardViewModelCreateIndividualAccountClosure5(private val success: (PersonCard) -> Unit) :
    (PersonCard) -> Unit {
    override fun invoke(it: PersonCard) {
        success(it)
    }

}
