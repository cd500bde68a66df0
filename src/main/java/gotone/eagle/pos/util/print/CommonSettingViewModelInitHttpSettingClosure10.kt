/*
 * Success callback that passes a received employee list straight to UserApp for saving, with no
 * filtering or checks.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.database.EmployeeData
import gotone.eagle.pos.util.UserApp
import kotlin.jvm.internal.Lambda

internal object CommonSettingViewModelInitHttpSettingClosure10 : Lambda<Unit>(1), (List<EmployeeData>) -> Unit {
    override fun invoke(list: List<EmployeeData>) {
        UserApp.saveEmployeeList(list)
    }
}
