/*
 * Suspend block that submits the fragment's payTypeList to its adapter, reading that property when
 * the block runs rather than when it is built.
 */
package gotone.eagle.pos.ui.cashier.pay

import kotlinx.coroutines.CoroutineScope

internal class OrderPayFragmentOnSupportVisibleClosure1x5(
    private val fragment: OrderPayFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mPayTypeAdapter.submitList(fragment.payTypeList)
    }
}
