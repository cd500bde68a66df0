/*
 * This suspend function object only calls SwitchDataBase.initDefaultParams and has no result or
 * error handling.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.database.SwitchDataBase

internal class CommonSettingViewModelInitPrintSettingClosure : suspend () -> Unit {
    override suspend fun invoke() {
        SwitchDataBase.initDefaultParams()
    }
}
