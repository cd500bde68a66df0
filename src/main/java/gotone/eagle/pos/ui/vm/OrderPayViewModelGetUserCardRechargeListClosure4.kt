/*
 * Success callback forwarding the list of PersonCard entries unchanged to the wrapped success
 * handler, with no filtering.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.PersonCard

internal class OrderPayViewModelGetUserCardRechargeListClosure4(private val success: (listData: List<PersonCard>) -> Unit) :
    (List<PersonCard>) -> Unit {
    override fun invoke(it: List<PersonCard>) {
        success.invoke(it)
    }
}
