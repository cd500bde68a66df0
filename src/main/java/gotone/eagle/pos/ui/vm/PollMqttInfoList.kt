/*
 * Suspends before fetching the MQTT info list, so each call both paces and performs one poll.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.util.mqtt.ConnectStatus
import gotone.eagle.pos.util.mqtt.PushApiMqttImpl
import kotlinx.coroutines.delay

suspend fun pollMqttInfoList(): BaseResponse<List<String>> {
    // Poll more often while the MQTT connection is down
    if (PushApiMqttImpl.instance.connectStatus.value != ConnectStatus.CONNECTED) {
        delay(5 * 1000)
    } else {
        delay(30 * 1000)
    }
    // The fetch runs only after the delay, so a coroutine cancelled while waiting never sends the
    // request.
    return HttpClient.getInstance.client.getPollMqttInfoList()
}
