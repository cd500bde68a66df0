/*
 * No-op handler for the per-phone query count result; the Int is ignored.
 */
package gotone.eagle.pos.ui.vm

/**
 * 根据手机号获取查询次数 不做处理
 */
internal object OpenCardViewModelVipSendSmsCountClosure : (Int) -> Unit {
    override fun invoke(it: Int) {
    }

}
