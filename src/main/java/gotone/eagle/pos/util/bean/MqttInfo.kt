/*
 * MQTT connection settings with pullInterval, receipt and subscribed topic list.
 */
package gotone.eagle.pos.util.bean

data class MqttInfo(
    val host: String,
    val port: Int,
    val protocol: String,
    val pullInterval: Long,
    val receipt: String,
    val subscribes: List<String>
)
