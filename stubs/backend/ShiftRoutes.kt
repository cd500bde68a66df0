package backend

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap

/**
 * The station's shifts (work cycles) and the handover. One shift is open at a time; the first opens when the state
 * is loaded. A shift collects the orders paid in it (an order's pay time within the shift) and counts the orders
 * made in it that are still unpaid. Handing over closes the open shift with its totals at that moment (the shift
 * ticket prints them), and opens the next one. A station hands over at most once a minute.
 *
 * Totals: retail orders (oil and goods) give the order count, receivable (order amounts), discount, actual (paid
 * less discounts less refunds) and refunds; their payments are summed by pay type and their oil lines by oil;
 * recharge orders and stored-value card payments make the card statistics.
 */
class ShiftRoutes(private val backend: Backend) {
    private val station = backend.station

    init {
        station.shifts
    }

    fun register() = with(backend) {
        route("POST", "pos/shift/list") { call ->
            call.session
            if (call.string("mchCode") != station.merchantCode) throw ApiError(70003, "商户不存在")
            val pageNo = call.body.get("pageNo")?.asInt ?: 1
            val pageSize = call.body.get("pageSize")?.asInt ?: 10
            val shifts = synchronized(station) { station.shifts.all.reversed() }
            mapOf("total" to shifts.size, "list" to shifts.drop((pageNo - 1) * pageSize).take(pageSize).map { listItem(it) })
        }
        route("GET", "pos/shift/header") { call ->
            call.session
            header(summary(shift(call)))
        }
        route("GET", "pos/shift/statistics") { call ->
            call.session
            val type = call.param("type").toIntOrNull() ?: throw ApiError(400, "统计类型不正确")
            statistics(summary(shift(call)), type)
        }
        route("GET", "pos/shift/unpaid") { call ->
            call.session
            val shift = shift(call)
            notAgainWithinAMinute()
            val unpaid = summary(shift).unpaidCount
            mapOf("bool" to (unpaid > 0), "orderCount" to unpaid)
        }
        route("GET", "pos/shift/handover/confirm") { call ->
            val session = call.session
            synchronized(station) {
                val shift = shift(call)
                val s = summary(shift)
                mapOf(
                    "merchantWorkCycleId" to shift.id, "workCycleCode" to shift.code, "workCycleStatus" to shift.status,
                    "startTime" to time(shift.startTime), "endTime" to time(shift.endTime),
                    "nowDateTime" to time(System.currentTimeMillis()),
                    "headUserName" to (if (shift.open) session.account.name else shift.headUserName),
                    "newWorkCycleCode" to (station.shifts.after(shift)?.code ?: station.shifts.nextCode(System.currentTimeMillis())),
                    "orderCount" to s.orderCount.toString(), "receivableAmount" to money(s.receivable),
                    "discountAmount" to money(s.discount), "actualAmount" to money(s.actual)
                )
            }
        }
        route("POST", "pos/shift/handover") { call ->
            val session = call.session
            synchronized(station) {
                val old = shift(call)
                if (!old.open) throw ApiError(70004, "[${old.code}]班次已经被[${old.headUserName}]交班")
                notAgainWithinAMinute()
                val now = System.currentTimeMillis()
                old.summary = summarize(old.startTime, now)
                old.endTime = now
                old.headUserId = session.account.merchantUserId
                old.headUserName = session.account.name
                station.shifts.lastHandover = now
                val new = station.shifts.open(now)
                mapOf("oldMwc" to mwc(old, session, 1), "newMwc" to mwc(new, session, "1"))
            }
        }
        route("GET", "pos/shift/handover/print") { call ->
            call.session
            synchronized(station) {
                val shift = closed(call)
                shift.printed++
                if (shift.printed == 1) shift.unpaidAtFirstPrint = shift.summary!!.unpaidCount
                ticket(shift)
            }
        }
        route("GET", "pos/shift/recalculate/need") { call ->
            call.session
            synchronized(station) { closed(call).let { it.unpaidAtFirstPrint > 0 && !it.recalculated } }
        }
        route("GET", "pos/shift/recalculate/print") { call ->
            call.session
            synchronized(station) {
                val shift = closed(call)
                shift.summary = summarize(shift.startTime, shift.endTime)
                shift.recalculated = true
                shift.printed++
                ticket(shift)
            }
        }
        route("GET", "pos/shift/print") { call ->
            call.session
            synchronized(station) { closed(call).also { it.printed++ }.let { ticket(it) } }
        }
    }

    private fun shift(call: Call): Shift = synchronized(station) {
        val id = call.param("workCycleId")
        station.shifts.all.firstOrNull { it.id == id } ?: throw ApiError(70001, "班次不存在")
    }

    private fun closed(call: Call): Shift = shift(call).also { if (it.open) throw ApiError(70005, "当前班次尚未交班") }

    private fun notAgainWithinAMinute() {
        val last = station.shifts.lastHandover
        if (last != null && System.currentTimeMillis() - last < 60_000) throw ApiError(70002, "一分钟内禁止多次交班，请稍候重试")
    }

    /** A closed shift's totals as frozen at handover (or recalculated); the open shift's as of now. */
    private fun summary(shift: Shift): ShiftSummary = shift.summary ?: summarize(shift.startTime, null)

    /** Sums the orders paid in [from, to) (to null: up to now) and counts the unpaid orders made in it. */
    private fun summarize(from: Long, to: Long?): ShiftSummary = synchronized(station) {
        val end = to ?: (System.currentTimeMillis() + 1)
        val within = { t: Long? -> t != null && t >= from && t < end }
        val paid = station.orders.filter { it.isPaid && within(it.payTime) }
        val retail = paid.filter { it.orderType != OrderType.RECHARGE }
        val recharge = paid.filter { it.orderType == OrderType.RECHARGE }
        val payments = retail.flatMap { it.paid }
        val cardPayments = payments.filter { it.paymentCode == "balancepay" }
        val oilLines = retail.flatMap { o -> o.lines.filter { it.shelfNo.isNotEmpty() }.map { o to it } }
        val goodsLines = retail.flatMap { o -> o.lines.filter { it.shelfNo.isEmpty() } }
        ShiftSummary(
            orderCount = retail.size,
            receivable = sum(retail) { it.orderAmount },
            discount = sum(retail) { it.discountAmount },
            actual = sum(retail) { it.received },
            refund = sum(retail) { it.refundAmount },
            unpaidCount = station.orders.count { it.orderStatus in listOf(Status.UNPAID, Status.PAYING) && within(it.orderTime) },
            payTypes = byPayType(payments),
            oils = oilLines.groupBy { it.second.goodsId }.map { (goodsId, lines) ->
                val oil = station.seed.oils.firstOrNull { it.goodsSkuId == goodsId }
                ShiftOilRow(
                    lines.first().second.name, oil?.categoryId.orEmpty(), sum(lines) { it.second.quantity },
                    lines.map { it.first }.distinct().size, sum(lines) { it.second.amount }
                )
            },
            goods = goodsLines.groupBy { it.goodsId }.map { (_, lines) ->
                ShiftRow(lines.first().name, sum(lines) { it.quantity }.stripTrailingZeros().toPlainString(), sum(lines) { it.amount })
            },
            rechargeCount = recharge.size,
            rechargeAmount = sum(recharge) { it.payAmount },
            rechargePayTypes = byPayType(recharge.flatMap { it.paid }),
            cardPayCount = cardPayments.size,
            cardPayAmount = sum(cardPayments) { it.payAmount }
        )
    }

    /** Payments summed by pay type, in the order of the station's pay types. */
    private fun byPayType(payments: List<Payment>): List<ShiftRow> {
        val order = station.seed.payTypes.map { it.asJsonObject.get("paymentCode").asString }
        return payments.groupBy { it.paymentCode }.entries.sortedBy { order.indexOf(it.key) }.map { (_, ps) ->
            ShiftRow(ps.first().paymentName, ps.size.toString(), sum(ps) { it.payAmount })
        }
    }

    private fun <T> sum(items: List<T>, value: (T) -> BigDecimal): BigDecimal =
        items.fold(BigDecimal.ZERO) { total, item -> total.add(value(item)) }

    private fun listItem(shift: Shift): Map<String, Any> {
        val s = summary(shift)
        return mapOf(
            "merchantWorkCycleId" to shift.id, "workCycleCode" to shift.code, "workCycleStatus" to shift.status,
            "startTime" to time(shift.startTime), "endTime" to time(shift.endTime), "nowDateTime" to time(System.currentTimeMillis()),
            "headUserName" to shift.headUserName, "orderCount" to s.orderCount.toString(), "receivableAmount" to money(s.receivable),
            "discountAmount" to money(s.discount), "actualAmount" to money(s.actual)
        )
    }

    /** The shift's summary on the detail screen: the totals, then the pay types. */
    private fun header(s: ShiftSummary) = listOf(
        table(
            "班次汇总", listOf(
                "订单笔数", s.orderCount.toString(), "应收金额", money(s.receivable), "优惠金额", money(s.discount),
                "实收金额", money(s.actual), "退款金额", money(s.refund), "待支付订单", s.unpaidCount.toString()
            ),
            "支付方式统计", listOf("支付方式", "笔数", "金额"), s.payTypes.map { listOf(it.name, it.count, money(it.amount)) }
        )
    )

    /** One statistics tab: 1 oil, 2 LNG, 3 CNG (by the oil's category), 4 stored-value cards, 5 goods. */
    private fun statistics(s: ShiftSummary, type: Int): List<Map<String, Any>> = when (type) {
        1, 2, 3 -> {
            val oils = s.oils.filter {
                when (type) {
                    2 -> it.category == "LNG"
                    3 -> it.category == "CNG"
                    else -> it.category != "LNG" && it.category != "CNG"
                }
            }
            listOf(
                table(
                    "", listOf(
                        "销量", money(sum(oils) { it.liters }), "金额", money(sum(oils) { it.amount }),
                        "笔数", oils.sumOf { it.count }.toString()
                    ),
                    "油品明细", listOf("油品", "升数", "笔数", "金额"),
                    oils.map { listOf(it.name, money(it.liters), it.count.toString(), money(it.amount)) }
                )
            )
        }
        4 -> listOf(
            table(
                "", listOf(
                    "充值笔数", s.rechargeCount.toString(), "充值金额", money(s.rechargeAmount),
                    "储值卡消费笔数", s.cardPayCount.toString(), "储值卡消费金额", money(s.cardPayAmount)
                ),
                "充值支付方式", listOf("支付方式", "笔数", "金额"), s.rechargePayTypes.map { listOf(it.name, it.count, money(it.amount)) }
            )
        )
        5 -> listOf(
            table("", emptyList(), "商品明细", listOf("商品", "数量", "金额"), s.goods.map { listOf(it.name, it.count, money(it.amount)) })
        )
        else -> throw ApiError(400, "统计类型不正确")
    }

    private fun table(header: String, content: List<String>, tableHeader: String, columns: List<String>, rows: List<List<String>>) =
        mapOf("header" to header, "headerContent" to content, "tableHeader" to tableHeader, "tableContent" to listOf(columns) + rows)

    /** The shift ticket's content; its print style picks the fields. Tables end with their total row. */
    private fun ticket(shift: Shift): Map<String, Any> {
        val s = shift.summary!!
        return mapOf(
            "shiftInfo" to mapOf(
                "merchantName" to station.seed.station.get("merchantName").asString, "workCycleCode" to shift.code,
                "headUserName" to shift.headUserName, "startTime" to time(shift.startTime), "endTime" to time(shift.endTime),
                "printTime" to time(System.currentTimeMillis()), "printNum" to shift.printed.toString()
            ),
            "energyStatistics" to mapOf(
                "orderCount" to s.orderCount.toString(), "receivableAmount" to money(s.receivable),
                "discountAmount" to money(s.discount), "actualAmount" to money(s.actual), "refundAmount" to money(s.refund),
                "unpaidCount" to s.unpaidCount.toString(), "oilsSales" to money(sum(s.oils) { it.liters }),
                "payList" to s.payTypes.map { mapOf("payTypeName" to it.name, "orderCount" to it.count, "amount" to money(it.amount)) } +
                    mapOf("payTypeName" to "合计", "orderCount" to s.payTypes.sumOf { it.count.toInt() }.toString(), "amount" to money(sum(s.payTypes) { it.amount })),
                "oilList" to s.oils.map { mapOf("oilName" to it.name, "liters" to money(it.liters), "orderCount" to it.count.toString(), "amount" to money(it.amount)) } +
                    mapOf("oilName" to "合计", "liters" to money(sum(s.oils) { it.liters }), "orderCount" to s.oils.sumOf { it.count }.toString(), "amount" to money(sum(s.oils) { it.amount }))
            ),
            "cardsStatistics" to mapOf(
                "rechargeCount" to s.rechargeCount.toString(), "rechargeAmount" to money(s.rechargeAmount),
                "cardPayCount" to s.cardPayCount.toString(), "cardPayAmount" to money(s.cardPayAmount)
            )
        )
    }

    /** A shift as the handover answers it; [archivePlanId] is a number for the old shift and text for the new. */
    private fun mwc(shift: Shift, session: Session, archivePlanId: Any) = mapOf(
        "id" to shift.id, "archivePlanId" to archivePlanId, "workCycleCode" to shift.code, "workCycleStatus" to shift.status,
        "mchCode" to station.merchantCode, "startTime" to time(shift.startTime), "endTime" to time(shift.endTime),
        "headUser" to shift.headUserId, "headUserName" to shift.headUserName, "createName" to session.account.name,
        "createTime" to time(shift.startTime), "updateName" to session.account.name, "updateTime" to time(System.currentTimeMillis()),
        "isDeleted" to "0", "isErase" to "0"
    )

    companion object {
        private val registry = Collections.synchronizedMap(WeakHashMap<Station, Shifts>())

        /** The shifts of a station; the first opens when first asked for (at the backend's start). */
        val Station.shifts: Shifts get() = registry.getOrPut(this) { Shifts().apply { open(System.currentTimeMillis()) } }
    }
}

/** One shift: open until handed over ([endTime] set), then it keeps the totals it closed with. */
class Shift(val id: String, val code: String, val startTime: Long) {
    var endTime: Long? = null
    var headUserId = ""
    var headUserName = ""
    var summary: ShiftSummary? = null
    var printed = 0
    var unpaidAtFirstPrint = 0
    var recalculated = false
    val open: Boolean get() = endTime == null
    /** 1 open, 2 handed over, as the app codes it. */
    val status: Int get() = if (open) 1 else 2
}

/** The shifts of a station, oldest first; the last one is the open one. */
class Shifts {
    val all = ArrayList<Shift>()
    var lastHandover: Long? = null

    val current: Shift get() = all.last()

    /** The code of a shift starting at [at]: the day, then the number of the shift that day. */
    fun nextCode(at: Long): String {
        val day = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
        val today = day.format(Date(at))
        return today + "%02d".format(all.count { day.format(Date(it.startTime)) == today } + 1)
    }

    fun open(at: Long): Shift = Shift((300001 + all.size).toString(), nextCode(at), at).also { all += it }

    fun after(shift: Shift): Shift? = all.getOrNull(all.indexOf(shift) + 1)
}

/** A row of a statistics table: a name, a count (or quantity) and an amount. */
class ShiftRow(val name: String, val count: String, val amount: BigDecimal)

class ShiftOilRow(val name: String, val category: String, val liters: BigDecimal, val count: Int, val amount: BigDecimal)

/** A shift's totals. */
class ShiftSummary(
    val orderCount: Int, val receivable: BigDecimal, val discount: BigDecimal, val actual: BigDecimal,
    val refund: BigDecimal, val unpaidCount: Int, val payTypes: List<ShiftRow>, val oils: List<ShiftOilRow>, val goods: List<ShiftRow>,
    val rechargeCount: Int, val rechargeAmount: BigDecimal, val rechargePayTypes: List<ShiftRow>,
    val cardPayCount: Int, val cardPayAmount: BigDecimal
)
