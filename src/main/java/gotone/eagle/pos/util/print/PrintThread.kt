/*
 * Runs a background loop that takes queued messages one at a time, in arrival order, and hands
 * each to the view model until killThread is called.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.ui.vm.MqttViewModel
import gotone.eagle.pos.util.mqtt.MessageEntity
import java.util.concurrent.ArrayBlockingQueue

/***
 * 处理推送消息队列
 */
class PrintThread(
    var pushMsgQueue: ArrayBlockingQueue<MessageEntity>,
    val vm: MqttViewModel
) : Thread() {
    private var stop = false

    fun killThread() {
        stop = true
        // Wakes a take() that is blocked on an empty queue; its InterruptedException is caught in
        // run, and the loop then sees stop.
        interrupt()
    }

    override fun run() {
        while (!stop) {
            try {
                val strategyBiz = pushMsgQueue.take()
                vm.handMsg(strategyBiz)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
