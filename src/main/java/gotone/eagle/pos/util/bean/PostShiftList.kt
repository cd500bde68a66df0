/*
 * Carries mchCode with pageNo and pageSize; all three required, none defaulted.
 */
package gotone.eagle.pos.util.bean

data class PostShiftList(
    val mchCode:String,
    val pageNo:Int,
    val pageSize:Int
)
