/*
 * Describes one payment method: on/off switches for paying and printing, its names and codes, and
 * two derived codes chosen by paymentCode. equals matches on code, name and paymentModeId only, so
 * the switches and sort numbers are ignored.
 */
package gotone.eagle.pos.database

class PayTypeBean {
    var choose = false
    var sortNo =0
    var mSortNo=0
    var switchConsumePay = true
    val payOpen get() = switchConsumePay
    /**
     * Each call flips switchConsumePay, so payOpen alternates between true and false.
     */
    fun setPayOpen() {
        switchConsumePay = !switchConsumePay
    }

    var switchPrint = true
    val printOpen get() = switchPrint

    var status = "0"

    var paymentName = ""  //中文名字
    var paymentScene = ""
    var paymentCode = ""  //支付名字，类型
    var paymentModeId = ""  //自定义ID
    var payMethod = ""

    val payTypeDiscount
        get() = when (paymentCode) {
            PayTypeEnum.Custom.paymentcode -> paymentModeId ?:""
            else -> paymentCode ?:""
        }

    /**
     * Custom entries yield paymentModeId, mobile payment yields payMethod, and any other code
     * yields paymentCode itself.
     */
    val payType
        get() = when (paymentCode) {
            PayTypeEnum.Custom.paymentcode -> paymentModeId
            PayTypeEnum.MobilPay.paymentcode -> payMethod
            else -> paymentCode
        }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is PayTypeBean -> paymentCode == other.paymentCode && paymentName == other.paymentName && paymentModeId == other.paymentModeId
            else -> false
        }
    }


}
