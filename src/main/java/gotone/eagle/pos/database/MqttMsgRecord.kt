/*
 * Persists one received MQTT message as a LitePal row; timeSys and msgId are each unique columns,
 * and content holds the message body.
 */
package gotone.eagle.pos.database

import gotone.eagle.pos.base.BaseLitePalData

import org.litepal.annotation.Column

/**
 * 纪录收到的MQTT服务的消息
 */
class MqttMsgRecord : BaseLitePalData() {

    @Column(unique = true)
    var timeSys: Long = 0

    @Column(unique = true)
    var msgId: String = ""

    var content: String = ""

}
