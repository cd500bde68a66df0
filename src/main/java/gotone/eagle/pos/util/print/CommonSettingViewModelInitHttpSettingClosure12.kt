/*
 * Error callback for a failed request that shows the wrapped response throwable as a toast and
 * does nothing else, so nothing is saved.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.util.ToastUtil
import kotlin.jvm.internal.Lambda

internal object CommonSettingViewModelInitHttpSettingClosure12 : Lambda<Unit>(1), (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
        ToastUtil.showToast(it)
    }
}
