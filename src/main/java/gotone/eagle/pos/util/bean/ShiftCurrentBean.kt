/*
 * Holds one work cycle's times, amounts and order count, all as strings.
 */
package gotone.eagle.pos.util.bean

class ShiftCurrentBean {
    val actualAmount: String = ""
    val discountAmount: String = ""
    val endTime: String = ""
    val merchantWorkCycleId: String = ""
    val nowDateTime: String = ""
    val orderCount: String = ""
    val receivableAmount: String = ""
    val startTime: String = ""
    val workCycleCode: String = ""
    val headUserName: String = ""
    /**
     * The only non-string field. It defaults to 1, while every other field defaults to an empty
     * string.
     */
    val workCycleStatus: Int = 1
}
