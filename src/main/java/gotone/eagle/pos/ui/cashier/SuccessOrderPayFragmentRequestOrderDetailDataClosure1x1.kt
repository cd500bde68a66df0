/*
 * Logs the fragment's orderId and the item's orderCode under the voice-print tag. It then passes
 * the label "支付成功" and the orderId to commonSettingViewModel.getOrderDetailPrint.
 */
package gotone.eagle.pos.ui.cashier

import com.selnovel.liblog.AppLog
import gotone.eagle.pos.util.bean.OrderDetailBean

/**
 * 本机支付成功：按打印/播报设置打印小票并语音播报（CommonSettingViewModel.getOrderDetailPrint 内做去重与开关判断）
 */
internal class SuccessOrderPayFragmentRequestOrderDetailDataClosure1x1(
    private val item: OrderDetailBean,
    private val fragment: SuccessOrderPayFragment
) : suspend () -> Unit {
    override suspend fun invoke() {
        AppLog.e("[语音播报打印]", "支付成功 orderId=${fragment.orderId} orderCode=${item.orderCode}")
        fragment.commonSettingViewModel.getOrderDetailPrint("支付成功", fragment.orderId)
    }
}
