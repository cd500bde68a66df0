/*
 * Success callback that saves the received boolean to UserApp as the print button visibility flag.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.util.UserApp
import kotlin.jvm.internal.Lambda

internal object CommonSettingViewModelInitHttpSettingClosure22 : Lambda<Unit>(1), (Boolean) -> Unit{
    override fun invoke(show: Boolean) {
        UserApp.saveIsShowPrintBtn(show)
    }
}
