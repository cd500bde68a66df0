/*
 * Success callback that hands the received client type list to UserApp for saving as is, without
 * filtering.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.database.ClientTypeBean
import gotone.eagle.pos.util.UserApp
import kotlin.jvm.internal.Lambda

internal object CommonSettingViewModelInitHttpSettingClosure16 : Lambda<Unit>(1), (List<ClientTypeBean>) -> Unit {
    override fun invoke(list: List<ClientTypeBean>) {
        UserApp.saveClientTypeLIst(list)
    }
}
