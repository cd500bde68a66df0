package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.InputStreamReader
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

/** A cashier account of the seed; [password] is the MD5 hex the app sends. */
class Account(
    val username: String, var password: String, val id: Long, val merchantUserId: String,
    val name: String, val admin: Int, val permissions: List<String>
)

/** A pump gun of an oil. */
class Gun(val shelfId: String, val shelfNo: String)

/** An oil on sale with the guns that pump it. */
class Oil(
    val goodsSkuId: String, val goodsSkuName: String, val goodsShortName: String, val goodsSkuPrice: String,
    val categoryId: String, val unitName: String, val guns: List<Gun>
)

/** A past order of the seed: when ([daysAgo] at [time]), which oil from which gun, and how it was paid. */
class SeedOrder(
    val daysAgo: Int, val time: String, val oil: String, val shelfNo: String, val liters: String,
    val pay: String, val discount: String, val phone: String, val client: String
)

/** A logged-in device: the account, the device id the backend gave the terminal and the token. */
class Session(val account: Account, val deviceId: String)

/**
 * The seed file as loaded: the station and what it sells, configures and prints. A print style names the print
 * items of each couplet; [printItems] holds them once.
 */
class Seed(
    val station: JsonObject,
    val accounts: List<Account>,
    val cashierConfig: JsonObject,
    val orderTabs: List<String>,
    val oils: List<Oil>,
    val payTypes: JsonArray,
    val employees: JsonArray,
    val performance: JsonArray,
    val clientTypes: JsonArray,
    val printItems: JsonObject,
    val printStyles: List<JsonObject>,
    val orders: List<SeedOrder>,
    val members: List<Member>,
    val goods: List<Goods>
)

/** The backend's state: the seed plus the sessions, gun bindings, orders and everything the app changes. */
class Station private constructor(val seed: Seed) {
    private val sessions = HashMap<String, Session>()
    private val gunBindings = HashMap<String, String>()
    private var orderSequence = 0

    /** All orders, oldest first. */
    val orders = ArrayList<Order>()

    /** The members, with their cards and coupons; new members register here. */
    val members = ArrayList(seed.members)

    @Synchronized
    fun member(mchMemberId: String): Member =
        members.firstOrNull { it.mchMemberId == mchMemberId } ?: throw ApiError(50001, "会员不存在")

    @Synchronized
    fun card(cardId: String): Pair<Member, Card> = members.firstNotNullOfOrNull { m ->
        m.cards.firstOrNull { it.id == cardId }?.let { m to it }
    } ?: throw ApiError(50002, "卡不存在")

    @Synchronized
    fun goods(idOrBarCode: String): Goods = seed.goods.firstOrNull {
        it.goodsId == idOrBarCode || it.salesChannelGoodsId == idOrBarCode || it.barCode == idOrBarCode
    } ?: throw ApiError(60001, "商品不存在")

    init {
        val midnight = startOfDay(System.currentTimeMillis())
        for (o in seed.orders) {
            val (h, m, sec) = o.time.split(':').map { it.toLong() }
            val at = midnight - o.daysAgo * DAY + ((h * 60 + m) * 60 + sec) * 1000
            val oil = seed.oils.first { it.goodsSkuId == o.oil }
            val gun = oil.guns.first { it.shelfNo == o.shelfNo }
            val line = OrderLine(oil.goodsSkuId, oil.goodsSkuName, oil.unitName, BigDecimal(oil.goodsSkuPrice), BigDecimal(o.liters), gun.shelfId, gun.shelfNo)
            val order = newOrder(OrderType.OIL, listOf(line), "张三", o.phone, o.client, at)
            pay(order, o.pay, BigDecimal(o.discount), at)
        }
    }

    val merchantCode: String get() = seed.station.get("merchantCode").asString

    @Synchronized
    fun login(username: String, password: String, sn: String): Pair<String, Session> {
        val account = seed.accounts.firstOrNull { it.username == username && it.password.equals(password, true) }
            ?: throw ApiError(10001, "用户名或密码错误")
        // One session per account: a new login ends the older ones.
        sessions.values.removeIf { it.account === account }
        val token = UUID.randomUUID().toString().replace("-", "")
        val session = Session(account, "DEV-" + sn.ifEmpty { "UNKNOWN" })
        sessions[token] = session
        return token to session
    }

    @Synchronized
    fun session(authorization: String): Session? = sessions[authorization.substringAfter(' ')]

    /** The guns seen from a device: 1 bound to it, 2 bound to another device, 3 free. */
    @Synchronized
    fun guns(deviceId: String): List<Triple<Gun, Int, String>> = seed.oils.flatMap { it.guns }.map { gun ->
        val owner = gunBindings[gun.shelfId]
        Triple(gun, if (owner == null) 3 else if (owner == deviceId) 1 else 2, owner.orEmpty())
    }

    @Synchronized
    fun bindGuns(deviceId: String, shelfIds: List<String>) {
        val known = seed.oils.flatMap { it.guns }.map { it.shelfId }.toSet()
        shelfIds.firstOrNull { it !in known }?.let { throw ApiError(20001, "油枪不存在：$it") }
        shelfIds.firstOrNull { gunBindings[it].let { owner -> owner != null && owner != deviceId } }
            ?.let { throw ApiError(20002, "油枪已被其他设备绑定：$it") }
        gunBindings.values.removeIf { it == deviceId }
        shelfIds.forEach { gunBindings[it] = deviceId }
    }

    @Synchronized
    fun newOrder(type: Int, lines: List<OrderLine>, cashier: String, phone: String, client: String, at: Long): Order {
        orderSequence++
        val code = "O" + SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date(at)) + "%05d".format(orderSequence)
        return Order((200000000000000L + orderSequence).toString(), code, type, at, client, cashier, phone, lines)
            .also { orders += it }
    }

    /** Pays the rest of an order with one pay type, less a discount; the order is then finished. */
    @Synchronized
    fun pay(order: Order, paymentCode: String, discount: BigDecimal, at: Long): Payment {
        val type = seed.payTypes.map { it.asJsonObject }.firstOrNull { it.get("paymentCode").asString == paymentCode }
            ?: throw ApiError(40001, "支付方式未配置：$paymentCode")
        val payable = order.orderAmount.subtract(order.paid.fold(BigDecimal.ZERO) { sum, p -> sum.add(p.payableAmount) })
        val payment = Payment(
            "P" + order.orderId + order.payments.size, paymentCode, type.get("paymentName").asString,
            type.get("payMethod").asString, payable, discount, Status.PAY_SUCCESS, at
        )
        order.payments += payment
        order.orderStatus = Status.FINISH
        order.payTime = at
        return payment
    }

    companion object {
        const val DAY = 24 * 60 * 60 * 1000L

        fun startOfDay(millis: Long): Long = Calendar.getInstance().apply {
            timeInMillis = millis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        fun load(gson: Gson): Station {
            val stream = Station::class.java.getResourceAsStream("/backend/seed.json")
                ?: throw IllegalStateException("backend/seed.json is not on the classpath")
            return Station(InputStreamReader(stream, Charsets.UTF_8).use { gson.fromJson(it, Seed::class.java) })
        }
    }
}
