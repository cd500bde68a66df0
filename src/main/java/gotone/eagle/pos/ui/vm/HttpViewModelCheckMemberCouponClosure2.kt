/*
 * A singleton, so every caller shares one instance; its empty body discards each failure without a
 * toast or a rethrow.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle

/**
 * 校验优惠券失败时不做处理
 */
internal object HttpViewModelCheckMemberCouponClosure2 : (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {

    }
}
