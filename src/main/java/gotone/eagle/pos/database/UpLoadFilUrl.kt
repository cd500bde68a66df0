/*
 * Carries a log's URL, type and date; deviceId and sn default from UserApp and AppUtils on each
 * construction when omitted.
 */
package gotone.eagle.pos.database

import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.UserApp

data class UpLoadFilUrl(
    val logUrl: String,
    val logType: String,
    val logDate: String,
    val deviceId: String = UserApp.deviceId,
    val sn: String = AppUtils.getSN()
)
