/*
 * Maps numeric order status codes to Chinese display labels, grouped by thousands: 1xxx for the
 * order, 3xxx for refunds and 4xxx for delivery.
 */
package gotone.eagle.pos.util.bean

enum class OrderStatusEnum(var code: Int, var desc: String) {

    UNPAID(1010, "待支付"),
    PAYING(1020, "支付中"),
    FINISH(1030, "交易成功"),
    CANCEL(1040, "已取消"),

    UNCONFIRMED(3010, "待处理"),
    REFUNDING(3040, "退款中"),
    REFUSE(3050, "拒绝退款"),
    FAILURE(3060, "退款失败"),
    PART_REFUNDED(3070, "部分已退款"),
    REFUNDED(3080, "已退款"),

    UNDELIVERED(4010, "待发货"),
    UNSIGNED(4020, "待取货"),
    SIGNED(4030, "已取货"),
    ;

    companion object {
        /**
         * 根据状态code获取状态名称
         */
        fun getOrderStatusName(orderStatus: Int): String? {
            // Scans every constant linearly and returns null when no code matches, so callers must
            // handle unknown codes.
            return values().find { it.code == orderStatus }?.desc
        }
    }
}
