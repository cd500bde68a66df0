/*
 * Maps payment status codes in the 2xxx range to display labels, separate from the order status
 * codes.
 */
package gotone.eagle.pos.util.bean

enum class PayStatusEnum(var code: Int, var desc: String) {

    UNPAID(2010, "待支付"),
    PAYING(2020, "支付中"),
    SUCCESS(2030, "已支付"),
    FAIL(2040, "支付失败"),
    CANCEL(2050, "支付取消"),
    ;

    companion object {
        /**
         * 根据状态code获取状态名称
         */
        fun getOrderStatusName(orderStatus: Int): String? {
            // Returns null for unmatched codes, just like the order status lookup.
            return values().find { it.code == orderStatus }?.desc
        }
    }
}
