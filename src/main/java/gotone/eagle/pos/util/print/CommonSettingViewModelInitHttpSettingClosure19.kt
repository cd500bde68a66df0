/*
 * Saves to UserApp the shelf numbers of bound guns whose state equals 1, keeping list order; for
 * example, states 1, 0, 1 for shelves 3, 4, 5 save 3 and 5.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.bean.BindGuns
import kotlin.jvm.internal.Lambda

internal object CommonSettingViewModelInitHttpSettingClosure19 : Lambda<Unit>(1), (List<BindGuns>) -> Unit {
    override fun invoke(it: List<BindGuns>) {
        UserApp.saveCanPrintGunList(it.mapNotNull { bean -> bean.shelfNo.takeIf { bean.state == 1 } })
    }
}
