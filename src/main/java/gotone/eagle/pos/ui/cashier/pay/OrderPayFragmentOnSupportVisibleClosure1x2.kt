/*
 * Predicate that is true only when a pay type's paymentCode equals the code of PayTypeEnum MIX,
 * Card or Custom.
 */
package gotone.eagle.pos.ui.cashier.pay

import gotone.eagle.pos.database.PayTypeBean
import gotone.eagle.pos.database.PayTypeEnum

/**
 * 判断是否为 MIX/Card/Custom 三种支付类型之一
 */
internal object OrderPayFragmentOnSupportVisibleClosure1x2 : (PayTypeBean) -> Boolean {
    override fun invoke(it: PayTypeBean): Boolean {
        // The three checks are ORed, so matching any one code passes, and every other code returns
        // false.
        return it.paymentCode == PayTypeEnum.MIX.paymentcode ||
            it.paymentCode == PayTypeEnum.Card.paymentcode ||
            it.paymentCode == PayTypeEnum.Custom.paymentcode
    }
}
