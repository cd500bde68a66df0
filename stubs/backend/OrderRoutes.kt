package backend

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

/** The station's orders as the app lists and sums them. */
class OrderRoutes(private val backend: Backend) {
    private val station = backend.station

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
                    (code.isEmpty() || o.orderCode.contains(code)) && (phone.isEmpty() || o.memberPhone.contains(phone))
            }
            val pageNo = body.get("pageNo")?.asInt ?: 1
            val pageSize = body.get("pageSize")?.asInt ?: 10
            mapOf("total" to found.size, "list" to found.drop((pageNo - 1) * pageSize).take(pageSize).map { listItem(it) })
        }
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
            "mchGoodsNum" to o.lines.joinToString(" ") { "${it.quantity.toPlainString()}${it.unit}" },
            "orderAmount" to money(o.orderAmount), "payableAmount" to money(o.orderAmount), "payAmount" to money(o.payAmount),
            "cashBackAmount" to "", "consumeIntegral" to "", "coverImageUrl" to "", "phone" to o.memberPhone,
            "clientType" to o.clientType, "clientTypeName" to client, "compositePay" to (o.payments.size > 1),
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
}
