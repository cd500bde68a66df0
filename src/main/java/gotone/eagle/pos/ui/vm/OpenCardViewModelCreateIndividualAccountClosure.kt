/*
 * Callback that takes a possibly null card and does nothing with it.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.PersonCard

internal object OpenCardViewModelCreateIndividualAccountClosure : (PersonCard?) -> Unit {
    override fun invoke(card: PersonCard?) {
    }

}
