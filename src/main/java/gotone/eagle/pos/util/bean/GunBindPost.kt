/*
 * Pairs a list of shelf ids with a merchant device id, which defaults to UserApp.deviceId.
 */
package gotone.eagle.pos.util.bean

import gotone.eagle.pos.util.UserApp

class GunBindPost(val mchDeviceId: String = UserApp.deviceId,val shelfIdList : List<String>) {
}
