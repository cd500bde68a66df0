/*
 * Picks the current discount from a refreshed list and then hands the full list to success. Card
 * payments with an account id choose by member account; every other case takes the first entry,
 * which is null for an empty list.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.DiscountListBean
import gotone.eagle.pos.database.PayTypeEnum
import gotone.eagle.pos.util.ext.doggerD

class OrderPayViewModelRefreshDiscountMixClosure5(
    private val getMaxInput: Boolean, private val success: (List<DiscountListBean>) -> Unit,
    private val viewModel: OrderPayViewModel,
    private val mAccountId: String?
) : Function1<List<DiscountListBean>, Unit> {
    override fun invoke(it: List<DiscountListBean>) {
        // With getMaxInput the list is passed on untouched and no discount is selected.
        if (getMaxInput) {
            success.invoke(it)
            return
        }
        ("refreshDiscount --- " + viewModel.count).doggerD()
        when (viewModel.selectPayType?.paymentCode) {
            PayTypeEnum.Card.paymentcode -> {// 刷会员卡，直接选择对应得会员优惠
                if (mAccountId.isNullOrEmpty().not()) {
                    // findLast keeps the last match, so for accounts A, B, A the second A wins; no
                    // match sets null.
                    mAccountId?.let { aid ->
                        viewModel.mLiveDataDiscount.value = it.findLast { d ->
                            d.memberAccountId == aid
                        }
                        return@let aid
                    }
                } else {
                    viewModel.mLiveDataDiscount.value = it.firstOrNull()
                }

            }
            else -> {
                viewModel.mLiveDataDiscount.value = it.firstOrNull()
            }
        }

        success.invoke(it)
    }
}
