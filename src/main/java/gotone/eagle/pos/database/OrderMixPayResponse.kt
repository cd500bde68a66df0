package gotone.eagle.pos.database

/**网络接口返回数据对象*/
data class OrderMixPayResponse(
    val failReason: String,
    val finishTime: String,
    val orderId: String,
    val payCode: String,
    val payMethod: String,
    val payMsg: String,
    val payStatus: Int,
    val payTime: String,
    val payType: String,
    val orderFinanceId: String,
    val prePayTn: String,
    val success: Boolean
)
