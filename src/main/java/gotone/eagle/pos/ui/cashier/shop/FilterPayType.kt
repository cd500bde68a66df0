package gotone.eagle.pos.ui.cashier.shop

import gotone.eagle.pos.database.PayTypeBean
import gotone.eagle.pos.database.PayTypeEnum

/**
 * 便利店商品单不支持的支付类型：混合支付、储值卡、自定义（同 OrderPayFragment 有商品时的过滤）
 */
internal val filterPayType: (PayTypeBean) -> Boolean = { bean ->
    bean.paymentCode == PayTypeEnum.MIX.paymentcode ||
        bean.paymentCode == PayTypeEnum.Card.paymentcode ||
        bean.paymentCode == PayTypeEnum.Custom.paymentcode
}
