/*
 * Routes a created order by its pay result: on success the whole bean goes to success, otherwise
 * failed receives payMsg or a fallback text.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.CreateMixOrderBean

internal class OrderPayViewModelOrderPayV1ForBankClosure5(private val success: (CreateMixOrderBean) -> Unit,
                                       private val failed: (String) -> Unit,
                                       private val model: OrderPayViewModel) :
        (CreateMixOrderBean) -> Unit {
    override fun invoke(it: CreateMixOrderBean) {
        val payResult = it.payResult
        if (payResult.success) success(it) else {
            // With payMsg null and mixPayOrderId A1, failed receives "[orderId]=A1" and
            // "payResponse=null" joined by a newline.
            failed(payResult.payMsg ?: "[orderId]=${model.mixPayOrderId}\n" + "payResponse=null")
        }
    }
}
