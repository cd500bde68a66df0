/*
 * Success handler for the per-phone query count that forwards the Int to the supplied callback.
 */
package gotone.eagle.pos.ui.vm

/**
 * 根据手机号获取查询次数 成功
 */
internal class OpenCardViewModelVipSendSmsCountClosure4(val success: (Int) -> Unit) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
        success.invoke(it)
    }

}
