/*
 * Turns the performance switch list into two flags saved through UserApp, where each flag is true
 * only when its key's entry has both switch and pos set.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.database.SwitchEmployeeData
import gotone.eagle.pos.util.UserApp
import kotlin.jvm.internal.Lambda

internal object CommonSettingViewModelInitHttpSettingClosure13 : Lambda<Unit>(1),
    (List<SwitchEmployeeData>) -> Unit {
    override fun invoke(result: List<SwitchEmployeeData>) {
        // Keys missing from the list leave their flag false, and if a key appears twice, the last
        // entry wins.
        var ENERGY = false
        var STORED = false
        for (m in result) {
            if (m.key == "EMPLOYEE_PERFORMANCE_ENERGY") {
                ENERGY = m.switch && m.pos
                continue
            }
            if (m.key == "EMPLOYEE_PERFORMANCE_STORED") {
                STORED = m.switch && m.pos
                continue
            }
        }
        UserApp.saveEmployeeConfig(ENERGY, STORED)
    }
}
