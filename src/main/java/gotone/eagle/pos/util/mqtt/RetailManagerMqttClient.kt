/*
 * Turns the body of a push message into a DataMsgRequest. It picks the decoder from the header's
 * encode value and then parses the JSON with the given Gson. PushApiMqttImpl calls it once per
 * arriving message. An empty body gives null, and any Exception from decoding or parsing is logged
 * and also gives null.
 */
package gotone.eagle.pos.util.mqtt

import com.belsaria.message.mqtt.sdk.codec.Base64Codec
import com.belsaria.message.mqtt.sdk.codec.GzipCodec
import com.belsaria.message.mqtt.sdk.common.MsgHeader
import com.belsaria.message.mqtt.sdk.common.MsgString
import com.belsaria.message.mqtt.sdk.model.enums.MsgEncode
import com.belsaria.message.mqtt.sdk.model.vmo.DataMsgRequest
import com.google.gson.Gson
import com.selnovel.liblog.AppLog

object RetailManagerMqttClient {

    private const val TAG = "[MQTT]"

    /**
     * 按 header.encode 解码消息体 (GZIP / BASE64 / 明文)，再解析成 DataMsgRequest。
     * 消息体为空或解析失败时返回 null。
     */
    @JvmStatic
    fun getBody(msg: MsgString, header: MsgHeader, gson: Gson): DataMsgRequest? {
        val body = msg.body
        if (body.isNullOrEmpty()) {
            return null
        }
        return try {
            // encode is compared with each enum's value; any other value, including null, leaves
            // the body as plain JSON text.
            val json = when (header.encode) {
                MsgEncode.GZIP.value -> GzipCodec().decodeBody(body)
                MsgEncode.BASE64.value -> Base64Codec().decodeBody(body)
                else -> body
            }
            gson.fromJson(json, DataMsgRequest::class.java)
        } catch (e: Exception) {
            AppLog.e(TAG, "getBody 解析失败 header=$header e=$e")
            null
        }
    }

}
