/*
 * Pings the host part of Url.baseUrl through the activity's shared NetBasicInfo and returns its
 * result map.
 */
package gotone.eagle.pos.ui.setting

import kotlinx.coroutines.CoroutineScope

/**
 * Pings the SaaS backend host.
 */
internal class NetCheckActivityStartCheckDeferred1Closure1x1x1x1(
    private val activity: NetCheckActivity
) : suspend (CoroutineScope) -> Map<String, Any> {
    override suspend fun invoke(scope: CoroutineScope): Map<String, Any> {
        return activity.netCheckInfo.pingUrl(activity.PING_URL_SAAS)
    }
}
