/*
 * For each non-empty string received, redraws the fragment's MQTT icon from the shared
 * PushApiMqttImpl instance's current connection status; empty strings change nothing.
 */
package gotone.eagle.pos.ui.home

import gotone.eagle.pos.util.mqtt.PushApiMqttImpl

@Suppress("unused")
internal class TabHomeFragmentInitDataClosure4x1(private val fragment: TabHomeFragment) : suspend (String) -> Unit {
    override suspend fun invoke(it: String) {
        if (it.isNotEmpty()) {
            fragment.setMqqtImg(PushApiMqttImpl.instance.connectStatus.value)
        }
    }
}
