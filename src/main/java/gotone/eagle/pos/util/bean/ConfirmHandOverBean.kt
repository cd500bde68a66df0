/*
 * Holds one work cycle's read-only handover values: amounts, counts, times, codes and ids as
 * strings, plus an Int workCycleStatus.
 */
package gotone.eagle.pos.util.bean

data class ConfirmHandOverBean(
    val actualAmount: String,
    val discountAmount: String,
    val endTime: String,
    val merchantWorkCycleId: String,
    val nowDateTime: String,
    val headUserName: String,
    val orderCount: String,
    val newWorkCycleCode: String,
    val receivableAmount: String,
    val startTime: String,
    val workCycleCode: String,
    val workCycleStatus: Int
)
