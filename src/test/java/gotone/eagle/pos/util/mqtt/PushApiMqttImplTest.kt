package gotone.eagle.pos.util.mqtt

import androidx.lifecycle.Observer
import com.belsaria.message.mqtt.sdk.codec.GzipCodec
import com.belsaria.message.mqtt.sdk.codec.MsgCodec
import com.belsaria.message.mqtt.sdk.codec.PushMsgDecoder
import com.belsaria.message.mqtt.sdk.model.bmo.MsgReceipt
import com.google.gson.Gson
import gotone.eagle.pos.Broker
import gotone.eagle.pos.idleMainUntil
import gotone.eagle.pos.util.AppUtils
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class PushApiMqttImplTest {
    private val push = PushApiMqttImpl.getInstance()
    private val broker = Broker()
    private val port = broker.port
    private var status: ConnectStatus? = null
    private val observer = Observer<ConnectStatus> { status = it }

    @Before
    fun startBroker() {
        broker.start()
        push.connectStatus.observeForever(observer)
    }

    @After
    fun stopBroker() {
        push.logout()
        idleMainUntil { status == ConnectStatus.DISCONNECT }
        push.connectStatus.removeObserver(observer)
        broker.stop()
    }

    @Test
    fun handsOnDecodedPushesAndPublishesTheirReceipt() {
        AppUtils.setDeviceSn("P2-0001")
        val received = CopyOnWriteArrayList<MessageEntity>()
        val receipts = CopyOnWriteArrayList<String>()
        val station = MqttClient("tcp://127.0.0.1:$port", "backend", MemoryPersistence()).apply { connect() }
        station.subscribe("pos/receipt", 1) { _, message -> receipts += String(message.payload) }

        push.setOnMessageListener(object : OnMessageListener {
            override fun onReceive(data: MessageEntity) {
                received += data
            }
        })
        push.init(Mqtt().apply {
            serverUri = URI("tcp://127.0.0.1:$port")
            clientId = "pos-device-1"
            cleanSession = false
            keepAliveInterval = 90
            connectionTimeout = 10
            qosLevel = 1
            subscriptions = mutableListOf("pos/station/S1")
            upstreamMsgReceiptTopic = "pos/receipt"
        })
        idleMainUntil { status == ConnectStatus.CONNECTED }

        val header = """{"id":4001,"type":"ORDER_PRINT_NOTICE","encode":"GZIP","timestamp":1700000000000}"""
        val body = """{"id":"4001","type":"ORDER_PRINT_NOTICE","subType":"","data":"{\"orderId\":\"O1\"}"}"""
        val payload = MsgCodec.toString(MsgCodec.encodeHeader(header), GzipCodec().compress(body))
        station.publish("pos/station/S1", MqttMessage(payload.toByteArray()).apply { qos = 1 })
        idleMainUntil { received.isNotEmpty() && receipts.isNotEmpty() }

        val entity = received.single()
        assertEquals("pos/station/S1", entity.topic)
        assertEquals(4001L, entity.id)
        assertEquals(1700000000000L, entity.timeStamp)
        assertEquals("{\"orderId\":\"O1\"}", entity.content!!.data)
        val receipt = PushMsgDecoder(Gson(), receipts.single()).body as MsgReceipt
        assertEquals(4001L, receipt.msgId)
        assertEquals("pos/station/S1", receipt.subtopic)
        assertEquals("P2-0001", receipt.sn)
        station.disconnect()
    }
}
