/*
 * Holds one order's data for receipt printing: consumption, payment, member, oil, invoice and
 * prompt sections plus status codes. It also derives a card-type label and a one-line log summary
 * from those fields.
 */
package gotone.eagle.pos.util.bean

//小票打印
data class PrintBeanOrderDetail(
    val consumDetails: ConsumDetails,
    val invoice: Invoice,
    val memberInfo: MemberInfo,
    val oilInfo: OilInfo,
    val orderInfo: OrderInfo,
    val orderStatus: Int,
    val orderType: Int,
    val paymentInfo: PaymentInfo,
    val prompt: Prompt,
    val refundStatus: Int,
    val payChannelName: String,
    val clientType: String,
    val accountType: String,
    val shopConsumDetails: List<ShopConsumDetails>
){
    /**
     * Maps accountType to a label: "INDIVIDUAL" gives 个人卡 and "ENTERPRISE" gives 企业卡. Any other
     * value gives an empty string.
     */
    fun getCardTypeNoShow(): String {
        var payChannelName = ""
        when (accountType) {
            "INDIVIDUAL" -> payChannelName = "个人卡"
            "ENTERPRISE" -> payChannelName = "企业卡"
        }
        return payChannelName
    }

    /**
     * Rebuilt on every read. orderStatus is passed to OrderStatusEnum.getOrderStatusName, so the
     * log shows the name it returns rather than the raw number.
     */
    val logInfo: String
        get() = ("[orderCode]=" + orderInfo.orderCode
                + "  [shelfNo]=" + consumDetails.shelfNo
                + "  [orderStatus]=" + OrderStatusEnum.getOrderStatusName(orderStatus)
                + "  [money]=" + paymentInfo.amount
                + "  ")
}
