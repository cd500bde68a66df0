package backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Order statuses and payment statuses as the app codes them. */
object Status {
    const val UNPAID = 1010
    const val PAYING = 1020
    const val FINISH = 1030
    const val PART_REFUNDED = 3070
    const val REFUNDED = 3080
    const val PAY_SUCCESS = 2030
}

/** Order types as the app codes them (OrderTypeOption.typeId). */
object OrderType {
    const val OIL = 10
    const val RECHARGE = 20
    const val STORE = 30
}

fun money(value: BigDecimal): String = value.setScale(2, RoundingMode.HALF_UP).toPlainString()

fun time(millis: Long?): String =
    if (millis == null) "" else SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(millis))

/** One line of an order: an oil from a gun, or goods. */
class OrderLine(
    val goodsId: String, val name: String, val unit: String, val price: BigDecimal, val quantity: BigDecimal,
    val shelfId: String = "", val shelfNo: String = ""
) {
    val amount: BigDecimal get() = price.multiply(quantity).setScale(2, RoundingMode.HALF_UP)
}

/** One payment of an order (a mixed-pay order has several). */
class Payment(
    val id: String, val paymentCode: String, val paymentName: String, val payMethod: String,
    val payableAmount: BigDecimal, val discountAmount: BigDecimal, var status: Int, var payTime: Long?
) {
    val payAmount: BigDecimal get() = payableAmount.subtract(discountAmount)
}

/** An order of the station, from any terminal or the mini-program. */
class Order(
    val orderId: String, val orderCode: String, val orderType: Int, val orderTime: Long,
    val clientType: String, val cashier: String, val memberPhone: String, val lines: List<OrderLine>
) {
    var orderStatus = Status.UNPAID
    var payTime: Long? = null
    val payments = ArrayList<Payment>()
    var refundAmount: BigDecimal = BigDecimal.ZERO

    val orderAmount: BigDecimal get() = lines.fold(BigDecimal.ZERO) { sum, line -> sum.add(line.amount) }
    val paid: List<Payment> get() = payments.filter { it.status == Status.PAY_SUCCESS }
    val discountAmount: BigDecimal get() = paid.fold(BigDecimal.ZERO) { sum, p -> sum.add(p.discountAmount) }
    val payAmount: BigDecimal get() = paid.fold(BigDecimal.ZERO) { sum, p -> sum.add(p.payAmount) }
    val received: BigDecimal get() = payAmount.subtract(refundAmount)
    val isPaid: Boolean get() = orderStatus in listOf(Status.FINISH, Status.PART_REFUNDED, Status.REFUNDED)
}
