package backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The member cards: the card templates a member opens a card of, the physical cards read at the terminal, opening a
 * card, binding a physical card to a card without one, freezing and unfreezing, loss and replacement, and recharging
 * a card (with the station's recharge activity).
 *
 * A physical card carries its number encrypted as the terminal sends it (see [MemberRoutes]); the station's cards are
 * numbered [CARD_PREFIX] and six more digits, and a number serves one card. A lost card is frozen and keeps its number
 * until a new physical card replaces it. A recharge is an order of its own, paid like a sale; the card gets the amount
 * plus the activity's gift once paid.
 */
class CardRoutes(private val backend: Backend) {
    private val station = backend.station

    /** A card template: the card a member opens carries its name, account type and category. */
    class Template(val id: String, val code: String, val cardName: String, val accountType: String, val categoryName: String, val categorySubName: String)

    /** The templates of the station. */
    val templates = listOf(
        Template("T01", "CT0001", "个人储值卡", "INDIVIDUAL", "储值卡", "汽油卡"),
        Template("T02", "CT0002", "个人柴油卡", "INDIVIDUAL", "储值卡", "柴油卡")
    )

    /** The ids of the cards reported lost: frozen until replaced. */
    val lost: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** A recharge waiting for the bank terminal: the card it credits and what. */
    private class Recharge(val cardId: String, val amount: BigDecimal, val gift: BigDecimal, val integral: Int)

    private val bankRecharges = ConcurrentHashMap<String, Recharge>()

    init {
        registry[backend] = this
    }

    fun register() = with(backend) {
        route("POST", "pos/card/templates") { call ->
            call.session
            merchant(call)
            val member = station.member(call.string("mchMemberId"))
            synchronized(station) {
                templates.map { t ->
                    val cards = station.members.flatMap { it.cards }.filter { it.status != "CANCEL" && of(it) === t }
                    template(t, cards.size, member.cards.any { it.status != "CANCEL" && of(it) === t })
                }
            }
        }
        route("GET", "pos/card/parse") { call ->
            call.session
            val cardNo = physical(call.param("aseCardNo"))
            mapOf("cardNo" to cardNo, "cardType" to "普通卡")
        }
        route("POST", "pos/card/open") { call ->
            call.session
            val member = station.member(call.string("merchantMemberId"))
            if (call.string("phone") != member.phone) throw ApiError(50001, "会员不存在")
            val template = templates.firstOrNull { it.id == call.string("prepayCardTemplateId") } ?: throw ApiError(50030, "卡模板不存在")
            val aseCardNo = call.string("aseCardNo")
            synchronized(station) {
                val cardNo = if (aseCardNo.isEmpty()) "" else physical(aseCardNo)
                if (member.cards.any { it.status != "CANCEL" && of(it) === template }) throw ApiError(50031, "该会员已开通${template.cardName}")
                if (member.password.isEmpty()) {
                    val password = call.string("password")
                    if (call.string("passwordFlag") != "1" || !password.matches(MD5_HEX)) throw ApiError(50032, "请设置支付密码")
                    member.password = password.lowercase()
                }
                val next = station.members.flatMap { it.cards }.mapNotNull { it.id.removePrefix("A").toIntOrNull() }.maxOrNull() ?: 1000
                val card = Card("A${next + 1}", cardNo, template.cardName, template.accountType, template.categorySubName, BigDecimal.ZERO, "NORMAL")
                member.cards += card
                MemberRoutes.of(backend).personCard(card)
            }
        }
        route("POST", "pos/card/bind") { call ->
            call.session
            synchronized(station) {
                val (_, card) = station.card(call.string("id"))
                val bind = call.body.get("operationType")?.asInt ?: 1
                if (bind == 0) {
                    if (card.cardNo.isEmpty()) throw ApiError(50033, "该卡未绑定实体卡")
                    card.cardNo = ""
                } else {
                    if (card.status != "NORMAL") throw ApiError(40012, "该卡不可用")
                    if (card.cardNo.isNotEmpty()) throw ApiError(50034, "该卡已绑定实体卡")
                    card.cardNo = physical(call.string("cardNo"))
                }
                "操作成功"
            }
        }
        route("POST", "pos/card/status") { call ->
            call.session
            val status = call.string("accountStatus")
            synchronized(station) {
                val (_, card) = station.card(call.string("id"))
                when {
                    status !in listOf("NORMAL", "FREEZE", "CANCEL") -> throw ApiError(400, "卡状态不正确")
                    card.status == "CANCEL" -> throw ApiError(40012, "该卡不可用")
                    card.status == status -> throw ApiError(50035, if (status == "FREEZE") "该卡已冻结" else "该卡状态未变化")
                    status == "NORMAL" && card.id in lost -> throw ApiError(50036, "该卡已挂失，请办理补卡")
                }
                card.status = status
                "操作成功"
            }
        }
        route("POST", "pos/card/loss-replace") { call ->
            call.session
            synchronized(station) {
                val (_, card) = station.card(call.string("id"))
                when (call.body.get("operationType")?.asInt) {
                    LOSS -> {
                        if (card.cardNo.isEmpty()) throw ApiError(50033, "该卡未绑定实体卡")
                        if (card.status != "NORMAL") throw ApiError(40012, "该卡不可用")
                        card.status = "FREEZE"
                        lost += card.id
                    }
                    REPLACE -> {
                        if (card.id !in lost) throw ApiError(50037, "该卡未挂失")
                        card.cardNo = physical(call.string("cardNo"))
                        card.status = "NORMAL"
                        lost -= card.id
                    }
                    else -> throw ApiError(400, "操作类型不正确")
                }
                "操作成功"
            }
        }
        route("POST", "pos/recharge/activities") { call ->
            call.session
            val amount = cents(call.string("rechargeAmount"))
            val gift = gift(amount)
            mapOf(
                "cashBack" to gift?.let { money(it) },
                "integral" to integral(amount).toString(),
                "discountList" to GIFTS.map { (from, give) -> "充${from.toPlainString()}元送${give.toPlainString()}元" },
                "couponsList" to emptyList<Any>()
            )
        }
        route("POST", "pos/recharge/order") { call -> recharge(call) }
    }

    /** The bank's notice that the recharge card transaction [tradeNo] went through: the card is credited. */
    fun bankPaid(tradeNo: String): Order = synchronized(station) {
        val order = station.orders.firstOrNull { o -> o.payments.any { it.id == tradeNo } } ?: throw ApiError(40020, "交易不存在")
        val recharge = bankRecharges.remove(order.orderId) ?: throw ApiError(40021, "交易已处理")
        val payment = order.payments.first { it.id == tradeNo }
        payment.status = Status.PAY_SUCCESS
        payment.payTime = System.currentTimeMillis()
        order.orderStatus = Status.FINISH
        order.payTime = payment.payTime
        credit(order, recharge)
        order
    }

    private fun recharge(call: Call): Map<String, Any?> {
        val session = call.session
        val member = station.member(call.string("mchMemberId"))
        val paymentCode = call.string("payMcode")
        val type = station.seed.payTypes.map { it.asJsonObject }.firstOrNull {
            it.get("paymentCode").asString == paymentCode && it.get("status").asString == "1" && it.get("paymentScene").asString.contains("2")
        } ?: throw ApiError(40001, "支付方式未配置：$paymentCode")
        val amount = cents(call.string("rechargeAmount"))
        if (amount.signum() <= 0) throw ApiError(400, "请输入充值金额")
        if (paymentCode == "mobilepayment" && !call.string("paymentCode").matches(PAYMENT_CODE)) throw ApiError(40011, "付款码无效，请重新扫码")
        val now = System.currentTimeMillis()
        return synchronized(station) {
            val card = member.cards.firstOrNull { it.id == call.string("mchGainCardId") } ?: throw ApiError(50002, "卡不存在")
            if (card.status != "NORMAL") throw ApiError(40012, "该卡不可用")
            val line = OrderLine(card.id, card.cardName + "充值", "元", amount, BigDecimal.ONE)
            val order = station.newOrder(OrderType.RECHARGE, listOf(line), call.string("mchUserName").ifEmpty { session.account.name }, member.phone, "SaaSpos", now)
            val recharge = Recharge(card.id, amount, gift(amount) ?: BigDecimal.ZERO, integral(amount))
            val bank = paymentCode == "bankcard"
            val payment = if (bank) {
                Payment("P" + order.orderId + "0", paymentCode, type.get("paymentName").asString, type.get("payMethod").asString, amount, BigDecimal.ZERO, PayRoutes.PAYING, null)
                    .also { order.payments += it; order.orderStatus = Status.PAYING; bankRecharges[order.orderId] = recharge }
            } else station.pay(order, paymentCode, BigDecimal.ZERO, now).also { credit(order, recharge) }
            mapOf(
                "orderId" to order.orderId, "orderCode" to order.orderCode,
                "payResponse" to mapOf("prePayTn" to (if (bank) com.google.gson.JsonObject().apply {
                    addProperty("channelType", "YEE_PAY")
                    addProperty("tradeNo", payment.id)
                    addProperty("amount", amount.movePointRight(2).setScale(0).toPlainString())
                }.toString() else ""))
            )
        }
    }

    /** A paid recharge takes effect: the card gets the amount and the gift, the member the points. */
    private fun credit(order: Order, recharge: Recharge) {
        val (member, card) = station.card(recharge.cardId)
        card.balance = card.balance.add(recharge.amount).add(recharge.gift)
        member.integral += recharge.integral
        val payment = order.payments.last()
        PayRoutes.of(backend).sales[order.orderId] = PayRoutes.Sale(
            member.mchMemberId, card.id, BigDecimal.ZERO, emptyList(), BigDecimal.ZERO, payment.paymentCode, payment.id, card.balance,
            gift = recharge.gift
        )
    }

    /** The template a card was opened from (by its name and category). */
    private fun of(card: Card) = templates.firstOrNull { it.cardName == card.cardName && it.categorySubName == card.categorySubName }

    private fun template(t: Template, bindingNum: Int, opened: Boolean) = mapOf(
        "id" to t.id, "cardTemplateCode" to t.code, "cardName" to t.cardName, "accountType" to t.accountType,
        "categoryId" to "C01", "categoryName" to t.categoryName, "categorySubId" to t.id, "categorySubName" to t.categorySubName,
        "bindingNum" to bindingNum, "cardTemplateStatus" to "ENABLE", "createName" to "", "createTime" to "", "deductionRule" to "",
        "deductionSeq" to "", "isGroupUse" to 0, "isDeleted" to 0, "mchCode" to station.merchantCode, "updateName" to "",
        "updateTime" to "", "isOpened" to (if (opened) 1 else 0)
    )

    /** The number of a physical card from its encrypted form: one of the station's, serving no card yet. */
    private fun physical(aseCardNo: String): String {
        val cardNo = try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(CARD_KEY.toByteArray(), "AES"), IvParameterSpec(CARD_IV.toByteArray()))
            String(cipher.doFinal(aseCardNo.chunked(2).map { it.toInt(16).toByte() }.toByteArray()), Charsets.UTF_8)
        } catch (e: Exception) {
            throw ApiError(50004, "卡号无法识别")
        }
        if (!cardNo.matches(Regex("$CARD_PREFIX\\d{6}"))) throw ApiError(50005, "非本站实体卡")
        synchronized(station) {
            if (station.members.any { m -> m.cards.any { it.cardNo == cardNo } }) throw ApiError(50006, "该实体卡已被使用")
        }
        return cardNo
    }

    private fun merchant(call: Call) {
        val mchCode = call.string("mchCode")
        if (mchCode.isNotEmpty() && mchCode != station.merchantCode) throw ApiError(20003, "商户不一致")
    }

    /** An amount the app sends in cents, in yuan. */
    private fun cents(value: String): BigDecimal =
        (value.toBigDecimalOrNull() ?: throw ApiError(400, "充值金额不正确")).movePointLeft(2).setScale(2, RoundingMode.DOWN)

    /** The gift of the highest activity tier the amount reaches; null below all tiers. */
    private fun gift(amount: BigDecimal): BigDecimal? = GIFTS.lastOrNull { amount >= it.first }?.second

    /** A point per whole yuan recharged. */
    private fun integral(amount: BigDecimal) = amount.setScale(0, RoundingMode.DOWN).toInt()

    companion object {
        const val LOSS = 1
        const val REPLACE = 2
        const val CARD_PREFIX = "100001"
        private const val CARD_KEY = "EaglePosCardKey1"
        private const val CARD_IV = "EaglePosCardIv01"
        private val MD5_HEX = Regex("[0-9a-fA-F]{32}")
        private val PAYMENT_CODE = Regex("1[0-5]\\d{16}|(2[5-9]|30)\\d{14,22}")

        /** The station's recharge activity: recharge at least so much, get so much more on the card. */
        val GIFTS = listOf(BigDecimal("500") to BigDecimal("20"), BigDecimal("1000") to BigDecimal("50"))

        private val registry = Collections.synchronizedMap(WeakHashMap<Backend, CardRoutes>())

        /** The card routes of a backend. */
        fun of(backend: Backend): CardRoutes = registry[backend]!!
    }
}
