package gotone.eagle.pos.util.bean

//molibary唤醒打印小票bean
data class MqttPrintOrderBean(
    val clientType: String = "",//POS、HOME_DELIVERY  POS 自提  HOME_DELIVERY 外卖
    val clientId: String = "",
    val orderId: String = "",
    val orderCode: String = "",
    val orderRefundIds: List<String> = emptyList()
)
