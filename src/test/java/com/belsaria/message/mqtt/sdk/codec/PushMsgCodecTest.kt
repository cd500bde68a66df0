/*
 * Runs push-message content through PushMsgEncoder and PushMsgDecoder. A MsgReceipt is encoded and
 * must decode to a GZIP header of type RECEIPT and a MsgReceipt body with the same fields. Content
 * built by hand with Base64Codec and a BASE64 header must decode to a DataMsgRequest. A header
 * that claims GZIP over a body that is not gzip must end in an IllegalArgumentException.
 */
package com.belsaria.message.mqtt.sdk.codec

import com.belsaria.message.mqtt.sdk.common.MsgString
import com.belsaria.message.mqtt.sdk.model.bmo.MsgReceipt
import com.belsaria.message.mqtt.sdk.model.vmo.DataMsgRequest
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushMsgCodecTest {
    private val gson = Gson()

    @Test
    fun decodesWhatTheEncoderWrote() {
        val receipt = MsgReceipt().apply {
            // The same id is also passed to the encoder and comes back as header.id.
            msgId = 200000000350030L
            subtopic = "gotone/all"
            sn = "P2-0001"
            userId = 123L
        }
        val content = PushMsgEncoder(gson, receipt, 200000000350030L).encode().content

        // decode() returns the decoder itself, so header and body are read from the same object.
        val decoder = PushMsgDecoder(gson, content).decode()
        assertEquals(200000000350030L, decoder.header.id)
        assertEquals("RECEIPT", decoder.header.type)
        assertEquals("GZIP", decoder.header.encode)
        val body = decoder.body as MsgReceipt
        assertEquals("gotone/all", body.subtopic)
        assertEquals("P2-0001", body.sn)
        assertEquals(123L, body.userId)
    }

    @Test
    fun decodesDataMessagesWithBase64Body() {
        val header = """{"id":7,"type":"ORDER_PRINT_NOTICE","encode":"BASE64","timestamp":1700000000000}"""
        // The data field holds JSON as an escaped string, and it must come back as that string
        // without being parsed.
        val body = """{"id":"7","type":"ORDER_PRINT_NOTICE","subType":"","data":"{\"orderId\":\"O1\"}"}"""
        val content = Base64Codec().encodeToString(MsgString(header, body))

        // decode() is not called here, so these assertions also show that header and body can be
        // read without calling it.
        val decoder = PushMsgDecoder(gson, content)
        assertEquals(1700000000000L, decoder.header.timestamp)
        val data = decoder.body as DataMsgRequest
        assertEquals("7", data.id)
        assertEquals("{\"orderId\":\"O1\"}", data.data)
    }

    @Test
    fun rejectsABodyThatIsNotWhatTheHeaderSays() {
        val header = """{"id":1,"type":"NOTICE","encode":"GZIP"}"""
        val content = Base64Codec().encodeToString(MsgString(header, "not gzip"))

        // The exception may come from building the decoder or from reading body, since both happen
        // inside the lambda.
        assertThrows(IllegalArgumentException::class.java) { PushMsgDecoder(gson, content).body }
    }
}
