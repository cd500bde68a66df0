/*
 * Wraps MqttInfo with its username, password and an Int isSuperuser flag.
 */
package gotone.eagle.pos.util.bean

data class MqttInfoRes(
    val isSuperuser: Int,
    val mqttInfo: MqttInfo,
    val password: String,
    val username: String
)
