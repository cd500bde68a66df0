/*
 * Fixed payment kinds, each pairing a Chinese display title with the paymentcode string that
 * PayTypeBean compares against.
 */
package gotone.eagle.pos.database

/**
 * 支付方式
 */

enum class PayTypeEnum(var title: String, var paymentcode: String) {
    MobilPay("移动支付", "mobilepayment"),
    Card("储值卡","balancepay"),
    Cash("现金","cashpay"),
    Bank("银行卡","bankcard"),
    Custom("自定义","custompay"),
    MIX("混合支付","mixpay"),
}
