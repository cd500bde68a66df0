/*
 * Suspend block that hands the pay type list given at construction to the fragment's adapter and
 * then logs a trace; the scope is unused.
 */
package gotone.eagle.pos.ui.cashier.pay

import gotone.eagle.pos.database.PayTypeBean
import gotone.eagle.pos.util.ext.doggerV
import kotlinx.coroutines.CoroutineScope

internal class OrderPayFragmentOnSupportVisibleClosure1x4(
    private val fragment: OrderPayFragment,
    private val mList: List<PayTypeBean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Unlike the 1x5 block, this submits the captured list rather than reading
        // fragment.payTypeList.
        fragment.mPayTypeAdapter.submitList(mList)
        doggerV("qweqweqwe - submitList")
    }
}
