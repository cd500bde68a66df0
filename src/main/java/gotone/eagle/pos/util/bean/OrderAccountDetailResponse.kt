/*
 * Holds one order's member account details and chooses which identifier to show: the card number,
 * or the account code for short card numbers.
 */
package gotone.eagle.pos.util.bean

/**
 * Description: 订单会员详情相关
 */
data class OrderAccountDetailResponse(
    val accountCode: String,
    val accountType: String,
    val accountTypeName: String,
    val rechargeGiftAmount: String,
    val cardName: String,
    val cardNo: String
) {


    /**
     * Description: 展示用的卡号 卡号不足3位时显示会员编号
     */
    fun getCarsNoShow(): String {
        // Card numbers under three characters, including an empty one such as "" or "12", fall
        // back to accountCode, while "123" is shown unchanged.
        return if (cardNo.length < 3) accountCode else cardNo
    }
}
