/*
 * When run, emits the connection status name joined to the current millisecond time into the
 * fragment's mqttImg flow.
 */
package gotone.eagle.pos.ui.home

import gotone.eagle.pos.util.mqtt.ConnectStatus

@Suppress("unused")
internal class TabHomeFragmentInitDataClosure2x1(private val fragment: TabHomeFragment, private val status: ConnectStatus) : suspend () -> Unit {
    override suspend fun invoke() {
        // The timestamp suffix makes two emissions of the same status produce different strings.
        val result = "${status.name}-${System.currentTimeMillis()}"
        fragment.mqttImg.emit(result)
    }
}
