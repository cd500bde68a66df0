/*
 * Receives the fetched payment-type list and either reports an empty result straight away or hands
 * the list and the success callback to an IO job launched on the view model.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.database.PayTypeBean
import gotone.eagle.pos.util.ToastUtil
import kotlin.jvm.internal.Lambda

internal class CommonSettingViewModelGetPayTypeListClosure4(
    private val success: (MutableList<PayTypeBean>) -> Unit,
    private val viewModel: CommonSettingViewModel
) : Lambda<Unit>(1), (java.util.ArrayList<PayTypeBean>) -> Unit {

    override fun invoke(netList: java.util.ArrayList<PayTypeBean>) {
        if (netList.isEmpty()) {
            ToastUtil.showToast("支付方式尚未配置！")
            // An empty list still reaches the callback, so the caller's success path runs even
            // when no payment type is configured.
            success.invoke(java.util.ArrayList())
            return
        }
        viewModel.launchIo(
            CommonSettingViewModelGetPayTypeListClosure4x1(
                viewModel,
                netList,
                success
            )
        )
    }
}
