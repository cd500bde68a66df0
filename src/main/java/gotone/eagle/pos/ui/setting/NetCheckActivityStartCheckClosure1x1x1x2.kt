/*
 * Appends the external-network section after the internal one and finishes the check. It marks the
 * result abnormal unless both the SaaS and Baidu pings reported success.
 */
package gotone.eagle.pos.ui.setting

import gotone.eagle.pos.util.net.NetBasicInfo
import gotone.eagle.pos.util.net.SettingNetCheckBean
import gotone.eagle.pos.util.net.SettingNetCheckItem
import kotlinx.coroutines.CoroutineScope

/**
 * 检测外网结果
 */
internal class NetCheckActivityStartCheckClosure1x1x1x2(
    private val activity: NetCheckActivity,
    private val connectWebInfo: ArrayList<SettingNetCheckItem>,
    private val pingSaasRes: Map<String, Any>,
    private val pingBaiduRes: Map<String, Any>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.adapter.add(SettingNetCheckBean("外网", connectWebInfo))
        // Only a flag equal to true counts as success; a missing key or any other value marks the
        // check abnormal.
        if (pingSaasRes[NetBasicInfo.KEY_PING_FLAG] != true
            || pingBaiduRes[NetBasicInfo.KEY_PING_FLAG] != true
        ) {
            activity.binding.rlStatus.visibility = android.view.View.VISIBLE
            activity.binding.rlStatus.isSelected = true
            activity.binding.tvResult.text = "检测完成，连接异常"
        }
        activity.resetUI()
    }
}
