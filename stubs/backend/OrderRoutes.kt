package backend

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.WeakHashMap

/**
 * The station's orders as the app lists, sums and refunds them.
 *
 * A refund (with the operator's password: the cashier's login password) gives back to each payment of the order
 * what is left of it, the member card paid with gets its part back, the coupons used are unused again and the store
 * goods go back to stock; the order is then refunded and its received amount is what is left.
 */
class OrderRoutes(private val backend: Backend) {
    private val station = backend.station

    /** A refund of [order]: what went back to each payment, the coupons given back, why, who and when. */
    class Refund(
        val refundOrderCode: String, val order: Order, val parts: List<Pair<Payment, BigDecimal>>, val coupons: List<Coupon>,
        val couponAmount: BigDecimal, val reason: String, val operator: String, val time: Long
    ) {
        val amount: BigDecimal get() = parts.fold(BigDecimal.ZERO) { sum, p -> sum.add(p.second) }
    }

    /** The refunds, oldest first; guarded by the station's lock. */
    val refunds = ArrayList<Refund>()

    init {
        registry[backend] = this
    }

    fun register() = with(backend) {
        route("GET", "pos/home/summary") { call ->
            call.session
            val today = Station.startOfDay(System.currentTimeMillis())
            val paid = synchronized(station) { station.orders.filter { it.isPaid && it.payTime!! >= today } }
            val scanned = paid.flatMap { it.paid }.filter { it.paymentCode == "mobilepayment" }
            mapOf(
                "name" to "营收数据",
                "amount" to money(paid.fold(BigDecimal.ZERO) { sum, o -> sum.add(o.received) }),
                "count" to paid.size.toString(),
                "sales" to money(scanned.fold(BigDecimal.ZERO) { sum, p -> sum.add(p.payAmount) })
            )
        }
        route("POST", "pos/order/list") { call ->
            call.session
            val body = call.body
            val statuses = body.getAsJsonArray("orderStatus")?.map { it.asInt }.orEmpty()
            val clients = body.getAsJsonArray("clientType")?.map { it.asString }.orEmpty()
            val type = body.get("orderTypes")?.asInt ?: 0
            val shelfNo = body.get("shelfNo")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
            val from = parseTime(call.string("startTime"))
            val to = parseTime(call.string("endTime"))
            val code = call.string("orderCode")
            val phone = call.string("phone")
            val found = synchronized(station) { station.orders.sortedByDescending { it.orderTime } }.filter { o ->
                (statuses.isEmpty() || o.orderStatus in statuses) && (clients.isEmpty() || o.clientType in clients) &&
                    (type == 0 || o.orderType == type) && (shelfNo.isEmpty() || o.lines.any { it.shelfNo == shelfNo }) &&
                    (from == null || o.orderTime >= from) && (to == null || o.orderTime <= to) &&
                    // The search sends its text as both order code and phone: either may match.
                    ((code.isEmpty() && phone.isEmpty()) || (code.isNotEmpty() && o.orderCode.contains(code)) ||
                        (phone.isNotEmpty() && o.memberPhone.contains(phone)))
            }
            val pageNo = body.get("pageNo")?.asInt ?: 1
            val pageSize = body.get("pageSize")?.asInt ?: 10
            mapOf("total" to found.size, "list" to found.drop((pageNo - 1) * pageSize).take(pageSize).map { listItem(it) })
        }
        route("POST", "mp/user/password/operation/check") { call ->
            operator(call.session, call.string("password"))
            null
        }
        route("GET", "pos/order/refund/bill") { call ->
            call.session
            val order = order(call.param("orderId"))
            synchronized(station) {
                val coupons = usedCoupons(order)
                refundable(order, call.query["orderGoodsId"].orEmpty()).mapIndexed { i, (p, amount) ->
                    mapOf(
                        "amount" to money(amount), "platformName" to p.paymentName,
                        "couponDiscountAmount" to (if (i == 0) couponAmount(order, coupons) else BigDecimal.ZERO).toDouble()
                    )
                }
            }
        }
        route("POST", "pos/order/refund") { call ->
            val session = call.session
            operator(session, call.string("operationPassword"))
            if ("mp_pos_order_refund" !in session.account.permissions) throw ApiError(10003, "没有退款权限")
            val order = order(call.string("orderId"))
            synchronized(station) {
                val parts = refundable(order, call.string("orderGoodId"))
                val coupons = usedCoupons(order)
                val card = card(order)
                parts.filter { it.first.paymentCode == "balancepay" }.forEach { (_, amount) ->
                    if (card != null) card.balance = card.balance.add(amount)
                }
                coupons.forEach { it.used = false }
                order.lines.forEach { l -> station.seed.goods.firstOrNull { it.goodsId == l.goodsId }?.let { it.stock += l.quantity.toInt() } }
                val refund = Refund(
                    "R" + order.orderCode.removePrefix("O") + "%02d".format(refunds.count { it.order === order } + 1), order, parts,
                    coupons, couponAmount(order, coupons), call.string("reason"), session.account.name, System.currentTimeMillis()
                )
                refunds += refund
                order.refundAmount = order.refundAmount.add(refund.amount)
                order.orderStatus = if (order.received.signum() > 0) Status.PART_REFUNDED else Status.REFUNDED
                backend.push.orderNotice(order, call.sn, listOf(refund.refundOrderCode))
            }
            null
        }
        route("GET", "pos/order/refund/detail") { call ->
            call.session
            val order = order(call.param("orderId"))
            synchronized(station) { refundDetail(order) }
        }
    }

    /** The operator's password (MD5 hex) must be the logged-in cashier's. */
    private fun operator(session: Session, password: String) {
        if (!session.account.password.equals(password, true)) throw ApiError(10002, "操作密码错误")
    }

    private fun order(orderId: String): Order =
        synchronized(station) { station.orders.firstOrNull { it.orderId == orderId } } ?: throw ApiError(40030, "订单不存在")

    /** What is left to refund of each payment of a paid order; the whole order is refunded, not single goods. */
    private fun refundable(order: Order, orderGoodsId: String): List<Pair<Payment, BigDecimal>> {
        if (orderGoodsId.isNotEmpty()) throw ApiError(40042, "该订单不支持单品退款")
        val left = order.paid.map { p ->
            p to refunds.flatMap { it.parts }.filter { it.first === p }.fold(p.payAmount) { rest, part -> rest.subtract(part.second) }
        }.filter { it.second.signum() > 0 }
        if (!order.isPaid || left.isEmpty()) throw ApiError(40041, "订单已退款或未支付")
        return left
    }

    private fun sale(order: Order) = PayRoutes.of(backend).sales[order.orderId]

    /** The member card the order was paid with. */
    private fun card(order: Order): Card? = PayRoutes.of(backend).card(order)

    private fun usedCoupons(order: Order): List<Coupon> = sale(order)?.coupons?.filter { it.used }.orEmpty()

    private fun couponAmount(order: Order, coupons: List<Coupon>): BigDecimal =
        if (coupons.isEmpty()) BigDecimal.ZERO else sale(order)!!.couponDiscount

    private fun refundDetail(order: Order): Map<String, Any> {
        val mine = refunds.filter { it.order === order }
        if (mine.isEmpty()) throw ApiError(40043, "订单没有退款")
        val card = card(order)
        val payments = order.paid
        return mapOf(
            "couponAmount" to money(mine.fold(BigDecimal.ZERO) { sum, r -> sum.add(r.couponAmount) }),
            "orderCode" to order.orderCode, "orderFinanceId" to payments.first().id, "orderId" to order.orderId,
            "orderType" to order.orderType, "payChannel" to payments.joinToString("+") { it.paymentCode },
            "payChannelName" to payments.joinToString("+") { it.paymentName }, "refundAmount" to money(order.refundAmount),
            "refundStatus" to order.orderStatus, "refundTime" to time(mine.last().time),
            "list" to mine.flatMap { r ->
                r.parts.mapIndexed { i, (p, amount) ->
                    mapOf(
                        "couponAmount" to money(if (i == 0) r.couponAmount else BigDecimal.ZERO),
                        "couponDesc" to (if (i == 0) r.coupons.joinToString("，") { it.name } else ""),
                        "couponId" to (if (i == 0) r.coupons.joinToString(",") { it.couponId } else ""),
                        "orderFinanceId" to p.id, "payChannel" to p.paymentCode, "payChannelName" to p.paymentName,
                        "refundAmount" to money(amount), "refundOrderCode" to r.refundOrderCode, "refundPayType" to p.payMethod,
                        "refundPlatformName" to p.paymentName, "refundStatus" to "SUCCESS", "refundTime" to time(r.time)
                    )
                }
            },
            "refundOrders" to mine.map { r ->
                mapOf(
                    "applyTime" to time(r.time), "refundOrderAmount" to money(r.amount), "refundOrderCode" to r.refundOrderCode,
                    "refundReason" to r.reason,
                    "refundOrderGoods" to order.lines.map { l ->
                        mapOf(
                            "accountCode" to card?.cardNo.orEmpty(), "actualAmount" to money(l.amount), "goodsAmount" to money(l.amount),
                            "actualPrice" to money(l.price), "goodUrl" to "", "goodType" to (if (l.shelfNo.isEmpty()) "STORE" else "ENERGY"),
                            "mchGoodsId" to l.goodsId, "mchGoodsName" to l.name, "quantity" to PayRoutes.liters(l),
                            "shelfNo" to l.shelfNo, "unit" to l.unit
                        )
                    }
                )
            }
        )
    }

    private fun parseTime(text: String): Long? =
        if (text.isEmpty()) null else SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text)?.time

    private fun listItem(o: Order): Map<String, Any> {
        val first = o.lines.first()
        val client = station.seed.clientTypes.map { it.asJsonObject }
            .firstOrNull { it.get("value").asString == o.clientType }?.get("labelZhShort")?.asString.orEmpty()
        return mapOf(
            "orderId" to o.orderId, "orderCode" to o.orderCode, "orderType" to o.orderType, "orderStatus" to o.orderStatus,
            "deliveryStatus" to 0, "orderTime" to time(o.orderTime), "mchName" to station.seed.station.get("merchantName").asString,
            "mchGoodsName" to (if (first.shelfNo.isEmpty()) first.name else "${first.shelfNo}号枪 ${first.name}"),
            "mchGoodsNum" to o.lines.joinToString(" ") { "${if (it.shelfNo.isEmpty()) it.quantity.toPlainString() else PayRoutes.liters(it)}${it.unit}" },
            "orderAmount" to money(o.orderAmount), "payableAmount" to money(o.orderAmount), "payAmount" to money(o.payAmount),
            "cashBackAmount" to "", "consumeIntegral" to "", "coverImageUrl" to "", "phone" to o.memberPhone,
            "clientType" to o.clientType, "clientTypeName" to client, "compositePay" to (o.orderId in MixRoutes.of(backend).mixes),
            "orderGoodsDetailResponse" to o.lines.map { mapOf("coverImageUrl" to "", "mchGoodsName" to it.name) },
            "orderDiscounts" to o.payments.map { p ->
                mapOf(
                    "id" to p.id, "orderId" to o.orderId, "payStatus" to p.status, "payType" to p.paymentCode,
                    "payTypeName" to p.paymentName, "payChannel" to p.paymentCode, "payChannelName" to p.paymentName,
                    "payMethod" to p.payMethod, "payableAmount" to money(p.payableAmount), "payAmount" to money(p.payAmount),
                    "discountAmount" to money(p.discountAmount), "payTime" to time(p.payTime), "finishTime" to time(p.payTime),
                    "failReason" to "", "outTradeNo" to "", "tradeNo" to p.id
                )
            }
        )
    }

    companion object {
        private val registry = Collections.synchronizedMap(WeakHashMap<Backend, OrderRoutes>())

        /** The order routes of a backend. */
        fun of(backend: Backend): OrderRoutes = registry[backend]!!
    }
}
