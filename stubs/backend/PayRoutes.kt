package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * The cashier's sale: the member's discounts and coupons for an order, creating and paying the order (cash, custom
 * pay types, payment code, bank card through the terminal, member card), the collection QR code, and what the app
 * shows and prints of an order afterwards (order detail, receipt content).
 *
 * Discounts: a member gets the level's [Member.oilDiscount] per litre of oil, plus the coupons the cashier selects
 * (an oil coupon counts against the oil amount, a goods coupon against the goods); together never more than the
 * order. The payment sent must be the order less exactly these discounts.
 */
class PayRoutes(private val backend: Backend) {
    private val station = backend.station

    /**
     * What an order sold here carries beyond [Order]: the member, the card paid with, discounts and coupons, the
     * terminal it was paid at ([sn]) and, for a recharge, the [gift] the card got on top.
     */
    class Sale(
        val mchMemberId: String, val cardId: String, val levelDiscount: BigDecimal, val coupons: List<Coupon>,
        val couponDiscount: BigDecimal, val paymentModeId: String, val tradeNo: String, var cardBalance: BigDecimal?,
        val sn: String = "", val gift: BigDecimal = BigDecimal.ZERO
    )

    /** The sales, by order id. */
    val sales = ConcurrentHashMap<String, Sale>()

    /** The collection QR codes handed out: scene to what the code orders (gun, oil, amount, cashier). */
    val qrCodes = ConcurrentHashMap<String, JsonObject>()

    init {
        registry[backend] = this
    }

    fun register() = with(backend) {
        route("POST", "pos/pay/discount") { call ->
            call.session
            val body = call.body
            val member = station.member(call.string("mchMemberId"))
            // A later part of a mixed order is quoted for what the parts paid (with the discount they took) left.
            val paid = if (body.bool("compositePay", false)) body.text("paidAmount").toBigDecimalOrNull() ?: BigDecimal.ZERO else BigDecimal.ZERO
            val quote = quote(member, body, ids(body, "couponIds"), body.bool("useCoupon", true)).let { q ->
                if (paid.signum() > 0) Quote(q.oil.subtract(paid).max(BigDecimal.ZERO), q.goods, BigDecimal.ZERO, emptyList(), BigDecimal.ZERO, q.usableCoupons, q.couponNotUseDesc, q.levelName) else q
            }
            val payType = call.string("payType")
            if (payType == "balancepay") {
                synchronized(station) { member.cards.filter { it.status == "NORMAL" }.toList() }.map { card ->
                    discountBean(quote, payType, card)
                }
            } else listOf(discountBean(quote, payType, null))
        }
        route("POST", "pos/pay/coupon/count") { call ->
            call.session
            merchant(call)
            val member = station.member(call.string("mchMemberId"))
            val (oil, goods) = amounts(call.body)
            val (usable, unusable) = synchronized(station) { member.coupons.filter { !it.used }.partition { usable(it, oil, goods) } }
            mapOf(
                "availableCount" to minOf(usable.size, 10).toString(),
                "unavailableCount" to minOf(unusable.size, 10).toString(),
                "storeGoodsCouponConfig" to 1
            )
        }
        route("POST", "pos/pay/coupon/list") { call ->
            call.session
            merchant(call)
            val body = call.body
            val member = station.member(call.string("mchMemberId"))
            val (oil, goods) = amounts(body)
            val available = body.bool("available", true)
            val found = synchronized(station) { member.coupons.filter { !it.used && usable(it, oil, goods) == available } }
            val pageSize = body.get("rowNum")?.asString?.toIntOrNull() ?: 10
            val pageNo = body.get("pageNum")?.asString?.toIntOrNull() ?: 1
            mapOf("total" to found.size, "list" to found.drop((pageNo - 1) * pageSize).take(pageSize).mapIndexed { i, c ->
                couponBean(c, (pageNo - 1) * pageSize + i + 1)
            })
        }
        route("POST", "pos/pay/order") { call -> pay(call) }
        route("POST", "pos/pay/qrcode") { call ->
            val session = call.session
            merchant(call)
            val ext = JsonParser.parseString(call.string("extFields").ifEmpty { "{}" }).asJsonObject
            val oil = oil(ext.text("mchGoodsId"), ext.text("price"), ext.text("shelfId"))
            val amount = ext.text("goodsAmount").toBigDecimalOrNull() ?: throw ApiError(400, "请输入消费金额")
            checkRange(amount)
            if (ext.text("mchUserId").isEmpty()) ext.addProperty("mchUserId", session.account.merchantUserId)
            ext.addProperty("goodsSkuName", oil.goodsSkuName)
            ext.addProperty("url", call.string("url"))
            val scene = UUID.randomUUID().toString().replace("-", "").substring(0, 16)
            qrCodes[scene] = ext
            backend.url + "pos/pay/qrcode/image?scene=" + scene
        }
        // The image of a collection QR code: the mini-program page it opens, with its scene.
        route("GET", "pos/pay/qrcode/image") { call ->
            val scene = call.param("scene")
            val ext = qrCodes[scene] ?: throw ApiError(40031, "二维码不存在")
            val matrix = QRCodeWriter().encode(ext.text("url") + "?scene=" + scene, BarcodeFormat.QR_CODE, 300, 300)
            MemberRoutes.grayPng(Array(matrix.height) { y -> ByteArray(matrix.width) { x -> if (matrix[x, y]) 0 else -1 } })
        }
        route("POST", "pos/print/order") { call ->
            call.session
            receipt(order(call.string("orderId")), ids(call.body, "refundIds"))
        }
        route("GET", "pos/order/detail") { call ->
            call.session
            detail(order(call.param("orderId")))
        }
    }

    /**
     * The bank's notice that the card transaction [tradeNo] went through: the payment is paid, and its order unless
     * it is a mixed order with parts still missing.
     */
    fun bankPaid(tradeNo: String): Order = synchronized(station) {
        val order = station.orders.firstOrNull { o -> o.payments.any { it.id == tradeNo } } ?: throw ApiError(40020, "交易不存在")
        val payment = order.payments.first { it.id == tradeNo }
        if (payment.status != PAYING) throw ApiError(40021, "交易已处理")
        payment.status = Status.PAY_SUCCESS
        payment.payTime = System.currentTimeMillis()
        // a mixed order's part: the order is finished once its parts cover it
        val mix = MixRoutes.of(backend)
        if (order.orderId !in mix.mixes || with(mix) { order.remaining.signum() == 0 }) {
            finish(order, payment.payTime!!)
            backend.push.orderNotice(order, sales[order.orderId]?.sn.orEmpty())
        }
        order
    }

    // ---- paying -------------------------------------------------------------------------------------------------

    private fun pay(call: Call): Map<String, Any?> {
        val session = call.session
        merchant(call)
        val body = call.body
        val info = body.getAsJsonObject("payInfo") ?: throw ApiError(400, "缺少支付信息")
        val paymentCode = info.text("paymentCode")
        val type = station.seed.payTypes.map { it.asJsonObject }.firstOrNull {
            it.text("paymentCode") == paymentCode && it.text("status") == "1" &&
                (paymentCode != "custompay" || it.text("paymentModeId") == info.text("payType"))
        } ?: throw ApiError(40001, "支付方式未配置：$paymentCode")

        val lines = ArrayList<OrderLine>()
        val records = body.get("records")?.takeIf { it.isJsonObject }?.asJsonObject
        if (records != null) {
            val oil = oil(records.text("goodsSkuId"), records.text("price"), records.text("shelfId"))
            val amount = records.text("goodsAmount").toBigDecimalOrNull() ?: throw ApiError(400, "请输入消费金额")
            checkRange(amount)
            val price = BigDecimal(oil.goodsSkuPrice)
            if (records.text("quantity").toBigDecimalOrNull()?.compareTo(liters(amount, price)) != 0) {
                throw ApiError(40003, "加油升数与金额不符")
            }
            val gun = oil.guns.firstOrNull { it.shelfId == records.text("shelfId") }
            lines += OrderLine(oil.goodsSkuId, oil.goodsSkuName, oil.unitName, price, quantity(amount, price), gun?.shelfId.orEmpty(), gun?.shelfNo.orEmpty())
        }
        val goods = goodsLines(body.getAsJsonArray("storeGoodsInfos"))
        lines += goods.map { (g, n) -> OrderLine(g.goodsId, g.name, g.unit, g.price, BigDecimal(n)) }
        if (lines.isEmpty()) throw ApiError(400, "订单没有商品")

        val member = call.string("mchMemberId").takeIf { it.isNotEmpty() }?.let { station.member(it) }
        val couponIds = body.getAsJsonArray("discounts")?.map { it.asJsonObject }
            ?.filter { it.text("discountType") == "coupon" }?.map { it.text("memberCouponId") }.orEmpty()
        val quote = quote(member, body, couponIds, body.bool("useCoupon", true), records?.text("goodsAmount"))
        if (member != null && quote.couponNotUseDesc.isNotEmpty()) throw ApiError(40004, quote.couponNotUseDesc)
        val payAmount = info.text("payAmount").toBigDecimalOrNull() ?: throw ApiError(400, "缺少支付金额")
        if (payAmount.compareTo(quote.payable) != 0 || (call.string("discountAmount").toBigDecimalOrNull() ?: BigDecimal.ZERO).compareTo(quote.discount) != 0) {
            throw ApiError(40005, "订单优惠已变化，请重新计算（应付${money(quote.payable)}元）")
        }

        val now = System.currentTimeMillis()
        val operator = call.string("mchUserName").ifEmpty { session.account.name }
        return synchronized(station) {
            var card: Card? = null
            if (paymentCode == "balancepay" && quote.payable.signum() > 0) {
                if (member == null) throw ApiError(40010, "请先登录会员")
                card = member.cards.firstOrNull { it.id == info.text("memberAccountId") } ?: throw ApiError(50002, "卡不存在")
                if (card.status != "NORMAL") throw ApiError(40012, "该卡不可用")
                if (quote.payable > member.noSecretLimit) {
                    if (member.password.isEmpty()) throw ApiError(50021, "会员未设置支付密码")
                    if (!member.password.equals(info.text("password"), true)) throw ApiError(50022, "支付密码错误")
                }
                if (card.balance < quote.payable) throw ApiError(40013, "储值卡余额不足")
            }
            if (paymentCode == "mobilepayment" && quote.payable.signum() > 0 && !info.text("qrCode").matches(PAYMENT_CODE)) {
                throw ApiError(40011, "付款码无效，请重新扫码")
            }
            goods.forEach { (g, n) -> if (g.stock < n) throw ApiError(60002, "${g.name}库存不足") }

            val order = station.newOrder(if (records != null) OrderType.OIL else OrderType.STORE, lines, operator, member?.phone.orEmpty(), "SaaSpos", now)
            goods.forEach { (g, n) -> g.stock -= n }
            val paymentModeId = type.text("paymentModeId").ifEmpty { paymentCode }
            val bank = paymentCode == "bankcard" && quote.payable.signum() > 0
            val payment = if (bank) {
                Payment("P" + order.orderId + "0", paymentCode, type.text("paymentName"), type.text("payMethod"), quote.total, quote.discount, PAYING, null)
                    .also { order.payments += it; order.orderStatus = Status.PAYING }
            } else station.pay(order, paymentCode, quote.discount, now)
            sales[order.orderId] = Sale(member?.mchMemberId.orEmpty(), card?.id.orEmpty(), quote.levelDiscount, quote.coupons, quote.couponDiscount, paymentModeId, payment.id, null, call.sn)
            if (!bank) finish(order, now)
            if (!bank) backend.push.orderNotice(order, call.sn)
            val paid = payment.status == Status.PAY_SUCCESS
            mapOf(
                "ablePay" to true, "disablePayMsg" to "", "mchCode" to station.merchantCode,
                "orderAmount" to money(order.orderAmount), "orderCode" to order.orderCode, "orderConfigTime" to "",
                "orderId" to order.orderId, "orderStatus" to order.orderStatus, "orderTime" to time(order.orderTime),
                "payResult" to mapOf(
                    "success" to paid, "failReason" to "", "payMsg" to (if (paid) "支付成功" else "请在终端刷卡"),
                    "orderFinanceId" to payment.id, "finishTime" to time(payment.payTime), "orderId" to order.orderId,
                    "payCode" to paymentCode, "payMethod" to payment.payMethod, "payStatus" to payment.status,
                    "payTime" to time(payment.payTime), "payType" to info.text("payType"),
                    "prePayTn" to (if (bank) JsonObject().apply {
                        addProperty("channelType", "YEE_PAY")
                        addProperty("tradeNo", payment.id)
                        addProperty("amount", quote.payable.movePointRight(2).setScale(0).toPlainString())
                    }.toString() else "")
                )
            )
        }
    }

    /** A paid order takes effect: its coupons are spent and the member card pays. */
    private fun finish(order: Order, at: Long) {
        val sale = sales[order.orderId] ?: return
        sale.coupons.forEach { it.used = true }
        if (sale.cardId.isNotEmpty()) {
            val (_, card) = station.card(sale.cardId)
            card.balance = card.balance.subtract(order.payAmount)
            sale.cardBalance = card.balance
        }
        order.orderStatus = Status.FINISH
        order.payTime = at
    }

    // ---- discounts ----------------------------------------------------------------------------------------------

    private class Quote(
        val oil: BigDecimal, val goods: BigDecimal, val levelDiscount: BigDecimal, val coupons: List<Coupon>,
        val couponDiscount: BigDecimal, val usableCoupons: Int, val couponNotUseDesc: String, val levelName: String
    ) {
        val total: BigDecimal get() = oil.add(goods)
        val discount: BigDecimal get() = levelDiscount.add(couponDiscount).min(total)
        val payable: BigDecimal get() = total.subtract(discount)
    }

    /** The discounts of an order for a member (none without one); [couponIds] are the coupons chosen. */
    private fun quote(member: Member?, body: JsonObject, couponIds: List<String>, useCoupon: Boolean, oilAmount: String? = null): Quote {
        val (oilFromBody, goods) = amounts(body)
        val oil = oilAmount?.toBigDecimalOrNull() ?: oilFromBody
        if (member == null) return Quote(oil, goods, BigDecimal.ZERO, emptyList(), BigDecimal.ZERO, 0, "", "")
        val price = body.text("price").toBigDecimalOrNull() ?: body.getAsJsonObject("records")?.text("price")?.toBigDecimalOrNull()
        val liters = if (price == null || price.signum() == 0) BigDecimal.ZERO else quantity(oil, price)
        val level = member.oilDiscount.multiply(liters).setScale(2, RoundingMode.HALF_UP).min(oil)
        return synchronized(station) {
            val open = member.coupons.filter { !it.used }
            val chosen = if (useCoupon) couponIds.distinct().map { id -> open.firstOrNull { it.couponId == id } } else emptyList()
            val valid = chosen.filterNotNull().filter { usable(it, oil, goods) }
                .groupBy { it.type }.map { it.value.first() }
            val notUse = if (valid.size < chosen.size) "所选优惠券不满足使用条件" else ""
            var couponDiscount = BigDecimal.ZERO
            valid.forEach { c ->
                val base = if (c.type == STORE_COUPON) goods else oil.subtract(level)
                couponDiscount = couponDiscount.add(c.amount.min(base))
            }
            Quote(oil, goods, level, valid, couponDiscount, open.count { usable(it, oil, goods) }, notUse, member.levelName)
        }
    }

    private fun discountBean(q: Quote, payType: String, card: Card?): Map<String, Any> {
        val payTypeName = card?.cardName ?: station.seed.payTypes.map { it.asJsonObject }
            .firstOrNull { it.text("paymentCode") == payType || it.text("paymentModeId") == payType }?.text("paymentName").orEmpty()
        return mapOf(
            "available" to (card == null || card.balance >= q.payable),
            "couponCount" to minOf(q.usableCoupons, 10),
            "couponDiscountAmount" to money(q.couponDiscount),
            "couponId" to q.coupons.firstOrNull()?.couponId.orEmpty(),
            "couponName" to q.coupons.joinToString("，") { it.name },
            "discountAmount" to money(q.discount),
            "discounts" to (if (q.levelDiscount.signum() > 0) listOf(mapOf(
                "discountAmount" to money(q.levelDiscount), "discountBizId" to "LEVEL", "discountDesc" to "${q.levelName}优惠",
                "discountType" to "member", "exclusiveStatus" to "", "discountTypeName" to "会员等级优惠",
                "promotionsDetailId" to "", "promotionsId" to "LEVEL", "memberCouponId" to "", "customDataType" to 0
            )) else emptyList()),
            "maxDiscount" to true,
            "couponList" to q.coupons.map { mapOf("couponAmount" to money(it.amount), "couponId" to it.couponId, "couponName" to it.name, "couponType" to it.type) },
            "memberAccountAmount" to (card?.let { money(it.balance) } ?: ""),
            "memberAccountId" to card?.id.orEmpty(),
            "memberAccountType" to card?.accountType.orEmpty(),
            "payTypeId" to payType, "payTypeName" to payTypeName,
            "cardNo" to card?.cardNo.orEmpty(), "showCardNo" to card?.cardNo?.let { mask(it) }.orEmpty(),
            "couponNotUseDesc" to q.couponNotUseDesc,
            "payAmount" to money(q.total), "payableAmount" to money(q.payable)
        )
    }

    /** Whether a coupon can be used now on an order of [oil] and [goods]: in its dates and over its threshold. */
    private fun usable(c: Coupon, oil: BigDecimal, goods: BigDecimal): Boolean {
        val now = time(System.currentTimeMillis())
        val base = if (c.type == STORE_COUPON) goods else oil
        return base.signum() > 0 && base >= c.threshold && now >= c.beginDate && now <= c.endDate
    }

    private fun couponBean(c: Coupon, row: Int): Map<String, Any> {
        val threshold = if (c.threshold.signum() == 0) "无门槛" else "满${c.threshold.stripTrailingZeros().toPlainString()}元可用"
        val days = ((SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(c.endDate)!!.time - System.currentTimeMillis()) / Station.DAY).coerceAtLeast(0)
        return mapOf(
            "memberCouponId" to c.couponId, "couponName" to c.name, "couponType" to c.type, "couponAmount" to money(c.amount),
            "couponDenomination" to money(c.amount), "couponUnit" to "元", "beginDate" to c.beginDate, "endDate" to c.endDate,
            "conditionList" to listOf(mapOf("condition" to ">=", "fieldName" to "goodsAmount", "minValue" to c.threshold.toInt())),
            "couponDesc" to (if (c.type == STORE_COUPON) "便利店商品可用" else "油品可用"), "couponStatus" to "UNUSED",
            "thresholdDesc" to threshold, "deductionAmount" to money(c.amount), "discountAmount" to money(c.amount),
            "discountMaxAmount" to money(c.amount), "promotionsMode" to "", "promotionsType" to "", "remainDays" to days.toString(),
            "rowNum" to row.toString()
        )
    }

    // ---- what the app shows and prints of an order -------------------------------------------------------------

    /** The member card an order was paid with: the sale's, or for a mixed order the card that paid its last card part. */
    fun card(o: Order): Card? =
        (sales[o.orderId]?.cardId?.takeIf { it.isNotEmpty() } ?: MixRoutes.of(backend).cardOf(o))?.let { station.card(it).second }

    private fun order(orderId: String): Order =
        synchronized(station) { station.orders.firstOrNull { it.orderId == orderId } } ?: throw ApiError(40030, "订单不存在")

    private fun oilLine(o: Order) = o.lines.firstOrNull { it.shelfNo.isNotEmpty() || station.seed.oils.any { oil -> oil.goodsSkuId == it.goodsId } }

    private fun detail(o: Order): Map<String, Any?> = synchronized(station) {
        val sale = sales[o.orderId]
        val oil = oilLine(o)
        val storeLines = o.lines.filter { it !== oil }
        val member = sale?.mchMemberId?.takeIf { it.isNotEmpty() }?.let { station.member(it) }
            ?: station.members.firstOrNull { o.memberPhone.isNotEmpty() && it.phone == o.memberPhone }
        val card = card(o)
        val discounts = orderDiscounts(o, sale)
        val channelNames = o.payments.filter { it.status == Status.PAY_SUCCESS || !o.isPaid }.map { it.paymentName }.distinct()
        val oilAmount = oil?.amount ?: BigDecimal.ZERO
        val storeAmount = storeLines.fold(BigDecimal.ZERO) { s, l -> s.add(l.amount) }
        val oilDiscount = if (oil == null) BigDecimal.ZERO
        else discounts.filter { it["discountType"] != "store_coupon" }.fold(BigDecimal.ZERO) { s, d -> s.add(BigDecimal(d["discountAmount"] as String)) }
        val storeDiscount = o.discountAmount.subtract(oilDiscount)
        val gift = sale?.gift ?: BigDecimal.ZERO
        val arrived = if (o.orderType == OrderType.RECHARGE) o.payAmount.add(gift) else BigDecimal.ZERO
        fun goods(l: OrderLine, discount: BigDecimal, list: List<Map<String, Any>>) = mapOf(
            "actualAmount" to money(l.amount.subtract(discount)), "discountAmount" to money(discount),
            "goodsAmount" to money(l.amount), "goodsType" to (if (l.shelfNo.isEmpty()) "STORE" else "ENERGY"),
            "mchGoodsId" to l.goodsId, "shelfId" to l.shelfId, "mchGoodsName" to l.name, "payAmount" to money(l.amount.subtract(discount)),
            "price" to money(l.price), "goodsCategoryId" to "", "quantity" to liters(l), "coverImageUrl" to "",
            "shelfNo" to l.shelfNo, "integral" to "", "refundStatus" to 0, "consumeIntegral" to "", "unit" to l.unit,
            "goodsDiscountList" to list
        )
        mapOf(
            "cashBackList" to emptyList<String>(), "donationList" to emptyList<String>(), "clientTyp" to o.clientType,
            "clientTypeName" to clientName(o.clientType), "discountAmount" to money(o.discountAmount),
            "storeDiscountAmount" to money(storeDiscount), "storeOrderAmount" to money(storeAmount),
            "storePayAmount" to money(storeAmount.subtract(storeDiscount)), "storePayableAmount" to money(storeAmount),
            "mchName" to merchantName(), "masterOrderCode" to "", "masterOrderId" to "",
            "orderAccountDetailResponse" to mapOf(
                "accountCode" to card?.id.orEmpty(), "accountType" to card?.accountType.orEmpty(), "accountTypeName" to (if (card == null) "" else "个人卡"),
                "rechargeGiftAmount" to money(gift), "cardName" to card?.cardName.orEmpty(), "cardNo" to card?.cardNo.orEmpty()
            ),
            "orderActivitiesResponse" to emptyList<Any>(), "orderAmount" to money(o.orderAmount), "orderCode" to o.orderCode,
            "orderGoodsDetailResponse" to oil?.let { goods(it, oilDiscount, discounts.filter { d -> d["discountType"] != "store_coupon" }) },
            "orderGoodsStoreDetailResponse" to storeLines.map { goods(it, BigDecimal.ZERO, emptyList()) },
            "orderId" to o.orderId,
            "orderMemberDetailResponse" to mapOf("memberId" to member?.mchMemberId.orEmpty(), "memberLeveLName" to member?.levelName.orEmpty(), "phone" to o.memberPhone),
            "orderRefundDetailResponse" to null, "orderRefundDetailResponses" to emptyList<Any>(),
            "orderStatus" to o.orderStatus, "deliveryStatus" to 0,
            "orderStatusName" to STATUS_NAMES[o.orderStatus].orEmpty(), "orderTime" to time(o.orderTime),
            "refundTotalAmount" to money(o.refundAmount), "orderType" to o.orderType,
            "payAmount" to money(o.payAmount), "rechargeGiftAmount" to money(gift), "payTime" to time(o.payTime),
            "payableAmount" to money(o.orderAmount.subtract(o.discountAmount)), "rechargeArrivedAmount" to money(arrived),
            "refundFlag" to (if (o.isPaid && o.received.signum() > 0) 1 else 0),
            "payChannelNames" to channelNames.joinToString("+"), "payChannelName" to channelNames,
            "payMethod" to o.payments.joinToString("+") { it.payMethod }, "compositePay" to (o.orderId in MixRoutes.of(backend).mixes),
            "consumeIntegral" to "", "payMethodName" to channelNames, "placeOrderActivityResponse" to emptyList<Any>(),
            "placeOrderDiscountResponse" to o.payments.map { p ->
                mapOf(
                    "accountType" to card?.accountType.orEmpty(), "consumeIntegral" to "", "discountAmount" to money(p.discountAmount),
                    "failReason" to "", "id" to p.id, "memberAccountId" to card?.id.orEmpty(),
                    "orderDiscountList" to (if (p.discountAmount.signum() > 0) discounts.map { it + mapOf("orderFinanceId" to p.id) } else emptyList<Any>()),
                    "orderId" to o.orderId, "payAmount" to money(p.payAmount), "payChannel" to p.paymentCode,
                    "payChannelName" to p.paymentName, "payMethod" to p.payMethod, "payStatus" to p.status,
                    "payTime" to time(p.payTime), "payType" to p.paymentCode, "payTypeName" to p.paymentName,
                    "memberAccountName" to card?.cardName.orEmpty(), "payableAmount" to money(p.payableAmount),
                    "hqtDiscountAmount" to money(p.discountAmount), "hqtPayableAmount" to money(p.payableAmount)
                )
            },
            "orderGoodsDiscountList" to discounts, "orderGoodsStoreDiscountList" to emptyList<Any>()
        )
    }

    /** The discounts of an order one by one: the member level's and each coupon's. */
    private fun orderDiscounts(o: Order, sale: Sale?): List<Map<String, Any>> {
        if (sale == null) return if (o.discountAmount.signum() > 0) listOf(discount(o, "PROMOTION", "优惠", "promotion", o.discountAmount)) else emptyList()
        val list = ArrayList<Map<String, Any>>()
        if (sale.levelDiscount.signum() > 0) list += discount(o, "LEVEL", "会员等级优惠", "member", sale.levelDiscount)
        var rest = o.discountAmount.subtract(sale.levelDiscount)
        sale.coupons.forEach { c ->
            val amount = c.amount.min(rest)
            rest = rest.subtract(amount)
            list += discount(o, c.couponId, c.name, if (c.type == STORE_COUPON) "store_coupon" else "coupon", amount)
        }
        return list
    }

    private fun discount(o: Order, id: String, desc: String, type: String, amount: BigDecimal) = mapOf<String, Any>(
        "bizId" to id, "discountAmount" to money(amount), "discountDesc" to desc, "discountType" to type,
        "orderId" to o.orderId, "orderFinanceId" to "", "payChannel" to "", "payChannelName" to ""
    )

    /**
     * The receipt of an order: the content the print styles pick from, and the spoken text is made of. A refund
     * ticket names the refund of [refundIds] (the last refund when none is named).
     */
    private fun receipt(o: Order, refundIds: List<String> = emptyList()): JsonObject = synchronized(station) {
        val sale = sales[o.orderId]
        val refund = OrderRoutes.of(backend).refunds.lastOrNull { it.order === o && (refundIds.isEmpty() || it.refundOrderCode in refundIds) }
        val oil = oilLine(o)
        val oilItem = oil?.let { l -> station.seed.oils.firstOrNull { it.goodsSkuId == l.goodsId } }
        val member = sale?.mchMemberId?.takeIf { it.isNotEmpty() }?.let { station.member(it) }
            ?: station.members.firstOrNull { o.memberPhone.isNotEmpty() && it.phone == o.memberPhone }
        val card = card(o)
        val paid = o.paid
        val json = JsonObject()
        json.addProperty("orderType", o.orderType)
        json.addProperty("orderStatus", o.orderStatus)
        json.addProperty("refundStatus", if (o.refundAmount.signum() > 0) Status.REFUNDED else 0)
        json.addProperty("payChannelName", paid.joinToString("+") { it.paymentName })
        json.addProperty("clientType", o.clientType)
        json.addProperty("accountType", card?.accountType.orEmpty())
        json.add("paymentModeId", JsonArray().apply {
            paid.map { p -> if (sale != null && p.id == sale.tradeNo) sale.paymentModeId else modeId(p.paymentCode) }.distinct().forEach { add(it) }
        })
        json.add("orderInfo", obj(
            "orderCode" to o.orderCode, "payTime" to time(o.payTime), "refundTime" to time(refund?.time), "refundOrderCode" to refund?.refundOrderCode.orEmpty(),
            "operatorName" to o.cashier, "cardNumber" to card?.cardNo.orEmpty(), "tradeNo" to paid.joinToString(",") { it.id }
        ))
        json.add("consumDetails", obj(
            "shelfNo" to oil?.shelfNo.orEmpty(), "oilNO" to oilItem?.goodsShortName.orEmpty(), "gasNO" to "",
            "count" to (oil?.let { liters(it) + "L" } ?: ""), "price" to (oil?.let { money(it.price) } ?: "")
        ))
        json.add("shopConsumDetails", JsonArray().apply {
            o.lines.filter { it !== oil }.forEach { l -> add(obj("goodsName" to l.name, "price" to money(l.price), "quantity" to l.quantity.stripTrailingZeros().toPlainString())) }
        })
        json.add("paymentInfo", obj(
            "amount" to money(o.orderAmount), "discountAmountTotal" to money(o.discountAmount),
            "discountDetails" to orderDiscounts(o, sale).joinToString("，") { "${it["discountDesc"]}-${it["discountAmount"]}" },
            "giveRefundAmount" to money(sale?.gift ?: BigDecimal.ZERO), "payableAmount" to money(o.orderAmount),
            "rechargeAmount" to money(if (o.orderType == OrderType.RECHARGE) o.orderAmount else BigDecimal.ZERO),
            "refundAmount" to money(o.refundAmount), "refundableAmount" to money(o.received), "receivedAmount" to money(o.received)
        ))
        json.add("memberInfo", obj(
            "phone" to o.memberPhone, "nickname" to member?.nickname.orEmpty(), "memberLevel" to member?.levelName.orEmpty(),
            "growthValue" to (member?.integral?.toString() ?: ""), "cardNumber" to card?.cardNo.orEmpty(),
            "cardType" to (if (card == null) "" else "个人卡"),
            "cardBalance" to (sale?.cardBalance?.let { money(it) } ?: card?.let { money(it.balance) } ?: "")
        ))
        json.add("oilInfo", obj("oilName" to merchantName(), "oilLogo" to "", "oilAddress" to "", "oilPhone" to ""))
        json.add("invoice", obj("openInvoicePrompt" to "", "openInvoiceQRCode" to ""))
        json.add("prompt", obj("promptMessage" to "谢谢惠顾，欢迎再次光临"))
        json
    }

    // ---- helpers ------------------------------------------------------------------------------------------------

    private fun merchant(call: Call) {
        val mchCode = call.string("mchCode")
        if (mchCode.isNotEmpty() && mchCode != station.merchantCode) throw ApiError(20003, "商户不一致")
    }

    private fun merchantName() = station.seed.station.get("merchantName").asString

    private fun clientName(client: String) = station.seed.clientTypes.map { it.asJsonObject }
        .firstOrNull { it.text("value") == client }?.text("labelZhShort").orEmpty()

    /** The pay mode id the receipt names a payment by: the pay type's mode id, or its code when it has none. */
    private fun modeId(paymentCode: String) = station.seed.payTypes.map { it.asJsonObject }
        .firstOrNull { it.text("paymentCode") == paymentCode }?.text("paymentModeId")?.ifEmpty { null } ?: paymentCode

    /** The oil on sale at [price], pumped by gun [shelfId] when one is named. */
    private fun oil(goodsSkuId: String, price: String, shelfId: String): Oil {
        val oil = station.seed.oils.firstOrNull { it.goodsSkuId == goodsSkuId } ?: throw ApiError(40002, "油品不存在")
        if (price.toBigDecimalOrNull()?.compareTo(BigDecimal(oil.goodsSkuPrice)) != 0) throw ApiError(40006, "油价已变化，请重新选择油品")
        if (shelfId.isNotEmpty() && oil.guns.none { it.shelfId == shelfId }) throw ApiError(20001, "油枪不存在：$shelfId")
        return oil
    }

    private fun checkRange(amount: BigDecimal) {
        val config = station.seed.cashierConfig
        val min = config.get("minConsumeAmount").asBigDecimal
        val max = config.get("maxConsumeAmount").asBigDecimal
        if (amount < min || amount > max) throw ApiError(40007, "消费金额须在${min.toPlainString()}~${max.toPlainString()}元之间")
    }

    /** The goods of an order as sent (id, price, quantity), checked against the station's goods. */
    private fun goodsLines(infos: JsonArray?): List<Pair<Goods, Int>> = infos.orEmpty().map { it.asJsonObject }.map { g ->
        val goods = station.goods(g.text("mchGoodsId"))
        if (g.text("price").toBigDecimalOrNull()?.compareTo(goods.price) != 0) throw ApiError(60003, "${goods.name}价格已变化")
        val n = g.get("quantity")?.asInt ?: 0
        if (n <= 0) throw ApiError(400, "商品数量不正确")
        goods to n
    }

    /** The oil and goods amounts of a discount or coupon request. */
    private fun amounts(body: JsonObject): Pair<BigDecimal, BigDecimal> {
        val oil = (body.text("orderAmount").ifEmpty { body.text("goodsAmount") }).toBigDecimalOrNull() ?: BigDecimal.ZERO
        val goods = goodsLines(body.getAsJsonArray("storeGoodsInfos")).fold(BigDecimal.ZERO) { s, (g, n) -> s.add(g.price.multiply(BigDecimal(n))) }
        return oil to goods
    }

    /** A card number as shown on screen: the first and last four digits. */
    private fun mask(cardNo: String) = if (cardNo.length <= 8) cardNo else cardNo.take(4) + "****" + cardNo.takeLast(4)

    private fun ids(body: JsonObject, name: String) = body.getAsJsonArray(name)?.map { it.asString }.orEmpty()

    private fun JsonObject.text(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    private fun JsonObject.bool(name: String, default: Boolean) = get(name)?.takeIf { !it.isJsonNull }?.asBoolean ?: default

    private fun JsonArray?.orEmpty(): List<com.google.gson.JsonElement> = this?.toList() ?: emptyList()

    private fun obj(vararg pairs: Pair<String, String>) = JsonObject().apply { pairs.forEach { (k, v) -> addProperty(k, v) } }

    companion object {
        /** The payment status of a bank-card payment waiting for the terminal. */
        const val PAYING = 2020
        private const val STORE_COUPON = "store_goods"

        /** A customer's payment code: WeChat (10-15 + 16 digits) or Alipay (25-30 + 14-22 digits). */
        private val PAYMENT_CODE = Regex("1[0-5]\\d{16}|(2[5-9]|30)\\d{14,22}")
        private val STATUS_NAMES = mapOf(
            Status.UNPAID to "待支付", Status.PAYING to "支付中", Status.FINISH to "交易成功",
            Status.PART_REFUNDED to "部分已退款", Status.REFUNDED to "已退款"
        )
        private val registry = Collections.synchronizedMap(WeakHashMap<Backend, PayRoutes>())

        /** The pay routes of a backend. */
        fun of(backend: Backend): PayRoutes = registry[backend]!!

        /** Litres for an amount at a price, as the pump shows them (two decimals, cut). */
        fun liters(amount: BigDecimal, price: BigDecimal): BigDecimal = amount.divide(price, 2, RoundingMode.DOWN)

        /** The litres of a line as shown: two decimals, cut. */
        fun liters(line: OrderLine): String = line.quantity.setScale(2, RoundingMode.DOWN).toPlainString()

        /** The quantity kept for an amount at a price: fine enough that price times quantity is the amount. */
        fun quantity(amount: BigDecimal, price: BigDecimal): BigDecimal = amount.divide(price, 6, RoundingMode.HALF_UP)
    }
}
