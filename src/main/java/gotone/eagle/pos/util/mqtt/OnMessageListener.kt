/*
 * Callback that receives each MessageEntity through onReceive.
 */
package gotone.eagle.pos.util.mqtt

interface OnMessageListener {

    fun onReceive(data: MessageEntity)

}
