/*
 * This success callback hands the fetched oil gun list to UserApp.saveConfigOilList, and as an
 * object it keeps no state.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.bean.ConfigOilGunListItem

//保存油枪信息
internal object CommonSettingViewModelRequestOilNzlClosure3 : (ArrayList<ConfigOilGunListItem>) -> Unit {
    override fun invoke(it: ArrayList<ConfigOilGunListItem>) {
        UserApp.saveConfigOilList(it)
    }

}
