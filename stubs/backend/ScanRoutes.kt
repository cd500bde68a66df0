package backend

import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

/**
 * What the cashier scans besides payment codes: store goods by barcode, and the codes members show from their phone
 * at the counter: a coupon's write-off code ("73…", or "79…" for a coupon that is exchanged for goods) and the
 * pick-up code of an exchange order ("74…", a mini-program order whose goods are handed over at the station).
 *
 * The codes a member's phone shows are handed out here ([couponCode], [deliveryCode]); a coupon is written off once
 * ([Coupon.used]), an exchange order is handed over once, and the goods handed over leave the stock.
 * [of] finds the routes of a backend.
 */
class ScanRoutes(private val backend: Backend) {
    private val station = backend.station

    /** The write-off codes handed out: code to couponId. */
    private val couponCodes = ConcurrentHashMap<String, String>()

    /** The pick-up codes handed out: code to orderId. */
    private val deliveryCodes = ConcurrentHashMap<String, String>()

    /** The orders whose goods were handed over. */
    val delivered: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The goods (by goodsId) and quantities a coupon is exchanged for; a coupon here is an exchange coupon. */
    val exchangeGoods = ConcurrentHashMap<String, List<Pair<String, Int>>>()

    init {
        registry[backend] = this
    }

    fun register() = with(backend) {
        route("GET", "scm-server/goods/barcode") { call ->
            call.session
            val goods = synchronized(station) { station.goods(call.param("barCode").trim()) }
            mapOf(
                "coverImageUrl" to "", "goodsBarCode" to goods.barCode, "goodsId" to goods.goodsId,
                "goodsName" to goods.name, "price" to money(goods.price), "residueStock" to goods.stock,
                "salesChannelGoodsId" to goods.salesChannelGoodsId, "status" to 0, "statusName" to "在售"
            )
        }
        route("GET", "pos/coupon/check") { call ->
            call.session
            val code = call.param("couponCode")
            val (member, coupon) = coupon(code)
            scanCoupon(code, member, coupon)
        }
        route("POST", "pos/coupon/verify") { call ->
            call.session
            val (_, coupon) = coupon(call.param("couponCode"))
            synchronized(station) {
                if (coupon.used) throw ApiError(70003, "该券已使用")
                val now = time(System.currentTimeMillis())
                if (now < coupon.beginDate || now > coupon.endDate) throw ApiError(70004, "该券不在有效期内")
                handOver(exchangeGoods[coupon.couponId].orEmpty().map { (id, n) -> station.goods(id) to n })
                coupon.used = true
            }
            "核销成功"
        }
        route("GET", "pos/coupon/member/detail") { call ->
            call.session
            detail(pickUp(call.param("couponCode")))
        }
        route("POST", "pos/coupon/member/verify") { call ->
            call.session
            val order = pickUp(call.string("deliveryCode"))
            synchronized(station) {
                if (order.orderId in delivered) throw ApiError(70003, "该券已核销")
                if (!order.isPaid || order.refundAmount.signum() > 0) throw ApiError(70005, "订单未支付或已退款")
                handOver(order.lines.map { station.goods(it.goodsId) to it.quantity.toInt() })
                delivered += order.orderId
            }
            "核销成功"
        }
    }

    /** Hands out the write-off code the member's phone shows for a coupon; a newer code replaces the older. */
    fun couponCode(couponId: String): String {
        coupon(couponId, byId = true)
        couponCodes.values.removeIf { it == couponId }
        val prefix = if (exchangeGoods.containsKey(couponId)) "79" else "73"
        return (prefix + digits(16)).also { couponCodes[it] = couponId }
    }

    /** Hands out the pick-up code of an exchange order: store goods ordered in the mini-program. */
    fun deliveryCode(orderId: String): String {
        val order = order(orderId)
        if (order.orderType != OrderType.STORE) throw ApiError(70006, "不是兑换订单")
        deliveryCodes.values.removeIf { it == orderId }
        return ("74" + digits(16)).also { deliveryCodes[it] = orderId }
    }

    private fun digits(n: Int) = (1..n).joinToString("") { Random.nextInt(10).toString() }

    /** The member and coupon of a write-off code (or of a couponId when [byId]). */
    private fun coupon(code: String, byId: Boolean = false): Pair<Member, Coupon> {
        val couponId = if (byId) code else couponCodes[code] ?: throw ApiError(70001, "券码不存在")
        return synchronized(station) {
            station.members.firstNotNullOfOrNull { m -> m.coupons.firstOrNull { it.couponId == couponId }?.let { m to it } }
        } ?: throw ApiError(70001, "券码不存在")
    }

    private fun order(orderId: String): Order =
        synchronized(station) { station.orders.firstOrNull { it.orderId == orderId } } ?: throw ApiError(40030, "订单不存在")

    private fun pickUp(code: String): Order = order(deliveryCodes[code] ?: throw ApiError(70001, "券码不存在"))

    /** Goods leave the store: all of them, or none when one is short. */
    private fun handOver(goods: List<Pair<Goods, Int>>) {
        goods.forEach { (g, n) -> if (g.stock < n) throw ApiError(60002, "${g.name}库存不足") }
        goods.forEach { (g, n) -> g.stock -= n }
    }

    private fun scanCoupon(code: String, member: Member, c: Coupon) = synchronized(station) {
        val goods = exchangeGoods[c.couponId].orEmpty().map { (id, n) -> station.goods(id) to n }
        mapOf(
            "archivePlanId" to "", "beginTime" to c.beginDate, "couponAmount" to money(c.amount), "couponCode" to code,
            "couponName" to c.name, "couponStatus" to (if (c.used) "USED" else "UNUSED"), "couponType" to c.type,
            "createName" to "", "createTime" to c.beginDate, "discountAmount" to money(c.amount),
            "discountMaxAmount" to money(c.amount), "endTime" to c.endDate,
            "exchangeItem" to goods.joinToString("，") { (g, n) -> "${g.name}x$n" },
            "grantType" to "", "id" to c.couponId, "isDeleted" to "0", "isErase" to (if (c.used) "1" else "0"),
            "mchCode" to station.merchantCode, "mchCouponId" to c.couponId, "mchMemberId" to member.mchMemberId,
            "orderCode" to "", "promotionsMode" to "", "promotionsType" to "", "remark" to "", "updateName" to "",
            "updateTime" to "",
            "goodsList" to goods.map { (g, n) ->
                mapOf(
                    "coverImageUrl" to "", "mchGoodsId" to g.goodsId, "goodsName" to g.name, "goodsType" to "STORE",
                    "quantity" to n.toString(), "exchangeType" to "2", "useStatus" to (if (c.used) "1" else "0"), "unit" to g.unit
                )
            }
        )
    }

    /** The exchange order as its pick-up screen reads it: the goods handed over, and whether they were. */
    private fun detail(o: Order): Map<String, Any?> = synchronized(station) {
        fun goods(l: OrderLine) = mapOf(
            "actualAmount" to money(l.amount), "discountAmount" to "0.00", "goodsAmount" to money(l.amount),
            "goodsType" to "STORE", "mchGoodsId" to l.goodsId, "shelfId" to "", "mchGoodsName" to l.name,
            "payAmount" to money(l.amount), "price" to money(l.price), "goodsCategoryId" to "",
            "quantity" to l.quantity.stripTrailingZeros().toPlainString(), "coverImageUrl" to "", "shelfNo" to "",
            "integral" to "", "refundStatus" to 0, "consumeIntegral" to "", "unit" to l.unit,
            "goodsDiscountList" to emptyList<Any>()
        )
        mapOf(
            "orderId" to o.orderId, "orderCode" to o.orderCode, "orderType" to o.orderType, "orderStatus" to o.orderStatus,
            "deliveryStatus" to (if (o.orderId in delivered) 1 else 0), "orderTime" to time(o.orderTime),
            "payTime" to time(o.payTime), "clientTyp" to o.clientType, "orderAmount" to money(o.orderAmount),
            "payAmount" to money(o.payAmount), "discountAmount" to money(o.discountAmount),
            "storeOrderAmount" to money(o.orderAmount), "storePayAmount" to money(o.payAmount),
            "orderGoodsDetailResponse" to o.lines.firstOrNull()?.let { goods(it) },
            "orderGoodsStoreDetailResponse" to o.lines.map { goods(it) },
            "orderMemberDetailResponse" to mapOf("memberId" to "", "memberLeveLName" to "", "phone" to o.memberPhone),
            "refundTotalAmount" to money(o.refundAmount), "payChannelNames" to o.paid.joinToString("+") { it.paymentName },
            "placeOrderDiscountResponse" to emptyList<Any>(), "orderGoodsDiscountList" to emptyList<Any>(),
            "orderGoodsStoreDiscountList" to emptyList<Any>(), "payChannelName" to o.paid.map { it.paymentName },
            "payMethodName" to o.paid.map { it.paymentName }, "cashBackList" to emptyList<Any>(),
            "donationList" to emptyList<Any>(), "orderActivitiesResponse" to emptyList<Any>(),
            "placeOrderActivityResponse" to emptyList<Any>(), "orderRefundDetailResponses" to emptyList<Any>()
        )
    }

    companion object {
        private val registry = Collections.synchronizedMap(WeakHashMap<Backend, ScanRoutes>())

        /** The scan routes of a backend. */
        fun of(backend: Backend): ScanRoutes = registry[backend]!!
    }
}
