package gotone.eagle.pos.util.bean

/**
 * Description: 订单活动详情
 */
data class OrderActivitiesResponse(
    val activityDesc: String,
    val activityId: String,
    val activityName: String,
    val activityType: String,
    val orderId: String
)
