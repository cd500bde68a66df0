/*
 * Keeps one MQTT connection to the push server. It subscribes to the configured topics, decodes
 * each message, hands it to a listener and publishes a receipt. Connect and close run in order on
 * one worker thread, while Paho callbacks arrive on Paho's threads and touch shared state only
 * through volatile fields, the pendingMsg lock and the status lock. Each callback checks that its
 * client is still the current one, so events from a replaced client are ignored. Reconnecting is
 * never automatic: callers watch connectStatus and call reConnect.
 */
package gotone.eagle.pos.util.mqtt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belsaria.message.mqtt.sdk.codec.MsgCodec
import com.belsaria.message.mqtt.sdk.codec.PushMsgDecoder
import com.belsaria.message.mqtt.sdk.codec.PushMsgEncoder
import com.belsaria.message.mqtt.sdk.model.bmo.MsgReceipt
import com.google.gson.Gson
import com.selnovel.liblog.AppLog
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.UserApp
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

/**
 * MQTT 推送客户端 (Eclipse Paho)。
 * 连接、断开都在单独的工作线程里排队执行，不阻塞调用线程；连接状态通过 connectStatus 发布。
 */
class PushApiMqttImpl private constructor() {

    companion object {

        private const val TAG = "[MQTT]"

        /**
         * Exposed both as a field and through getInstance so that Java callers can use either
         * form.
         */
        @JvmField
        val instance = PushApiMqttImpl()

        @JvmStatic
        fun getInstance(): PushApiMqttImpl {
            return instance
        }

    }

    private val gson = Gson()

    // 连接/断开按顺序在这一个线程里执行
    private val worker: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "PushApiMqtt").apply { isDaemon = true }
    }

    @Volatile
    private var mq: Mqtt? = null

    @Volatile
    private var client: MqttAsyncClient? = null

    @Volatile
    private var connecting = false

    /**
     * Read and written only while holding the pendingMsg lock, so deliver and setOnMessageListener
     * agree on whether a listener exists.
     */
    private var listener: OnMessageListener? = null

    // 监听器设置之前到达的消息
    private val pendingMsg = arrayListOf<MessageEntity>()

    private val _connectStatus = MutableLiveData(ConnectStatus.DISCONNECT)
    val connectStatus: LiveData<ConnectStatus> = _connectStatus

    // 最后一次 post 的状态，只在状态变化时 post
    private var lastStatus = ConnectStatus.DISCONNECT

    /**
     * Any existing client is closed first, so a new config always gets a fresh connection even if
     * the old one was connected. mq is set before queuing so the queued connect reads the new
     * config.
     */
    fun init(mq: Mqtt) {
        AppLog.i(TAG, "init serverUri=${mq.serverUri} clientId=${mq.clientId} subscriptions=${mq.subscriptions}")
        this.mq = mq
        worker.execute {
            closeClient()
            connect()
        }
    }

    fun setOnMessageListener(listener: OnMessageListener) {
        // The listener swap and the queue drain happen under the same lock that deliver uses, so
        // every message is either queued and drained here or sent straight to the new listener.
        // Queued messages are delivered on the calling thread, outside the lock.
        val queued = synchronized(pendingMsg) {
            this.listener = listener
            val list = ArrayList(pendingMsg)
            pendingMsg.clear()
            list
        }
        for (msg in queued) {
            listener.onReceive(msg)
        }
    }

    fun reConnect() {
        // Does nothing when the current client is connected or still connecting; see the check in
        // connect.
        worker.execute { connect() }
    }

    fun logout() {
        AppLog.i(TAG, "logout")
        worker.execute { closeClient() }
    }

    // 在 worker 线程执行
    private fun connect() {
        val config = mq
        if (config == null) {
            AppLog.e(TAG, "connect: 未初始化")
            return
        }
        val current = client
        // A client that exists but is neither connected nor connecting, e.g. after connectionLost,
        // is closed below and replaced.
        if (current != null && (current.isConnected || connecting)) {
            return
        }
        closeClient()
        try {
            // MemoryPersistence keeps in-flight QoS state only in memory, so that state is lost
            // with the client.
            val c = MqttAsyncClient(config.serverUri.toString(), config.clientId, MemoryPersistence())
            c.setCallback(PushCallback(c, config))
            // client is set before connect so the identity checks in the callbacks match this
            // client.
            client = c
            connecting = true
            postStatus(ConnectStatus.CONNECTING)
            AppLog.i(TAG, "connect ${config.serverUri} clientId=${config.clientId}")
            c.connect(connectOptions(config), null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    // If init or logout replaced this client meanwhile, the late result is
                    // dropped.
                    if (client !== c) return
                    connecting = false
                    AppLog.i(TAG, "connect success ${config.serverUri}")
                    // Status stays CONNECTING until subscribing settles; CONNECTED is posted only
                    // from subscribe.
                    subscribe(c, config)
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    if (client !== c) return
                    connecting = false
                    AppLog.e(TAG, "connect failed ${config.serverUri} e=$exception")
                    postStatus(ConnectStatus.DISCONNECT)
                }
            })
        } catch (e: Exception) {
            // If c.connect throws, client still points at c, now with connecting false, so the
            // next connect closes it before building a new one.
            connecting = false
            AppLog.e(TAG, "connect error ${config.serverUri} e=$e")
            postStatus(ConnectStatus.DISCONNECT)
        }
    }

    private fun connectOptions(config: Mqtt): MqttConnectOptions {
        return MqttConnectOptions().apply {
            // A blank username leaves the option unset instead of sending an empty name.
            if (!config.username.isNullOrBlank()) userName = config.username
            config.password?.let { password = it.toCharArray() }
            config.keepAliveInterval?.let { keepAliveInterval = it }
            config.connectionTimeout?.let { connectionTimeout = it }
            config.cleanSession?.let { isCleanSession = it }
            // 重连由 reConnect() 负责
            isAutomaticReconnect = false
        }
    }

    private fun subscribe(c: MqttAsyncClient, config: Mqtt) {
        val topics = config.subscriptions.toTypedArray()
        // No topics means there is nothing to wait for, so the connection counts as CONNECTED
        // right away.
        if (topics.isEmpty()) {
            postStatus(ConnectStatus.CONNECTED)
            return
        }
        // Every topic uses the same QoS, 1 unless the config gives one.
        val qos = config.qosLevel ?: 1
        try {
            c.subscribe(topics, IntArray(topics.size) { qos }, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    val granted = asyncActionToken?.grantedQos
                    AppLog.i(TAG, "subscribe ${topics.toList()} granted=${granted?.toList()}")
                    // 0x80 is the MQTT SUBACK failure code; if even one topic is refused, the
                    // whole connection is dropped.
                    if (granted != null && granted.any { it == 0x80 }) {
                        subscribeFailed(c)
                    } else if (client === c) {
                        postStatus(ConnectStatus.CONNECTED)
                    }
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    AppLog.e(TAG, "subscribe failed ${topics.toList()} e=$exception")
                    subscribeFailed(c)
                }
            })
        } catch (e: Exception) {
            AppLog.e(TAG, "subscribe error ${topics.toList()} e=$e")
            subscribeFailed(c)
        }
    }

    // 订阅失败：断开，交给 reConnect() 重试
    private fun subscribeFailed(c: MqttAsyncClient) {
        // Closing runs on the worker so it cannot interleave with connect. The identity check
        // keeps it from closing a newer client created in between.
        worker.execute {
            if (client === c) closeClient()
        }
    }

    // 在 worker 线程执行
    private fun closeClient() {
        // Fields are cleared before disconnecting, so connectionLost from c fails its identity
        // check and does not post.
        val c = client
        client = null
        connecting = false
        if (c != null) {
            try {
                // Waits up to 500 ms quiesce plus 2000 ms disconnect, so the worker can block
                // about 2.5 s here.
                c.disconnectForcibly(500L, 2000L)
            } catch (e: Exception) {
                AppLog.v(TAG, "disconnect: $e")
            }
            try {
                c.close(true)
            } catch (e: Exception) {
                AppLog.e(TAG, "close: $e")
            }
        }
        // Posted even when there was no client; postStatus drops it if DISCONNECT is already the
        // last status.
        postStatus(ConnectStatus.DISCONNECT)
    }

    private fun postStatus(status: ConnectStatus) {
        synchronized(_connectStatus) {
            if (lastStatus == status) return
            lastStatus = status
            _connectStatus.postValue(status)
        }
    }

    private fun handleMessage(c: MqttAsyncClient, config: Mqtt, topic: String, message: MqttMessage) {
        // The payload is treated as UTF-8 text before the decoder parses it.
        val payload = String(message.payload, Charsets.UTF_8)
        try {
            val header = PushMsgDecoder(gson, payload).decode().header
            val body = RetailManagerMqttClient.getBody(MsgCodec.toMsgString(payload), header, gson)
            // The header timestamp is used when present, otherwise the local time of arrival.
            val d = MessageEntity(topic, header.id, body, header.timestamp ?: System.currentTimeMillis())
            AppLog.e(TAG, "【Mqtt推送】：topic=$topic id=${d.id} ${d.content}")
            deliver(d)
            // The receipt goes out only after the listener has returned. An exception from
            // decoding, the listener or publish lands in the catch, so no receipt is sent for that
            // message.
            sendReceipt(c, config, topic, header.id)
        } catch (e: Throwable) {
            AppLog.e(TAG, "messageArrived 处理失败 topic=$topic payload=$payload e=$e")
        }
    }

    private fun deliver(d: MessageEntity) {
        val l = synchronized(pendingMsg) {
            // The listener is captured under the lock but called outside it, so a slow listener
            // does not block setOnMessageListener.
            if (listener == null) pendingMsg.add(d)
            listener
        }
        l?.onReceive(d)
    }

    private fun sendReceipt(c: MqttAsyncClient, config: Mqtt, topic: String, id: Long) {
        // Without a receipt topic in the config, no receipt is sent.
        val receiptTopic = config.upstreamMsgReceiptTopic ?: return
        val receipt = MsgReceipt().apply {
            msgId = id
            subtopic = topic
            sn = AppUtils.getSN()
            userId = UserApp.getUserId()
        }
        val content = PushMsgEncoder(gson, receipt, id).encode().content
        // The receipt is published not retained, with the same QoS as the subscriptions.
        c.publish(
            receiptTopic, content.toByteArray(Charsets.UTF_8), config.qosLevel ?: 1, false, null,
            object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    AppLog.v(TAG, "receipt sent msgId=$id -> $receiptTopic")
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    AppLog.e(TAG, "receipt failed msgId=$id -> $receiptTopic e=$exception")
                }
            })
    }

    /**
     * Bound to one client and its config, so its messages are handled with the config they were
     * subscribed under even after init swaps mq.
     */
    private inner class PushCallback(
        private val c: MqttAsyncClient,
        private val config: Mqtt
    ) : MqttCallback {

        override fun connectionLost(cause: Throwable?) {
            AppLog.e(TAG, "connectionLost e=$cause")
            // Only the current client changes status. client stays set but disconnected, so a
            // later reConnect closes it and builds a new one.
            if (client === c) {
                connecting = false
                postStatus(ConnectStatus.DISCONNECT)
            }
        }

        override fun messageArrived(topic: String, message: MqttMessage) {
            // Runs on Paho's callback thread, so slow listener work delays the messages after it.
            handleMessage(c, config, topic, message)
        }

        override fun deliveryComplete(token: IMqttDeliveryToken?) {
        }

    }

}
