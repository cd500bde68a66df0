package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.Collections
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * The push service: notices to the terminals over MQTT, through the broker the MQTT settings name (loopback,
 * [Backend.mqttPort]), and over the HTTP poll for a terminal that cannot reach it.
 *
 * A notice is a data message as the terminals' codec reads it: a header `{id, type: DATA, encode: GZIP, timestamp}`
 * and a body `{id, type, subType, data}` (data is the notice's JSON as text), the header URL-safe Base64, the body
 * GZIP'd then URL-safe Base64 (both without padding), joined by ".". Station notices go to `pos/<merchantCode>`,
 * a terminal's own to `pos/<merchantCode>/<deviceId>`: the topics the terminals subscribe to.
 *
 * A terminal acknowledges each message it takes from the broker with a receipt on [RECEIPT_TOPIC]. The poll hands a
 * terminal the notices of its topics of the last [KEEP] ms that it has neither acknowledged nor polled before.
 */
class PushRoutes(private val backend: Backend) {
    private val station = backend.station

    private class Notice(val id: Long, val topic: String, val content: String, val at: Long)

    private val notices = CopyOnWriteArrayList<Notice>()

    /** The notices each terminal (by device id) has received, over the broker or the poll. */
    private val received = ConcurrentHashMap<String, MutableSet<Long>>()

    private val sequence = AtomicLong(System.currentTimeMillis() * 1000)
    private val sender = Executors.newSingleThreadExecutor { Thread(it, "push").apply { isDaemon = true } }
    private var client: MqttClient? = null

    init {
        registry[backend] = this
    }

    fun register() = with(backend) {
        route("GET", "push-pusher/mqtt/poll") { call -> poll(call.session.deviceId) }
    }

    val stationTopic: String get() = "pos/${station.merchantCode}"

    /**
     * Sends a notice of [type] (and [subType]) with [data] (serialized as JSON unless already text) to every
     * terminal of the station, or to the one of [deviceId]; returns the message id.
     */
    fun notify(type: String, subType: String = "", data: Any? = null, deviceId: String = ""): Long {
        val id = sequence.incrementAndGet()
        val body = JsonObject().apply {
            addProperty("id", id.toString())
            addProperty("type", type)
            addProperty("subType", subType)
            addProperty("data", if (data == null || data is String) data as String? else backend.gson.toJson(data))
        }
        val header = JsonObject().apply {
            addProperty("id", id)
            addProperty("type", "DATA")
            addProperty("encode", "GZIP")
            addProperty("timestamp", System.currentTimeMillis())
        }
        val content = base64(header.toString().toByteArray(StandardCharsets.UTF_8)) + "." + base64(gzip(body.toString()))
        val notice = Notice(id, if (deviceId.isEmpty()) stationTopic else "$stationTopic/$deviceId", content, System.currentTimeMillis())
        notices += notice
        publish(notice)
        return id
    }

    /** Publishes notice [id] once more, as the broker redelivers a message not acknowledged in time. */
    fun resend(id: Long) = publish(notices.first { it.id == id })

    /**
     * ORDER_PRINT_NOTICE: [order] was paid or refunded ([refundIds]); [sn] is the terminal it was paid at (none for
     * the mini-program). Each terminal prints and speaks it as its settings say; a terminal leaves another
     * terminal's own orders alone.
     */
    fun orderNotice(order: Order, sn: String = "", refundIds: List<String> = emptyList()): Long = notify(
        "ORDER_PRINT_NOTICE", "", mapOf(
            "clientType" to order.clientType,
            "clientId" to sn, "orderId" to order.orderId, "orderCode" to order.orderCode, "orderRefundIds" to refundIds
        )
    )

    /** ORDER_MIX_NOTICE: a part of the mixed-pay [order] was paid or refunded. */
    fun mixOrderNotice(order: Order): Long = notify("ORDER_MIX_NOTICE", "", mapOf("orderId" to order.orderId))

    /**
     * A configuration of the station changed: the notice of [type] with the configuration as it is now.
     * PAYMENT_NOTICE (pay types), PAYMENT_CONFIG / MERCHANT_ORDER_CONFIG (cashier config), EMPLOYEE_PERFORMANCE_ENERGY
     * / _STORED (the performance switch), MERCHANT_USER_NOTICE (employees), PRODUCT_NOTICE (oils), DATA_PERMISSIONS
     * (guest mode: the export and print buttons hidden), RECEIPT_SETTING_NOTICE ([subType]: the print style code).
     */
    fun configNotice(type: String, subType: String = ""): Long = when (type) {
        "PAYMENT_NOTICE" -> notify(type, "MERCHANT_PAYMENT_NOTICE", station.seed.payTypes)
        "PAYMENT_CONFIG", "MERCHANT_ORDER_CONFIG" -> notify(type, subType, station.seed.cashierConfig)
        "EMPLOYEE_PERFORMANCE_ENERGY", "EMPLOYEE_PERFORMANCE_STORED" ->
            notify(type, subType, station.seed.performance.map { it.asJsonObject }.first { it.get("key").asString == type })
        "MERCHANT_USER_NOTICE" -> notify(type, subType, station.seed.employees)
        "PRODUCT_NOTICE" -> notify(type, subType, JsonArray().apply { station.seed.oils.forEach { add(it.goodsSkuId) } })
        "DATA_PERMISSIONS" -> notify(type, subType, mapOf("guestModeSwitch" to !station.seed.station.get("printButton").asBoolean))
        "RECEIPT_SETTING_NOTICE" -> {
            if (station.seed.printStyles.none { s -> s.getAsJsonArray("codes").any { it.asString == subType } }) {
                throw ApiError(30001, "未配置打印样式：$subType")
            }
            notify(type, subType, null)
        }
        else -> throw IllegalArgumentException("not a configuration notice: $type")
    }

    /** PULL_DATA_NOTICE: the terminal of [deviceId] is to upload its log ([kind] LOG) or database (SQL) of [date]. */
    fun pullData(deviceId: String, kind: String, date: String): Long = notify("PULL_DATA_NOTICE", kind, date, deviceId)

    /** Whether the terminal of [deviceId] has received notice [id]. */
    fun received(deviceId: String, id: Long): Boolean = received[deviceId]?.contains(id) == true

    private fun poll(deviceId: String): List<String> {
        val since = System.currentTimeMillis() - KEEP
        val topics = setOf(stationTopic, "$stationTopic/$deviceId")
        val seen = received.getOrPut(deviceId) { ConcurrentHashMap.newKeySet() }
        return notices.filter { it.at >= since && it.topic in topics && seen.add(it.id) }.map { it.content }
    }

    // ---- the broker ---------------------------------------------------------------------------------------------

    /** Publishes on the sender thread; with the broker unreachable the notice waits for the poll. */
    private fun publish(notice: Notice) {
        sender.execute {
            try {
                connected().publish(notice.topic, notice.content.toByteArray(StandardCharsets.UTF_8), 1, false)
            } catch (e: Exception) {
                runCatching { client?.close(true) }
                client = null
            }
        }
    }

    private fun connected(): MqttClient = client?.takeIf { it.isConnected } ?: run {
        runCatching { client?.close(true) }
        MqttClient("tcp://127.0.0.1:${backend.mqttPort}", "backend-" + UUID.randomUUID(), MemoryPersistence()).also { c ->
            client = c
            c.connect(MqttConnectOptions().apply { connectionTimeout = 2; isCleanSession = true })
            c.subscribe(RECEIPT_TOPIC, 1) { _, message -> receipt(String(message.payload, StandardCharsets.UTF_8)) }
        }
    }

    /** A terminal's receipt: a RECEIPT message whose body names the notice and the terminal's SN. */
    private fun receipt(content: String) {
        val body = runCatching {
            JsonParser.parseString(String(gunzip(content.substringAfter('.')), StandardCharsets.UTF_8)).asJsonObject
        }.getOrNull() ?: return
        val sn = body.get("sn")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        // The device id the login gives a terminal of that SN.
        val deviceId = "DEV-" + sn.ifEmpty { "UNKNOWN" }
        received.getOrPut(deviceId) { ConcurrentHashMap.newKeySet() } += body.get("msgId").asLong
    }

    private fun base64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private fun gzip(text: String): ByteArray = ByteArrayOutputStream().also { out ->
        GZIPOutputStream(out).use { it.write(text.toByteArray(StandardCharsets.UTF_8)) }
    }.toByteArray()

    private fun gunzip(text: String): ByteArray = GZIPInputStream(Base64.getUrlDecoder().decode(text).inputStream()).use { it.readBytes() }

    companion object {
        /** The topic the terminals send their receipts to (the MQTT settings' `receipt`). */
        const val RECEIPT_TOPIC = "pos/receipt"

        /** How long a notice waits for the poll of a terminal that has not received it. */
        const val KEEP = 10 * 60 * 1000L

        private val registry = Collections.synchronizedMap(WeakHashMap<Backend, PushRoutes>())

        /** The push service of a backend. */
        fun of(backend: Backend): PushRoutes = registry[backend]!!
    }
}

/** The push service of this backend. */
val Backend.push: PushRoutes get() = PushRoutes.of(this)
