/*
 * Shows the internal-network section and, when the connection test failed, marks the result as
 * abnormal.
 */
package gotone.eagle.pos.ui.setting

import gotone.eagle.pos.util.net.SettingNetCheckBean
import gotone.eagle.pos.util.net.SettingNetCheckItem
import kotlinx.coroutines.CoroutineScope

/**
 * 检测内网结果
 */
internal class NetCheckActivityStartCheckClosure1x1x1x1(
    private val activity: NetCheckActivity,
    private val basicNetInfo: ArrayList<SettingNetCheckItem>,
    private val netConnect: Boolean
) : suspend (CoroutineScope) -> Unit {
    /**
     * submitList replaces the rows from any earlier run, so repeated checks start again from this
     * one section.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        //显示检测的内网结果
        activity.adapter.submitList(arrayListOf(SettingNetCheckBean("内网", basicNetInfo)))

        if (!netConnect) {
            activity.binding.rlStatus.isSelected = true
            activity.binding.tvResult.text = "检测完成，连接异常"
            activity.resetUI()
        }
    }
}
