package gotone.eagle.pos.util.bean

/**
 * Description: 订单优惠详情
 */
data class OrderDiscountsResponse(
    val bizId: String,
    val discountAmount: String,
    val discountDesc: String,
    val discountType: String,
    val orderId: String,
    val archivePlanId: String,
    val createName: String,
    val createTime: String,
    val exclusiveStatus: String,
    val id: String,
    val isDeleted: Boolean,
    val isErase: String,
    val orderFinanceId: String,
    val payChannel: String,
    val payChannelName: String,
    val updateName: String,
    val updateTime: String
)
