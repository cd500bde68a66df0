package gotone.eagle.pos.database

/**
 * operationType is a plain Int, so values other than 0 or 1 are not rejected here.
 */
data class PostBindCard(
    val id: String,
    val cardNo: String,
    val operationType: Int   //操作类型 0：解绑 1：绑定
)
