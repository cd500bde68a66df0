/*
 * Adapts MqttViewModel to OnMessageListener, passing each received MessageEntity straight to the
 * view model's handlerMsg.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.util.mqtt.MessageEntity
import gotone.eagle.pos.util.mqtt.OnMessageListener

class MessageForwarder(private val viewModel: MqttViewModel) : OnMessageListener {
    override fun onReceive(data: MessageEntity) {
        viewModel.handlerMsg(data)
    }

}
