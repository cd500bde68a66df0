/*
 * Merges the stored pay types with a list from the network and saves the result. It then hands the
 * locally stored list to the success callback on the main thread.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.database.PayTypeBean
import gotone.eagle.pos.util.UserApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommonSettingViewModelGetPayTypeListClosure4x1(
    private val model: CommonSettingViewModel,
    private val netList: ArrayList<PayTypeBean>,
    private val success: (MutableList<PayTypeBean>) -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val payTypeList = UserApp.getPayTypeList()
        // A failed merge or save is only printed, so the success callback still runs with whatever
        // list is stored.
        try {
            UserApp.savePayTypeList(model.getPayTypeList(payTypeList, netList))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        withContext(Dispatchers.Main) {
            val businList = UserApp.getPayTypeListLocal()
            success(businList)
        }
    }
}
