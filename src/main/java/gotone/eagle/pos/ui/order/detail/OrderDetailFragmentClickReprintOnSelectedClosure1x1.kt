/*
 * Suspend reprint action that picks a device id and asks the view model to print the order again.
 */
package gotone.eagle.pos.ui.order.detail

import gotone.eagle.pos.util.bean.OrderDetailBean

class OrderDetailFragmentClickReprintOnSelectedClosure1x1(
    private val data: HashMap<Int, String>,
    private val fragment: OrderDetailFragment,
    private val item: OrderDetailBean) : suspend () -> Unit {
    override suspend fun invoke() {
        // first() throws on an empty map, and HashMap iteration order decides which value is
        // taken.
        val deviceId = data.values.first()
        fragment.commonSettingViewModel.getOrderDetailPrintAgain(item.orderId,deviceId)
    }
}
