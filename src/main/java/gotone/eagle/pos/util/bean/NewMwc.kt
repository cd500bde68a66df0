/*
 * Holds one immutable record; equality, hashing, toString and copy are generated from all fifteen
 * constructor properties.
 */
package gotone.eagle.pos.util.bean

/**
 * Same shape as OldMwc, except that archivePlanId is a String here.
 */
data class NewMwc(
    val archivePlanId: String,
    val createName: String,
    val createTime: String,
    val endTime: String,
    val headUser: String,
    val headUserName: String,
    val id: String,
    val isDeleted: String,
    val isErase: String,
    val mchCode: String,
    val startTime: String,
    val updateName: String,
    val updateTime: String,
    val workCycleCode: String,
    val workCycleStatus: Int
)
