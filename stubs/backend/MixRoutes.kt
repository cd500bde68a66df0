package backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Collections
import java.util.WeakHashMap

/**
 * Mixed payment: one order paid in parts, each part with its own pay type (cash, custom, payment code, bank card on
 * the terminal, member card). The parts are the order's payments; what they have not covered is the order's
 * [remaining] amount. A member's level discount goes to the first part paid. The order is paying while parts are
 * missing and finished once they cover it. Before that, a paid part can be refunded (its amount goes back to the
 * remainder, a card part back to the card) and a part waiting on the terminal can be cancelled.
 */
class MixRoutes(private val backend: Backend) {
    private val station = backend.station

    /** What a mixed order carries beyond [Order]: the member and the order's discount, taken by its first part. */
    class Mix(val mchMemberId: String, val discount: BigDecimal)

    /** The mixed orders, by order id. */
    val mixes: MutableMap<String, Mix> = Collections.synchronizedMap(HashMap())

    init {
        registry[backend] = this
    }

    fun register() = with(backend) {
        route("POST", "pos/pay/order/create") { call ->
            call.session
            merchant(call)
            synchronized(station) { bean(create(call), null) }
        }
        route("POST", "pos/pay/order/v1") { call -> payPart(call) }
        route("POST", "pos/pay/refund") { call ->
            call.session
            synchronized(station) {
                val (order, part) = part(call.string("orderId"), call.string("orderFinanceId"))
                if (part.status != Status.PAY_SUCCESS) throw ApiError(40041, "该笔支付未成功，无需退款")
                if (order.isPaid) throw ApiError(40042, "订单已完成，请在订单详情中退款")
                part.status = CANCEL
                if (part.paymentCode == "balancepay") {
                    val (_, card) = station.card(cards[part.id] ?: throw ApiError(50002, "卡不存在"))
                    card.balance = card.balance.add(part.payAmount)
                }
                order.orderStatus = if (order.paid.isEmpty()) Status.UNPAID else Status.PAYING
                "退款成功"
            }
        }
        route("POST", "pos/pay/refund/cancel") { call ->
            call.session
            synchronized(station) {
                val order = station.orders.firstOrNull { o -> o.payments.any { it.id == call.param("orderFinanceId") } }
                    ?: throw ApiError(40040, "支付记录不存在")
                val part = order.payments.first { it.id == call.param("orderFinanceId") }
                if (part.status != UNPAID && part.status != PayRoutes.PAYING) throw ApiError(40043, "该笔支付不可取消")
                part.status = CANCEL
                order.orderStatus = if (order.paid.isEmpty()) Status.UNPAID else Status.PAYING
                "取消成功"
            }
        }
    }

    /** The discount the next part takes: the order's, until a paid part carries it. */
    private val Order.openDiscount: BigDecimal
        get() = if (paid.any { it.discountAmount.signum() > 0 }) BigDecimal.ZERO else mixes[orderId]?.discount ?: BigDecimal.ZERO

    /** The amount a mixed order still lacks: the order less the parts paid and the discount not yet taken. */
    val Order.remaining: BigDecimal
        get() = orderAmount.subtract(paid.fold(BigDecimal.ZERO) { sum, p -> sum.add(p.payableAmount) })
            .subtract(openDiscount).max(BigDecimal.ZERO)

    /** A new mixed order, unpaid, for the oil sent: the amount, price and litres must agree with the station. */
    private fun create(call: Call): Order {
        if (station.seed.cashierConfig.get("compositePay")?.asInt == 2) throw ApiError(40040, "混合支付未开启")
        val records = call.body.getAsJsonObject("records") ?: throw ApiError(400, "订单没有商品")
        val oil = station.seed.oils.firstOrNull { it.goodsSkuId == records.text("goodsSkuId") } ?: throw ApiError(40002, "油品不存在")
        val price = BigDecimal(oil.goodsSkuPrice)
        if (records.text("price").toBigDecimalOrNull()?.compareTo(price) != 0) throw ApiError(40006, "油价已变化，请重新选择油品")
        val amount = records.text("goodsAmount").toBigDecimalOrNull() ?: throw ApiError(400, "请输入消费金额")
        val config = station.seed.cashierConfig
        if (amount < config.get("minConsumeAmount").asBigDecimal || amount > config.get("maxConsumeAmount").asBigDecimal) {
            throw ApiError(40007, "消费金额须在${config.get("minConsumeAmount").asString}~${config.get("maxConsumeAmount").asString}元之间")
        }
        if (records.text("quantity").toBigDecimalOrNull()?.compareTo(PayRoutes.liters(amount, price)) != 0) {
            throw ApiError(40003, "加油升数与金额不符")
        }
        val gun = oil.guns.firstOrNull { it.shelfId == records.text("shelfId") } ?: throw ApiError(20001, "油枪不存在：${records.text("shelfId")}")
        val member = call.string("mchMemberId").takeIf { it.isNotEmpty() }?.let { station.member(it) }
        val quantity = PayRoutes.quantity(amount, price)
        val discount = member?.oilDiscount?.multiply(quantity)?.setScale(2, RoundingMode.HALF_UP)?.min(amount) ?: BigDecimal.ZERO
        val line = OrderLine(oil.goodsSkuId, oil.goodsSkuName, oil.unitName, price, quantity, gun.shelfId, gun.shelfNo)
        val operator = call.string("mchUserName").ifEmpty { call.session.account.name }
        val order = station.newOrder(OrderType.OIL, listOf(line), operator, member?.phone.orEmpty(), "SaaSpos", System.currentTimeMillis())
        mixes[order.orderId] = Mix(member?.mchMemberId.orEmpty(), discount)
        PayRoutes.of(backend).sales[order.orderId] =
            PayRoutes.Sale(member?.mchMemberId.orEmpty(), "", discount, emptyList(), BigDecimal.ZERO, "mixpay", "", null)
        return order
    }

    /** One part of a mixed order: the order is created with its first part, or named by `transactionId`. */
    private fun payPart(call: Call): Map<String, Any?> {
        call.session
        merchant(call)
        val body = call.body
        val info = body.getAsJsonObject("payInfo") ?: throw ApiError(400, "缺少支付信息")
        val paymentCode = info.text("paymentCode")
        val type = station.seed.payTypes.map { it.asJsonObject }.firstOrNull {
            it.text("paymentCode") == paymentCode && it.text("status") == "1" && paymentCode != "mixpay" &&
                (paymentCode != "custompay" || it.text("paymentModeId") == info.text("payType"))
        } ?: throw ApiError(40001, "支付方式未配置：$paymentCode")
        val amount = info.text("payAmount").toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP) ?: throw ApiError(400, "缺少支付金额")
        return synchronized(station) {
            val orderId = body.text("transactionId")
            val order = if (orderId.isEmpty()) create(call) else station.orders.firstOrNull { it.orderId == orderId && it.orderId in mixes }
                ?: throw ApiError(40030, "订单不存在")
            if (order.isPaid) throw ApiError(40044, "订单已支付完成")
            val mix = mixes[order.orderId]!!
            // a part waiting for its money, or one that failed, is continued, not paid twice
            val waiting = body.text("orderFinanceId").takeIf { it.isNotEmpty() }?.let { id -> order.payments.firstOrNull { it.id == id } }
            if (waiting != null && waiting.status != UNPAID && waiting.status != FAIL) throw ApiError(40045, "该笔支付已处理")
            val remaining = order.remaining
            if (amount.signum() <= 0 || amount > remaining) throw ApiError(40046, "支付金额须在0.01~${money(remaining)}元之间")
            val discount = order.openDiscount
            val now = System.currentTimeMillis()
            val part = Payment(
                "P" + order.orderId + order.payments.size, paymentCode, type.text("paymentName"), type.text("payMethod"),
                amount.add(discount), discount, Status.PAY_SUCCESS, now
            )
            var failReason = ""
            when (paymentCode) {
                "mobilepayment" -> if (!info.text("qrCode").matches(PAYMENT_CODE)) failReason = "付款码无效，请重新扫码"
                "bankcard" -> { part.status = PayRoutes.PAYING; part.payTime = null }
                "balancepay" -> {
                    val member = station.member(call.string("mchMemberId").ifEmpty { mix.mchMemberId }.ifEmpty { throw ApiError(40010, "请先登录会员") })
                    val card = member.cards.firstOrNull { it.id == info.text("memberAccountId") } ?: throw ApiError(50002, "卡不存在")
                    if (card.status != "NORMAL") throw ApiError(40012, "该卡不可用")
                    if (amount > member.noSecretLimit) {
                        if (member.password.isEmpty()) throw ApiError(50021, "会员未设置支付密码")
                        if (!member.password.equals(info.text("password"), true)) failReason = "支付密码错误"
                    }
                    if (failReason.isEmpty() && card.balance < amount) failReason = "储值卡余额不足"
                    if (failReason.isEmpty()) {
                        card.balance = card.balance.subtract(amount)
                        cards[part.id] = card.id
                    }
                }
            }
            if (failReason.isNotEmpty()) { part.status = FAIL; part.payTime = null }
            waiting?.status = CANCEL
            order.payments += part
            if (part.status == Status.PAY_SUCCESS && order.remaining.signum() == 0) {
                order.orderStatus = Status.FINISH
                order.payTime = now
            } else if (order.paid.isNotEmpty() || part.status == PayRoutes.PAYING) order.orderStatus = Status.PAYING
            bean(order, part, failReason)
        }
    }

    /** The answer of an order call: the order and, when one was paid, its part. */
    private fun bean(order: Order, part: Payment?, failReason: String = ""): Map<String, Any?> {
        val ok = part?.status == Status.PAY_SUCCESS
        return mapOf(
            "ablePay" to true, "disablePayMsg" to "", "mchCode" to station.merchantCode,
            "orderAmount" to money(order.orderAmount), "orderCode" to order.orderCode, "orderConfigTime" to "",
            "orderId" to order.orderId, "orderStatus" to order.orderStatus, "orderTime" to time(order.orderTime),
            "payResult" to mapOf(
                "success" to (ok || part?.status == PayRoutes.PAYING), "failReason" to failReason,
                "payMsg" to (if (ok) "支付成功" else if (part?.status == PayRoutes.PAYING) "请在终端刷卡" else failReason),
                "orderFinanceId" to part?.id.orEmpty(), "finishTime" to time(part?.payTime), "orderId" to order.orderId,
                "payCode" to part?.paymentCode.orEmpty(), "payMethod" to part?.payMethod.orEmpty(), "payStatus" to (part?.status ?: UNPAID),
                "payTime" to time(part?.payTime), "payType" to part?.paymentCode.orEmpty(),
                "prePayTn" to (if (part?.status == PayRoutes.PAYING) JsonObject().apply {
                    addProperty("channelType", "YEE_PAY")
                    addProperty("tradeNo", part.id)
                    addProperty("amount", part.payAmount.movePointRight(2).setScale(0).toPlainString())
                }.toString() else "")
            )
        )
    }

    /** A part of a mixed order, by the order and the part's id. */
    private fun part(orderId: String, partId: String): Pair<Order, Payment> {
        val order = station.orders.firstOrNull { it.orderId == orderId && it.orderId in mixes } ?: throw ApiError(40030, "订单不存在")
        return order to (order.payments.firstOrNull { it.id == partId } ?: throw ApiError(40040, "支付记录不存在"))
    }

    /** The card each card part was paid with, by part id. */
    private val cards: MutableMap<String, String> = Collections.synchronizedMap(HashMap())

    /** The card that paid the order's last paid card part, if a card paid one. */
    fun cardOf(order: Order): String? = order.paid.mapNotNull { cards[it.id] }.lastOrNull()

    private fun merchant(call: Call) {
        val mchCode = call.string("mchCode")
        if (mchCode.isNotEmpty() && mchCode != station.merchantCode) throw ApiError(20003, "商户不一致")
    }

    private fun JsonObject.text(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    companion object {
        /** The payment statuses of a part beyond [Status.PAY_SUCCESS] and [PayRoutes.PAYING]. */
        const val UNPAID = 2010
        const val FAIL = 2040
        const val CANCEL = 2050

        /** A customer's payment code: WeChat (10-15 + 16 digits) or Alipay (25-30 + 14-22 digits). */
        private val PAYMENT_CODE = Regex("1[0-5]\\d{16}|(2[5-9]|30)\\d{14,22}")
        private val registry = Collections.synchronizedMap(WeakHashMap<Backend, MixRoutes>())

        /** The mixed-pay routes of a backend. */
        fun of(backend: Backend): MixRoutes = registry[backend]!!
    }
}
