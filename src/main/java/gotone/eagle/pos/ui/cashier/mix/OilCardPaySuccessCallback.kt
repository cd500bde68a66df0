/*
 * Reloads the fragment's payment list after an oil card payment and ignores the order it receives.
 */
package gotone.eagle.pos.ui.cashier.mix

import gotone.eagle.pos.database.CreateMixOrderBean

/**油卡支付回调
 */
class OilCardPaySuccessCallback(
    private val fragment: MixPayFragment,
) : (CreateMixOrderBean) -> Unit {
    override fun invoke(it: CreateMixOrderBean) {
        fragment.refreshPayList()
    }
}
