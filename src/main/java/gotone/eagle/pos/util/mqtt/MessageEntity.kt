/*
 * Carries one message: its topic, numeric id, payload and a timestamp.
 */
package gotone.eagle.pos.util.mqtt

import com.belsaria.message.mqtt.sdk.model.vmo.DataMsgRequest

class MessageEntity {

    var id: Long = 0
    /**
     * Exposed to Java as a plain public field with no getter or setter.
     */
    @JvmField
    var content: DataMsgRequest? = null
    var topic: String
    /**
     * Defaults to the creation time; only the four-argument constructor replaces it.
     */
    var timeStamp: Long = System.currentTimeMillis()

    constructor(topic: String, id: Long, content: DataMsgRequest?) {
        this.topic = topic
        this.id = id
        this.content = content
    }

    constructor(topic: String, id: Long, content: DataMsgRequest?, timeStamp: Long) {
        this.topic = topic
        this.id = id
        this.content = content
        this.timeStamp = timeStamp
    }

    /**
     * timeStamp is left out of this text.
     */
    override fun toString(): String {
        return "MessageEntity{" +
                "id=" + id +
                ", topic='" + topic + '\'' +
                ", content='" + content + '\'' +
                '}'
    }

}
